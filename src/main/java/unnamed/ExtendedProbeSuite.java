/*
 * Groups small methods that each do one self-contained action: print a fixed greeting, compare
 * successive wall-clock readings, return the current time, raise a checked exception wrapped as an
 * unchecked one, or run an empty counted loop. The class declares no fields, so no method reads or
 * changes state left by another, and they can be called in any order or from several threads
 * without affecting one another. Methods of the same kind have identical bodies and differ only by
 * their numeric suffix.
 */
package unnamed;

import java.util.Date;

public class ExtendedProbeSuite {

    /**
     * The args array is never read, so null or empty input is accepted; the method prints Hello
     * followed by the platform line separator. Because its name is not main, the JVM will not
     * treat it as a program entry point despite the matching parameter type.
     */
    public static void printGreeting1(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting2(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting3(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting4(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting5(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting6(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting7(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes one clock reading as a baseline, then compares it with a second reading and, only if
     * that one is not earlier, with a third. Since currentTimeMillis follows the system wall
     * clock, a backward clock adjustment between reads selects the first message. The equality
     * test reads the clock again, so with a baseline of 1000, a second read of 1000 and a third
     * read of 1001, the method prints the forward-moving message.
     */
    public void checkClockOrder1() {
        long sysTime = System.currentTimeMillis();
        if ( System.currentTimeMillis() < sysTime ) {
          System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis() == sysTime ) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call builds a new Date set to the current time in milliseconds, so callers get separate
     * mutable objects and changing one does not affect another.
     */
    public Date currentDate1() {
        return new Date();
    }

    /**
     * Repeats the three-reading comparison above; the branches are tested in order, so exactly one
     * message is printed per call.
     */
    public void checkClockOrder2() {
        long sysTime = System.currentTimeMillis();
        if ( System.currentTimeMillis() < sysTime ) {
          System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis() == sysTime ) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder3() {
        long sysTime = System.currentTimeMillis();
        if ( System.currentTimeMillis() < sysTime ) {
          System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis() == sysTime ) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The checked Exception is caught at once and rethrown inside a RuntimeException, which lets
     * the method omit a throws clause. Every call ends abnormally, and the caller sees an
     * unchecked exception whose getCause() is the original with message Failed.
     */
    public void throwWrappedFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date currentDate2() {
        return new Date();
    }

    public void checkClockOrder4() {
        long sysTime = System.currentTimeMillis();
        if ( System.currentTimeMillis() < sysTime ) {
          System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis() == sysTime ) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date currentDate3() {
        return new Date();
    }

    public void throwWrappedFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date currentDate4() {
        return new Date();
    }

    public Date currentDate5() {
        return new Date();
    }

    public void checkClockOrder5() {
        long sysTime = System.currentTimeMillis();
        if ( System.currentTimeMillis() < sysTime ) {
          System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis() == sysTime ) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder6() {
        long sysTime = System.currentTimeMillis();
        if ( System.currentTimeMillis() < sysTime ) {
          System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis() == sysTime ) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date currentDate6() {
        return new Date();
    }

    public void checkClockOrder7() {
        long sysTime = System.currentTimeMillis();
        if ( System.currentTimeMillis() < sysTime ) {
          System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis() == sysTime ) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate7() {
        return new Date();
    }

    public void checkClockOrder8() {
        long sysTime = System.currentTimeMillis();
        if ( System.currentTimeMillis() < sysTime ) {
          System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis() == sysTime ) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date currentDate8() {
        return new Date();
    }

    public Date currentDate9() {
        return new Date();
    }

    public Date currentDate10() {
        return new Date();
    }

    /**
     * The counter is declared outside the for statement, so it stays in scope after the loop and
     * holds 10 once ten iterations finish; with an empty body the method returns with no output
     * and no state change.
     */
    public void countToTen1() {
        int i;
        for (i = 0; i < 10; i++) {

        }
    }

    public void countToTen2() {
        int i;
        for (i = 0; i < 10; i++) {

        }
    }

    public void countToTen3() {
        int i;
        for (i = 0; i < 10; i++) {

        }
    }

    public void countToTen4() {
        int i;
        for (i = 0; i < 10; i++) {

        }
    }

    public void countToTen5() {
        int i;
        for (i = 0; i < 10; i++) {

        }
    }

    public void countToTen6() {
        int i;
        for (i = 0; i < 10; i++) {

        }
    }

    public void countToTen7() {
        int i;
        for (i = 0; i < 10; i++) {

        }
    }

    public void countToTen8() {
        int i;
        for (i = 0; i < 10; i++) {

        }
    }

}
