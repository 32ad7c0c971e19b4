/*
 * Offers self-contained demonstration methods that share no state: static greeters print a fixed
 * Hello regardless of their argument, clock checks print one of three messages by comparing
 * System.currentTimeMillis readings, failure methods throw a checked Exception and rethrow it
 * wrapped in a RuntimeException, date getters return a new Date, and loop methods count to ten
 * doing nothing. No method calls another, so there is no required call order.
 */
package unnamed;

import java.util.Date;

public class DemoDiagnostics {

    /**
     * The name array is never read, so null, an empty array or any contents all produce the same
     * single Hello line.
     */
    public static void printGreetingOne(String name[]) {
        System.out.println("Hello");
    }

    public static void printGreetingTwo(String name[]) {
        System.out.println("Hello");
    }

    public static void printGreetingThree(String name[]) {
        System.out.println("Hello");
    }

    /**
     * Static, so it needs no instance; it returns nothing, and println records write errors in the
     * stream's error flag rather than throwing.
     */
    public static void printGreetingFour(String name[]) {
        System.out.println("Hello");
    }

    public static void printGreetingFive(String name[]) {
        System.out.println("Hello");
    }

    public static void printGreetingSix(String name[]) {
        System.out.println("Hello");
    }

    /**
     * The clock is read once into beforeTime and then again inside each condition, so the equality
     * test uses a third reading, possibly later than the one the first test saw. Example:
     * beforeTime is 1000, the second read gives 1000 and fails the less-than test, the third gives
     * 1001 and fails the equality test, so the forward message prints.
     */
    public void checkClockOrderAlpha() {
        long beforeTime = System.currentTimeMillis();

        // currentTimeMillis is wall-clock time, so the reading can step backward if the system
        // clock is adjusted between reads, and then this branch runs.
        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: every call throws a RuntimeException whose cause is a checked
     * Exception with message Failed.
     */
    public void throwWrappedFailureAlpha() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping turns the checked exception into an unchecked one, so the method needs no
            // throws clause; callers reach the original through getCause().
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a new Date from the current time, so callers never share one mutable
     * instance.
     */
    public Date getCurrentDateAlpha() {
        return new Date();
    }

    public void checkClockOrderBeta() {
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailureBeta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs ten iterations, i from 0 to 9, with an empty body, so the call has no effect beyond the
     * time it takes.
     */
    public void spinEmptyLoopAlpha() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinEmptyLoopBeta() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinEmptyLoopGamma() {
        for (int i = 0; i < 10; i++) {}
    }

    public void checkClockOrderGamma() {
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateBeta() {
        return new Date();
    }

    public void throwWrappedFailureGamma() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureDelta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints exactly one of the three messages per call and returns nothing, so the outcome is
     * visible only on standard output.
     */
    public void checkClockOrderDelta() {
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateGamma() {
        return new Date();
    }

    public void throwWrappedFailureEpsilon() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateDelta() {
        return new Date();
    }

    public void spinEmptyLoopDelta() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date getCurrentDateEpsilon() {
        return new Date();
    }

    public void throwWrappedFailureZeta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Two calls in quick succession can yield Date objects that compare equal, since the stored
     * value has millisecond resolution.
     */
    public Date getCurrentDateZeta() {
        return new Date();
    }

    public void spinEmptyLoopEpsilon() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinEmptyLoopZeta() {
        for (int i = 0; i < 10; i++) {}
    }

    public void checkClockOrderEpsilon() {
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinEmptyLoopEta() {
        for (int i = 0; i < 10; i++) {}
    }

    public void checkClockOrderZeta() {
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailureEta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The counter is local to the call, so concurrent calls on one instance do not interfere.
     */
    public void spinEmptyLoopTheta() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinEmptyLoopIota() {
        for (int i = 0; i < 10; i++) {}
    }

    public void throwWrappedFailureTheta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinEmptyLoopKappa() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinEmptyLoopLambda() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date getCurrentDateEta() {
        return new Date();
    }

    public Date getCurrentDateTheta() {
        return new Date();
    }

    public void spinEmptyLoopMu() {
        for (int i = 0; i < 10; i++) {}
    }

}
