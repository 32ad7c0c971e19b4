/*
 * Groups independent routines that print greetings, compare successive readings of the system
 * clock, create Date objects, rethrow a checked exception as an unchecked one, and run empty
 * counting loops. The class declares no fields, so no method shares state with another and they
 * can be called in any order. The instance methods need an object only because they are not
 * static. Output goes to standard output, and only the Date methods return a value.
 */
package unnamed;

import java.util.Date;

public class TimeFlowProbe {

    /**
     * Prints one fixed line to standard output; the args array is never read, so null or empty
     * input changes nothing, and because the name is not main the JVM will not start a program
     * here.
     */
    public static void greetFirst(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as greetFirst; args is likewise ignored.
     */
    public static void greetSecond(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Identical to greetFirst; args is unused.
     */
    public static void greetThird(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Identical to greetFirst; args is unused.
     */
    public static void greetFourth(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Samples the clock once, then reads it again in each condition, so the two comparisons see
     * different readings: with timerStamp1 at 1000, a first later read of 1000 fails the less-than
     * test, and a second read of 1001 fails the equality test, which sends control to the forward
     * message even though the clock had not advanced at the first check.
     */
    public void checkTimeFlowOne() {
        long timerStamp1 = System.currentTimeMillis();
        // True only if the system clock is set back between reads, since currentTimeMillis follows
        // wall-clock time rather than a monotonic source.
        if (System.currentTimeMillis() < timerStamp1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timerStamp1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way clock comparison as checkTimeFlowOne, printing exactly one of the three
     * messages per call.
     */
    public void checkTimeFlowTwo() {
        long timerStamp1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < timerStamp1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timerStamp1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new mutable Date holding the current time to the millisecond; each call gives a
     * separate object, so a caller changing it affects no other result.
     */
    public Date currentDateOne() {
        return new Date();
    }

    /**
     * Never returns normally: the checked Exception is thrown, caught at once by the matching
     * handler, and rethrown wrapped in a RuntimeException, so the method needs no throws clause.
     */
    public void raiseFailureOne() {
        Exception failure = new Exception("Failed");
        try {
            throw failure;
        } catch (Exception e) {
            // Wraps failure, the same object the handler caught as e; the wrapper's message
            // becomes the cause's toString, that is java.lang.Exception: Failed, and getCause
            // returns the original.
            RuntimeException wrapped = new RuntimeException(failure);
            throw wrapped;
        }
    }

    /**
     * Same clock comparison as checkTimeFlowOne.
     */
    public void checkTimeFlowThree() {
        long timerStamp1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < timerStamp1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timerStamp1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as currentDateOne: a fresh Date per call.
     */
    public Date currentDateTwo() {
        return new Date();
    }

    /**
     * Same wrap-and-rethrow as raiseFailureOne; callers receive an unchecked RuntimeException
     * whose cause carries the message Failed.
     */
    public void raiseFailureTwo() {
        Exception failure = new Exception("Failed");
        try {
            throw failure;
        } catch (Exception e) {
            RuntimeException wrapped = new RuntimeException(failure);
            throw wrapped;
        }
    }

    public void raiseFailureThree() {
        Exception failure = new Exception("Failed");
        try {
            throw failure;
        } catch (Exception e) {
            RuntimeException wrapped = new RuntimeException(failure);
            throw wrapped;
        }
    }

    public void checkTimeFlowFour() {
        long timerStamp1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < timerStamp1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timerStamp1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateThree() {
        return new Date();
    }

    public Date currentDateFour() {
        return new Date();
    }

    public Date currentDateFive() {
        return new Date();
    }

    public void raiseFailureFour() {
        Exception failure = new Exception("Failed");
        try {
            throw failure;
        } catch (Exception e) {
            RuntimeException wrapped = new RuntimeException(failure);
            throw wrapped;
        }
    }

    public void checkTimeFlowFive() {
        long timerStamp1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < timerStamp1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timerStamp1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFailureFive() {
        Exception failure = new Exception("Failed");
        try {
            throw failure;
        } catch (Exception e) {
            RuntimeException wrapped = new RuntimeException(failure);
            throw wrapped;
        }
    }

    public void checkTimeFlowSix() {
        long timerStamp1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < timerStamp1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timerStamp1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFailureSix() {
        Exception failure = new Exception("Failed");
        try {
            throw failure;
        } catch (Exception e) {
            RuntimeException wrapped = new RuntimeException(failure);
            throw wrapped;
        }
    }

    public void raiseFailureSeven() {
        Exception failure = new Exception("Failed");
        try {
            throw failure;
        } catch (Exception e) {
            RuntimeException wrapped = new RuntimeException(failure);
            throw wrapped;
        }
    }

    public Date currentDateSix() {
        return new Date();
    }

    public void raiseFailureEight() {
        Exception failure = new Exception("Failed");
        try {
            throw failure;
        } catch (Exception e) {
            RuntimeException wrapped = new RuntimeException(failure);
            throw wrapped;
        }
    }

    /**
     * Counts loopTick from 0 up to 9, ten passes with an empty body, then returns; it changes no
     * state and prints nothing.
     */
    public void spinEmptyLoopEight() {
        for (int loopTick = 0; loopTick < 10; loopTick++) {
        }
    }

    public void checkTimeFlowSeven() {
        long timerStamp1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < timerStamp1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timerStamp1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFailureNine() {
        Exception failure = new Exception("Failed");
        try {
            throw failure;
        } catch (Exception e) {
            RuntimeException wrapped = new RuntimeException(failure);
            throw wrapped;
        }
    }

    public void checkTimeFlowEight() {
        long timerStamp1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < timerStamp1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timerStamp1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFailureTen() {
        Exception failure = new Exception("Failed");
        try {
            throw failure;
        } catch (Exception e) {
            RuntimeException wrapped = new RuntimeException(failure);
            throw wrapped;
        }
    }

    public Date currentDateSeven() {
        return new Date();
    }

    public void raiseFailureEleven() {
        Exception failure = new Exception("Failed");
        try {
            throw failure;
        } catch (Exception e) {
            RuntimeException wrapped = new RuntimeException(failure);
            throw wrapped;
        }
    }

    /**
     * Same clock comparison as checkTimeFlowOne.
     */
    public void checkTimeFlowNine() {
        long timerStamp1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < timerStamp1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timerStamp1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlowTen() {
        long timerStamp1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < timerStamp1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timerStamp1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same ten empty passes as spinEmptyLoopEight.
     */
    public void spinEmptyLoopOne() {
        for (int loopTick = 0; loopTick < 10; loopTick++) {
        }
    }

    public void spinEmptyLoopTwo() {
        for (int loopTick = 0; loopTick < 10; loopTick++) {
        }
    }

    public void spinEmptyLoopThree() {
        for (int loopTick = 0; loopTick < 10; loopTick++) {
        }
    }

    public void spinEmptyLoopFour() {
        for (int loopTick = 0; loopTick < 10; loopTick++) {
        }
    }

    public void spinEmptyLoopFive() {
        for (int loopTick = 0; loopTick < 10; loopTick++) {
        }
    }

    public void spinEmptyLoopSix() {
        for (int loopTick = 0; loopTick < 10; loopTick++) {
        }
    }

    /**
     * Identical to spinEmptyLoopEight; no observable effect.
     */
    public void spinEmptyLoopSeven() {
        for (int loopTick = 0; loopTick < 10; loopTick++) {
        }
    }
}
