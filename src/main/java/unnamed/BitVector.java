/*
 * Declares a bit vector handled as indexed 64-bit long words: reading, writing and adding words at
 * either end, bitwise and, or and xor with another vector (some limited to a start and end range),
 * and clearing, setting or flipping bits and ranges.
 */
package unnamed;

public interface BitVector {

    void reverse();

    void setWord(int i, long bits);

    int wordCount();

    void andWith(BitVector bitVector, int start, int end);

    void andWord(int i, long bits);

    void orWith(BitVector bitVector);

    void addWord(long bits);

    void clear();

    BitVector clone() throws CloneNotSupportedException;

    long getWord(int i);

    void xorWith(BitVector second, int start, int end);

    void appendWord(long bits);

    void pushWord(long bits);

    void prependWord(long bits);

    void setRange(int start, int end);

    void clearBit(int i);

    void clearRange(int start, int end);

    long lastWord();

    void flipAll();

    void flipBit(int i);

    void putWord(int i, long bits);

}
