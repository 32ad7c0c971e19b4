/*
 * Drives SlidingWindowRateLimiter, which returns 0 to allow a query and 6 to refuse one. configure
 * takes a window first and a cap second. Robolectric's clock is moved forward so that a finished
 * request falls out of the window.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** Job 5, rate limits: the sliding window counts finished and pending requests and lets old ones fall out. */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreRateLimitTest {

    @Test
    public void windowFillsRefusesAndFrees() {
        SlidingWindowRateLimiter limiter = new SlidingWindowRateLimiter();
        assertEquals("off until configured", 0, limiter.queryStatus("d", "", "k", false, false));
        limiter.configure(1, 2);
        // Request a is recorded and then closed by recordError, so it counts as finished, while b
        // stays pending. With a cap of 2 these two requests are enough for a refusal.
        limiter.recordEvent("d", "a", "");
        limiter.recordError("d", "a", "", 0, "");
        limiter.recordEvent("d", "b", "");
        assertEquals("one finished + one pending reach the cap", 6, limiter.queryStatus("d", "", "k", false, false));
        assertEquals("a bypassed query is never refused", 0, limiter.queryStatus("d", "", "k", true, false));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        // After 1000 ms only pending b is still counted, which is 1 and under the cap of 2, so the
        // query is allowed.
        assertEquals("the finished request left the window", 0, limiter.queryStatus("d", "", "k", false, false));
    }

    @Test
    public void zeroWindowDisables() {
        SlidingWindowRateLimiter limiter = new SlidingWindowRateLimiter();
        // A window of 0 with a cap of 1 stays open even after one event.
        limiter.configure(0, 1);
        limiter.recordEvent("d", "a", "");
        assertEquals(0, limiter.queryStatus("d", "", "k", false, false));
    }
}
