/*
 * Holds groups of independent sample methods: some print fixed lines, some always throw a wrapped
 * exception, some compare wall-clock readings, some return the current date and some run empty
 * loops. There are no fields and no shared state, so the methods can be called in any order and
 * any number of times. Within each group the methods have identical bodies and differ only by
 * name.
 */
package unnamed;

import java.util.Date;

/**
 * Apart from the static print methods, every method is an instance method, but none reads or
 * writes instance state, so any instance behaves the same.
 */
public class DiagnosticSamples2 {
    /**
     * Prints a fixed line to standard output and ignores args, so a null or empty array makes no
     * difference; the other sayHello methods behave identically.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEight(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally: the checked Exception thrown inside the try is caught at once and
     * rethrown as an unchecked RuntimeException, so callers need no throws clause.
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The caught exception becomes the cause, so getCause() on the thrown RuntimeException
            // yields the original with the message "Failed".
            throw new RuntimeException(e);
        }
    }
    /**
     * Each condition makes its own currentTimeMillis call, so the second test compares a fresh
     * reading, not the one from the first test; for example, start 1000, first test reads 1000
     * (not less), second test reads 1001 (not equal), so the last branch prints even though the
     * first later reading equalled the start.
     */
    public void checkTimeMonotonicOne() {
        long sampleStartTimeMs = System.currentTimeMillis();
        // currentTimeMillis follows the system wall clock, which can step backwards when the
        // system time is adjusted; only then is this branch taken.
        if (System.currentTimeMillis() < sampleStartTimeMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sampleStartTimeMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeMonotonicTwo() {
        long sampleStartTimeMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < sampleStartTimeMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sampleStartTimeMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeMonotonicThree() {
        long sampleStartTimeMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < sampleStartTimeMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sampleStartTimeMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date set to the current time in milliseconds; each call yields a separate
     * mutable object, so a caller changing it affects no other caller.
     */
    public Date getCurrentDateOne() {
        return new Date();
    }

    public Date getCurrentDateTwo() {
        return new Date();
    }

    public void checkTimeMonotonicFour() {
        long sampleStartTimeMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < sampleStartTimeMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sampleStartTimeMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Behaves exactly like throwFailureOne, including the cause and message of the thrown
     * exception.
     */
    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateThree() {
        return new Date();
    }

    /**
     * Same three-way comparison as checkTimeMonotonicOne, with a fresh clock reading taken for
     * each test.
     */
    public void checkTimeMonotonicFive() {
        long sampleStartTimeMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < sampleStartTimeMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sampleStartTimeMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeMonotonicSix() {
        long sampleStartTimeMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < sampleStartTimeMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sampleStartTimeMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like the other getCurrentDate methods, two calls in the same millisecond return equal but
     * distinct Date objects.
     */
    public Date getCurrentDateFour() {
        return new Date();
    }

    public Date getCurrentDateFive() {
        return new Date();
    }

    public Date getCurrentDateSix() {
        return new Date();
    }

    public Date getCurrentDateSeven() {
        return new Date();
    }

    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeMonotonicSeven() {
        long sampleStartTimeMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < sampleStartTimeMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sampleStartTimeMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeMonotonicEight() {
        long sampleStartTimeMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < sampleStartTimeMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sampleStartTimeMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body, so it returns after ten iterations with no output
     * and no change to any state.
     */
    public void spinLoopOne() {
        for(int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopTwo() {
        for(int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopThree() {
        for(int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopFour() {
        for(int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopFive() {
        for(int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopSix() {
        for(int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopSeven() {
        for(int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopEight() {
        for(int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same empty ten-step loop as the other spinLoop methods; the bound is fixed, so the loop
     * always ends.
     */
    public void spinLoopNine() {
        for(int i = 0; i < 10; i++) {
        }
    }
}
