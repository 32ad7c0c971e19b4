/*
 * Callback that receives an AdListener2 through its single onResult method.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(AdListener2 adListener2);
}
