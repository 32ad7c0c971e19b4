/*
 * Tests RunningWordPointer and LongBitVector, which lay out EWAH running-length marker words, and
 * SparseBitSet's conversion to a JavaEWAH bitmap. It also tests classes placed in JavaEWAH's
 * packages for threshold merging, bit iteration and cursor materialization. Expected bitmaps are
 * built with the library's bitmapOf, so each equality check compares against the library's own
 * encoding.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.googlecode.javaewah.CompressedBitmapCursor;
import com.googlecode.javaewah.EWAHCompressedBitmap;
import com.googlecode.javaewah.IntIterator;
import com.googlecode.javaewah.IteratorUtil;
import com.googlecode.javaewah32.BitSetIterator;
import com.googlecode.javaewah32.EWAHCompressedBitmap32;
import com.googlecode.javaewah32.EWAHIterator32;
import com.googlecode.javaewah32.symmetric.BitSetGenerator;
import com.googlecode.javaewah32.symmetric.RunningBitmapMerge32;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Job: compressed bitmap words and the bit set that becomes an EWAH bitmap. */
public class UtilBEwahTest {

    @Test
    public void runningLengthWordFieldsAndBitSetToBitmap() throws Exception {
        LongBitVector words = new LongBitVector(2);
        RunningWordPointer rlw = new RunningWordPointer(words, 0);
        rlw.setRunningBit(true);
        rlw.setRunningLength(5);
        rlw.setLiteralCount(3);
        // The word packs the running bit at bit 0, the running length from bit 1 and the literal
        // count from bit 33: 1 + 5·2 + 3·2^33.
        assertEquals((3L << 33) | (5L << 1) | 1L, words.getWord(0));
        // The size in words is the running length plus the literal count: 5 + 3 = 8.
        assertEquals(8, rlw.getSizeInWords());
        // Clearing the running bit leaves the length and count fields as they were.
        rlw.setRunningBit(false);
        assertFalse(RunningWordPointer.getRunningBit(words, 0));
        assertEquals(5, RunningWordPointer.getRunningLength(words, 0));

        // The clone has its own words, so writing 7 to it leaves the original word 0 unchanged.
        LongBitVector copy = words.clone();
        copy.putWord(0, 7L);
        assertEquals(7L, copy.getWord(0));
        assertEquals((3L << 33) | (5L << 1), words.getWord(0));

        SparseBitSet bits = new SparseBitSet(10);
        bits.set(3);
        bits.set(200);
        bits.set(64);
        // Setting 200 goes past the constructor argument 10, and clearing 64 undoes its set, so
        // only 3 and 200 reach the bitmap.
        bits.clear(64);
        assertTrue(bits.get(200));
        assertEquals(EWAHCompressedBitmap.bitmapOf(3, 200), bits.toBitmap());
    }

    @Test
    public void copiesInJavaEwahsPackagesThresholdListAndCopyBitmaps() {
        EWAHCompressedBitmap32 a = EWAHCompressedBitmap32.bitmapOf(1, 5, 40, 100);
        EWAHCompressedBitmap32 b = EWAHCompressedBitmap32.bitmapOf(5, 40, 77);
        EWAHCompressedBitmap32 c = EWAHCompressedBitmap32.bitmapOf(40, 77, 100);
        EWAHCompressedBitmap32 inTwo = new EWAHCompressedBitmap32();
        // BitSetGenerator(2) keeps the bits set in at least two inputs: 5 from a and b, 40 from
        // all three, 77 from b and c, and 100 from a and c, while 1 is dropped because it appears
        // only once.
        new RunningBitmapMerge32().symmetric(new BitSetGenerator(2), inTwo, a, b, c);
        assertEquals(EWAHCompressedBitmap32.bitmapOf(5, 40, 77, 100), inTwo);

        List<Integer> listed = new ArrayList<>();
        // The iterator walks the words of a and yields the set positions in ascending order.
        for (IntIterator it = new BitSetIterator(EWAHIterator32.getEWAHIterator(a)); it.hasNext(); ) {
            listed.add(it.next());
        }
        assertEquals(Arrays.asList(1, 5, 40, 100), listed);

        EWAHCompressedBitmap big = EWAHCompressedBitmap.bitmapOf(3, 64, 200, 5000);
        // materialize rebuilds a bitmap from the cursor's positions, and it must equal the source
        // across word boundaries at 64 and beyond.
        assertEquals(big, IteratorUtil.materialize(new CompressedBitmapCursor(big)));
    }
}
