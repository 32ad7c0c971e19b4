package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.googlecode.javaewah.EWAHCompressedBitmap;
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
        assertEquals((3L << 33) | (5L << 1) | 1L, words.getWord(0));
        assertEquals(8, rlw.getSizeInWords());
        rlw.setRunningBit(false);
        assertFalse(RunningWordPointer.getRunningBit(words, 0));
        assertEquals(5, RunningWordPointer.getRunningLength(words, 0));

        LongBitVector copy = words.clone();
        copy.putWord(0, 7L);
        assertEquals(7L, copy.getWord(0));
        assertEquals((3L << 33) | (5L << 1), words.getWord(0));

        SparseBitSet bits = new SparseBitSet(10);
        bits.set(3);
        bits.set(200);
        bits.set(64);
        bits.clear(64);
        assertTrue(bits.get(200));
        assertEquals(EWAHCompressedBitmap.bitmapOf(3, 200), bits.toBitmap());
    }
}
