/*
 * Static helpers sayHello1 through sayHello9 each print Hello and ignore their argument array. The
 * instance methods fall into four repeated shapes: checkClock methods compare one saved
 * System.currentTimeMillis reading with later readings, throwWrapped methods throw a
 * RuntimeException wrapping a checked Exception, currentDate methods return a Date for the current
 * time, and spin methods run an empty loop. None of them reads or writes fields, so they can be
 * called in any order and from any thread without affecting each other.
 */
package unnamed;

import java.util.Date;

public class SampleUtils3 {

    /**
     * The args array is never read, so null or an empty array both just print Hello.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello7(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello8(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello9(String[] args) {
        System.out.println("Hello");
    }

    public void checkClock1() {
        // now is taken once; each branch test below reads the clock again instead of reusing one
        // later reading.
        long now = System.currentTimeMillis();

        // With two separate readings, the branches can disagree: now=1000, first read 1000, second
        // read 1001 skips both tests and prints the moving-forward message.
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    public void throwWrapped1() {
        try {

            // The checked Exception is caught right away and rethrown inside a RuntimeException,
            // so the method needs no throws clause and callers reach the Failed message through
            // getCause.
            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }
    }

    /**
     * Same three-way comparison as checkClock1, with the same separate clock readings in each
     * test.
     */
    public void checkClock2() {
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    /**
     * Throws in every call, so any code after a call to it is never reached.
     */
    public void throwWrapped2() {
        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }
    }

    /**
     * Prints exactly one of the three messages per call, chosen from readings taken a moment
     * apart.
     */
    public void checkClock3() {
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    public void throwWrapped3() {
        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }
    }

    /**
     * Each call builds a new Date, so changing the returned object does not affect later results.
     */
    public Date currentDate1() {
        return (new Date());
    }

    public Date currentDate2() {
        return (new Date());
    }

    public void throwWrapped4() {
        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }
    }

    public void checkClock4() {
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    /**
     * Same wrap-and-throw shape; the wrapped cause is a plain Exception with the message Failed.
     */
    public void throwWrapped5() {
        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }
    }

    public void throwWrapped6() {
        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }
    }

    public Date currentDate3() {
        return (new Date());
    }

    public void checkClock5() {
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    public void throwWrapped7() {
        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }
    }

    /**
     * As in the other checkClock methods, the equal branch prints only when the second later
     * reading still matches now.
     */
    public void checkClock6() {
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    public Date currentDate4() {
        return (new Date());
    }

    public Date currentDate5() {
        return (new Date());
    }

    public Date currentDate6() {
        return (new Date());
    }

    public void throwWrapped8() {
        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }
    }

    public void throwWrapped9() {
        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }
    }

    public Date currentDate7() {
        return (new Date());
    }

    public Date currentDate8() {
        return (new Date());
    }

    /**
     * Gives the time at the moment of the call, with millisecond precision from Date.
     */
    public Date currentDate9() {
        return (new Date());
    }

    public void checkClock7() {
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    /**
     * The loop body is an empty statement; the method returns after ten iterations with no effect.
     */
    public void spin1() {

        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    public void spin2() {

        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    public void spin3() {

        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    public void spin4() {

        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    public void spin5() {

        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    /**
     * Like spin1 to spin5, it counts i from 0 to 9 and leaves no state behind.
     */
    public void spin6() {

        for (int i = 0; i < 10; i++) {
            ;
        }
    }
}
