/*
 * Holds unrelated helpers with no fields. The printers write Hello to standard output and ignore
 * their arguments, and the date methods return a new Date for the current time. The clock checks
 * print which way the wall clock moved between readings, some methods always throw, and the spin
 * loops count to ten with no effect. No call depends on another, so they can run in any order.
 */
package unnamed;

import java.util.Date;

/**
 * Dummy methods here and there.
 */
public class NoopHelpersA {


    /**
     * args is never read, so null or empty arrays behave the same. println appends the platform
     * line separator after Hello.
     */
    public static void printHello1(final String[] args) {
        System.out.println("Hello");
    }


    public static void printHello2(final String[] args) {
        System.out.println("Hello");
    }


    public static void printHello3(final String[] args) {
        System.out.println("Hello");
    }


    public static void printHello4(final String[] args) {
        System.out.println("Hello");
    }


    public static void printHello5(final String[] args) {
        System.out.println("Hello");
    }


    public static void printHello6(final String[] args) {
        System.out.println("Hello");
    }


    public static void printHello7(final String[] args) {
        System.out.println("Hello");
    }


    public static void printHello8(final String[] args) {
        System.out.println("Hello");
    }


    public static void printHello9(final String[] args) {
        System.out.println("Hello");
    }


    public static void printHello10(final String[] args) {
        System.out.println("Hello");
    }


    public static void printHello11(final String[] args) {
        System.out.println("Hello");
    }


    public static void printHello12(final String[] args) {
        System.out.println("Hello");
    }


    /**
     * Like the other printers, output goes to System.out, so replacing it with System.setOut
     * captures these lines.
     */
    public static void printHello13(final String[] args) {
        System.out.println("Hello");
    }


    /**
     * Each call returns a distinct mutable Date set to the current wall-clock time in
     * milliseconds, so a caller can change it without affecting others.
     */
    public Date currentDate1() {
        return new Date();
    }


    /**
     * Compares a baseline time with two later readings and prints one of three messages. It
     * returns nothing and changes no state.
     */
    public void checkClock1() {

        final long t = System.currentTimeMillis();

        // True only if the wall clock was set back between the two reads, since currentTimeMillis
        // is not monotonic.
        if (System.currentTimeMillis() < t) {

            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == t) {

            // The else-if reads the clock again, so a tick between the two comparisons skips this
            // branch. For example, with t=1000, reads of 1000 and then 1001 land in the else
            // branch.
            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");
        }
    }


    public Date currentDate2() {
        return new Date();
    }


    public void checkClock2() {

        final long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t) {

            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == t) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");
        }
    }


    public Date currentDate3() {
        return new Date();
    }


    /**
     * Always ends with a RuntimeException whose cause is a checked Exception with message Failed.
     * The wrapping lets the method declare no throws clause.
     */
    public void throwFailure1() {

        try {
            throw new Exception("Failed");

        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date currentDate4() {
        return new Date();
    }


    public Date currentDate5() {
        return new Date();
    }


    public void checkClock3() {

        final long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t) {

            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == t) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");
        }
    }


    public Date currentDate6() {
        return new Date();
    }


    public void checkClock4() {

        final long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t) {

            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == t) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");
        }
    }


    public void checkClock5() {

        final long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t) {

            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == t) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");
        }
    }


    public Date currentDate7() {
        return new Date();
    }


    public Date currentDate8() {
        return new Date();
    }


    public Date currentDate9() {
        return new Date();
    }


    public void checkClock6() {

        final long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t) {

            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == t) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Throws on every call, so any caller must catch RuntimeException or let it propagate.
     */
    public void throwFailure2() {

        try {
            throw new Exception("Failed");

        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void checkClock7() {

        final long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t) {

            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == t) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");
        }
    }


    public Date currentDate10() {
        return new Date();
    }


    /**
     * Runs ten empty iterations with no side effects, result or shared state.
     */
    public void spin1() {
        for (int i = 0; i < 10; i++) ;
    }


    public void spin2() {
        for (int i = 0; i < 10; i++) ;
    }


    public void spin3() {
        for (int i = 0; i < 10; i++) ;
    }


    public void spin4() {
        for (int i = 0; i < 10; i++) ;
    }


    public void spin5() {
        for (int i = 0; i < 10; i++) ;
    }


    public void spin6() {
        for (int i = 0; i < 10; i++) ;
    }


    public void spin7() {
        for (int i = 0; i < 10; i++) ;
    }


    /**
     * As in spin1, i is local to the loop and nothing escapes, so the method simply ends after ten
     * increments.
     */
    public void spin8() {
        for (int i = 0; i < 10; i++) ;
    }

}
