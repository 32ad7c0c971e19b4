package unnamed;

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

    private boolean canAppend(DecoderInputBuffer sample) {
        if (!hasSamples()) {
            return true;
        }
        if (sampleCount >= maxSampleCount) {
            return false;
        }
        if (sample.〇00oOOobxxtc() != 〇00oOOobxxtc()) {
            return false;
        }
        ByteBuffer sampleData = sample.〇0obxxtc;
        if (sampleData != null && 〇0obxxtc != null) {
            return 〇0obxxtc.position() + sampleData.remaining() <= MAX_BATCH_SIZE;
        }
        return true;
    }

    @Override
    public void Oo0bxxtc() {
        super.Oo0bxxtc();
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
        return 〇8O0〇08OObxxtc;
    }

    public void setMaxSampleCount(@IntRange(from = 1) int maxSampleCount) {
        Assertions.checkArgument(maxSampleCount > 0);
        this.maxSampleCount = maxSampleCount;
    }

    public boolean append(DecoderInputBuffer sample) {
        Assertions.checkArgument(!sample.O〇〇〇obxxtc());
        Assertions.checkArgument(!sample.〇〇bxxtc());
        Assertions.checkArgument(!sample.OO〇8bxxtc());

        if (!canAppend(sample)) {
            return false;
        }

        if (sampleCount++ == 0) {
            this.〇8O0〇08OObxxtc = sample.〇8O0〇08OObxxtc;
            if (sample.oo0〇OO〇O8bxxtc()) {
                O〇80Oo0Obxxtc(1);
            }
        }
        if (sample.〇00oOOobxxtc()) {
            O〇80Oo0Obxxtc(Integer.MIN_VALUE);
        }

        ByteBuffer sampleData = sample.〇0obxxtc;
        if (sampleData != null) {
            o0o8〇bxxtc(sampleData.remaining());
            〇0obxxtc.put(sampleData);
        }
        lastTimeUs = sample.〇8O0〇08OObxxtc;

        return true;
    }
}
