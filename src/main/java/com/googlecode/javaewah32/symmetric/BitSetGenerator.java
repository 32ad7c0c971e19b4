/*
 * Builds a threshold bitmap word range by word range: a bit is set in the output when enough
 * inputs have it set. dispatch first settles whole ranges from the inherited hammingWeight and
 * litWeight counters. Otherwise it merges the literal words from getLiterals() at each position,
 * using OR, AND or a per-bit count depending on how many literals must agree. The count field and
 * the scratch buffers are per-instance state that dispatch fills before the helpers read them, so
 * calls on one instance must not overlap.
 */
package com.googlecode.javaewah32.symmetric;

import com.googlecode.javaewah32.BitmapStorage32;

import java.util.Arrays;

public final class BitSetGenerator extends UpdateableBitmapFunction32 {
    private final int threshold;
    /**
     * Reused copy of the current literal words; count says how many entries are live.
     * writeShiftedWords doubles it when it is too small.
     */
    private int[] buffer;
    private int count;

    /**
     * Never written, so it stays all zeros and serves as the template that resets workCounts.
     */
    private static final int[] baseCounts = new int[64];

    /**
     * Per-bit tallies for thresholdBits, indexed by bit position and reset at the start of each
     * call.
     */
    private final int[] workCounts = new int[64];

    public BitSetGenerator(int bitsize) {
        super();

        this.threshold = bitsize;
        buffer = new int[16];
        count = 0;
    }

    @Override
    public void dispatch(BitmapStorage32 sink, int startIndex, int endIndex) {
        int numWords = endIndex - startIndex;
        // If hammingWeight alone reaches threshold, every word is all ones. If litWeight added to
        // it still falls short, every word is zero, so no literal is read in either case.
        if(hammingWeight >= threshold) {
            sink.addStreamOfEmptyWords(true, numWords);
        } else if(litWeight + hammingWeight < threshold) {
            sink.addStreamOfEmptyWords(false, numWords);
        } else {
            // How many literal words must share a bit, e.g. threshold 3 with hammingWeight 1 gives
            // 2.
            int minValue = threshold - hammingWeight;
            if(minValue == 1) {
                addOrWords(sink, startIndex, numWords);
            } else {
                // count must be set here before writeShiftedWords, which reads it for buffer
                // sizing and mask choice. When it equals minValue, every literal must have the
                // bit, so a plain AND suffices.
                count = getNumberOfLiterals();
                if(count == minValue) {
                    addAndWords(sink, startIndex, numWords);
                } else {
                    writeShiftedWords(minValue,
                                      sink,
                                      startIndex,
                                      numWords);
                }
            }
        }
    }

    private void addOrWords(BitmapStorage32 sink,
                                   int startIndex,
                                   int numWords) {
        for(int index = 0; index < numWords; index++) {
            int word = 0;
            for(EWAHPointer32 source : getLiterals()) {
                // Subtracting beginOfRun turns the absolute word position into an offset inside
                // that source's literal run.
                word |= source.iterator.getLiteralWordAt(index
                    + startIndex
                    - source.beginOfRun());
            }
            sink.addWord(word);
        }
    }

    private void addAndWords(BitmapStorage32 sink,
                                    int startIndex,
                                    int numWords) {
        for(int index = 0; index < numWords; index++) {
            // Start from all ones (-1) so the AND keeps only bits present in every literal.
            int word = 0xffff_ffff;
            for(EWAHPointer32 source : getLiterals()) {
                word &= source.iterator.getLiteralWordAt(index
                    + startIndex
                    - source.beginOfRun());
            }
            sink.addWord(word);
        }
    }

    private void writeShiftedWords(int minCount,
                                          BitmapStorage32 sink,
                                          int startIndex,
                                          int numWords) {
        // Doubling leaves room for later calls with somewhat more literals, so the copy is not
        // repeated each time.
        if(count > buffer.length) {
            buffer = Arrays.copyOf(buffer, 2 * count);
        }

        for(int index = 0; index < numWords; index++) {
            int sourceIndex = 0;
            for(EWAHPointer32 source : getLiterals()) {
                buffer[sourceIndex] = source.iterator.getLiteralWordAt(index
                    + startIndex
                    - source.beginOfRun());
                sourceIndex += 1;
            }
            int word = chooseMask(minCount, buffer, count);
            sink.addWord(word);
        }
    }

    private int chooseMask(int minCount, int[] input, int count) {
        // Both helpers return the same mask of bits set in at least minCount words; the density
        // test only picks which one computes it. From 128 up, the counting path is always used.
        if(minCount >= 128) {
            return thresholdBits(minCount, input, count);
        } else {
            int setBits = 0;
            for(int i = 0; i < count; i++) {
                setBits += Integer.bitCount(input[i]);
            }
            // E.g. 4 words with minCount 2 give totalBits 8, so 4 or more set bits select
            // computeRunMask.
            int totalBits = count * minCount;
            // Dense input: use the run mask, otherwise count bits per position.
            if(setBits * 2 >= totalBits) {
                return computeRunMask(minCount, input, count);
            } else {
                return thresholdBits(minCount, input, count);
            }
        }
    }

    private int thresholdBits(int minCount, int[] array, int count) {
        int word = 0;
        int[] counts = workCounts;

        System.arraycopy(baseCounts, 0, counts, 0, baseCounts.length);

        for(int index = 0; index < count; index++) {
            int currentWord = array[index];

            // Isolate and process each bit using bit manipulation
            while(currentWord != 0) {
                int bit = currentWord & -currentWord; // Extract lowest set bit

                // bit - 1 has ones exactly below the isolated bit, so its bit count is the
                // position: bit 8 gives 7, which has 3 ones, so index 3.
                counts[Integer.bitCount(bit - 1)]++;

                currentWord ^= bit; // Remove processed bit
            }
        }

        // Only indices 0 to 31 can be nonzero for int words. The compound assignment narrows the
        // long shift back to int.
        for(int bitIndex = 0; bitIndex < 64; bitIndex++) {
            if(counts[bitIndex] >= minCount) {
                word |= (1L << bitIndex);
            }
        }

        return word;
    }

    private static int computeRunMask(int maxN, int[] array, int count) {
        if(array.length == 0) {
            return 0;
        }

        // dp[i] collects the bits set in at least i + 1 of the words seen so far.
        int[] dp = new int[maxN];

        // Initialize using the first word
        dp[0] = array[0];

        // Iterate over words starting from index 1
        for(int wordIndex = 1; wordIndex < count; wordIndex++) {
            int num = array[wordIndex];

            // Update dp array for i >= 1, moving backwards
            for(int i = Math.min(maxN - 1, wordIndex); i >= 1; i--) {
                dp[i] |= dp[i - 1] & num;
            }

            // Handle i = 0
            dp[0] |= num;
        }

        // E.g. minCount 2 with words 011, 110, 100 ends with dp[1] = 110: bit 1 appears in two
        // words and bit 2 in two.
        return dp[maxN - 1];
    }
}
