/*
 * Keeps a list of long words in an array that grows on demand, with wordsInUse counting the live
 * prefix. The count starts at one, so slot 0 is live from construction. Appending methods
 * (prependWord, andWith, xorWith, clearRange) call ensureCapacity first, then write at wordsInUse
 * and advance it, while flipAll and setRange shrink it. Methods that work on the last word use
 * index wordsInUse - 1, so they need at least one live word.
 */
package unnamed;

import java.util.Arrays;

/** A growable array of long words. */

public final class LongBitVector implements BitVector, Cloneable {

    private long[] words;
    private int wordsInUse = 1; // Number of words actually used.

    public LongBitVector() {
        this(DEFAULT_CAPACITY);
    }

    public LongBitVector(int initialCapacity) {
        // A capacity below one becomes one, so slot 0 exists for the initial live word.
        words = new long[(initialCapacity  < 1) ? 1 : initialCapacity];
    }

    @Override
    public void reverse() {
        // Trims the array to exactly the live words; the next append then has to regrow it.
        words = Arrays.copyOf(words, wordsInUse);
    }

    /**
     * Reallocates only when newCapacity reaches the current length, and copies every old slot.
     */
    private void ensureCapacity(int additionalWords) {
        int newCapacity = newCapacity(additionalWords);
        if (newCapacity >= words.length) {
            long tmp[] = new long[newCapacity];
            System.arraycopy(words, 0, tmp, 0, words.length);
            words = tmp;
        }
    }

    /**
     * Returns the array length needed to hold {@code minWords} more words, grown when the
     * current array is too small.
     * @param minWords Number of words to be added.
     * @return Length to allocate.
     */
    private int newCapacity(int minWords) {
        // Example: with length 4 and wordsInUse 4, adding one word gives 5, which doubles to 10.
        // Above 32768 words the size grows by half instead, and a product that wraps is clamped to
        // Integer.MAX_VALUE. A sum still below the length is returned as is, and ensureCapacity
        // then keeps the array.
        int capacity = wordsInUse + minWords;
        if (capacity >= words.length) {
            final int GROW_THRESH = 32 * 1024;
            if (capacity < GROW_THRESH) {
                capacity *= 2; // Grow exponentially when small
            } else {
                int grown = (3 * capacity) / 2;
                if (grown < capacity) { // Overflow
                    capacity = Integer.MAX_VALUE;
                } else {
                    capacity = grown;
                }
            }
        }

        return capacity;
    }

    @Override
    public void setWord(int wordNum, long word) {
        words[wordNum] &= word;
    }

    @Override
    public int wordCount() {
        return wordsInUse;
    }

    @Override
    public void andWith(BitVector vec, int start, int length) {
        ensureCapacity(length);
        for (int i = 0; i < length; i++) {
            // Appends the bitwise complement of each word vec holds from start to start + length -
            // 1.
            words[wordsInUse + i] = ~(vec.getWord(start + i));
        }

        wordsInUse += length;
    }

    @Override
    public void andWord(int wordNum, long word) {
        words[wordNum] |= word;
    }

    @Override
    public void orWith(BitVector vec) {
        // Both branches exchange contents. A LongBitVector swaps arrays and counts directly. Any
        // other vector gets this vector's words appended after its own clear and flipAll, while
        // this vector takes a copy of vec's former words.
        if (vec instanceof LongBitVector) {
            long[] tmp = words;
            words = ((LongBitVector) vec).words;
            ((LongBitVector) vec).words = tmp;

            int tmpInUse = wordsInUse;
            wordsInUse = ((LongBitVector) vec).wordsInUse;
            ((LongBitVector) vec).wordsInUse = tmpInUse;
        } else {
            long[] tmpWords = new long[vec.wordCount()];
            for (int i = 0; i < vec.wordCount(); ++i) tmpWords[i] = vec.getWord(i);
            int tmpInUse = vec.wordCount();

            vec.clear();
            vec.flipAll();
            vec.xorWith(this, 0, wordCount());

            words = tmpWords;
            wordsInUse = tmpInUse;
        }
    }

    @Override
    public void addWord(long word) {
        this.setWord(wordsInUse - 1, word);
    }

    @Override
    public void clear() {
        wordsInUse = 1;
        words[0] = 0;
    }

    @Override
    public long getWord(int wordNum) {
        return words[wordNum];
    }

    @Override
    public void xorWith(BitVector vec, int start, int length) {
        ensureCapacity(length);
        if (vec instanceof LongBitVector) {
            // Appends length words of vec, beginning at start, after the live words; the words are
            // copied, not combined with XOR.
            System.arraycopy(((LongBitVector) vec).words,
                    start,
                    words,
                    wordsInUse,
                    length);
        } else {
            for (int i = 0; i < length; i++) {
                words[wordsInUse + i] = vec.getWord(start + i);
            }
        }

        wordsInUse += length;
    }

    @Override
    public void appendWord(long word) {
        this.putWord(wordsInUse - 1, word);
    }

    @Override
    public void pushWord(long word) {
        this.andWord(wordsInUse - 1, word);
    }

    @Override
    public void prependWord(long word) {
        ensureCapacity(1);
        words[wordsInUse++] = word;
    }

    @Override
    public void setRange(int start, int len) {
        // Shifts the words after the range down over it, then calls flipAll len times, each call
        // removing and zeroing the last word. Example: with five words, start 1 and len 2 moves
        // words 3 and 4 into slots 1 and 2 and leaves three words.
        System.arraycopy(words,
                start + len,
                words,
                start,
                wordsInUse - start - len);
        for (int i = 0; i < len; ++i)
            this.flipAll();
    }

    @Override
    public void clearBit(int index) {
        ensureCapacity(index - wordsInUse);
    }

    @Override
    public void clearRange(int start, int len) {
        ensureCapacity(len);
        // Opens a gap of len words at start by shifting the tail up; the slots in the gap keep
        // their old values.
        System.arraycopy(words,
                start,
                words,
                start + len,
                wordsInUse - start);
        wordsInUse += len;
    }

    @Override
    public long lastWord() {
        return this.getWord(wordsInUse - 1);
    }

    @Override
    public void flipAll() {
        // Drops the last live word and zeroes its slot.
        this.putWord(--wordsInUse, 0);
    }

    @Override
    public void flipBit(int index) {
        words[index] = ~words[index];
    }

    @Override
    public void putWord(int wordNum, long word) {
        words[wordNum] = word;
    }

    @Override
    public LongBitVector clone() throws CloneNotSupportedException {
        return copy();
    }

    public LongBitVector copy() {
        LongBitVector result = null;
        try {
            result = (LongBitVector) super.clone();
            // Cloning the array means the copy and this vector never share storage. Because the
            // class implements Cloneable, the catch branch is never reached.
            result.words = words.clone();
            result.wordsInUse = wordsInUse;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return result;
    }

    private static final int DEFAULT_CAPACITY = 4;
}
