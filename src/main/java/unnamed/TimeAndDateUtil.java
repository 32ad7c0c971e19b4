/*
 * Groups independent helpers that each do one fixed thing: print a greeting, return the current
 * time as a Date, compare successive clock readings and print the outcome, throw an unchecked
 * exception, or run a counting loop with no body. The class has no fields, so the methods share no
 * state and need no call order, and each instance method behaves the same on any instance.
 */
package unnamed;

import java.util.Date;

public class TimeAndDateUtil {

    /**
     * The args array is never read, so null or an empty array works; Hello plus the line separator
     * goes to standard output.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Behaves exactly like printHelloOne.
     */
    public static void printHelloEight(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Every call ends by throwing, because the checked Exception carrying the message Failed is
     * caught and rethrown wrapped in a RuntimeException. The method therefore needs no throws
     * clause, and getCause on what callers catch returns that inner Exception.
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a new Date holding the current wall-clock millisecond, so two results are
     * separate mutable objects even when their times are equal.
     */
    public Date currentDateOne() {
        // Get the current date and time
        return new Date();
    }

    public Date currentDateTwo() {
        // Get the current date and time
        return new Date();
    }

    /**
     * Only start is stored; each condition below calls currentTimeMillis again, so the two tests
     * compare start against two different later readings.
     */
    public void checkTimeOne() {
        long start = System.currentTimeMillis();
        // The wall clock can move backwards when the system time is adjusted, so this branch is
        // reachable.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as throwFailureOne: always throws a RuntimeException whose cause is an Exception with
     * message Failed.
     */
    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-reading comparison as checkTimeOne, with the same possible outputs.
     */
    public void checkTimeTwo() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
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

    public void checkTimeThree() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateThree() {
        // Get the current date and time
        return new Date();
    }

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateFour() {
        // Get the current date and time
        return new Date();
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

    public Date currentDateFive() {
        // Get the current date and time
        return new Date();
    }

    /**
     * Repeats checkTimeOne; its printed result can differ between calls because it depends on
     * millisecond timing.
     */
    public void checkTimeFour() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateSix() {
        // Get the current date and time
        return new Date();
    }

    public void checkTimeFive() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeSix() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeSeven() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeEight() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like currentDateOne, each call returns a distinct Date, so a caller changing its copy
     * affects no other caller.
     */
    public Date currentDateSeven() {
        // Get the current date and time
        return new Date();
    }

    public Date currentDateEight() {
        // Get the current date and time
        return new Date();
    }

    /**
     * The post-increment means the test sees the old value: tests of 0 through 9 pass, the test of
     * 10 fails, and counter ends at 11 after ten empty passes.
     */
    public void emptyLoopOne() {
        int counter = 0;
        while (counter++ < 10) {
        }
    }

    /**
     * Ten passes as well, but i stops at exactly 10 because the increment happens only inside the
     * body.
     */
    public void emptyLoopTwo() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void emptyLoopThree() {
        // The trailing semicolon is an empty statement serving as the loop body; i exists only
        // inside the for statement, so nothing is left after ten passes.
        for (int i = 0; i < 10; i++) ;
    }

    public void emptyLoopFour() {
        // Same empty ten-pass loop as emptyLoopThree.
        for (int i = 0; i < 10; i++) ;
    }

    public void emptyLoopFive() {
        for (int i = 0; i < 10; i++) ;
    }

    public void emptyLoopSix() {
        for (int i = 0; i < 10; i++) ;
    }

    public void emptyLoopSeven() {
        for (int i = 0; i < 10; i++) ;
    }

    public void emptyLoopEight() {
        for (int i = 0; i < 10; i++) ;
    }

    public void emptyLoopNine() {
        // Like the other for-based loops, it returns with no output and no state change.
        for (int i = 0; i < 10; i++) ;
    }


}
