package unnamed;

/** Merge failure of two values under one key. */
public final class Failures {
    private Failures() {
    }

    /** Always throws: the two values clash. */
    public static void fail(Object first, Object second) {
        throw new IllegalStateException("Duplicate values: " + first + " and " + second);
    }
}
