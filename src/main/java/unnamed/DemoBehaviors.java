/*
 * Gathers small independent demo methods: static ones that print Hello, clock checks that compare
 * successive System.currentTimeMillis readings, methods that wrap a thrown checked Exception in a
 * RuntimeException, getters returning a new Date, and empty ten-step loops. The class declares no
 * fields, so the methods share no state and may be called in any order.
 */
package unnamed;

import java.util.Date;

public class DemoBehaviors {
    /**
     * Prints Hello plus a line separator to standard output; the array is not touched, so even
     * null works.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same single println as printHello1; each numbered printHello variant behaves identically.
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

    public static void printHello11(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes one start reading and compares it with later readings to report whether the wall clock
     * went back, stayed within the same millisecond, or advanced.
     */
    public void compareClock1() {
        long start = System.currentTimeMillis();
        // Each condition calls currentTimeMillis again, so this test and the next compare start
        // with two different readings; this branch runs only if the system clock was set back in
        // between.
        if(System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: a checked Exception with message Failed is thrown and immediately
     * caught, then rethrown as a RuntimeException whose cause is that Exception, so callers need
     * no throws clause.
     */
    public void failWithException1() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithException2() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithException3() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date holding the current time to the millisecond; each call yields a distinct
     * object, so a caller mutating it affects no other caller.
     */
    public Date getCurrentDate6() {
        Date date = new Date();
        return date;
    }

    public void failWithException4() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way clock comparison as compareClock1; a millisecond can pass between any two of
     * its up to three reads.
     */
    public void compareClock2() {
        long start = System.currentTimeMillis();
        if(System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like the other failWithException methods, this always ends in a RuntimeException wrapping
     * the caught Exception.
     */
    public void failWithException5() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClock3() {
        long start = System.currentTimeMillis();
        if(System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWithException6() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Fresh Date per call; two calls within one millisecond give equal but separate objects.
     */
    public Date getCurrentDate1() {
        Date date = new Date();
        return date;
    }

    public Date getCurrentDate2() {
        Date date = new Date();
        return date;
    }

    public void failWithException7() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate3() {
        Date date = new Date();
        return date;
    }

    public void failWithException8() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithException9() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithException10() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate4() {
        Date date = new Date();
        return date;
    }

    public void compareClock4() {
        long start = System.currentTimeMillis();
        if(System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareClock5() {
        long start = System.currentTimeMillis();
        if(System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate5() {
        Date date = new Date();
        return date;
    }

    public void compareClock6() {
        long start = System.currentTimeMillis();
        if(System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs i from 0 to 9 with an empty body and returns; it produces no output, result or state
     * change.
     */
    public void spinLoop1() {
        for (int i = 0 ; i < 10; i++) {
        }
    }

    public void spinLoop2() {
        for (int i = 0 ; i < 10; i++) {
        }
    }

    public void spinLoop3() {
        for (int i = 0 ; i < 10; i++) {
        }
    }

    public void spinLoop4() {
        for (int i = 0 ; i < 10; i++) {
        }
    }

    public void spinLoop5() {
        for (int i = 0 ; i < 10; i++) {
        }
    }

    public void spinLoop6() {
        for (int i = 0 ; i < 10; i++) {
        }
    }

    public void spinLoop7() {
        for (int i = 0 ; i < 10; i++) {
        }
    }


}
