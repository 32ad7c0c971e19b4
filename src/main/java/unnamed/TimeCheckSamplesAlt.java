/*
 * Holds standalone sample methods that share no state and never call one another. Printers of
 * "Hello" ignore args, and factories return a new Date. Clock checks reread
 * System.currentTimeMillis for each comparison, other methods always throw a RuntimeException
 * wrapping a checked Exception, and loops run ten empty iterations. Calls behave the same in any
 * order.
 */
package unnamed;

import java.util.Date;

public class TimeCheckSamplesAlt {
    /**
     * Writes Hello and a line break to standard output; args is unused, so null is fine here and
     * in every other printHello method.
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

    /**
     * The thrown RuntimeException carries the caught Exception as its cause, so its stack trace
     * shows the message Failed; the method cannot return normally.
     */
    public void failWithRuntime1() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void checkClockDirection1() {
        // The clock is read up to three times: once here and once per test. With start 500, a
        // second reading of 499 prints the travelling message. A reading of 500 moves on to a
        // third reading, which prints the still message only if it is also 500.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            // A reading below startTime can occur because currentTimeMillis tracks the adjustable
            // wall clock.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWithRuntime2() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    /**
     * Same comparison as checkClockDirection1, using fresh readings.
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
     * Always throws; the wrapping lets the checked Exception escape a method without a throws
     * clause.
     */
    public void failWithRuntime3() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void failWithRuntime4() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    /**
     * Returns a new Date per call, holding the time in milliseconds at construction.
     */
    public Date currentDate1() {
        return new Date();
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

    public void failWithRuntime5() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    /**
     * Runs ten iterations with an empty body and returns with no result or side effect.
     */
    public void spinEmptyLoop1() {
        for (int i = 0; i < 10; i++) {
            // Do nothing.
        }
    }

    /**
     * Same empty ten-step loop as spinEmptyLoop1.
     */
    public void spinEmptyLoop2() {
        for (int i = 0; i < 10; i++) {
            // Do nothing.
        }
    }

    public Date currentDate2() {
        return new Date();
    }

    public void spinEmptyLoop3() {
        for (int i = 0; i < 10; i++) {
            // Do nothing.
        }
    }

    public Date currentDate3() {
        return new Date();
    }

    /**
     * Same wrapping as failWithRuntime1; each call builds its own Exception and RuntimeException.
     */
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
     * Only one branch runs per call, chosen by how the fresh readings compare to startTime.
     */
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
     * Each result is independent, so two calls within the same millisecond give equal but distinct
     * Date objects.
     */
    public Date currentDate5() {
        return new Date();
    }

    public void spinEmptyLoop4() {
        for (int i = 0; i < 10; i++) {
            // Do nothing.
        }
    }

    public void failWithRuntime7() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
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

    /**
     * Like every failWithRuntime method here, it ends by throwing.
     */
    public void failWithRuntime8() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public Date currentDate6() {
        return new Date();
    }

    public Date currentDate7() {
        return new Date();
    }

    public void spinEmptyLoop8() {
        for (int i = 0; i < 10; i++) {
            // Do nothing.
        }
    }

    public Date currentDate8() {
        return new Date();
    }

    public void spinEmptyLoop9() {
        for (int i = 0; i < 10; i++) {
            // Do nothing.
        }
    }

    /**
     * Repeats the three-way comparison; a call that falls within one millisecond prints the still
     * message.
     */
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

    public void spinEmptyLoop10() {
        for (int i = 0; i < 10; i++) {
            // Do nothing.
        }
    }

    /**
     * Another loop of ten empty iterations with nothing observable.
     */
    public void spinEmptyLoop11() {
        for (int i = 0; i < 10; i++) {
            // Do nothing.
        }
    }

    /**
     * Last clock check; like the rest, exactly one of the three messages prints per call.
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
}
