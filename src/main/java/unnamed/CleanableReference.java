package unnamed;

/** A reference whose referent's cleanup runs once the collector has enqueued it. */
public interface CleanableReference {
    void finalizeReferent();
}
