/*
 * Packs several samples into one DecoderInputBuffer by copying their bytes back to back. append
 * rejects encrypted, supplemental-data and end-of-stream samples, asks canAppend, takes start time
 * and key-frame status from the first sample, marks the batch decode-only when a sample is, copies
 * the bytes and records the last time; clear resets the count so the next append starts a new
 * batch.
 */
package unnamed;
import com.google.android.exoplayer2.util.Assertions;

import androidx.annotation.IntRange;
import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

public final class SampleBatchBuffer extends DecoderInputBuffer {

    public static final int DEFAULT_MAX_SAMPLE_COUNT = 32;

    @VisibleForTesting
    public static final int MAX_BATCH_SIZE = 3072000;

    private long lastTimeUs;
    private int sampleCount;
    private int maxSampleCount;

    public SampleBatchBuffer() {
        super(2);
        maxSampleCount = DEFAULT_MAX_SAMPLE_COUNT;
    }

    /**
     * An empty batch accepts any sample, even one larger than MAX_BATCH_SIZE; otherwise the count
     * limit, a matching decode-only state and the byte limit must all hold. Example: position
     * 3,000,000 plus 80,000 remaining is 3,080,000, above 3,072,000, so the sample is refused.
     */
    private boolean canAppend(DecoderInputBuffer sample) {
        if (!hasSamples()) {
            return true;
        }
        if (sampleCount >= maxSampleCount) {
            return false;
        }
        if (sample.isDecodeOnly() != isDecodeOnly()) {
            return false;
        }
        ByteBuffer sampleData = sample.data;
        if (sampleData != null && data != null) {
            return data.position() + sampleData.remaining() <= MAX_BATCH_SIZE;
        }
        return true;
    }

    @Override
    public void clear() {
        super.clear();
        sampleCount = 0;
    }

    public long getLastTimeUs() {
        return lastTimeUs;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public boolean hasSamples() {
        return sampleCount > 0;
    }

    public long getFirstTimeUs() {
        return timeUs;
    }

    public void setMaxSampleCount(@IntRange(from = 1) int maxSampleCount) {
        Assertions.checkArgument(maxSampleCount > 0);
        this.maxSampleCount = maxSampleCount;
    }

    public boolean append(DecoderInputBuffer sample) {
        Assertions.checkArgument(!sample.isEncrypted());
        Assertions.checkArgument(!sample.hasSupplementalData());
        Assertions.checkArgument(!sample.isEndOfStream());

        if (!canAppend(sample)) {
            return false;
        }

        // Post-increment means the test sees the old count, so only the first sample sets the
        // batch start time and key-frame flag.
        if (sampleCount++ == 0) {
            this.timeUs = sample.timeUs;
            if (sample.isKeyFrame()) {
                setFlags(1);
            }
        }
        if (sample.isDecodeOnly()) {
            setFlags(Integer.MIN_VALUE);
        }

        ByteBuffer sampleData = sample.data;
        if (sampleData != null) {
            // Grows the buffer if needed; put then consumes the sample's remaining bytes.
            ensureSpaceForWrite(sampleData.remaining());
            data.put(sampleData);
        }
        lastTimeUs = sample.timeUs;

        return true;
    }
}
