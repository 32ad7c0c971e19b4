/*
 * Tests TimingRule by running a nested class through JUnitCore and reading back the callbacks it
 * records. It also tests PairEqualityAssertion's array comparison, NopLoggerFactory against
 * slf4j's NOPLogger, and MarkerFactoryHolder's two marker lookups. EVENTS is static because
 * JUnitCore creates its own Timed instances, so the outer test clears it before the run and reads
 * it afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.Description;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.slf4j.helpers.NOPLogger;

/** Jobs: test-runner pieces on JUnit 4 (timing rule, array element check) and logging on slf4j 1.7. */
public class UtilBRunnerLoggingTest {

    static final List<String> EVENTS = new ArrayList<>();

    /** Run by JUnitCore inside the test below; one passing and one failing test. */
    public static class Timed {
        /**
         * Each callback records the method name; succeeded also appends whether the elapsed nanos
         * were non-negative, which gives the expected text "ok atrue".
         */
        @Rule public TimingRule timing = new TimingRule() {
            @Override public void succeeded(long nanos, Description d) { EVENTS.add("ok " + d.getMethodName() + (nanos >= 0)); }
            @Override public void failed(long nanos, Throwable e, Description d) { EVENTS.add("failed " + d.getMethodName()); }
            @Override public void finished(long nanos, Description d) { EVENTS.add("finished " + d.getMethodName()); }
        };
        @Test public void a() { }
        @Test public void b() { throw new AssertionError("no"); }
    }

    @Test
    public void timingRuleReportsEachOutcomeAndPairAssertionCompares() {
        EVENTS.clear();
        // Running Timed as its own suite keeps b's deliberate failure out of this test's result;
        // only the count of one failure is checked.
        Result result = new JUnitCore().run(Timed.class);
        assertEquals(1, result.getFailureCount());
        assertTrue(EVENTS.contains("ok atrue"));
        assertTrue(EVENTS.contains("failed b"));
        // finished is recorded for the passing and the failing test alike.
        assertTrue(EVENTS.contains("finished a") && EVENTS.contains("finished b"));

        PairEqualityAssertion check = new PairEqualityAssertion();
        // A null message is accepted; equal arrays pass, and arrays that differ raise
        // AssertionError.
        check.arrayEquals(null, new int[] {1, 2}, new int[] {1, 2});
        assertThrows(AssertionError.class, () -> check.arrayEquals(null, new int[] {1}, new int[] {2}));
    }

    @Test
    public void nopFactoryHandsOutTheSilentLogger() {
        // getLogger returns slf4j's shared NOPLogger instance, which has error logging turned off.
        assertSame(NOPLogger.NOP_LOGGER, new NopLoggerFactory().getLogger("x"));
        assertFalse(new NopLoggerFactory().getLogger("x").isErrorEnabled());
    }

    @Test
    public void markerFactoryHolderHandsOutNamedMarkers() {
        // getNamedMarker returns the same marker for a repeated name, while getMarker gives a
        // different object with the same name.
        assertSame(MarkerFactoryHolder.getNamedMarker("m"), MarkerFactoryHolder.getNamedMarker("m"));
        assertEquals("m", MarkerFactoryHolder.getMarker("m").getName());
        assertFalse(MarkerFactoryHolder.getMarker("m") == MarkerFactoryHolder.getNamedMarker("m"));
    }
}
