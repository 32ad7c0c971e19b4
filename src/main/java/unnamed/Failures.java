package unnamed;

/** Merges of two values under one key: a failing one and an item merge. */
public final class Failures {
    private Failures() {
    }

    /** Always throws: the two values clash. */
    public static void fail(Object first, Object second) {
        throw new IllegalStateException("Duplicate values: " + first + " and " + second);
    }

    /** Merges the second item into the first. */
    public static void merge(MergeItem first, MergeItem second) {
        first.mergeFrom(second);
    }
}
