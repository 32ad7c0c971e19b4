/*
 * Drives two playback helpers by hand under Robolectric. StandaloneClock reads a ManualClock, so
 * elapsed time moves only when the test bumps the clock's now field. The asserted figures show the
 * position advancing by 1000 for each clock millisecond while started, scaled by the playback
 * speed, and frozen while stopped. SampleBatchBuffer receives decoder input buffers built by
 * sample() and joins their bytes until a sample's decode-only flag differs from the batch's.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.HandlerWrapper;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The filler list's real classes: the standalone media clock and the sample batch buffer, on ExoPlayer 2.14.2. */
@RunWith(RobolectricTestRunner.class)
public class FillerMediaClockTest {

    /** A clock whose time only moves when the test says. */
    static final class ManualClock implements Clock {
        /**
         * Returned by every time method below, so all three clocks agree.
         */
        long now;
        @Override public long currentTimeMillis() { return now; }
        @Override public long elapsedRealtime() { return now; }
        @Override public long uptimeMillis() { return now; }
        @Override public HandlerWrapper createHandler(android.os.Looper looper, android.os.Handler.Callback callback) { return null; }
        @Override public void onThreadBlocked() { }
    }

    @Test
    public void clockCountsOnlyWhileStartedAndFollowsTheSpeed() {
        ManualClock clock = new ManualClock();
        StandaloneClock media = new StandaloneClock(clock);
        // The position only counts once start() is called, so the 50 ms that follow leave it at
        // 1000.
        media.resetPosition(1_000);
        clock.now += 50;
        assertEquals(1_000, media.getElapsedMillis());
        media.start();
        clock.now += 10;
        // 10 ms at speed 1 adds 10 × 1000 = 10000, giving 1000 + 10000 = 11000.
        assertEquals(11_000, media.getElapsedMillis());
        media.setOptions(new PlaybackParameters(2f));
        clock.now += 10;
        // At speed 2 the same 10 ms adds 2 × 10000 = 20000, giving 11000 + 20000 = 31000.
        assertEquals(31_000, media.getElapsedMillis());
        media.stop();
        clock.now += 10;
        // After stop() the position holds at 31000 whatever the clock does.
        assertEquals(31_000, media.getElapsedMillis());
    }

    @Test
    public void batchBufferJoinsSamplesUntilDecodeOnlyChanges() {
        SampleBatchBuffer batch = new SampleBatchBuffer();
        assertTrue(batch.append(sample(10, 3, 0)));
        assertTrue(batch.append(sample(20, 2, 0)));
        // The third sample is decode-only while the first two are not, so it is refused and stays
        // out of the batch.
        assertFalse(batch.append(sample(30, 1, C.BUFFER_FLAG_DECODE_ONLY)));
        assertEquals(2, batch.getSampleCount());
        assertEquals(10, batch.getFirstTimeUs());
        assertEquals(20, batch.getLastTimeUs());
        // The two accepted samples carry 3 and 2 bytes, so the joined data ends at position 5.
        assertEquals(5, batch.data.position());
        batch.clear();
        assertFalse(batch.hasSamples());
    }

    private static DecoderInputBuffer sample(long timeUs, int size, int flags) {
        DecoderInputBuffer b = new DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
        b.ensureSpaceForWrite(size);
        b.data.put(new byte[size]);
        // Flips for reading so position 0 to limit covers the size bytes just written.
        b.data.flip();
        b.timeUs = timeUs;
        b.setFlags(flags);
        return b;
    }
}
