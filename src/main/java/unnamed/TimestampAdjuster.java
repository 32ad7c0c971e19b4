/*
 * Converts 90 kHz transport timestamps to microseconds and shifts sample times by one offset,
 * fixed from the first adjusted sample, so that sample maps to a chosen start time. All mutable
 * state is guarded by the instance lock. A start of Long.MAX_VALUE sets the offset to zero;
 * SENTINEL_TIMESTAMP defers the start to initializeOrWait, where the thread allowed to initialize
 * stores its start in a thread-local and other threads block until adjustSampleTimestamp fixes the
 * offset and calls notifyAll.
 */
package unnamed;
import com.google.android.exoplayer2.util.Assertions;

import androidx.annotation.GuardedBy;

public final class TimestampAdjuster {

    /**
     * 2^33, the period after which a 33-bit PTS counter wraps back to zero.
     */
    private static final long PTS_WRAP_VALUE = 8589934592L;
    public static final long MAX_TIMESTAMP = Long.MAX_VALUE;
    public static final long SENTINEL_TIMESTAMP = 9223372036854775806L;
    private static final long TIME_UNSET = -9223372036854775807L;

    @GuardedBy("this")
    private long firstSampleUs;
    private final ThreadLocal<Long> pendingFirstTimestamp;

    @GuardedBy("this")
    private long lastSampleTimestamp;

    @GuardedBy("this")
    private long timestampOffsetUs;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.pendingFirstTimestamp = new ThreadLocal();
        reset(firstSampleTimestampUs);
    }

    /**
     * Integer math truncates: 90000 ticks give 1,000,000 µs and 1 tick gives 11 µs.
     */
    public static long ptsToUs(long pts) {
        return (pts * 1000000) / 90000;
    }

    public static long usToWrappedPts(long us) {
        return usToPts(us) % PTS_WRAP_VALUE;
    }

    public static long usToPts(long us) {
        return (us * 90000) / 1000000;
    }

    public synchronized long adjustSampleTimestamp(long timeUs) {
        long baseTimestampUs;
        if (timeUs == TIME_UNSET) {
            return TIME_UNSET;
        }
        if (this.timestampOffsetUs == TIME_UNSET) {
            // In sentinel mode the start comes from this thread's earlier initializeOrWait(true,
            // ...) call; checkNotNull fails if that thread never stored one.
            if (this.firstSampleUs == SENTINEL_TIMESTAMP) {
                baseTimestampUs = Assertions.checkNotNull(this.pendingFirstTimestamp.get());
            } else {
                baseTimestampUs = this.firstSampleUs;
            }
            // Example: start 0 and first sample 5,000,000 µs give offset -5,000,000, so that
            // sample returns 0.
            this.timestampOffsetUs = baseTimestampUs - timeUs;
            notifyAll();
        }
        this.lastSampleTimestamp = timeUs;
        return timeUs + this.timestampOffsetUs;
    }

    public synchronized long getFirstSampleTimestampUs() {
        if (this.firstSampleUs == Long.MAX_VALUE || this.firstSampleUs == SENTINEL_TIMESTAMP) {
            return TIME_UNSET;
        }
        return this.firstSampleUs;
    }

    public synchronized void reset(long firstSampleTimestampUs) {
        long offsetUs;
        this.firstSampleUs = firstSampleTimestampUs;
        if (firstSampleTimestampUs == Long.MAX_VALUE) {
            offsetUs = 0;
        } else {
            offsetUs = TIME_UNSET;
        }
        this.timestampOffsetUs = offsetUs;
        this.lastSampleTimestamp = TIME_UNSET;
    }

    public synchronized long adjustTsTimestamp(long pts90Khz) {
        long ptsWrapBelow;
        if (pts90Khz == TIME_UNSET) {
            return TIME_UNSET;
        }
        if (this.lastSampleTimestamp != TIME_UNSET) {
            // Pick the wrap period that puts the timestamp closest to the last sample.
            long usToPts = usToPts(this.lastSampleTimestamp);
            // Adding half a period before dividing rounds the last PTS to its nearest multiple of
            // 2^33; the new value is then tried in that period and the one below. If the last PTS
            // is 2^33-1000 and the new one is 500, wrapCount is 1 and 2^33+500 wins over 500.
            long wrapCount = (4294967296L + usToPts) / PTS_WRAP_VALUE;
            ptsWrapBelow = (wrapCount - 1) * PTS_WRAP_VALUE + pts90Khz;
            pts90Khz += wrapCount * PTS_WRAP_VALUE;
            if (Math.abs(ptsWrapBelow - usToPts) < Math.abs(pts90Khz - usToPts)) {
                pts90Khz = ptsWrapBelow;
            }
        }
        return adjustSampleTimestamp(ptsToUs(pts90Khz));
    }

    public synchronized long getLastAdjustedTimestampUs() {
        long firstSampleTimestampUs;

        if (this.lastSampleTimestamp != TIME_UNSET) {
            firstSampleTimestampUs = this.lastSampleTimestamp + this.timestampOffsetUs;
        } else {
            firstSampleTimestampUs = getFirstSampleTimestampUs();
        }
        return firstSampleTimestampUs;
    }

    public synchronized long getTimestampOffsetUs() {
        return this.timestampOffsetUs;
    }

    public synchronized void initializeOrWait(boolean canInitialize, long nextSampleTimestampUs) throws InterruptedException {
        Assertions.checkState(this.firstSampleUs == SENTINEL_TIMESTAMP);
        if (this.timestampOffsetUs != TIME_UNSET) {
            return;
        }
        if (canInitialize) {
            this.pendingFirstTimestamp.set(Long.valueOf(nextSampleTimestampUs));
        } else {
            // The loop guards against spurious wakeups and ends once another thread's first
            // adjusted sample sets the offset.
            while (this.timestampOffsetUs == TIME_UNSET) {
                wait();
            }
        }
    }
}
