/*
 * Forwards extractor output to a delegate while shifting seek positions: endTracks and track pass
 * straight through, and seekMap hands the delegate a wrapper whose seek points have startOffset
 * added to their byte positions. Times, duration and seekability come unchanged from the original
 * map, so an extractor reading from partway into a stream reports positions in the outer stream's
 * terms.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.ExtractorOutput;

import com.google.android.exoplayer2.extractor.TrackOutput;

public final class OffsetExtractorOutput implements ExtractorOutput {
    private final ExtractorOutput extractorOutput;
    /**
     * Added to every seek position; with 1000, a point at position 50 becomes 1050.
     */
    private final long startOffset;

    public OffsetExtractorOutput(long startOffset, ExtractorOutput extractorOutput) {
        this.startOffset = startOffset;
        this.extractorOutput = extractorOutput;
    }

    @Override
    public void endTracks() {
        this.extractorOutput.endTracks();
    }

    @Override
    public TrackOutput track(int id, int type) {
        return this.extractorOutput.track(id, type);
    }

    @Override
    public void seekMap(final SeekMap seekMap) {
        // The wrapper asks the original map on every call instead of copying its answers.
        this.extractorOutput.seekMap(new SeekMap() {
            @Override
            public boolean isSeekable() {
                return seekMap.isSeekable();
            }

            @Override
            public long getDurationUs() {
                return seekMap.getDurationUs();
            }

            // Shifts both seek positions by the start offset.
            @Override
            public SeekMap.SeekPoints getSeekPoints(long timeUs) {
                SeekMap.SeekPoints seekPoints = seekMap.getSeekPoints(timeUs);
                SeekPoint first = seekPoints.first;
                SeekPoint shiftedFirst = new SeekPoint(first.timeUs, first.position + OffsetExtractorOutput.this.startOffset);
                SeekPoint second = seekPoints.second;
                return new SeekMap.SeekPoints(shiftedFirst, new SeekPoint(second.timeUs, second.position + OffsetExtractorOutput.this.startOffset));
            }
        });
    }
}
