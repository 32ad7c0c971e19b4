/*
 * Callback interface for reporting completion, an error message or progress data.
 */
package unnamed;

// 结果与进度回调
public interface AdCompletionCallback {

    void complete();
    void setProgressData(String data);

    void complete(String error);

}
