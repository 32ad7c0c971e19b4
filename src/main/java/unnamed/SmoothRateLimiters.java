/*
 * Implements the smooth limiter kinds over RateLimiter. Each tracks its stored permits, their cap,
 * the stable interval between permits and nextFreeTicketMicros, the time the next request may be
 * served. reserveEarliest first calls resync to bank the permits earned while idle. It then
 * charges the request against stored permits, whose cost the subclass decides, and fresh permits
 * at one stable interval each, and pushes the next free time forward. The bursty kind makes stored
 * permits free, and the warming-up kind makes them cost more the more are stored.
 */
package unnamed;

import static java.lang.Math.min;
import static java.util.concurrent.TimeUnit.SECONDS;

import com.google.common.math.LongMath;
import java.util.concurrent.TimeUnit;

/**
 * The two {@link RateLimiter} kinds: permits stored while idle and handed out at once (bursty),
 * or handed out slowly at first and faster as the limiter warms up.
 */
final class SmoothRateLimiters {
    private SmoothRateLimiters() {
    }

    abstract static class SmoothLimiter extends RateLimiter {
        double storedPermits;
        double maxPermits;
        double stableIntervalMicros;
        private long nextFreeTicketMicros = 0L;

        SmoothLimiter(SleepingClock clock) {
            super(clock);
        }

        @Override
        public final void doSetRate(double permitsPerSecond, long nowMicros) {
            // resync runs before the interval changes, so permits earned while idle are banked at
            // the old interval.
            resync(nowMicros);
            // For example, 5 permits per second gives 1,000,000 / 5 = 200,000 µs between permits.
            double stableIntervalMicros = SECONDS.toMicros(1L) / permitsPerSecond;
            this.stableIntervalMicros = stableIntervalMicros;
            doSetRate(permitsPerSecond, stableIntervalMicros);
        }

        abstract void doSetRate(double permitsPerSecond, double stableIntervalMicros);

        @Override
        public final double doGetStableRate() {
            return SECONDS.toMicros(1L) / stableIntervalMicros;
        }

        @Override
        public final long computeNextFree(long nowMicros) {
            return nextFreeTicketMicros;
        }

        @Override
        public final long reserveEarliest(int requiredPermits, long nowMicros) {
            resync(nowMicros);
            // The request is served at the old next free time, and only later requests bear its
            // cost, so a large request does not wait on itself.
            long returnValue = nextFreeTicketMicros;
            double storedPermitsToSpend = min(requiredPermits, this.storedPermits);
            double freshPermits = requiredPermits - storedPermitsToSpend;
            // At 5 per second with 2 stored bursty permits, reserving 3 spends 2 stored permits
            // for 0 µs and 1 fresh permit for 200,000 µs, so the next free time moves 200,000 µs
            // later.
            long waitMicros = storedPermitsToWaitTime(this.storedPermits, storedPermitsToSpend)
                    + (long) (freshPermits * stableIntervalMicros);
            // saturatedAdd caps at Long.MAX_VALUE, so a huge wait does not wrap to a negative
            // time.
            this.nextFreeTicketMicros = LongMath.saturatedAdd(nextFreeTicketMicros, waitMicros);
            this.storedPermits -= storedPermitsToSpend;
            return returnValue;
        }

        /** Microseconds that taking permitsToTake of the storedPermits costs. */
        abstract long storedPermitsToWaitTime(double storedPermits, double permitsToTake);

        /** Microseconds in which one new permit is stored while idle. */
        abstract double coolDownIntervalMicros();

        void resync(long nowMicros) {
            if (nowMicros > nextFreeTicketMicros) {
                // Idle time divided by the cooldown interval, capped at maxPermits: 1,000,000 µs
                // idle at 200,000 µs per permit banks 5. Moving nextFreeTicketMicros to now keeps
                // that time from being counted again.
                double newPermits = (nowMicros - nextFreeTicketMicros) / coolDownIntervalMicros();
                storedPermits = min(maxPermits, storedPermits + newPermits);
                nextFreeTicketMicros = nowMicros;
            }
        }
    }

    /** Stores up to maxBurstSeconds of permits while idle; stored permits cost no wait. */
    static final class SmoothBurstyLimiter extends SmoothLimiter {
        final double maxBurstSeconds;

        SmoothBurstyLimiter(SleepingClock clock, double maxBurstSeconds) {
            super(clock);
            this.maxBurstSeconds = maxBurstSeconds;
        }

        @Override
        void doSetRate(double permitsPerSecond, double stableIntervalMicros) {
            double oldMaxPermits = this.maxPermits;
            // The cap is maxBurstSeconds' worth of permits, so 1 s at 5 per second allows 5 stored
            // permits.
            maxPermits = maxBurstSeconds * permitsPerSecond;
            // On a rate change, the stored permits keep their share of the cap, so 2 of 5 become 4
            // of 10 when the rate doubles. An infinite old cap fills the new cap, and a zero old
            // cap (the field's first value) starts empty.
            if (oldMaxPermits == Double.POSITIVE_INFINITY) {
                storedPermits = maxPermits;
            } else {
                storedPermits = (oldMaxPermits == 0.0) ? 0.0 : storedPermits * maxPermits / oldMaxPermits;
            }
        }

        @Override
        long storedPermitsToWaitTime(double storedPermits, double permitsToTake) {
            return 0L;
        }

        @Override
        double coolDownIntervalMicros() {
            return stableIntervalMicros;
        }
    }

    /**
     * Starts cold: stored permits above the threshold cost up to coldFactor times the stable
     * interval, falling to the stable interval over the warmup period.
     */
    static final class SmoothWarmingUpLimiter extends SmoothLimiter {
        private final long warmupPeriodMicros;
        private double slope;
        private double thresholdPermits;
        private final double coldFactor;

        SmoothWarmingUpLimiter(SleepingClock clock, long warmupPeriod, TimeUnit timeUnit, double coldFactor) {
            super(clock);
            this.warmupPeriodMicros = timeUnit.toMicros(warmupPeriod);
            this.coldFactor = coldFactor;
        }

        @Override
        void doSetRate(double permitsPerSecond, double stableIntervalMicros) {
            double oldMaxPermits = maxPermits;
            double coldIntervalMicros = stableIntervalMicros * coldFactor;
            // Threshold is half the warmup period in stable intervals: a 2 s warmup at 200,000 µs
            // gives 5. With coldFactor 3 the cold interval is 600,000 µs, and maxPermits = 5 +
            // 4,000,000 / 800,000 = 10. Taking all 5 permits above the threshold then costs
            // exactly the warmup period. The slope is 400,000 / 5 = 80,000 µs per permit.
            thresholdPermits = 0.5 * warmupPeriodMicros / stableIntervalMicros;
            maxPermits = thresholdPermits + 2.0 * warmupPeriodMicros / (stableIntervalMicros + coldIntervalMicros);
            slope = (coldIntervalMicros - stableIntervalMicros) / (maxPermits - thresholdPermits);
            // With a zero old cap, as at the first setRate, the limiter starts full, that is cold.
            // An infinite old cap starts it at zero, and otherwise stored permits keep their share
            // of the cap.
            if (oldMaxPermits == Double.POSITIVE_INFINITY) {
                storedPermits = 0.0;
            } else {
                storedPermits = (oldMaxPermits == 0.0) ? maxPermits : storedPermits * maxPermits / oldMaxPermits;
            }
        }

        @Override
        long storedPermitsToWaitTime(double storedPermits, double permitsToTake) {
            double availablePermitsAboveThreshold = storedPermits - thresholdPermits;
            long micros = 0;
            if (availablePermitsAboveThreshold > 0.0) {
                double permitsAboveThresholdToTake = min(availablePermitsAboveThreshold, permitsToTake);
                // Permits above the threshold cost the area under the rising cost line. With 10
                // stored, taking 2 costs 2 × (600,000 + 440,000) / 2 = 1,040,000 µs. Any permits
                // left below the threshold then cost the stable interval each.
                double length = permitsToTime(availablePermitsAboveThreshold)
                        + permitsToTime(availablePermitsAboveThreshold - permitsAboveThresholdToTake);
                micros = (long) (permitsAboveThresholdToTake * length / 2.0);
                permitsToTake -= permitsAboveThresholdToTake;
            }
            micros += (long) (stableIntervalMicros * permitsToTake);
            return micros;
        }

        private double permitsToTime(double permits) {
            return stableIntervalMicros + permits * slope;
        }

        @Override
        double coolDownIntervalMicros() {
            // Idle time refills the whole cap in one warmup period, here 2,000,000 / 10 = 200,000
            // µs per permit.
            return warmupPeriodMicros / maxPermits;
        }
    }
}
