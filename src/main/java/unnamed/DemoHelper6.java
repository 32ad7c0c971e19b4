/*
 * Groups trivial sample routines: static methods that print a fixed greeting, instance methods
 * that return the current time as a new Date, methods that compare successive wall-clock readings,
 * methods that always throw, and empty counting loops. No state is shared and methods in each
 * group have identical bodies, so calls may come in any order. The only effects are console
 * output, thrown exceptions and clock reads.
 */
package unnamed;

import java.util.Date;

/**
 * Has no fields; the instance methods use no instance state and could be called on any instance.
 */
public class DemoHelper6 {

    /**
     * The args parameter is ignored; each call prints one line to standard output.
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
    /**
     * Static like the other greeting methods, so it needs no instance and gives the same output
     * however often it runs.
     */
    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call allocates a new Date holding the time of the call, so two results are distinct
     * objects even when their millisecond values match.
     */
    public Date createDateOne() {

        return new Date();
    }
    public Date createDateTwo() {

        return new Date();
    }
    public Date createDateThree() {

        return new Date();
    }
    public Date createDateFour() {

        return new Date();
    }
    /**
     * The returned Date is mutable but not kept here, so a caller that changes it affects nothing
     * else in this class.
     */
    public Date createDateFive() {

        return new Date();
    }
    public Date createDateSix() {

        return new Date();
    }
    public Date createDateSeven() {

        return new Date();
    }
    public Date createDateEight() {

        return new Date();
    }

    /**
     * Reads the clock up to three times and prints which relation holds, but each comparison takes
     * a fresh reading instead of one shared value.
     */
    public void checkClockOne() {
        long before = System.currentTimeMillis();

        // Normally false; System.currentTimeMillis follows the wall clock, so it can go backwards
        // when the system time is set back.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            // Printed only when a second fresh reading equals before: with before=1000, a first
            // reading of 1000 fails the test above, and if this reading is 1001 the method reports
            // forward movement even though the first reading had not advanced.
            System.out.println("Time stood still!");
        } else {
            // Also reached when the first reading was later than before but the second one went
            // backwards, for example readings 1001 then 999 against before=1000.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTwo() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClockThree() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Behaves like checkClockOne; the message depends only on the three readings taken during the
     * call.
     */
    public void checkClockFour() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClockFive() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClockSix() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClockSeven() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClockEight() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClockNine() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Because the millisecond clock is coarse, fast hardware often takes the stood-still branch
     * here rather than the forward one.
     */
    public void checkClockTen() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws: the checked Exception with message Failed is caught at once and rethrown as
     * the cause of an unchecked RuntimeException, so the method needs no throws clause and
     * getCause() on the result returns the original.
     */
    public void throwErrorOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping keeps the original as the cause, so its stack trace appears in the output
            // as a caused-by section.
            throw new RuntimeException(e);
        }
    }

    public void throwErrorTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwErrorThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwErrorFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwErrorFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwErrorSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwErrorSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwErrorEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * The catch clause matches the exception just thrown, so the try block never completes
     * normally.
     */
    public void throwErrorNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body: ten iterations with no observable effect and
     * nothing returned.
     */
    public void countLoopOne() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void countLoopTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void countLoopThree() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void countLoopFour() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void countLoopFive() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void countLoopSix() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void countLoopSeven() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void countLoopEight() {
        for (int i = 0; i < 10; i++) {
        }
    }
    /**
     * i is local to the loop and discarded afterwards, so repeated calls share nothing.
     */
    public void countLoopNine() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
