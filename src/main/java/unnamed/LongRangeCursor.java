/*
 * An abstract MediaChunkIterator that steps a position through the inclusive range start..end. The
 * position begins one below start, so the first next() lands on start.
 */
package unnamed;

import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;

import java.util.NoSuchElementException;

public abstract class LongRangeCursor implements MediaChunkIterator {

    private final long start;
    private final long end;
    private long position;

    public LongRangeCursor(final long start, final long end) {
        this.start = start;
        this.end = end;
        reset();
    }

    public final long getPosition() {
        return position;
    }

    @Override
    public boolean next() {
        position++;
        return !isEnded();
    }

    @Override
    public void reset() {
        // Example: with start 5 and end 7, next() moves to 5, 6 and 7 returning true, then to 8
        // returning false.
        position = start - 1;
    }

    @Override
    public boolean isEnded() {
        return position > end;
    }

    public final void checkPositionInRange() {
        if (position < start || position > end) {
            throw new NoSuchElementException();
        }
    }
}
