package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.util.Arrays;

/**
 * Helpers for hash tables stored in byte, short or int arrays. Each entry packs a hash prefix together with the
 * index of the next entry in the same bucket; an index of 0 marks the end of a bucket.
 * */
@GwtIncompatible
public final class HashBucketUtil {
    /** The empty slot value. */
    public static final byte EMPTY_SLOT = 0;
    private static final int BYTE_MASK = 0xFF;
    public static final int SMALL_TABLE_SHIFT = 3;
    private static final int FIXED_HASH_SHIFT = 5;
    private static final int MAX_BYTE_TABLE_SIZE = 1 << 8;
    private static final int MAX_SHORT_UNSIGNED = (1 << 16) - 1;
    private static final int MAX_SHORT_TABLE_SIZE = 1 << 16;
    public static final int HASH_LOW_MASK = (1 << HashBucketUtil.FIXED_HASH_SHIFT) - 1;
    public static final int INT_SIZE_BITS = 32;
    private static final int MIN_TABLE_SIZE = 4;
    public static final int MAX_SIZE = (1 << 30) - 1;

    private HashBucketUtil() {}

    /**
     * Creates a new hash table for use by this class.
     *
     * @param size the size of the table to create -- must be a power of 2 between {@code 2} and {@code 2^30}.
     *
     * @return a new byte, short or int array of the requested size, depending on how large it is.
     * */
    public static Object createTable(
            int size
    ) {
        // A positive int is a power of two exactly when it equals its highest one bit; e.g. 48 has
        // highest bit 32 and is rejected.
        if (size < 2 || size > (1 << 30) || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + size);
        }
        // Slot values are read back unsigned, so a byte table holds values up to 255 and a short
        // table up to 65535; e.g. 512 slots gives a short[].
        if (size <= MAX_BYTE_TABLE_SIZE) {
            return new byte[size];
        } else if (size <= MAX_SHORT_TABLE_SIZE) {
            return new short[size];
        } else {
            return new int[size];
        }
    }

    /**
     * Returns the table size to use for the expected number of entries, never less than 4.
     *
     * @param expectedSize The expected number of entries.
     *
     * @return The table size.
     * */
    public static int tableSize(
            int expectedSize
    ) {
        return Math.max(4, HashUtils.tableSizeFor(expectedSize + 1, 1.0));
    }

    /**
     * Removes the entry for a key, and for a value if values are given, from its bucket chain.
     *
     * @param key The key to find.
     * @param value The value to match when {@code values} is not null.
     * @param mask The mask selecting the table slot and the next-index bits of an entry.
     * @param table The hash table to find the key in.
     * @param entries The packed bucket entries.
     * @param keys The key data.
     * @param values The value data, or null to match on keys only.
     *
     * @return The index of the removed entry, otherwise -1 if the key is not part of the hash table.
     * */
    public static int removeFromTable(
            Object key,
            Object value,
            int mask,
            Object table,
            int[] entries,
            Object[] keys,
            Object[] values
    ) {
        int hash = HashUtils.hashOf(key);
        int slot = hash & mask;
        // Slot values are entry positions plus one, so 0 marks an empty bucket and position 0
        // stays usable.
        int index = getSlot(table, slot);
        if (index == 0) {
            return -1;
        }
        // Comparing the stored hash prefix first skips key comparisons for entries that cannot
        // match.
        int desired = getHashPrefix(hash, mask);
        int previousSlot = -1;
        do {
            int currentSlot = index - 1;
            int packedValue = entries[currentSlot];
            if (HashBucketUtil.getHashPrefix(packedValue, mask) == desired && ObjectUtils.safeEquals(key, keys[currentSlot]) &&
                    (values == null || ObjectUtils.safeEquals(value, values[currentSlot]))) {
                index = HashBucketUtil.getNext(packedValue, mask);
                // Unlinking the first entry points the table slot at its successor, or at 0 when
                // the bucket becomes empty.
                if (previousSlot == -1) {
                    HashBucketUtil.setSlot(table, slot, index);
                } else {
                    // Only the predecessor's next bits are rewritten; its hash prefix is kept.
                    entries[previousSlot] = HashBucketUtil.maskCombine(entries[previousSlot], index, mask);
                }
                // The zero-based entry position is returned, not the stored plus-one value.
                return currentSlot;
            } else {
                index = HashBucketUtil.getNext(packedValue, mask);
                if (index == 0) {
                    return -1;
                }
                previousSlot = currentSlot;
            }
        }
        while (true);
    }

    /**
     * Resets a hash table to all empty slots.
     *
     * @param table The table to be cleared.
     * */
    public static void clearTable(
            Object table
    ) {
        // Any table that is not byte[] or short[] is cast to int[], which throws
        // ClassCastException for other types.
        if (table instanceof byte[]) {
            Arrays.fill((byte[]) table, EMPTY_SLOT);
        } else if (table instanceof short[]) {
            Arrays.fill((short[]) table, (short) 0);
        } else {
            Arrays.fill((int[]) table, 0);
        }
    }

    /**
     * Returns the value stored at a slot of a hash table.
     *
     * @param table the hash table.
     * @param slot the slot of the hash.
     *
     * @return the slot value as an int; byte and short values are read as unsigned.
     * */
    public static int getSlot(
            Object table,
            int slot
    ) {
        if (table instanceof byte[]) {
            // Masking undoes sign extension, so a stored 200 reads back as 200 rather than -56.
            return ((byte[]) table)[slot] & BYTE_MASK;
        } else if (table instanceof short[]) {
            return ((short[]) table)[slot] & 0xFFFF;
        } else {
            return ((int[]) table)[slot];
        }
    }

    /**
     * Sets a slot in a hash table to the desired value.
     *
     * @param table the hash table.
     * @param slot index of the slot.
     * @param value the value to be set.
     * */
    public static void setSlot(
            Object table,
            int slot,
            int value
    ) {
        // Narrowing casts keep the low 8 or 16 bits, which getSlot reads back unsigned.
        if (table instanceof byte[]) {
            ((byte[]) table)[slot] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[slot] = (short) value;
        } else {
            ((int[]) table)[slot] = value;
        }
    }

    /**
     * Returns a capacity derived from the mask, growing faster while the mask is below 32.
     *
     * @param mask the current mask.
     *
     * @return the new capacity.
     * */
    public static int newCapacity(
            int mask
    ) {
        // Masks below 32 grow fourfold and larger ones double; e.g. mask 15 gives 64 and mask 63
        // gives 128.
        int n = (mask < INT_SIZE_BITS) ? 4 : 2;
        return n * (mask + 1);
    }

    /**
     * The bits under the mask hold the next entry's stored index; e.g. 0x1234 with mask 0xF gives
     * 4.
     */
    public static int getNext(
            int hash,
            int mask
    ) {
        return hash &mask;
    }

    /**
     * Prefix bits come from hash and next bits from value; e.g. hash 0x1234, value 7, mask 0xF
     * gives 0x1237.
     */
    public static int maskCombine(
            int hash,
            int value,
            int mask
    ) {
        return (hash & ~mask) | (value & mask);
    }

    /**
     * The bits above the mask hold the hash prefix; e.g. 0x1234 with mask 0xF gives 0x1230.
     */
    public static int getHashPrefix(
            int hash,
            int mask
    ) {
        return hash & ~mask;
    }
}
