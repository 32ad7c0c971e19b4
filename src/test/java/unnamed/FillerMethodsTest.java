/*
 * Checks the five filler methods of HelloDemo, capturing whatever each prints to standard output.
 * Output is compared trimmed, so trailing line breaks do not matter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Date;
import org.junit.Test;

/** The filler's five kinds of method: print Hello, report the clock, return a date, throw, spin. */
public class FillerMethodsTest {

    private static String printed(Runnable r) {
        // System.out is process-wide, so it is swapped for a buffer and put back in finally, even
        // if the runnable throws.
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            r.run();
        } finally {
            System.setOut(old);
        }
        return out.toString().trim();
    }

    @Test
    public void theFiveKinds() {
        assertEquals("Hello", printed(() -> HelloDemo.sayHelloOne(null)));
        HelloDemo demo = new HelloDemo();
        String clock = printed(demo::reportClockOne);
        // The clock report prints one of three fixed lines, so any of them is accepted.
        assertTrue(clock, Arrays.asList("Time stood still!", "Ok, time still moving forward", "Time travelling, woo hoo!").contains(clock));

        long before = System.currentTimeMillis();
        Date date = demo.currentDateOne();
        // The date must fall between the two readings of the system clock taken around the call.
        assertTrue(date.getTime() >= before && date.getTime() <= System.currentTimeMillis());

        try {
            // Reaching the next line means nothing was thrown.
            demo.throwFailureOne();
            throw new AssertionError("no throw");
        } catch (RuntimeException e) {
            // The thrown exception wraps a cause whose message is "Failed".
            assertEquals("Failed", e.getCause().getMessage());
        }
        // Spinning prints nothing.
        assertEquals("", printed(demo::spinOne));
    }
}
