package unnamed;

/** Hash table sizing and hash spreading for the compact hash buckets. */
final class HashUtils {
    private static final int C1 = 0xcc9e2d51;
    private static final int C2 = 0x1b873593;
    private static final int MAX_TABLE_SIZE = 1 << 30;

    private HashUtils() {
    }

    /** Spreads the bits of the key's hash code so that low bits differ for near keys; null hashes to 0. */
    static int hashOf(Object key) {
        int h = key == null ? 0 : key.hashCode();
        return C2 * Integer.rotateLeft(h * C1, 15);
    }

    /** The power of two table size that keeps the load under loadFactor for expectedEntries. */
    static int tableSizeFor(int expectedEntries, double loadFactor) {
        expectedEntries = Math.max(expectedEntries, 2);
        int tableSize = Integer.highestOneBit(expectedEntries);
        if (expectedEntries > (int) (loadFactor * tableSize)) {
            tableSize <<= 1;
            return tableSize > 0 ? tableSize : MAX_TABLE_SIZE;
        }
        return tableSize;
    }
}
