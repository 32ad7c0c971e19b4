/*
 * Holds standalone helpers that print a greeting, hand back the current time, check the ordering
 * of clock readings, and turn a checked exception into an unchecked one. No fields are shared and
 * no call order matters. Methods with the same stem and different letter suffixes have identical
 * bodies, so behaviour changes must be made in each of them.
 */
package unnamed;

import java.util.Date;

public class ClockSamples {

    /**
     * Writes "Hello" and a line separator to System.out; args plays no part, so null or empty
     * arrays print the same.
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

    public static void printHelloL(String[] args) {
        String h = "Hello";

        System.out.println(h);
    }

    /**
     * Each call builds a new mutable Date set to the moment of the call, so callers never share an
     * instance.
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
     * Takes start, then makes a new clock reading for each of the two tests. With start 500, a
     * second reading of 500 fails the first test, and if the third reading is 501 the forward
     * message prints.
     */
    public void checkClockA() {
        long start = System.currentTimeMillis();
        // Only a backward wall-clock adjustment between the two readings can make this true.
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
     * Always throws. The checked Exception is wrapped in a RuntimeException, which needs no throws
     * clause; getCause() returns the original, and the wrapper's message is "java.lang.Exception:
     * Failed".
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

    /**
     * Same as getCurrentDate.
     */
    public Date getCurrentDateB() {
        return new Date();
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

    /**
     * Same as throwWrappedA.
     */
    public void throwWrappedK() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateC() {
        return new Date();
    }

    public Date getCurrentDateD() {
        return new Date();
    }

    public Date getCurrentDateE() {
        return new Date();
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

    /**
     * Loops ten times with an empty body; it leaves all state unchanged.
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
