package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Runs an action once a view added to a container leaves the window (the container dropped it). */
public class ViewLifecycleHelper {

    public static void attachRemoveListener(ViewGroup container, View view, Runnable onRemoved) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (container == null || v.getParent() != container) {
                    onRemoved.run();
                }
            }
        });
    }
}
