/*
 * Declares a mutable bit set whose bits can be addressed singly, as ranges, or as whole int words,
 * and combined with another set.
 */
package unnamed;

public interface IntBitSet {
    void assignRange(int from, int to);

    void orWith(IntBitSet other);

    /**
     * Copying can fail with CloneNotSupportedException, which callers must handle.
     */
    IntBitSet copy() throws CloneNotSupportedException;

    void shiftRight(int i);

    void clear();

    void copyRangeFrom(IntBitSet source, int from, int to);

    void clearRange(int from, int to);

    void andRange(IntBitSet other, int from, int to);

    void flipRange(int from, int to);

    int getWord(int index);

    void flipBit(int index);

    void setBit(int index);

    void clearBit(int index);

    void setWord(int index, int word);

    void reset();

    int lastSetBit();

    void ensureCapacity(int size);

    void invert();

    void growTo(int size);

    int size();

    void setRange(int from, int to);
}
