/*
 * Groups independent filler methods that share no state and never call one another: static
 * printers that write Hello, instance methods that compare successive wall-clock readings and
 * print which way time moved, methods that always end by throwing an unchecked exception, getters
 * that return the current time as a new Date, and loops that run ten empty iterations. Each group
 * repeats one body under numbered names, so editing one copy leaves the others unchanged.
 */
package unnamed;

import java.util.Date;

/**
 * Declares no fields, so instances carry no state and every instance method behaves the same on
 * any object.
 */
public class FillerMethods {
    /**
     * Ignores args entirely, so null or an empty array is accepted; printHello2 to printHello11
     * have the identical body and output.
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

    /**
     * Takes up to three separate clock readings: instant, one for the less-than test, and, only
     * when that test fails, a fresh one for the equality test. The branch can therefore rest on
     * different readings; with instant 1000, a second read of 1000 fails the first test and a
     * third read of 1001 fails the equality test, so it prints the forward message though the
     * clock stood still between the first two reads.
     */
    public void reportClockDrift1() {
        long instant = System.currentTimeMillis();
        // System.currentTimeMillis reads the wall clock, which can be set backwards, so this
        // branch is reached only when the clock is adjusted between the reads.
        if(System.currentTimeMillis()<instant) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis()==instant) {
            // Reached when the third reading falls in the same millisecond as instant, which is
            // common since the reads are taken back to back.
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always completes by throwing: the checked Exception is caught at once and rethrown wrapped
     * in a RuntimeException, so no throws clause is needed and callers find the original
     * exception, message Failed, as the cause.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Identical to throwFailure1, as are throwFailure3 through throwFailure7.
     */
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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
     * Same three-reading logic as reportClockDrift1, which reportClockDrift3 to reportClockDrift9
     * also repeat.
     */
    public void reportClockDrift2() {
        long instant = System.currentTimeMillis();
        if(System.currentTimeMillis()<instant) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis()==instant) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockDrift3() {
        long instant = System.currentTimeMillis();
        if(System.currentTimeMillis()<instant) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis()==instant) {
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

    public void reportClockDrift4() {
        long instant = System.currentTimeMillis();
        if(System.currentTimeMillis()<instant) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis()==instant) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockDrift5() {
        long instant = System.currentTimeMillis();
        if(System.currentTimeMillis()<instant) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis()==instant) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a new Date holding the current time to the millisecond, so callers get
     * independent mutable objects; getDate2 to getDate6 behave the same.
     */
    public Date getDate1() {
        return new Date();
    }

    public Date getDate2() {
        return new Date();
    }

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDate3() {
        return new Date();
    }

    public void reportClockDrift6() {
        long instant = System.currentTimeMillis();
        if(System.currentTimeMillis()<instant) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis()==instant) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockDrift7() {
        long instant = System.currentTimeMillis();
        if(System.currentTimeMillis()<instant) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis()==instant) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockDrift8() {
        long instant = System.currentTimeMillis();
        if(System.currentTimeMillis()<instant) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis()==instant) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDate4() {
        return new Date();
    }

    public Date getDate5() {
        return new Date();
    }

    public void reportClockDrift9() {
        long instant = System.currentTimeMillis();
        if(System.currentTimeMillis()<instant) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis()==instant) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDate6() {
        return new Date();
    }

    /**
     * Runs the loop ten times, i from 0 to 9, with an empty body, so it returns nothing and
     * changes no state; countToTen2 to countToTen7 are the same.
     */
    public void countToTen1() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countToTen2() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countToTen3() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countToTen4() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countToTen5() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countToTen6() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countToTen7() {
        for (int i = 0; i < 10; i++) {}
    }

}
