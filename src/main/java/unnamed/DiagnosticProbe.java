/*
 * Standalone diagnostic methods that share no state. There are static printers that write "Hello"
 * and ignore their arguments, methods that always throw, clock comparisons that print to standard
 * output, factories returning a Date of the current moment, and loops that count to ten with empty
 * bodies. No method depends on another being called first.
 */
package unnamed;

import java.util.Date;

public class DiagnosticProbe {
    /**
     * Ignores args and prints one line; the seven other printHello methods behave the same.
     */
    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEight(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public void failFast() {
        // A checked Exception is thrown and caught at once, then rethrown wrapped in
        // RuntimeException. Callers get an unchecked exception whose cause carries the message
        // "Failed", and no throws clause is needed.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failNow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirection() {
        // The clock is read up to three times: x first, then a second read tested against x, then,
        // only if that read is not earlier, a third read tested for equality. With x=1000, a
        // second read of 1000 and a third of 1001, the output is "Ok, time still moving forward".
        long x = System.currentTimeMillis();
        // The "Time travelling" line needs the wall clock to step backwards between reads, which
        // currentTimeMillis allows when the system time is adjusted.
        if (System.currentTimeMillis() < x) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == x) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void abortRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate() {
        // The no-arg Date constructor captures the current time in milliseconds, so each call
        // returns a new object holding the time of that call.
        return new Date();
    }

    public void checkTimeMonotonic() {
        // Same three-read comparison as checkTimeDirection; the printed line depends on how fast
        // the reads follow each other relative to the millisecond tick.
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == x) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinTenTimes() {
        // Counts i from 0 to 9 with an empty body and returns nothing.
        for (int i = 0; i < 10; i++) {

        }
    }

    public void pauseTen() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void checkTimeStill() {
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == x) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date makeDate() {
        return new Date();
    }

    public void checkTimeOrder() {
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == x) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrap-and-rethrow as failFast; the RuntimeException's getCause() is the original checked
     * Exception.
     */
    public void crashOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeSkew() {
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == x) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeLoop() {
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == x) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date newDate() {
        return new Date();
    }

    /**
     * Like spinTenTimes, the ten empty iterations leave no observable result.
     */
    public void delayTen() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleTen() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void crashTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date buildDate() {
        return new Date();
    }

    /**
     * Same as createDate: a new Date on each call, so callers can mutate it without touching other
     * results.
     */
    public Date freshDate() {
        return new Date();
    }

    public void failAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void stallTen() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Same logic as checkTimeDirection; two calls in quick succession can print different lines.
     */
    public void checkTimeSync() {
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == x) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void waitTen() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public Date nowDate() {
        return new Date();
    }

    public void checkTimeTick() {
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == x) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The middle branch compares the third read, so a second read equal to x still falls to the
     * last branch if the millisecond ticks before the third read.
     */
    public void checkTimeDrift() {
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == x) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void bailOut() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void churnTen() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Like the other failing methods, this never returns normally.
     */
    public void explode() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
