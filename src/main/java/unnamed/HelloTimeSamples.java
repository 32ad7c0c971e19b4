/*
 * Repeats the same demo patterns as DemoBehaviors under new numbers: static methods printing
 * Hello, checks comparing repeated System.currentTimeMillis readings, methods that always throw a
 * RuntimeException wrapping a checked Exception, getters returning a fresh Date, and empty loops
 * of ten steps. The class has no fields, so no method depends on another or on call order.
 */
package unnamed;

import java.util.Date;

public class HelloTimeSamples {
    /**
     * Static and callable without an instance; writes Hello and a line separator to standard
     * output, whatever array is passed.
     */
    public static void printHello12(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Identical in effect to printHello12; every printHello in this class prints the same single
     * line.
     */
    public static void printHello13(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello14(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello15(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello16(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello17(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello18(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello19(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello20(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello21(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Throws new Exception("Failed") inside the try so the catch receives it, then rethrows it
     * wrapped in RuntimeException; the caller sees an unchecked exception whose getCause() is the
     * original.
     */
    public void failWithException11() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reports on standard output how a second and possibly third clock reading relate to a first
     * one.
     */
    public void compareClock7() {
        long start = System.currentTimeMillis();
        // A fresh reading below start means the wall clock was moved backwards after start was
        // taken; currentTimeMillis follows system time and is not monotonic.
        if(System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            // Reached when that third reading exceeds start, e.g. start 5000 and a read of 5001.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Builds a Date from the current time at the call; returning a new instance means callers can
     * alter it freely.
     */
    public Date getCurrentDate7() {
        Date date = new Date();
        return date;
    }

    public Date getCurrentDate8() {
        Date date = new Date();
        return date;
    }

    /**
     * Loops ten times with nothing in the body; no output or state results, and it always returns.
     */
    public void spinLoop10() {
        for (int i = 0 ; i < 10; i++) {
        }
    }

    /**
     * Always throws; no path leaves this method normally.
     */
    public void failWithException12() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Equivalent to getCurrentDate7: a separate Date per call.
     */
    public Date getCurrentDate9() {
        Date date = new Date();
        return date;
    }

    /**
     * Same logic as compareClock7, each condition re-reading the clock.
     */
    public void compareClock8() {
        long start = System.currentTimeMillis();
        if(System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareClock9() {
        long start = System.currentTimeMillis();
        if(System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWithException13() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates its own Date, so returned objects are never shared.
     */
    public Date getCurrentDate10() {
        Date date = new Date();
        return date;
    }

    public void failWithException14() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithException15() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithException16() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Up to three currentTimeMillis calls; the first branch that matches prints one line and the
     * method returns.
     */
    public void compareClock10() {
        long start = System.currentTimeMillis();
        if(System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareClock11() {
        long start = System.currentTimeMillis();
        if(System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate11() {
        Date date = new Date();
        return date;
    }

    public void compareClock12() {
        long start = System.currentTimeMillis();
        if(System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWithException17() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate12() {
        Date date = new Date();
        return date;
    }

    public void compareClock13() {
        long start = System.currentTimeMillis();
        if(System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate13() {
        Date date = new Date();
        return date;
    }

    /**
     * Same empty ten-iteration loop as spinLoop10; the counter i is local and discarded on return.
     */
    public void spinLoop8() {
        for (int i = 0 ; i < 10; i++) {
        }
    }

    public void spinLoop9() {
        for (int i = 0 ; i < 10; i++) {
        }
    }

    public void spinLoop11() {
        for (int i = 0 ; i < 10; i++) {
        }
    }

    public void spinLoop12() {
        for (int i = 0 ; i < 10; i++) {
        }
    }

    public void spinLoop13() {
        for (int i = 0 ; i < 10; i++) {
        }
    }

    public void spinLoop14() {
        for (int i = 0 ; i < 10; i++) {
        }
    }

    public void spinLoop15() {
        for (int i = 0 ; i < 10; i++) {
        }
    }

    public void spinLoop16() {
        for (int i = 0 ; i < 10; i++) {
        }
    }



}
