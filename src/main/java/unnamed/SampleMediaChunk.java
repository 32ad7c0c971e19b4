package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.source.chunk.BaseMediaChunkOutput;
import com.google.android.exoplayer2.source.chunk.BaseMediaChunk;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class SampleMediaChunk extends BaseMediaChunk {

    private final int trackType;
    private final Format sampleFormat;

    private long bytesLoaded;

    private boolean loadCompleted;

    /**
     * @param dataSource             The source from which the data should be loaded.
     * @param dataSpec               Defines the data to be loaded.
     * @param trackFormat            The format of the track.
     * @param trackSelectionReason   The reason for the track selection.
     * @param trackSelectionData     Data for the track selection, may be null.
     * @param startTimeUs            The start time of the media contained by the chunk, in microseconds.
     * @param endTimeUs              The end time of the media contained by the chunk, in microseconds.
     * @param chunkIndex             The index of the chunk.
     * @param trackType              The type of the chunk.
     * @param sampleFormat           The {@link Format} of the samples in the chunk.
     */

    public SampleMediaChunk(
            DataSource dataSource,
            DataSpec dataSpec,
            Format trackFormat,
            int trackSelectionReason,
            @Nullable Object trackSelectionData,
            long startTimeUs,
            long endTimeUs,
            long chunkIndex,
            int trackType,
            Format sampleFormat) {
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs,
                /* clippedEndTimeUs= */ -9223372036854775807L, /* elapsedRealtimeOffsetMs= */ -9223372036854775807L,
                chunkIndex);
        this.trackType = trackType;
        this.sampleFormat = sampleFormat;
    }

    @Override
    public void cancelLoad() {
        // Do nothing.
    }

    @Override
    public void load() throws IOException {
        BaseMediaChunkOutput output = getOutput();
        output.setSampleOffsetUs(0L);
        TrackOutput trackOutput = output.track(0, trackType);
        trackOutput.format(sampleFormat);
        try {
            DataSpec loadDataSpec = dataSpec.subrange(bytesLoaded);
            long length = dataSource.open(loadDataSpec);
            if (length != -1L) {
                length += bytesLoaded;
            }
            DefaultExtractorInput extractorInput =
                    new DefaultExtractorInput(dataSource, bytesLoaded, length);
            // Read until the end of input (-1) is reached.
            int bytesRead = 0;
            while (bytesRead != -1) {
                bytesLoaded += bytesRead;
                bytesRead = trackOutput.sampleData(extractorInput, Integer.MAX_VALUE, true);
            }
            trackOutput.sampleMetadata(
                    startTimeUs, 1, (int) bytesLoaded, 0, null);
        } finally {
            Util.closeQuietly(dataSource);
        }
        loadCompleted = true;
    }

    @Override
    public boolean isLoadCompleted() {
        return loadCompleted;
    }

}
