/*
 * Groups standalone sample methods that share no state and never call one another. Static methods
 * print "Hello" and ignore their arguments, and some methods return a new Date for the current
 * time. Clock checks compare successive System.currentTimeMillis readings, and other methods wrap
 * a checked Exception in a RuntimeException. The rest count to ten without doing anything, and all
 * of them may be called in any order.
 */
package unnamed;

import java.util.Date;

public class TimeCheckSamples {
    /**
     * The args parameter is never read, so any array or null works; the same holds for every
     * printHello method here.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Every call allocates a fresh Date set to the current time in milliseconds, so a caller can
     * change it without affecting anyone else's copy.
     */
    public Date currentDate1() {
        return new Date();
    }

    public void checkClockDirection1() {
        long startTime = System.currentTimeMillis();
        // Each test rereads the clock, so the equality check uses a new reading rather than the
        // one tested first. With start 1000, a reread of 1000 fails less-than, a reread of 1001
        // fails equality, and the forward message prints.
        if (System.currentTimeMillis() < startTime) {
            // A smaller reading is possible because currentTimeMillis follows the wall clock,
            // which can be set back.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            // Printed only when the third reading equals startTime, which happens when the
            // readings fall within the same millisecond.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-reading comparison as checkClockDirection1; the outcome depends only on clock
     * timing.
     */
    public void checkClockDirection2() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate2() {
        return new Date();
    }

    /**
     * Always throws: the checked Exception is caught at once and rethrown as the cause of an
     * unchecked RuntimeException. No throws clause is needed, and callers reach the message Failed
     * through getCause.
     */
    public void failWithRuntime1() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    /**
     * Behaves like failWithRuntime1, with a new cause Exception on each call.
     */
    public void failWithRuntime2() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    /**
     * Another copy of the clock comparison; it returns nothing and prints exactly one line.
     */
    public void checkClockDirection3() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Every path ends by throwing, so the method never returns normally.
     */
    public void failWithRuntime3() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void checkClockDirection4() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection5() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new instance on every call, never a cached one.
     */
    public Date currentDate3() {
        return new Date();
    }

    public void checkClockDirection6() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWithRuntime4() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void checkClockDirection7() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWithRuntime5() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void failWithRuntime6() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public Date currentDate4() {
        return new Date();
    }

    /**
     * Like the other clock checks, exactly one of the three messages prints per call.
     */
    public void checkClockDirection8() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate5() {
        return new Date();
    }

    public Date currentDate6() {
        return new Date();
    }

    public void failWithRuntime7() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public Date currentDate7() {
        return new Date();
    }

    /**
     * Wraps the checked Exception the same way as the earlier failWithRuntime methods.
     */
    public void failWithRuntime8() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body; no field or output changes, and the method always
     * returns.
     */
    public void spinEmptyLoop1() {
        for (int i = 0; i < 10; i++) {
            // Do nothing.
        }
    }

    /**
     * Same ten empty iterations as spinEmptyLoop1.
     */
    public void spinEmptyLoop2() {
        for (int i = 0; i < 10; i++) {
            // Do nothing.
        }
    }

    public void spinEmptyLoop3() {
        for (int i = 0; i < 10; i++) {
            // Do nothing.
        }
    }

    public void spinEmptyLoop4() {
        for (int i = 0; i < 10; i++) {
            // Do nothing.
        }
    }

    public void spinEmptyLoop5() {
        for (int i = 0; i < 10; i++) {
            // Do nothing.
        }
    }

    public void spinEmptyLoop6() {
        for (int i = 0; i < 10; i++) {
            // Do nothing.
        }
    }

    public void spinEmptyLoop7() {
        for (int i = 0; i < 10; i++) {
            // Do nothing.
        }
    }

    public void spinEmptyLoop8() {
        for (int i = 0; i < 10; i++) {
            // Do nothing.
        }
    }

    public void spinEmptyLoop9() {
        for (int i = 0; i < 10; i++) {
            // Do nothing.
        }
    }

    /**
     * Like the other empty loops, it has no effect beyond the time the loop takes.
     */
    public void spinEmptyLoop10() {
        for (int i = 0; i < 10; i++) {
            // Do nothing.
        }
    }
}
