/*
 * Describes how a stream maps playback times to seek points, whether it can seek, and its
 * duration. Unseekable answers every request with one SeekPoints built in its constructor.
 * SeekPoints holds two non-null points and compares by value.
 */
package unnamed;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.extractor.SeekPoint;

import androidx.annotation.Nullable;

public interface SeekMap {
    SeekPoints getSeekPoints(long timeUs);

    boolean isSeekable();

    long getDurationUs();

    class Unseekable implements SeekMap {
        private final SeekPoints seekPoints;
        private final long durationUs;

        public Unseekable(long durationUs) {
            // A start position of 0 makes the single seek point SeekPoint.START.
            this(durationUs, 0);
        }

        public Unseekable(long durationUs, long startPosition) {
            this.durationUs = durationUs;
            // A nonzero start position gives a point at time 0 that leads to that position, e.g.
            // startPosition 1024 yields SeekPoint(0, 1024).
            this.seekPoints =
                    new SeekPoints(
                            startPosition == 0
                                    ? SeekPoint.START
                                    : new SeekPoint(0, startPosition));
        }

        @Override
        public boolean isSeekable() {
            return false;
        }

        @Override
        public SeekPoints getSeekPoints(long timeUs) {
            // timeUs is ignored, so every time maps to the point fixed at construction.
            return seekPoints;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }
    }

    final class SeekPoints {

        public final SeekPoint first;

        public final SeekPoint second;

        public SeekPoints(SeekPoint point) {
            // One point fills both slots, so first equals second.
            this(point, point);
        }

        public SeekPoints(SeekPoint first, SeekPoint second) {
            // checkNotNull throws on a null point, which lets equals and hashCode dereference both
            // fields without further checks.
            this.first = Assertions.checkNotNull(first);
            this.second = Assertions.checkNotNull(second);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            SeekPoints other = (SeekPoints) obj;
            return first.equals(other.first) && second.equals(other.second);
        }

        @Override
        public int hashCode() {
            return 31 * first.hashCode() + second.hashCode();
        }

        @Override
        public String toString() {
            String firstString = String.valueOf(first);
            // The second point is printed only when it differs, giving "[a]" for one point and
            // "[a, b]" for two.
            String secondString =
                    first.equals(second) ? "" : (", " + second);
            // The extra 2 reserves room for the two brackets when sizing the builder.
            return new StringBuilder(2 + String.valueOf(firstString).length() + String.valueOf(secondString).length())
                    .append("[")
                    .append(firstString)
                    .append(secondString)
                    .append("]")
                    .toString();
        }
    }
}
