package unnamed;

import java.time.Duration;

/** Duration helpers. */
final class Durations {
    private Durations() {
    }

    /** The duration in nanoseconds, held to Long.MIN_VALUE..Long.MAX_VALUE instead of overflowing. */
    static long toNanosSaturated(Duration duration) {
        try {
            return duration.toNanos();
        } catch (ArithmeticException tooBig) {
            return duration.isNegative() ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
    }
}
