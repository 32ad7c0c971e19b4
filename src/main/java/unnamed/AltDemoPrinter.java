/*
 * Groups independent helpers that share no fields: static methods print a fixed greeting, some
 * instance methods return a fresh Date, some always end by throwing an unchecked exception, some
 * compare two readings of the wall clock and print one of three messages, and some run a fixed
 * ten-step empty loop. No method calls another or depends on call order, and the instance methods
 * read no instance state, so any instance behaves the same.
 */
package unnamed;

import java.util.Date;

public class AltDemoPrinter {
    /**
     * Writes "Hello" and the platform line separator to System.out; args is never read, so null or
     * an empty array behaves the same.
     */
    public static void sayAltHelloOne(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as sayAltHelloOne; each sayAlt method through Eleven prints one line and returns
     * nothing.
     */
    public static void sayAltHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayAltHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayAltHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayAltHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void sayAltHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void sayAltHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void sayAltHelloEight(String[] args) {
        System.out.println("Hello");
    }

    public static void sayAltHelloNine(String[] args) {
        System.out.println("Hello");
    }

    public static void sayAltHelloTen(String[] args) {
        System.out.println("Hello");
    }

    public static void sayAltHelloEleven(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Throws a checked Exception with message "Failed" and catches it at once, so the caller
     * receives only an unchecked RuntimeException whose getCause() is that Exception; the method
     * never returns normally and needs no throws clause.
     */
    public void throwAltOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date built from the current time in milliseconds; each call allocates a
     * separate object, so a caller changing it with setTime affects no other caller.
     */
    public Date currentAltDateOne() {
        return new Date();
    }

    public Date currentAltDateTwo() {
        return new Date();
    }

    /**
     * Behaves like throwAltOne; the wrapped cause's message is "Failed".
     */
    public void throwAltTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwAltThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentAltDateThree() {
        return new Date();
    }

    /**
     * Takes one clock reading, then reads the clock again inside each condition, so the two
     * comparisons can see different values; for example with before = 1000, a read of 1000 fails
     * the < test, a later read of 1001 fails the == test, and the final message prints even though
     * the first re-read matched.
     */
    public void reportAltClockOne() {
        long before = System.currentTimeMillis();
        // System.currentTimeMillis follows the wall clock, which can be set backward, so this
        // branch is reached only after such an adjustment between reads.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way clock check as reportAltClockOne, with the same separate re-read per
     * condition.
     */
    public void reportAltClockTwo() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportAltClockThree() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwAltFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportAltClockFour() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentAltDateFour() {
        return new Date();
    }

    public void throwAltFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwAltSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwAltSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentAltDateFive() {
        return new Date();
    }

    /**
     * Identical to reportAltClockOne; the output depends only on clock timing, never on the
     * instance.
     */
    public void reportAltClockEight() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwAltEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportAltClockFive() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwAltNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentAltDateSix() {
        return new Date();
    }

    public Date currentAltDateSeven() {
        return new Date();
    }

    public void reportAltClockSix() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportAltClockSeven() {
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
     * Counts i from 0 to 9 with an empty body; it changes no state, prints nothing and returns
     * after ten iterations.
     */
    public void spinAltLoopOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinAltLoopTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinAltLoopThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinAltLoopFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same ten-iteration empty loop as spinAltLoopOne.
     */
    public void spinAltLoopFive() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
