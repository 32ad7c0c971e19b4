/*
 * Describes how far a seek may move from its requested position, as microsecond tolerances before
 * and after it, and chooses between two candidate sync positions within them. The constants name
 * common tolerance pairs, resolveSeekPositionUs applies a pair, and equals and hashCode compare
 * instances by value.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;

import androidx.annotation.Nullable;

public final class SeekParameters {

    public static final SeekParameters EXACT = new SeekParameters(/* toleranceBeforeUs= */ 0, /* toleranceAfterUs= */ 0);

    /**
     * Long.MAX_VALUE tolerances accept any sync position; the window bounds saturate rather than
     * overflow.
     */
    public static final SeekParameters CLOSEST_SYNC = new SeekParameters(
            /* toleranceBeforeUs= */ Long.MAX_VALUE, /* toleranceAfterUs= */ Long.MAX_VALUE);

    public static final SeekParameters PREVIOUS_SYNC =
            new SeekParameters(/* toleranceBeforeUs= */ Long.MAX_VALUE, /* toleranceAfterUs= */ 0);

    public static final SeekParameters NEXT_SYNC =
            new SeekParameters(/* toleranceBeforeUs= */ 0, /* toleranceAfterUs= */ Long.MAX_VALUE);

    public static final SeekParameters DEFAULT = EXACT;

    public final long toleranceBeforeUs;

    public final long toleranceAfterUs;

    public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
        // Negative tolerances are rejected, so both fields stay at zero or above.
        Assertions.checkArgument(toleranceBeforeUs >= 0);
        Assertions.checkArgument(toleranceAfterUs >= 0);
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }

    public long resolveSeekPositionUs(long positionUs, long firstSyncUs, long secondSyncUs) {
        // With zero tolerance on both sides no sync point may replace the request, so it comes
        // back unchanged.
        if (toleranceBeforeUs == 0 && toleranceAfterUs == 0) {
            return positionUs;
        }

        // Calculate the earliest and latest positions to search.
        long minPositionUs = Util.subtractWithOverflowDefault(positionUs, toleranceBeforeUs, Long.MIN_VALUE);
        // positionUs 10 plus toleranceAfterUs Long.MAX_VALUE overflows, so maxPositionUs becomes
        // Long.MAX_VALUE instead of wrapping negative.
        long maxPositionUs = Util.addWithOverflowDefault(positionUs, toleranceAfterUs, Long.MAX_VALUE);

        // Check if each synchronization position is valid within the bounds.
        boolean firstSyncPositionValid = minPositionUs <= firstSyncUs && firstSyncUs <= maxPositionUs;
        boolean secondSyncPositionValid = minPositionUs <= secondSyncUs && secondSyncUs <= maxPositionUs;

        // Return the closest valid synchronization position, defaulting to the minimum position.
        if (firstSyncPositionValid && secondSyncPositionValid) {
            // Ties go to firstSyncUs: position 100 with syncs 90 and 110 returns 90.
            return Math.abs(firstSyncUs - positionUs) <= Math.abs(secondSyncUs - positionUs)
                    ? firstSyncUs
                    : secondSyncUs;
        } else if (firstSyncPositionValid) {
            return firstSyncUs;
        } else if (secondSyncPositionValid) {
            return secondSyncUs;
        } else {
            // With a zero before-tolerance this equals positionUs.
            return minPositionUs;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SeekParameters.class != obj.getClass()) {
            return false;
        }
        SeekParameters other = (SeekParameters) obj;
        return toleranceBeforeUs == other.toleranceBeforeUs && toleranceAfterUs == other.toleranceAfterUs;
    }

    @Override
    public int hashCode() {
        // The int cast keeps only the low 32 bits, so Long.MAX_VALUE contributes -1; equal
        // instances still hash equally.
        return (((int) toleranceBeforeUs) * 31) + (int) toleranceAfterUs;
    }
}
