/*
 * Groups independent demo methods that share no state: six print "Hello" to standard output, ten
 * return a fresh Date, five throw a wrapped exception, seven compare successive clock readings,
 * and twelve run an empty counting loop. No method calls another, so any can be called alone and
 * in any order.
 */
package unnamed;

import java.util.Date;

public class DemoHelper3 {

    /**
     * The args array is never read, so null or empty input has no effect on the output.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHello1, and args is likewise ignored.
     */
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

    /**
     * Each call builds a new Date holding the current time in milliseconds, so two calls give
     * separate objects whose values may differ.
     */
    public Date getCurrentDate1() {
        return new Date();
    }

    /**
     * The checked Exception is thrown and caught at once, so the caller always receives a
     * RuntimeException carrying the message "Failed" in its cause; wrapping lets the method
     * declare no throws clause.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Passing e as the cause keeps the original stack trace reachable through getCause.
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate2() {
        return new Date();
    }

    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate3() {
        return new Date();
    }

    /**
     * Takes one baseline reading, then reads the clock afresh for each comparison, so the chosen
     * branch depends on up to three separate readings.
     */
    public void checkClock1() {
        long time = System.currentTimeMillis();
        // True only if the wall clock was set back between the two readings, since
        // currentTimeMillis is not monotonic.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate4() {
        return new Date();
    }

    /**
     * Repeats checkClock1 with its own readings, so results of separate calls are independent.
     */
    public void checkClock2() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock3() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate5() {
        return new Date();
    }

    /**
     * Behaves exactly as throwFailure1.
     */
    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate6() {
        return new Date();
    }

    public Date getCurrentDate7() {
        return new Date();
    }

    public void checkClock4() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate8() {
        return new Date();
    }

    public void checkClock5() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock6() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate9() {
        return new Date();
    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Identical to checkClock1, so the printed line depends only on the clock during the call.
     */
    public void checkClock7() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate10() {
        return new Date();
    }

    /**
     * The body is empty, so the loop only counts i from 0 to 9 and has no visible effect.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++) {
            // just loop
        }
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; i++) {
            // just loop
        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; i++) {
            // just loop
        }
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; i++) {
            // just loop
        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; i++) {
            // just loop
        }
    }

    public void spinLoop6() {
        for (int i = 0; i < 10; i++) {
            // just loop
        }
    }

    public void spinLoop7() {
        for (int i = 0; i < 10; i++) {
            // just loop
        }
    }

    public void spinLoop8() {
        for (int i = 0; i < 10; i++) {
            // just loop
        }
    }

    public void spinLoop9() {
        for (int i = 0; i < 10; i++) {
            // just loop
        }
    }

    public void spinLoop10() {
        for (int i = 0; i < 10; i++) {
            // just loop
        }
    }

    public void spinLoop11() {
        for (int i = 0; i < 10; i++) {
            // just loop
        }
    }

    public void spinLoop12() {
        // Last of twelve identical loops; each runs ten empty iterations and returns.
        for (int i = 0; i < 10; i++) {
            // just loop
        }
    }
}
