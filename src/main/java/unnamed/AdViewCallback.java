/*
 * Callback receiving a float progress value and a BaseAdView instance.
 */
package unnamed;

public interface AdViewCallback {
    void setProgress(float progress);

    void setNativeData(BaseAdView<?> nativeView);
}
