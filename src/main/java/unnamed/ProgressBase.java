/*
 * Base for ad view callbacks that stores each value passed to setProgress in the public progress
 * field.
 */
package unnamed;

public abstract class ProgressBase implements AdViewCallback {
    /**
     * 16 / 9f is float division, about 1.778.
     */
    public static final float DEFAULT_RATIO = 16 / 9f;
    public float progress;

    @Override
    public void setProgress(float progress) {
        long t1 = System.currentTimeMillis();
        this.progress = progress;
        long t2 = System.currentTimeMillis();
        final long delta = t2 - t1;
        final long threshold = 1766719889182L;
        if (delta > threshold) {
            System.out.println(delta + "ms)");
        }
    }
}
