/*
 * Standalone methods fall into five groups: printing a greeting, comparing successive clock
 * readings, returning the current time as a Date, throwing a wrapped exception, and running an
 * empty counted loop. Methods within a group have identical bodies. None of them shares state, so
 * they may be called in any order.
 */
package unnamed;

import java.util.Date;

/**
 * Holds no fields. The static greeting methods need no instance, while the rest need one even
 * though they touch no instance state.
 */
public class HelloUtil {


    /**
     * Prints the fixed line to standard output, and passing null or an empty array gives the same
     * output.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEight(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloNine(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTen(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes one clock reading, then reads the clock again for each comparison, so the less-than
     * and equality tests use two different later readings.
     */
    public void checkClockOne() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Reached only when the second reading was not below start and the third equals it.
            // With start 1000, readings of 1000 then 1000 print this, while 1000 then 1001 fall
            // through to the last branch.
            System.out.println("Time stood still!");
        } else {
            // Also taken when the clock moves backwards between the second and third reads, as
            // long as the third reading differs from start.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTwo() {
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
     * Each call builds a new Date holding the current time in milliseconds, so each caller gets
     * its own mutable object.
     */
    public Date currentDateOne() {
        Date date = new Date();
        return date;
    }

    /**
     * Always ends by throwing a RuntimeException whose cause is a checked Exception with the
     * message Failed. Callers need no throws clause and can reach the inner exception through
     * getCause.
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception ex) {
            // Wrapping keeps the checked exception as the cause, and rethrowing it directly would
            // require the method to declare it.
            throw new RuntimeException(ex);
        }
    }

    public Date currentDateTwo() {
        Date date = new Date();
        return date;
    }

    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockThree() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockFour() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date currentDateThree() {
        Date date = new Date();
        return date;
    }

    public Date currentDateFour() {
        Date date = new Date();
        return date;
    }

    public Date currentDateFive() {
        Date date = new Date();
        return date;
    }

    /**
     * Identical to the other clock checks, so changing the message text here changes only this
     * copy.
     */
    public void checkClockFive() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSix() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateSix() {
        Date date = new Date();
        return date;
    }

    public void checkClockSeven() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateSeven() {
        Date date = new Date();
        return date;
    }

    public void checkClockEight() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockNine() {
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
     * Same wrapped throw as throwFailureOne, and nothing is caught inside the method beyond the
     * exception it creates.
     */
    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns a fresh Date like the other currentDate methods.
     */
    public Date currentDateEight() {
        Date date = new Date();
        return date;
    }

    /**
     * Counts i from 0 to 9 and returns, and because the loop has no body and no result it only
     * spends a few iterations.
     */
    public void spinOne() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinTwo() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinThree() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinFour() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinFive() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * Last copy of the empty loop, and like spinOne it takes no input and changes no state.
     */
    public void spinSix() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }
}
