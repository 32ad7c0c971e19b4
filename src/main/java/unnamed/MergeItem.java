package unnamed;

/** A value that takes another of its kind into itself. */
public interface MergeItem {
    void mergeFrom(MergeItem other);
}
