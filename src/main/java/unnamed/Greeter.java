/*
 * Groups small methods that share no state and do not affect one another. The greet methods print
 * "Hello" and never read their array, and the currentDate methods each return a new Date. The
 * reportClockDrift methods compare later clock readings with an earlier one, the failWithException
 * methods wrap a checked exception in a RuntimeException, and the spinLoop methods count to ten
 * and return nothing.
 */
package unnamed;

import java.util.Date;

public class Greeter {
    /**
     * The array is not read, so a null, empty or full array all lead to one line "Hello".
     */
    public static void greetFirst(String[] namesToGreet) {
        System.out.println("Hello");
    }

    /**
     * Prints the same single line as greetFirst, whatever the array holds.
     */
    public static void greetSecond(String[] namesToGreet) {
        System.out.println("Hello");
    }

    public static void greetThird(String[] namesToGreet) {
        System.out.println("Hello");
    }

    public static void greetFourth(String[] namesToGreet) {
        System.out.println("Hello");
    }

    public static void greetFifth(String[] namesToGreet) {
        System.out.println("Hello");
    }

    public static void greetSixth(String[] namesToGreet) {
        System.out.println("Hello");
    }

    /**
     * A new Date each call, so a caller that changes the returned object affects no other caller.
     */
    public Date currentDate1() {
        return new Date();
    }

    public void reportClockDrift1() {
        // expectedtime is read first, and each test below takes its own new clock reading.
        final long expectedtime = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, which can be set back, so this branch can be
        // reached.
        if (System.currentTimeMillis() < expectedtime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expectedtime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWithException1() {

        try {
            // The exception is thrown and caught at once, so every call ends in the
            // RuntimeException below.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping lets the method need no throws clause; callers get a RuntimeException whose
            // cause has the message "Failed".
            throw new RuntimeException(e);
        }
    }

    public void reportClockDrift2() {
        final long expectedtime = System.currentTimeMillis();
        if (System.currentTimeMillis() < expectedtime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expectedtime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockDrift3() {
        final long expectedtime = System.currentTimeMillis();
        if (System.currentTimeMillis() < expectedtime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expectedtime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWithException2() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockDrift4() {
        final long expectedtime = System.currentTimeMillis();
        if (System.currentTimeMillis() < expectedtime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expectedtime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinLoop1 () {
        // i goes from 0 to 10 in ten steps; nothing is returned or stored, so calls have no effect
        // a caller can see.
        int i = 0;

        while (i < 10) {
            i++;
        }
    }

    public void spinLoop2 () {
        int i = 0;

        while (i < 10) {
            i++;
        }
    }

    public void reportClockDrift5() {
        final long expectedtime = System.currentTimeMillis();
        if (System.currentTimeMillis() < expectedtime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expectedtime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate2() {
        return new Date();
    }

    public void failWithException3() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinLoop3 () {
        int i = 0;

        while (i < 10) {
            i++;
        }
    }

    public void failWithException4() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes its readings in the same order as reportClockDrift1, so the same timing cases apply.
     */
    public void reportClockDrift6() {
        final long expectedtime = System.currentTimeMillis();
        if (System.currentTimeMillis() < expectedtime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expectedtime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinLoop4 () {
        int i = 0;

        while (i < 10) {
            i++;
        }
    }

    public void spinLoop5 () {
        int i = 0;

        while (i < 10) {
            i++;
        }
    }

    public void reportClockDrift7() {
        final long expectedtime = System.currentTimeMillis();
        if (System.currentTimeMillis() < expectedtime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expectedtime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockDrift8() {
        final long expectedtime = System.currentTimeMillis();
        if (System.currentTimeMillis() < expectedtime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expectedtime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinLoop6 () {
        int i = 0;

        while (i < 10) {
            i++;
        }
    }

    public void reportClockDrift9() {
        final long expectedtime = System.currentTimeMillis();
        if (System.currentTimeMillis() < expectedtime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expectedtime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a fresh Date, as currentDate1 does.
     */
    public Date currentDate3() {
        return new Date();
    }

    public void spinLoop7 () {
        int i = 0;

        while (i < 10) {
            i++;
        }
    }

    public Date currentDate4() {
        return new Date();
    }

    public void spinLoop8 () {
        int i = 0;

        while (i < 10) {
            i++;
        }
    }

    /**
     * A clock set back between readings selects the first message here too.
     */
    public void reportClockDrift10() {
        final long expectedtime = System.currentTimeMillis();
        if (System.currentTimeMillis() < expectedtime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expectedtime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinLoop9 () {
        int i = 0;

        while (i < 10) {
            i++;
        }
    }

    public void reportClockDrift11() {
        final long expectedtime = System.currentTimeMillis();
        if (System.currentTimeMillis() < expectedtime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expectedtime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate5() {
        return new Date();
    }

    public void spinLoop10 () {
        int i = 0;

        while (i < 10) {
            i++;
        }
    }

    public Date currentDate6() {
        return new Date();
    }

    public void reportClockDrift12() {
        final long expectedtime = System.currentTimeMillis();
        if (System.currentTimeMillis() < expectedtime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expectedtime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinLoop11 () {
        int i = 0;

        while (i < 10) {
            i++;
        }
    }

    /**
     * Ends every call with a RuntimeException whose cause has the message "Failed", like the other
     * failWithException methods.
     */
    public void failWithException5() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
