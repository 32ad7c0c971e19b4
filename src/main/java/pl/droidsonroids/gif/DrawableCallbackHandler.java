/*
 * Delivers callbacks for a GifDrawable on the main looper. A message whose what equals
 * INVALIDATE_WHAT redraws the drawable; any other what value is passed to onAnimationCompleted of
 * each registered listener.
 */
package pl.droidsonroids.gif;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class DrawableCallbackHandler extends Handler
{
    public static final int INVALIDATE_WHAT = -1;

    /**
     * Held weakly so pending messages do not keep the drawable alive; once it is collected,
     * incoming messages are dropped.
     */
    private final WeakReference<GifDrawable> drawableRef;

    public DrawableCallbackHandler(GifDrawable drawable) {
        super(Looper.getMainLooper());
        this.drawableRef = new WeakReference<>(drawable);
    }

    @Override
    public void handleMessage(Message msg) {
        final GifDrawable drawable = drawableRef.get();
        if (drawable == null) {
            return;
        }

        if (msg.what == INVALIDATE_WHAT) {
            drawable.invalidateSelf();
        } else {
            for (AnimationListener listener : drawable.mListeners) {
                listener.onAnimationCompleted(msg.what);
            }
        }
    }
}
