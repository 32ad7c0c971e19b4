/*
 * Callbacks for reporting progress messages and completion, optionally with a URL.
 */
package unnamed;

public  interface ProgressListener3 {
    void complete(String urlStr);

    void complete();

    void setProgressData(String msg);

}
