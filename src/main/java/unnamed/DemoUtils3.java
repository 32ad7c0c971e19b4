/*
 * Holds independent demonstration methods with no shared state and no required call order. Static
 * methods print a fixed greeting. Instance methods return the current time as a new Date, always
 * throw a RuntimeException wrapping a checked Exception, compare successive clock readings and
 * print which case held, or run a ten-pass loop with an empty body. Every method of one kind has
 * the same body as its siblings, so changing one variant leaves the others unchanged.
 */
package unnamed;

import java.util.Date;

public class DemoUtils3 {

    /**
     * Print hello to console
     */
    public static void printHelloOne(String[] args) {
        // The args array is never read, so any array, including null, gives the same single line
        // of output.
        System.out.println("Hello");
    }

    /**
     * Print hello to console
     */
    public static void printHelloTwo(String[] args) {
        // Same body as printHelloOne: args is ignored and one line is written to System.out.
        System.out.println("Hello");
    }

    /**
     * Print hello to console
     */
    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Print hello to console
     */
    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Print hello to console
     */
    public static void printHelloFive(String[] args) {
        // println appends the line separator, so each call adds exactly one line to the output.
        System.out.println("Hello");
    }

    /**
     * Print hello to console
     */
    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Print hello to console
     */
    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Print hello to console
     */
    public static void printHelloEight(String[] args) {
        System.out.println("Hello");
    }

    public Date currentDateOne() {
        // A new Date is built on each call and holds the time at construction, to millisecond
        // precision, so every caller gets its own mutable instance.
        return new Date();
    }

    public void throwFailureOne() {
        try {
            // A checked Exception is created and thrown here only to be caught by the handler
            // right below.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping in the unchecked RuntimeException lets the method omit a throws clause;
            // callers see a RuntimeException whose getCause() is the Exception with message
            // "Failed", so the method never returns normally.
            throw new RuntimeException(e);
        }
    }

    public void checkClockOne() {
        // This is the baseline reading; each condition below takes a fresh reading, so a call
        // reads the clock up to three times.
        long time = System.currentTimeMillis();
        // This branch needs the wall clock to move backwards between two reads, as when the system
        // time is adjusted.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateTwo() {
        // Same as currentDateOne: a fresh Date per call, never shared between callers.
        return new Date();
    }

    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Like every throwFailure method, this always ends in a RuntimeException whose cause
            // is the checked Exception "Failed".
            throw new RuntimeException(e);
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

    public Date currentDateThree() {
        return new Date();
    }

    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTwo() {
        // Same three-read comparison as checkClockOne; which message prints depends on whether the
        // re-reads fall in the same millisecond as time.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateFour() {
        return new Date();
    }

    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked Exception is wrapped rather than declared, so callers need no catch or
            // throws for it.
            throw new RuntimeException(e);
        }
    }

    public void checkClockThree() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockFour() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureEleven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockFive() {
        // Same comparison again: "Time stood still!" only prints when the second re-read equals
        // the baseline after the first re-read was not earlier.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureTwelve() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureThirteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSix() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureFourteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void emptyLoopOne() {
        // i runs from 0 through 9 with an empty body, so the call has no observable effect beyond
        // the time spent.
        for (int i = 0; i < 10; i++) {

        }
    }

    public void emptyLoopTwo() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void emptyLoopThree() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void emptyLoopFour() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void emptyLoopFive() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void emptyLoopSix() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void emptyLoopSeven() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void emptyLoopEight() {
        // Same ten-pass empty loop as emptyLoopOne; nothing is read or changed.
        for (int i = 0; i < 10; i++) {

        }
    }
}
