/*
 * Weak reference registered on the given queue's inner reference queue; each construction also
 * calls that queue's cleanUp.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.lang.ref.WeakReference;

@GwtIncompatible
public abstract class CleanupWeakReference<T> extends WeakReference<T> implements CleanableReference {
    public CleanupWeakReference(T referent, ReferenceCleanupQueue queue) {
        super(referent, queue.queue);
        queue.cleanUp();
    }
}
