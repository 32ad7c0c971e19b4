package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

/** The queue cleanable references register on; each cleanUp runs the cleanup of the references enqueued so far. */
public class ReferenceCleanupQueue {
    final ReferenceQueue<Object> queue = new ReferenceQueue<>();

    void cleanUp() {
        Reference<?> reference;
        while ((reference = queue.poll()) != null) {
            reference.clear();
            if (reference instanceof CleanableReference) {
                ((CleanableReference) reference).finalizeReferent();
            }
        }
    }
}
