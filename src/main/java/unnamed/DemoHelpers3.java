/*
 * Collects standalone demonstration methods with no fields and no calls between them, so any order
 * of calls works: static greeters that print Hello and ignore their array argument, clock checks
 * that classify successive System.currentTimeMillis readings, methods that always throw a
 * RuntimeException wrapping a checked Exception, getters returning a new Date, and empty ten-step
 * loops.
 */
package unnamed;

import java.util.Date;

public class DemoHelpers3 {

    /**
     * Ignores its argument entirely; the array is neither read nor checked, so passing null is
     * allowed.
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

    public static void printGreetingFour(String name[]) {
        System.out.println("Hello");
    }

    public static void printGreetingFive(String name[]) {
        System.out.println("Hello");
    }

    /**
     * The comparison readings are taken after beforeTime, one per condition, so the less-than and
     * equality tests may see different times. Example: beforeTime is 500, the first comparison
     * reads 501 and fails, the second reads 501, which is not equal to 500, and the forward
     * message prints.
     */
    public void checkClockOrderAlpha() {
        long beforeTime = System.currentTimeMillis();

        // Fires only when the clock reading has decreased, which can happen after a system clock
        // adjustment because this is wall-clock time rather than a monotonic timer.
        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Every call ends in a RuntimeException carrying the checked Exception as its cause; the
     * method has no normal return path.
     */
    public void throwWrappedFailureAlpha() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The cause keeps the original message and stack trace, so logging the wrapper also
            // shows where Failed was thrown.
            throw new RuntimeException(e);
        }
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

    /**
     * Because the inner exception is caught immediately, only the RuntimeException escapes, and it
     * needs no throws declaration.
     */
    public void throwWrappedFailureGamma() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

    /**
     * Returns a newly allocated Date on each call; modifying it does not affect values returned
     * later.
     */
    public Date getCurrentDateAlpha() {
        return new Date();
    }

    public Date getCurrentDateBeta() {
        return new Date();
    }

    /**
     * Output is one println per call; which line appears depends on timing, not on any state of
     * this object, which has none.
     */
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

    public void throwWrappedFailureDelta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureEpsilon() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureZeta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureEta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureTheta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Results can differ between runs with nothing else changed, so tests cannot expect a
     * particular message.
     */
    public void checkClockOrderEta() {
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailureIota() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrderTheta() {
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrderIota() {
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Date has millisecond resolution, so two calls within the same millisecond give equal but
     * distinct objects.
     */
    public Date getCurrentDateGamma() {
        return new Date();
    }

    /**
     * Each call creates a fresh exception pair, so the stack traces include this method.
     */
    public void throwWrappedFailureKappa() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrderKappa() {
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateDelta() {
        return new Date();
    }

    public Date getCurrentDateEpsilon() {
        return new Date();
    }

    /**
     * Exactly one branch runs per call because the else-if chain ends in a plain else.
     */
    public void checkClockOrderLambda() {
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateZeta() {
        return new Date();
    }

    /**
     * Iterates exactly ten times with an empty body; the loop variable is local and the method
     * returns nothing.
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

    public void spinEmptyLoopDelta() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinEmptyLoopEpsilon() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinEmptyLoopZeta() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinEmptyLoopEta() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Touches no fields or shared objects, so calls from several threads do not interfere.
     */
    public void spinEmptyLoopTheta() {
        for (int i = 0; i < 10; i++) {}
    }

}
