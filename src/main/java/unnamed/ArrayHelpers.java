package unnamed;

import java.util.Arrays;

/** Array size checks and sizing for collecting iterators into arrays. */
final class ArrayHelpers {
    private static final long MAX_ARRAY_SIZE = Integer.MAX_VALUE - 8;

    private ArrayHelpers() {
    }

    /** Throws if an array of this many elements cannot be made. */
    static void checkSize(long size) {
        if (size >= MAX_ARRAY_SIZE) {
            throw new IllegalArgumentException("Stream size exceeds max array size");
        }
    }

    /** A copy of array with the given length. */
    static <E> E[] resizeArray(int length, E[] array) {
        return Arrays.copyOf(array, length);
    }
}
