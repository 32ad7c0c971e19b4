/*
 * Groups independent helpers that print fixed lines to standard output, return the current time as
 * a Date, throw a wrapped exception, compare clock readings, or run an empty ten-pass loop. The
 * class declares no fields, so its methods share no state and may be called in any order. Methods
 * with the same name stem have identical bodies.
 */
package unnamed;

import java.util.Date;

/**
 * An instance is needed for every method except the static sayHello ones.
 */
public class DiagnosticHelper3 {

    /**
     * Writes the line Hello to System.out; sayHelloTwo through sayHelloEleven do exactly the same.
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

    public static void sayHelloEleven(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always ends by throwing an unchecked RuntimeException, so callers never see a normal return.
     */
    public void throwFailureOne() {
        try {
            // The checked Exception is caught at once by the block below.
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrapping lets the method omit a throws clause; the caller gets a RuntimeException
            // whose getCause() is the Exception with message Failed.
            throw new RuntimeException(ex);
        }
    }

    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Each call builds a new Date holding the milliseconds since the epoch at that moment, so two
     * results can be changed independently.
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * Reads the wall clock once, then compares later readings against it to pick one of three
     * messages.
     */
    public void checkClockOne() {
        long time0 = System.currentTimeMillis();
        // System.currentTimeMillis follows the system clock, which can be set back, so this branch
        // is reachable.
        if (System.currentTimeMillis() < time0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateTwo() {
        return new Date();
    }

    public Date currentDateThree() {
        return new Date();
    }

    /**
     * Same three-way comparison as checkClockOne.
     */
    public void checkClockTwo() {
        long time0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockThree() {
        long time0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockFour() {
        long time0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrap-and-rethrow as throwFailureOne.
     */
    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date currentDateFour() {
        return new Date();
    }

    public Date currentDateFive() {
        return new Date();
    }

    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * As in checkClockOne, each branch test takes its own clock reading.
     */
    public void checkClockFive() {
        long time0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateSix() {
        return new Date();
    }

    /**
     * Also always throws; callers must be ready for the RuntimeException.
     */
    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns a fresh Date, as currentDate does.
     */
    public Date currentDateSeven() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9, ten passes, with an empty body; it prints nothing and changes no
     * state.
     */
    public void spinLoopOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopFive() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopSix() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopSeven() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopEight() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopNine() {
        // As in the other spinLoop methods, the bound of 10 is fixed and the counter is local.
        for (int i = 0; i < 10; i++) {
        }
    }
}
