/*
 * Lets callers consume a compressed bitmap word by word. The cursor holds a mutable copy of the
 * current marker word (running length plus literal count) and an index into the shared word buffer
 * where that marker's unconsumed literals start. Discard methods shrink the copy and, once it is
 * empty, load the next marker from the iterator and reset the index. Write methods copy, negate or
 * blank words into a BitmapStorage and then consume them. When the iterator runs out, next zeroes
 * the copy so size returns 0, which ends the write loops.
 */
package com.googlecode.javaewah;

/**
 * Walks the marker words of a compressed bitmap, keeping the current one in a
 * buffer so that it can be consumed piece by piece.
 */
public final class CompressedBitmapCursor implements IteratingRLW, Cloneable {
    /**
     * Supplies marker words in order and the buffer index where each marker's literal words begin.
     */
    private EWAHIterator source;
    private BufferedRunningLengthWord currentRun;
    /**
     * Buffer index of the first literal word not yet consumed in the current marker; discards
     * advance it and loading a new marker resets it.
     */
    private int position;
    private final Buffer buffer;

    public CompressedBitmapCursor(EWAHIterator source) {
        this.source = source;
        // Reads the first marker at once, so the iterator must hold at least one; the start index
        // also adds the marker's literal offset.
        this.currentRun = new BufferedRunningLengthWord(source.next());
        this.position = source.literalWords() + currentRun.literalWordOffset;
        this.buffer = source.buffer();
    }

    public CompressedBitmapCursor(EWAHCompressedBitmap bitmap) {
        this(EWAHIterator.getEWAHIterator(bitmap));
    }

    @Override
    public int getNumberOfLiteralWords() {
        return currentRun.numberOfLiteralWords;
    }

    @Override
    public void discardFirstWords(long count) {
        // Consumes count words from the front, running words first and then literals, moving on to
        // later markers as each one empties. Example: running length 5, 3 literals and count 7
        // leave 0 running words and 1 literal, with position advanced by 2.
        while (count > 0) {
            final BufferedRunningLengthWord currentRun = this.currentRun;
            final long rlw = currentRun.runningLength;
            if (rlw > count) {
                currentRun.runningLength = rlw - count;
                return;
            }
            count -= rlw;
            currentRun.runningLength = 0;
            final int lit = currentRun.numberOfLiteralWords;
            final long bitsToDiscard = count > lit ? lit : count;
            this.position += (int) bitsToDiscard;
            currentRun.numberOfLiteralWords = (int) (lit - bitsToDiscard);
            count -= bitsToDiscard;
            // Stays on the current marker while it still holds words; a marker emptied exactly is
            // replaced by the next one.
            if (count <= 0 && currentRun.size() != 0) {
                break;
            }
            // With the iterator exhausted, any leftover count is dropped.
            if (!source.hasNext()) break;
            this.currentRun.reset(source.next());
            this.position = source.literalWords();
        }
    }

    public void writeLiteralWords(int number, BitmapStorage o) {
        // Copies literals starting at position but does not consume them; the caller must discard
        // them afterwards.
        o.addStreamOfLiteralWords(this.buffer, this.position, number);
    }

    /**
     * Writes up to words2write words with every bit inverted, consumes them and returns how many
     * were written, fewer if the cursor empties first. Example: limit 10 over running length 4
     * with 3 literals, then running length 6, writes 4 and 3, then 3 of the 6.
     */
    public long writeNegatedWords(BitmapStorage container, long words2write) {
        long wordsOut = 0;
        while (wordsOut < words2write && this.size() > 0) {
            long emptyStreamSize = this.getRunningLength();
            if (wordsOut + emptyStreamSize > words2write) {
                emptyStreamSize = words2write - wordsOut;
            }
            // Running words are emitted with the opposite bit, which negates a whole run.
            container.addStreamOfEmptyWords(!this.getRunningBit(), emptyStreamSize);
            wordsOut += emptyStreamSize;
            int lw = this.getNumberOfLiteralWords();
            if (lw + wordsOut > words2write) {
                lw = (int) (words2write - wordsOut);
            }
            this.writeNegatedLiteralWords(lw, container);
            wordsOut += lw;
            this.discardFirstWords(emptyStreamSize + lw);
        }
        return wordsOut;
    }

    @Override
    public boolean next() {
        // Zeroing the copy makes size return 0, which is what stops the loops in the write
        // methods.
        if (!source.hasNext()) {
            currentRun.numberOfLiteralWords = 0;
            currentRun.runningLength = 0;
            return false;
        }
        this.currentRun.reset(source.next());
        this.position = source.literalWords();
        return true;
    }

    public void writeNegatedLiteralWords(int number, BitmapStorage c) {
        c.addStreamOfNegatedLiteralWords(this.buffer, this.position, number);
    }

    public void writeAsEmpty(BitmapStorage container) {
        // Emits every remaining word as zero-bit running words, one marker at a time, leaving the
        // cursor empty.
        while (size() > 0) {
            container.addStreamOfEmptyWords(false, size());
            discardFirstWords(size());
        }
    }

    @Override
    public long size() {
        return currentRun.size();
    }

    public void writeRemaining(BitmapStorage c) {
        // Records how far position has moved into the current marker's literals, so copying
        // resumes after the words already consumed.
        this.currentRun.literalWordOffset = this.position - source.literalWords();
        writeRemainingRuns(this.currentRun, this.source, c);
    }

    @Override
    public long getRunningLength() {
        return currentRun.runningLength;
    }

    @Override
    public void discardLiteralWords(long l) {
        // The count is not checked, so callers must pass at most getNumberOfLiteralWords().
        this.position += (int) l;
        this.currentRun.numberOfLiteralWords -= l;
        // Loads the next marker once the literals run out; with no next marker the emptied copy
        // stays.
        if (this.currentRun.numberOfLiteralWords == 0) {
            if (!this.source.hasNext()) {
                return;
            }
            this.currentRun.reset(this.source.next());
            this.position = this.source.literalWords();
        }
    }

    @Override
    public void discardRunningWords() {
        this.currentRun.runningLength = 0;
        // Advances only when no literals remain, so they stay readable otherwise.
        if (this.currentRun.getNumberOfLiteralWords() == 0) {
            next();
        }
    }

    @Override
    public boolean getRunningBit() {
        return currentRun.runningBit;
    }

    @Override
    public long getLiteralWordAt(int index) {
        // Index 0 is the first unconsumed literal of the current marker.
        return this.buffer.getWord(position + index);
    }

    @Override
    public CompressedBitmapCursor clone() throws CloneNotSupportedException {
        // The copy gets its own marker copy and iterator, so both cursors advance independently
        // while sharing one word buffer.
        CompressedBitmapCursor x = (CompressedBitmapCursor) super.clone();
        x.currentRun = this.currentRun.clone();
        x.source = this.source.clone();
        return x;
    }

    /**
     * Copies up to number words unchanged, consumes them and returns the count written. Example:
     * number 5 over running length 3 with 4 literals writes 3 running words and 2 literals,
     * leaving 2 literals and position advanced by 2.
     */
    public long writeWords(BitmapStorage c, long number) {
        long nbw = 0;
        for (; ; ) {
            if (this.getRunningLength() + nbw > number) {
                final long badjustedsize = (int) (number - nbw);
                c.addStreamOfEmptyWords(this.getRunningBit(), badjustedsize);
                nbw = number;
                this.currentRun.runningLength -= badjustedsize;
                break;
            }

            c.addStreamOfEmptyWords(this.getRunningBit(), this.getRunningLength());
            nbw += this.getRunningLength();

            if (this.getNumberOfLiteralWords() + nbw > number) {
                final long badjustedsize = number - nbw;
                this.writeLiteralWords((int) badjustedsize, c);
                nbw = number;
                this.currentRun.runningLength = 0;
                this.currentRun.numberOfLiteralWords -= (int) badjustedsize;
                this.position += (int) badjustedsize;
                break;
            }
            this.writeLiteralWords(this.getNumberOfLiteralWords(), c);
            nbw += this.getNumberOfLiteralWords();

            // Stops early when the cursor runs out, so the result can be below number.
            if (!this.next()) {
                break;
            }
        }
        return nbw;
    }

    private static void writeRemainingRuns(BufferedRunningLengthWord currentIn, EWAHIterator scIn, BitmapStorage c) {
        BufferedRunningLengthWord currentRunningWord = currentIn;
        EWAHIterator sc = scIn;
        // Writes the current marker's running words and literals, then each following marker
        // whole, until the iterator is exhausted.
        while (true) {
            long runlength = currentRunningWord.getRunningLength();
            c.addStreamOfEmptyWords(currentRunningWord.getRunningBit(), runlength);
            c.addStreamOfLiteralWords(sc.buffer(),
                    sc.literalWords() + currentRunningWord.literalWordOffset,
                    currentRunningWord.getNumberOfLiteralWords());
            if (!sc.hasNext()) return;
            currentRunningWord = new BufferedRunningLengthWord(sc.next());
        }
    }

}
