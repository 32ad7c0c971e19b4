/*
 * Times each test with a replaceable nanosecond clock and hands the duration to overridable
 * callbacks. apply wraps the statement in a TestWatcher that marks the start on starting, marks
 * the end before the success, failure or skip callback, and reads the elapsed time for each. Start
 * and end are volatile, so reads from other threads see the latest marks.
 */
package unnamed;
import org.junit.runners.model.Statement;
import org.junit.rules.TestRule;
import org.junit.rules.TestWatcher;

import java.util.concurrent.TimeUnit;

import org.junit.AssumptionViolatedException;
import org.junit.runner.Description;

public abstract class TimingRule implements TestRule {

    private final Clock clock;
    private volatile long startNanos;
    private volatile long endNanos;

    public TimingRule() {
        this(new Clock());
    }

    public TimingRule(Clock clock) {
        this.clock = clock;
    }

    ////////////////////////////////////////////////////////////////////////////

    private void markEnd() {
        endNanos = clock.nanoTime();
    }

    private void markStart() {
        startNanos = clock.nanoTime();
        // Clearing the end marks the test as running, so elapsedNanos measures up to now until
        // markEnd runs.
        endNanos = 0L;
    }

    private long elapsedNanos() {
        // A zero start means markStart has not run, since it is the only place that sets the
        // start.
        if (startNanos == 0L) {
            throw new IllegalStateException("Test has not started");
        }

        long end = endNanos;

        // a test that is still running is measured up to now
        if (end == 0L) {
            end = clock.nanoTime();
        }

        return end - startNanos;
    }

    /////////////////////////////////  Callbacks /////////////////////////////////
    public void succeeded(long nanos, Description description) {}
    public void finished(long nanos, Description description) {}
    public void failed(long nanos, Throwable e, Description description) {}
    public void skipped(long nanos, AssumptionViolatedException e, Description description) {}

    ///////////////////////////////// Static Stuff /////////////////////////////////

    public static long elapsedNanosOf(TimingRule rule) {
        return rule.elapsedNanos();
    }

    public static void beginTiming(TimingRule rule) {
        rule.markStart();
    }

    public static void endTiming(TimingRule rule) {
        rule.markEnd();
    }

    @Override
    public final Statement apply(Statement statement, Description description) {
        // A new watcher per apply call; its callbacks all write this rule's shared start and end
        // fields.
        return new TimingStatement().apply(statement, description);
    }

    public long getElapsed(TimeUnit unit) {
        // convert truncates, so 1,999,999 ns read in MILLISECONDS gives 1.
        return unit.convert(elapsedNanos(), TimeUnit.NANOSECONDS);
    }

    public static class Clock {
        /**
         * Overriding nanoTime lets tests feed fixed clock values.
         */
        public long nanoTime() {
            return System.nanoTime();
        }
    }

    public class TimingStatement extends TestWatcher {

        private TimingStatement() {}

        @Override
        public void skipped(AssumptionViolatedException e, Description description) {
            endTiming(TimingRule.this);
            TimingRule.this.skipped(elapsedNanosOf(TimingRule.this), e, description);
        }

        @Override
        public void starting(Description description) {
            beginTiming(TimingRule.this);
        }

        @Override
        public void succeeded(Description description) {
            endTiming(TimingRule.this);
            TimingRule.this.succeeded(elapsedNanosOf(TimingRule.this), description);
        }

        @Override
        public void failed(Throwable e, Description description) {
            endTiming(TimingRule.this);
            TimingRule.this.failed(elapsedNanosOf(TimingRule.this), e, description);
        }

        @Override
        public void finished(Description description) {
            // finished does not mark the end; it reuses the end set by the outcome callback that
            // TestWatcher calls before it.
            TimingRule.this.finished(elapsedNanosOf(TimingRule.this), description);
        }
    }
}
