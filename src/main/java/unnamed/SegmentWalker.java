/*
 * Walks a sequence of EWAH bitmap segments as one stream of running-length markers, wrapping each
 * segment in an IteratingBufferedRunningLengthWord. next, advanceIfNeeded, seek and reset move to
 * the following segment when the current one runs out. The iterator must be non-empty, or
 * currentSegment stays null.
 */
package unnamed;

import com.googlecode.javaewah.CloneableIterator;
import com.googlecode.javaewah.EWAHIterator;
import com.googlecode.javaewah.IteratingBufferedRunningLengthWord;

public class SegmentWalker implements Cursor2, Cloneable {
    private CloneableIterator<EWAHIterator> segments;
    private IteratingBufferedRunningLengthWord currentSegment;

    public SegmentWalker(CloneableIterator<EWAHIterator> segments) {
        this.segments = segments;

        if (segments.hasNext()) {
            currentSegment = new IteratingBufferedRunningLengthWord(this.segments.next());
        }
    }

    @Override
    public int getIndex() {
        // Number of literal words remaining in the current marker, not a position in the stream.
        return currentSegment.getNumberOfLiteralWords();
    }

    @Override
    public void advanceIfNeeded(long steps) {
        long remaining = steps;

        // Consumes words first from the current run, then from its literal words, and moves to the
        // next marker while some remain. For example, with a run of 10, 4 literals and steps 12:
        // discard the 10 run words, 2 remain, discard 2 literals, done. With steps 5, 5 run words
        // are discarded and the loop breaks.
        while (remaining > 0) {
            if (currentSegment.getRunningLength() > remaining) {
                currentSegment.discardFirstWords(remaining);
                break;
            }

            long runningLength = currentSegment.getRunningLength();
            currentSegment.discardFirstWords(runningLength);
            remaining -= runningLength;
            if (remaining > currentSegment.getNumberOfLiteralWords()) {
                remaining -= currentSegment.getNumberOfLiteralWords();
                currentSegment.discardFirstWords(currentSegment.getNumberOfLiteralWords());
            } else {
                currentSegment.discardFirstWords(remaining);
                remaining = 0;
            }

            // Also advances when the marker is fully used up, so the cursor never rests on an
            // empty marker.
            if (remaining > 0 || currentSegment.size() == 0) {
                if (!next()) {
                    break;
                }
            }
        }
    }

    @Override
    public boolean next() {
        // Advances inside the current segment first and returns false only when both that segment
        // and the iterator are exhausted.
        if (!currentSegment.next()) {
            if (!segments.hasNext()) {
                return false;
            }

            currentSegment = new IteratingBufferedRunningLengthWord(segments.next());
        }

        return true;
    }

    @Override
    public long size() {
        return currentSegment.size();
    }

    @Override
    public long getValue() {
        return currentSegment.getRunningLength();
    }

    @Override
    public void seek(long index) {
        // Drops index literal words and moves on if none remain, matching how reset handles an
        // emptied marker.
        currentSegment.discardLiteralWords(index);

        if (currentSegment.getNumberOfLiteralWords() == 0) {
            next();
        }
    }

    @Override
    public void reset() {
        currentSegment.discardRunningWords();

        if (currentSegment.getNumberOfLiteralWords() == 0) {
            next();
        }
    }

    @Override
    public boolean isValid() {
        return currentSegment.getRunningBit();
    }

    @Override
    public long valueAt(int index) {
        return currentSegment.getLiteralWordAt(index);
    }

    @Override
    public SegmentWalker clone() throws CloneNotSupportedException {
        // Both the segment and the iterator are cloned so that the copy can advance without moving
        // this walker.
        SegmentWalker newbie = (SegmentWalker) super.clone();
        newbie.currentSegment = currentSegment.clone();
        newbie.segments = segments.clone();
        return newbie;
    }
}
