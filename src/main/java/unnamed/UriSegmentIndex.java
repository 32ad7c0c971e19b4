/*
 * Presents one RangedUri as a segment index that always has exactly one segment, numbered 0,
 * starting at time 0 and lasting the whole period. Segment numbers and wall-clock arguments are
 * ignored throughout.
 */
package unnamed;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;

/**
 * An implementation of {@link SegmentIndexProvider} that contains a single segment.
 */
public final class UriSegmentIndex implements SegmentIndexProvider {

    private final RangedUri uri;

    /**
     * @param uri The {@link RangedUri} for the single segment.
     */
    public UriSegmentIndex(RangedUri uri) {
        this.uri = uri;
    }

    @Override
    public RangedUri getSegmentUri(long segmentNum) {
        // Any segment number yields the same URI, including numbers other than 0.
        return uri;
    }

    @Override
    public long getSegmentDurationUs(long segmentNum, long periodDurationUs) {
        // The single segment spans the period, so a period of 10_000_000 us gives a 10_000_000 us
        // segment.
        return periodDurationUs;
    }

    @Override
    public long getFirstSegmentNum(long periodDurationUs) {
        return 0;
    }

    @Override
    public long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs) {
        return 1;
    }

    @Override
    public long getSegmentStartTimeUs(long segmentNum) {
        return 0;
    }

    @Override
    public long getTimeShiftOffsetUs() {
        return 0;
    }

    @Override
    public long getLiveEdgeUs(long periodDurationUs, long nowUnixTimeUs) {
        return 0;
    }

    @Override
    public long getMinAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs) {
        // Reports the most negative value short of Long.MIN_VALUE, whatever the arguments.
        return -Long.MAX_VALUE;
    }

    @Override
    public long getSegmentNumAtTime(long timeUs, long periodDurationUs) {
        return 0;
    }

    @Override
    public boolean isExplicit() {
        return true;
    }

}
