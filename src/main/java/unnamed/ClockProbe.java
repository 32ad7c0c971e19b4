/*
 * Holds small standalone probe methods with no shared state: greetings that print a fixed line,
 * factories for the current Date, methods that always end by throwing an unchecked exception,
 * clock comparisons that read the wall clock several times, and empty counting loops. None of them
 * depends on another, so they can be called in any order and any number of times.
 */
package unnamed;

import java.util.Date;

public class ClockProbe {

    /**
     * The args array is never read, so null or empty input makes no difference.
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

    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a fresh Date holding the wall-clock time at the moment of the call, to the
     * millisecond.
     */
    public Date currentDate1() {
        return new Date();
    }

    public Date currentDate2() {
        return new Date();
    }

    /**
     * Never returns normally: the checked Exception thrown here is always caught just below.
     */
    public void failAndRethrow1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping lets the method throw without declaring a checked exception; callers find
            // the message "Failed" through getCause().
            throw new RuntimeException(e);
        }
    }

    public void failAndRethrow2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The clock is read three times, once for start and once in each condition, so the branches
     * test different instants.
     */
    public void compareClock1() {
        long start = System.currentTimeMillis(); // take current time in ms

        // currentTimeMillis follows the wall clock, which can be set back, so this branch can run.
        if (System.currentTimeMillis() < start) { // is that now before the start?
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) { // is it exactly the same?
            // Reached only when the second reading is not below start and the third equals it; if
            // the second equals start but the third has moved on, e.g. start 1000, second 1000,
            // third 1001, the last branch prints instead.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward"); // Most likely
        }
    }

    /**
     * Same steps and outcomes as compareClock1.
     */
    public void compareClock2() {
        long start = System.currentTimeMillis(); // take current time in ms

        if (System.currentTimeMillis() < start) { // is that now before the start?
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) { // is it exactly the same?
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward"); // Most likely
        }
    }

    public Date currentDate3() {
        return new Date();
    }

    public void compareClock3() {
        long start = System.currentTimeMillis(); // take current time in ms

        if (System.currentTimeMillis() < start) { // is that now before the start?
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) { // is it exactly the same?
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward"); // Most likely
        }
    }

    /**
     * Behaves like failAndRethrow1, throwing on every call.
     */
    public void failAndRethrow3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate4() {
        return new Date();
    }

    public Date currentDate5() {
        return new Date();
    }

    public void failAndRethrow4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate6() {
        return new Date();
    }

    public Date currentDate7() {
        return new Date();
    }

    public Date currentDate8() {
        return new Date();
    }

    public void failAndRethrow5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failAndRethrow6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClock4() {
        long start = System.currentTimeMillis(); // take current time in ms

        if (System.currentTimeMillis() < start) { // is that now before the start?
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) { // is it exactly the same?
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward"); // Most likely
        }
    }

    /**
     * Each Date is a separate mutable object, so changing one does not affect later results.
     */
    public Date currentDate9() {
        return new Date();
    }

    public Date currentDate10() {
        return new Date();
    }

    public void compareClock5() {
        long start = System.currentTimeMillis(); // take current time in ms

        if (System.currentTimeMillis() < start) { // is that now before the start?
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) { // is it exactly the same?
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward"); // Most likely
        }
    }

    public Date currentDate11() {
        return new Date();
    }

    public Date currentDate12() {
        return new Date();
    }

    public Date currentDate13() {
        return new Date();
    }

    /**
     * The loop body is empty, so the method has no visible effect and simply returns after ten
     * iterations.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * Identical to the other spin loops; nothing here reads or changes state.
     */
    public void spinLoop6() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

}
