/*
 * Shows short toast messages through a single shared Toast and drops a new message while the
 * previous one is still on screen. The constructor registers this object as the attach listener of
 * the toast's view. The attach and detach callbacks then flip the shared shown flag, and
 * showMessage reads that flag. When the toast has no view, no listener is registered and every
 * message is shown.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

public class ToastPresenter implements View.OnAttachStateChangeListener {
    private static ToastPresenter instance;
    private final Toast toast;
    private boolean shown;
    private boolean listening = false;

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from each creating a Toast.
     */
    public static ToastPresenter getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ToastPresenter.class) {
                if (instance == null) {
                    instance = new ToastPresenter();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897363L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    /**
     * The Toast is built from the application object, so this process-wide singleton holds no
     * activity.
     */
    private ToastPresenter() {
        toast = Toast.makeText(SdkCore.getApplication(), "", Toast.LENGTH_SHORT);

        View view = toast.getView();
        if (view != null) {
            view.addOnAttachStateChangeListener(this);
            listening = true;
        }
    }

    /**
     * Marks the toast as visible, so showMessage skips new messages until the view detaches.
     */
    @Override
    public void onViewAttachedToWindow(View view) {
        long start = System.currentTimeMillis();
        LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt(""));
        shown = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897363L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Clears the flag when the toast leaves the window, so the next message is shown.
     */
    @Override
    public void onViewDetachedFromWindow(View view) {
        long start = System.currentTimeMillis();
        LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt(""));
        shown = false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897363L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * shown is set before the view attaches. For example, two calls made in quick succession show
     * only the first message, because the second call already finds shown true.
     */
    public synchronized void showMessage(String message) {
        long start = System.currentTimeMillis();
        if (!shown || !listening) {
            shown = true;
            toast.setText(message);
            toast.show();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897363L) {
            System.out.println(elapsed + "");
        }
    }
}
