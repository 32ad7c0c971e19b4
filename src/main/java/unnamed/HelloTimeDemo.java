/*
 * Holds standalone demo methods with no shared state. The print methods write a fixed greeting,
 * and the date getters return the current time. The time-check methods compare wall-clock
 * readings, the failure methods always throw, and the spin methods run empty loops.
 */
package unnamed;

import java.util.Date;

public class HelloTimeDemo {
    /**
     * Ignores args and prints the same fixed line as every other print method here.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloLoud(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloQuiet(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call allocates a new Date, so a caller can mutate it without affecting other callers.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public Date getTodayDate() {
        return new Date();
    }

    /**
     * Each branch test reads the clock again, so the three outcomes depend on separate readings.
     * For example, with base = 1000, the first re-read may give 1000, which is not less. The
     * second re-read may give 1001, which is not equal, so "moving forward" prints even though the
     * first comparison saw no change. currentTimeMillis is a wall clock that can be set backwards,
     * which makes the first branch reachable.
     */
    public void checkTimeFlow() {
        long base = System.currentTimeMillis();

        if (System.currentTimeMillis() < base) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == base) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws: the checked Exception is caught at once and rethrown unchecked. The original
     * "Failed" exception stays available through getCause().
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way clock comparison as checkTimeFlow, with the same fresh read for each test.
     */
    public void checkClockDirection() {
        long base = System.currentTimeMillis();

        if (System.currentTimeMillis() < base) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == base) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as checkTimeFlow: the equality branch needs the clock to read exactly the marker value
     * on its own separate read.
     */
    public void checkTimeOrder() {
        long marker = System.currentTimeMillis();

        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == marker) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same comparison again; the checkpoint is read once and each condition re-reads the clock.
     */
    public void checkTimeStill() {
        long checkpoint = System.currentTimeMillis();

        if (System.currentTimeMillis() < checkpoint) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == checkpoint) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a fresh Date at the moment of the call, just like getCurrentDate.
     */
    public Date getNowDate() {
        return new Date();
    }

    /**
     * Always ends with a RuntimeException whose cause carries the message "Failed"; no path
     * returns normally.
     */
    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Identical to throwFailure; callers must expect an unchecked exception on every call.
     */
    public void throwFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call gives an independent Date instance for the current time.
     */
    public Date getSystemDate() {
        return new Date();
    }

    public void throwFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getTimestampDate() {
        return new Date();
    }

    /**
     * The same three-way check, which can report any of the three outcomes depending on clock
     * adjustments between reads.
     */
    public void checkTimeMonotonic() {
        long anchor = System.currentTimeMillis();

        if (System.currentTimeMillis() < anchor) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == anchor) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Always throws a RuntimeException wrapping an Exception with the message "Failed".
     */
    public void throwFailureH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date; later calls never alter an earlier snapshot.
     */
    public Date getDateSnapshot() {
        return new Date();
    }

    public void throwFailureJ() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same comparison pattern; origin is read once and each branch re-reads the clock.
     */
    public void checkTimeProgress() {
        long origin = System.currentTimeMillis();

        if (System.currentTimeMillis() < origin) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == origin) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs ten empty iterations and has no observable effect.
     */
    public void spinTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTenTimesB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTenTimesC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTenTimesD() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTenTimesE() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTenTimesF() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Like the other spin methods, it loops ten times with an empty body and changes no state.
     */
    public void spinTenTimesG() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
