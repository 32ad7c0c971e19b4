package unnamed;

import com.googlecode.javaewah.EWAHCompressedBitmap;

import java.util.Arrays;

public final class SparseBitSet {

    private long[] words;

    /**
     * Construct an empty bitset of the specified size.
     *
     * @param initialCapacity initial size in bits of the bitset to construct.
     */
    public SparseBitSet(final int initialCapacity) {
        words = new long[wordIndex(initialCapacity) + 1];
    }

    /**
     * Set a bit on, growing the backing array if needed.
     *
     * @param position index of the bit to set.
     */
    public final void set(final int position) {
        int i = wordIndex(position);
        if (i >= words.length) {
            final long[] grown = new long[wordIndex(position) * 2];
            System.arraycopy(words, 0, grown, 0, words.length);
            words = grown;
        }
        words[i] |= bitMask(position);
    }

    /**
     * Clear a bit to be off.
     *
     * @param position index of the bit to set to 0.
     */
    public final void clear(final int position) {
        final int i = wordIndex(position);
        if (i < words.length)
            words[i] &= ~bitMask(position);
    }

    /**
     * Convert this bitset to an EWAHCompressedBitmap. Any further updates to
     * this bitset will not be reflected in the result of this method.
     *
     * @return this bitset as an EWAHCompressedBitmap.
     */
    public final EWAHCompressedBitmap toBitmap() {
        final EWAHCompressedBitmap compressed = new EWAHCompressedBitmap(words.length);
        long lastNonEmptyWord = 0;
        int zeros = 0;
        for (final long word : words) {
            if (word == 0) {
                zeros += 1;
            } else {
                if (lastNonEmptyWord != 0)
                    compressed.addWord(lastNonEmptyWord);
                if (zeros > 0) {
                    compressed.addStreamOfEmptyWords(false, zeros);
                    zeros = 0;
                }
                lastNonEmptyWord = word;
            }
        }
        final int finalWordSize = 64 - Long.numberOfLeadingZeros(lastNonEmptyWord);
        if (finalWordSize > 0)
            compressed.addWord(lastNonEmptyWord, finalWordSize);
        return compressed;
    }

    /** Clear all bits, setting them to 0. */
    public final void clearAll() {
        Arrays.fill(words, 0);
    }

    /**
     * Check if a bit is currently set or not.
     *
     * @param position index of the bit value to get.
     * @return true if the value is currently true, false otherwise.
     */
    public final boolean get(final int position) {
        final int i = wordIndex(position);
        return i < words.length && (words[i] & bitMask(position)) != 0;
    }

    /**
     * Get the word index from a bit position.
     *
     * @param position bit position
     * @return word index containing the bit
     */
    private static final int wordIndex(final int position) {
        return position >> 6;
    }

    /**
     * Get the bit mask from a bit position.
     *
     * @param position bit position
     * @return bit mask
     */
    private static final long bitMask(final int position) {
        return 1L << position;
    }
}
