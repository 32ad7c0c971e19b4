package unnamed;

/** A tracker held by {@link AppServices}; the store type {@link SignatureVerifier} extends it. */
public interface StateTracker {
}
