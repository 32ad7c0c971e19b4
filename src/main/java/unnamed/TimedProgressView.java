/*
 * Wraps a NativeAdViewBinding and forwards two calls to it, timing each with two wall-clock reads
 * and printing the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.widget.TextView;

public class TimedProgressView extends NativeAdWrapper implements NativeAdViewBinding {

    public final NativeAdViewBinding delegate2;

    public TimedProgressView(NativeAdViewBinding delegate) {
        super(delegate);
        this.delegate2 = delegate;
    }

    @Override
    public void setStyleId(int styleId) {
        long time = System.currentTimeMillis();
        delegate2.setStyleId(styleId);
        long duration = System.currentTimeMillis() - time;
        // Output appears only above this constant; the printed text is the duration followed by
        // ms).
        if (duration > 1766719887879L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public TextView getTitleView2() {
        long time = System.currentTimeMillis();
        TextView arg = delegate2.getTitleView2();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1766719887879L) {
            System.out.println(duration + "ms)");
        }
        // The delegate's view is returned whether or not anything was printed.
        return arg;
    }
}
