/*
 * Yields, in increasing order, the positions of set bits in a run-length compressed bitmap of
 * 32-bit words, read chunk by chunk from an EWAHIterator32. advanceToNext looks one position ahead
 * and caches the answer in hasNextBit, so the constructor and every next call run it once. next
 * serves a pending run of ones from rangeStart first, then takes set bits out of currentWord.
 */
package com.googlecode.javaewah32;

import com.googlecode.javaewah.IntIterator;

public final class BitSetIterator implements IntIterator {

    private final EWAHIterator32 bitSetSource;
    private final Buffer32 words;
    private boolean hasNextBit;

    // 下一个要读取的字的索引
    private int wordIndex;

    // 当前字中剩余的位及其起始位索引
    private int currentWord;
    private int wordBaseIndex;

    private int rangeStart;
    private int rangeEnd;
    private int wordLimit;

    public BitSetIterator(EWAHIterator32 bitSetSource) {
        this.bitSetSource = bitSetSource;
        this.words = bitSetSource.buffer();
        this.hasNextBit = advanceToNext();
    }

    private boolean advanceWord() {
        while (currentWord == 0 && wordIndex < wordLimit) {
            currentWord = words.getWord(wordIndex++);
            wordBaseIndex = rangeStart;
            rangeStart += 32;
        }
        return currentWord != 0;
    }

    private boolean isInRange() {
        return rangeStart < rangeEnd;
    }

    private void loadChunk(RunningLengthWord32 chunk) {
        // A run of ones covers runningLength*32 positions, and a run of zeros is skipped by moving
        // rangeStart straight to its end.
        rangeEnd = rangeStart + chunk.getRunningLength() * 32;
        if (!chunk.getRunningBit()) rangeStart = rangeEnd;
        wordLimit = (wordIndex = bitSetSource.literalWords()) + chunk.getNumberOfLiteralWords();
    }

    @Override
    public boolean hasNext() {
        return hasNextBit;
    }

    @Override
    public int next() {
        int nextBit;
        if (isInRange()) {
            nextBit = rangeStart++;
        } else {
            // x & -x isolates the lowest set bit and bitCount(bit - 1) is its offset: 0b1100 gives
            // bit 0b100 and offset 2.
            int bit = currentWord & -currentWord;
            nextBit = wordBaseIndex + Integer.bitCount(bit - 1);
            currentWord ^= bit;
        }
        hasNextBit = advanceToNext();

        return nextBit;
    }

    public boolean advanceToNext() {
        while (!isInRange() && !advanceWord()) {
            if (bitSetSource.hasNext()) {
                loadChunk(bitSetSource.next());
            } else {
                return false;
            }
        }
        return true;
    }
}
