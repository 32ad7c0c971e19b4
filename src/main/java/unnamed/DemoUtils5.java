/*
 * Groups stateless methods that print to standard output, throw, read the clock or run a fixed
 * empty loop. The class has no fields, so no method depends on another or on call order. Methods
 * sharing a name stem have identical bodies, so a change to one behaviour must be repeated in
 * every numbered copy. The clock checks compare the time read on entry with later, separate
 * readings.
 */
package unnamed;

import java.util.Date;

public class DemoUtils5 {
    /**
     * Prints Hello on its own line; the array argument is never read, so a null or empty array
     * behaves the same.
     */
    public static void printHello1(String who[]) {
        System.out.println("Hello");
    }

    public static void printHello2(String who[]) {
        System.out.println("Hello");
    }

    public static void printHello3(String who[]) {
        System.out.println("Hello");
    }

    public static void printHello4(String who[]) {
        System.out.println("Hello");
    }

    public static void printHello5(String who[]) {
        System.out.println("Hello");
    }

    /**
     * Output goes to System.out, so the text follows any stream installed with System.setOut.
     */
    public static void printHello6(String who[]) {
        System.out.println("Hello");
    }

    /**
     * Always ends by throwing: the checked Exception is caught at once and rethrown inside a
     * RuntimeException, so no throws clause is needed and callers find the Exception with message
     * Failed through getCause().
     */
    public void throwWrappedFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void throwWrappedFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Each call allocates a new Date set to the current time in milliseconds, so callers may
     * change the result without affecting later calls.
     */
    public Date currentDate1() {
        return new Date();
    }

    /**
     * Reads the clock three times; each comparison against the start uses a fresh reading, so the
     * branch taken depends on the second and third reads.
     */
    public void checkClockDirection1() {
        long timeWhenMethodStarted = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeWhenMethodStarted) {
            // The wall clock can be set back while the method runs, which makes this branch
            // reachable.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeWhenMethodStarted) {
            // Reached only when the third read equals the start; for example, with start 1000 and
            // second read 1000 the first test fails, but a third read of 1001 fails this test too
            // and the final message prints.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate2() {
        return new Date();
    }

    public void checkClockDirection2() {
        long timeWhenMethodStarted = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeWhenMethodStarted) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeWhenMethodStarted) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void throwWrappedFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void throwWrappedFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public Date currentDate3() {
        return new Date();
    }

    /**
     * The original Exception is kept as the cause, so its stack trace is reported along with the
     * wrapper.
     */
    public void throwWrappedFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void checkClockDirection3() {
        long timeWhenMethodStarted = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeWhenMethodStarted) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeWhenMethodStarted) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * The Date reflects the instant of this call, not the time the class was loaded.
     */
    public Date currentDate4() {
        return new Date();
    }

    public Date currentDate5() {
        return new Date();
    }

    public Date currentDate6() {
        return new Date();
    }

    /**
     * With a millisecond clock, a fast run often sees the same value on every read, so the printed
     * message can vary between calls.
     */
    public void checkClockDirection4() {
        long timeWhenMethodStarted = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeWhenMethodStarted) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeWhenMethodStarted) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void throwWrappedFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void checkClockDirection5() {
        long timeWhenMethodStarted = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeWhenMethodStarted) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeWhenMethodStarted) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection6() {
        long timeWhenMethodStarted = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeWhenMethodStarted) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeWhenMethodStarted) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection7() {
        long timeWhenMethodStarted = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeWhenMethodStarted) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeWhenMethodStarted) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Only the start reading is stored, so changing a test to reuse an earlier read would change
     * which message prints.
     */
    public void checkClockDirection8() {
        long timeWhenMethodStarted = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeWhenMethodStarted) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeWhenMethodStarted) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Control never continues past a call to this method; every call ends in the RuntimeException.
     */
    public void throwWrappedFailure11() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Runs ten iterations with index 0 through 9 and returns with no state changed and nothing
     * printed.
     */
    public void emptyLoop1() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void emptyLoop2() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void emptyLoop3() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void emptyLoop4() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void emptyLoop5() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void emptyLoop6() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void emptyLoop7() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void emptyLoop8() {
        for (int index = 0; index < 10; index++) {
        }
    }

    /**
     * The index is scoped to the loop, so nothing from the iterations outlives the call.
     */
    public void emptyLoop9() {
        for (int index = 0; index < 10; index++) {
        }
    }
}
