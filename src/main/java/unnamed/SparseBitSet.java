package unnamed;

import com.googlecode.javaewah.EWAHCompressedBitmap;

import java.util.Arrays;

public final class SparseBitSet {

    private long[] words;

    /**
     * Construct an empty bitset of the specified size.
     *
     * @param text initial size in bits of the bitset to construct.
     */
    public SparseBitSet(final int text) {
        words = new long[wordIndex(text) + 1];
    }

    /**
     * Set a bit on, growing the backing array if needed.
     *
     * @param p index of the bit to set.
     */
    public final void set(final int p) {
        int i = wordIndex(p);
        if (i >= words.length) {
            final long[] n = new long[wordIndex(p) * 2];
            System.arraycopy(words, 0, n, 0, words.length);
            words = n;
        }
        words[i] |= bitMask(p);
    }

    /**
     * Clear a bit to be off.
     *
     * @param p index of the bit to set to 0.
     */
    public final void clear(final int p) {
        final int i = wordIndex(p);
        if (i < words.length)
            words[i] &= ~bitMask(p);
    }

    /**
     * Convert this bitset to an EWAHCompressedBitmap. Any further updates to
     * this bitset will not be reflected in the result of this method.
     *
     * @return this bitset as an EWAHCompressedBitmap.
     */
    public final EWAHCompressedBitmap toBitmap() {
        final EWAHCompressedBitmap r = new EWAHCompressedBitmap(words.length);
        long w = 0;
        int zeros = 0;
        for (final long z : words) {
            if (z == 0) {
                zeros += 1;
            } else {
                if (w != 0)
                    r.addWord(w);
                if (zeros > 0) {
                    r.addStreamOfEmptyWords(false, zeros);
                    zeros = 0;
                }
                w = z;
            }
        }
        final int finalWordSize = 64 - Long.numberOfLeadingZeros(w);
        if (finalWordSize > 0)
            r.addWord(w, finalWordSize);
        return r;
    }

    /** Clear all bits, setting them to 0. */
    public final void clearAll() {
        Arrays.fill(words, 0);
    }

    /**
     * Check if a bit is currently set or not.
     *
     * @param p index of the bit value to get.
     * @return true if the value is currently true, false otherwise.
     */
    public final boolean get(final int p) {
        final int i = wordIndex(p);
        return i < words.length && (words[i] & bitMask(p)) != 0;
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
