/*
 * Declares the questions a caller can ask of a DASH representation's segment index. It maps
 * segment numbers to URIs, start times and durations, and maps a time back to a segment number.
 * Given the period duration and the wall-clock time, it also gives the first segment, the
 * available count and the live window's bounds.
 */
package unnamed;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;

/** Index of the segments of a DASH representation: their URIs, times and counts. */
public interface SegmentIndexProvider {
    RangedUri getSegmentUri(long segmentNum);

    long getSegmentDurationUs(long segmentNum, long periodDurationUs);

    long getFirstSegmentNum(long periodDurationUs);

    long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs);

    long getSegmentStartTimeUs(long segmentNum);

    long getTimeShiftOffsetUs();

    long getLiveEdgeUs(long periodDurationUs, long nowUnixTimeUs);

    long getMinAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs);

    long getSegmentNumAtTime(long timeUs, long periodDurationUs);

    boolean isExplicit();
}
