/*
 * Loads one chunk of media through a ChunkExtractor, reporting it as initialization data with no
 * start or end time. setOutputProvider must come before the first load; load may run several
 * times, each resuming at the byte offset where the last stopped, and cancelLoad from another
 * thread ends the read loop.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.upstream.StatsDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class ExtractorChunk extends Chunk {
    private final ChunkExtractor chunkExtractor;
    private ChunkExtractor.TrackOutputProvider outputProvider;

    /**
     * Volatile because cancelLoad may run on a different thread than the load loop that polls it.
     */
    private volatile boolean canceled;

    /**
     * Bytes already consumed, counted from dataSpec.position; zero means nothing has been read
     * yet.
     */
    private long loadPosition;

    public ExtractorChunk(
            DataSource dataSource,
            DataSpec dataSpec,
            Format trackFormat,
            int trackSelectionReason,
            @Nullable Object trackSelectionData,
            ChunkExtractor chunkExtractor) {
        super(dataSource, dataSpec, C.DATA_TYPE_MEDIA_INITIALIZATION, trackFormat,
                trackSelectionReason, trackSelectionData, C.TIME_UNSET, C.TIME_UNSET);
        this.chunkExtractor = chunkExtractor;
    }

    public void setOutputProvider(ChunkExtractor.TrackOutputProvider outputProvider) {
        this.outputProvider = outputProvider;
    }

    @Override
    public void load() throws IOException {
        // The extractor is initialised only on the first load, so a resumed load continues with
        // its existing parsing state.
        if (loadPosition == 0) {
            chunkExtractor.init(outputProvider, C.TIME_UNSET, C.TIME_UNSET);
        }

        try {
            DataSpec loadDataSpec = dataSpec.subrange(loadPosition);
            StatsDataSource statsDataSource = dataSource;
            ExtractorInput
                    extractorInput =
                    new DefaultExtractorInput(
                            statsDataSource,
                            loadDataSpec.position,
                            statsDataSource.open(loadDataSpec)
                    );
            try {

                while (!canceled && chunkExtractor.read(extractorInput));

            } finally {
                // Runs even after an IOException or cancellation, so a later load can resume; for
                // example, start 100 and reached position 600 give 500.
                loadPosition = extractorInput.getPosition() - dataSpec.position;
            }
        } finally {
            // Closes the source whether reading finished, failed or was cancelled.
            Util.closeQuietly(dataSource);
        }
    }

    @Override
    public void cancelLoad() {
        canceled = true;
    }
}
