/*
 * Collects small standalone helpers that print a greeting, return the current time as a Date,
 * compare successive clock readings, and throw a checked exception wrapped in an unchecked one.
 * The methods share no fields and need no call order. Many are identical copies under
 * letter-suffixed names, so a change to one behaviour has to be repeated in each copy to keep them
 * in step.
 */
package unnamed;

import java.util.Date;

public class ClockDemo {

    /**
     * Prints "Hello" followed by the line separator to System.out; the output is the same for any
     * args, null included.
     */
    public static void printHelloA(String[] args) {
        String h = "Hello";

        System.out.println(h);
    }
    /**
     * Same output as printHelloA.
     */
    public static void printHelloB(String[] args) {
        String h = "Hello";

        System.out.println(h);
    }
    public static void printHelloC(String[] args) {
        String h = "Hello";

        System.out.println(h);
    }
    public static void printHelloD(String[] args) {
        String h = "Hello";

        System.out.println(h);
    }
    public static void printHelloE(String[] args) {
        String h = "Hello";

        System.out.println(h);
    }
    public static void printHelloF(String[] args) {
        String h = "Hello";

        System.out.println(h);
    }
    public static void printHelloG(String[] args) {
        String h = "Hello";

        System.out.println(h);
    }
    public static void printHelloH(String[] args) {
        String h = "Hello";

        System.out.println(h);
    }
    public static void printHelloI(String[] args) {
        String h = "Hello";

        System.out.println(h);
    }
    public static void printHelloJ(String[] args) {
        String h = "Hello";

        System.out.println(h);
    }
    public static void printHelloK(String[] args) {
        String h = "Hello";

        System.out.println(h);
    }

    /**
     * Returns a new Date holding the time of the call; each call makes its own mutable object, so
     * a caller can change it without affecting other results.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Same as getCurrentDate.
     */
    public Date getCurrentDateAlt() {
        return new Date();
    }
    
    /**
     * Reads the clock into start, then reads it again separately for each comparison. With start
     * 1000, a second reading of 1000 skips the first branch, and if the third reading is 1001 the
     * method prints the forward message even though the second reading matched start.
     */
    public void checkClockA() {
        // currentTimeMillis is wall-clock time and can step backwards when the system clock is
        // adjusted, which is the only way the first branch is taken.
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
     * Same comparison as checkClockA, with its own start reading.
     */
    public void checkClockB() {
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
     * Always throws. The checked Exception is caught at once and rethrown as a RuntimeException,
     * so callers need no throws clause. The original is reachable through getCause(), and the
     * wrapper's message becomes the cause's toString(), "java.lang.Exception: Failed".
     */
    public void throwWrappedA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as throwWrappedA.
     */
    public void throwWrappedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same comparison as checkClockA.
     */
    public void checkClockC() {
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
     * Same as throwWrappedA.
     */
    public void throwWrappedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedJ() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedK() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as getCurrentDate, returning a fresh Date on each call.
     */
    public Date getCurrentDateB() {
        return new Date();
    }

    /**
     * Same comparison as checkClockA.
     */
    public void checkClockD() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateC() {
        return new Date();
    }

    public void checkClockE() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockF() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockG() {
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
     * Same as throwWrappedA: always ends with a RuntimeException caused by an Exception with
     * message "Failed".
     */
    public void throwWrappedL() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs ten iterations of an empty body, changing no fields and returning nothing.
     */
    public void spinLoopA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopD() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoopE() {
        for (int i = 0; i < 10; i++) {

        }
    }
    
    public void spinLoopF() {
        for (int i = 0; i < 10; i++) {

        }
    }

}
