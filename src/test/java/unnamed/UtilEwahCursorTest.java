/*
 * Builds real JavaEWAH bitmaps, hands them to SegmentWalker as a sequence of per-bitmap
 * EWAHIterators, and checks the run and literal words it reports as it advances, resets, seeks, is
 * cloned and moves on to the next bitmap.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.googlecode.javaewah.CloneableIterator;
import com.googlecode.javaewah.EWAHCompressedBitmap;
import com.googlecode.javaewah.EWAHIterator;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The EWAH cursor: SegmentWalker walks the marker words of real JavaEWAH bitmaps, one segment after another. */
public class UtilEwahCursorTest {

    /**
     * Yields one fresh EWAHIterator per bitmap, starting at index from; clone starts a new
     * iterator at the current index, so the clone and its source then move independently over the
     * same list.
     */
    private static CloneableIterator<EWAHIterator> segments(List<EWAHCompressedBitmap> bitmaps, int from) {
        return new CloneableIterator<EWAHIterator>() {
            private int index = from;

            @Override
            public boolean hasNext() {
                return index < bitmaps.size();
            }

            @Override
            public EWAHIterator next() {
                return EWAHIterator.getEWAHIterator(bitmaps.get(index++));
            }

            @Override
            public CloneableIterator<EWAHIterator> clone() {
                return segments(bitmaps, index);
            }
        };
    }

    @Test
    public void walksRunsAndLiteralsAcrossSegments() throws Exception {
        // Bits 0 to 127 fill two 64-bit words, which JavaEWAH stores as a run of two all-ones
        // words; bit 130 lands in the third word as bit 2 (130 minus 128), hence 1L << 2 below.
        EWAHCompressedBitmap ones = new EWAHCompressedBitmap();
        for (int bit = 0; bit < 128; bit++) {
            ones.set(bit);
        }
        ones.set(130);
        // Bit 64 leaves word 0 empty and sets bit 0 of word 1, the 1L read after seek(1).
        EWAHCompressedBitmap sparse = EWAHCompressedBitmap.bitmapOf(64);
        SegmentWalker walker = new SegmentWalker(segments(Arrays.asList(ones, sparse), 0));

        assertTrue(walker.isValid());
        assertEquals(2, walker.getValue());
        assertEquals(1, walker.getIndex());
        assertEquals(1L << 2, walker.valueAt(0));
        assertEquals(3, walker.size());

        // The copy keeps its own position, so it still reports size 3 after walker has moved.
        SegmentWalker copy = walker.clone();
        walker.advanceIfNeeded(1);
        assertEquals(1, walker.getValue());
        walker.reset();
        assertEquals(0, walker.getValue());
        assertEquals(1, walker.size());
        walker.seek(1);
        assertFalse(walker.isValid());
        assertEquals(1, walker.getValue());
        assertEquals(1L, walker.valueAt(0));
        assertEquals(3, copy.size());

        copy.advanceIfNeeded(3);
        assertEquals(2, copy.size());
        assertFalse(copy.next());
    }

    @Test
    public void advancingPastARunSkipsOnlyTheRemainingLiteralWords() {
        // Bits 0 to 191 make a run of three all-ones words, bit 193 is bit 1 of word 3, and bit
        // 258 is bit 2 of word 4; advancing 4 words passes the run and the first literal, leaving
        // only 1L << 2.
        EWAHCompressedBitmap bitmap = new EWAHCompressedBitmap();
        for (int bit = 0; bit < 192; bit++) {
            bitmap.set(bit);
        }
        bitmap.set(193);
        bitmap.set(258);
        SegmentWalker walker = new SegmentWalker(segments(Arrays.asList(bitmap), 0));

        walker.advanceIfNeeded(4);

        assertEquals(1, walker.size());
        assertEquals(1L << 2, walker.valueAt(0));
    }
}
