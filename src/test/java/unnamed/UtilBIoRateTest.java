/*
 * Tests a RateLimiter, LinearFunction and TextSink modelled on Guava's RateLimiter,
 * LinearTransformation and CharSink. FakeClock takes the place of the limiter's clock, so time
 * moves only when the limiter sleeps or a test adds to now, which makes each wait exact.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

/** Job: rate limiting, linear functions and character sinks, as Guava's RateLimiter, LinearTransformation and CharSink. */
public class UtilBIoRateTest {

    /** A clock that only moves when the limiter sleeps. */
    static final class FakeClock extends RateLimiter.SleepingClock {
        long now;
        /**
         * Sleeps of zero or less leave the time unchanged, so the clock never runs backwards.
         */
        @Override public void sleepMicros(long micros) { if (micros > 0) now += micros; }
        @Override public long readMicros() { return now; }
    }

    @Test
    public void rateLimiterSpacesPermitsAtTheStableRate() {
        FakeClock clock = new FakeClock();
        RateLimiter limiter = RateLimiter.createWithRateAndClock(5.0, clock);
        assertEquals(0.0, limiter.acquire(), 1e-9);
        // At 5 permits per second the spacing is 0.2 s: the first acquire is free, and each later
        // one waits 0.2 s on the fake clock.
        assertEquals(0.2, limiter.acquire(), 1e-9);
        assertEquals(0.2, limiter.acquire(), 1e-9);
        // After three acquires the next permit is already reserved 0.2 s ahead, so a try without
        // waiting fails until the clock moves 200,000 µs.
        assertFalse(limiter.tryAcquire());
        clock.now += 200_000;
        assertTrue(limiter.tryAcquire());
        assertEquals(5.0, limiter.getRate(), 1e-9);
    }

    @Test
    public void warmingUpLimiterStartsSlowAndBadRatesAreRefused() {
        FakeClock clock = new FakeClock();
        // The stable rate is 2 per second, with a 4-second warmup and a cold factor of 3.
        RateLimiter warm = RateLimiter.createWithWarmupAndClock(2.0, 4, TimeUnit.SECONDS, 3.0, clock);
        warm.acquire();
        // cold: the first wait is longer than the stable 0.5 s
        assertTrue(warm.acquire() > 0.5);
        assertThrows(IllegalArgumentException.class, () -> RateLimiter.createWithRateAndClock(0.0, clock));
    }

    @Test
    public void linearFunctionAndTextSink() throws Exception {
        // The line through (1, 2) and (3, 6) has slope (6 − 2) / (3 − 1) = 2, so it is y = 2x and
        // x = 5 gives 10, while its inverse takes 10 back to 5.
        LinearFunction line = LinearFunction.through(1, 2).withSecondPoint(3, 6);
        assertEquals(2.0, line.slope(), 0);
        assertEquals(10.0, line.evaluate(5), 0);
        assertEquals(5.0, line.inverse().evaluate(10), 0);
        assertTrue(LinearFunction.vertical(4).isVertical());
        // Two identical points define no line, so building one from them is refused.
        assertThrows(IllegalArgumentException.class, () -> LinearFunction.through(1, 1).withSecondPoint(1, 1));

        final StringWriter out = new StringWriter();
        TextSink sink = new TextSink() {
            @Override public Writer openStream() { return out; }
        };
        // The separator goes after every line, the last one included.
        sink.writeLines(Arrays.asList("a", "b"), "\n");
        assertEquals("a\nb\n", out.toString());
    }
}
