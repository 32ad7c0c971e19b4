/*
 * Tracks whether a lifecycle is started, stopped or destroyed, and sends each transition to every
 * registered listener. A listener added at any moment immediately receives the callback for the
 * current state, so a late listener catches up without waiting for the next transition.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleDispatcher implements LifecycleRegistry {
    /**
     * Backed by a WeakHashMap, so a listener that is referenced only from this set can be garbage
     * collected without a call to removeObserver.
     */
    private final Set<LifecycleListener> observers =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
    private boolean destroyed;
    private boolean started;

    @Override
    public void addObserver(@NonNull LifecycleListener listener) {
        observers.add(listener);
        // destroyed is checked first because destroy leaves started unchanged; a listener added
        // after destroy gets onDestroy even if start ran last.
        if (destroyed) {
            listener.onDestroy();
        } else if (started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeObserver(@NonNull LifecycleListener listener) {
        observers.remove(listener);
    }

    public void destroy() {
        destroyed = true;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(observers)) {
            lifecycleListener.onDestroy();
        }
    }

    public void start() {
        started = true;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(observers)) {
            lifecycleListener.onStart();
        }
    }

    public void stop() {
        started = false;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(observers)) {
            lifecycleListener.onStop();
        }
    }
}
