/*
 * Groups standalone demonstration methods that share no state: console printers, clock
 * comparisons, Date factories, methods that always throw, and fixed-count empty loops. Every
 * method runs on its own, so the order of calls does not matter.
 */
package unnamed;

import java.util.Date;

public class Diagnostics {

    /**
     * Writes Hello and a line separator to standard output. printHello2 through printHello9 do the
     * same.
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
    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date holding the current wall-clock time at millisecond precision, so
     * callers never share one instance. currentDate2 to currentDate4 behave the same way.
     */
    public Date currentDate1() {
        return new Date();
    }
    /**
     * Reads the clock three separate times. Each condition below takes a fresh reading and
     * compares it with before, so the branches do not test one shared sample.
     */
    public void checkClock1() {
        long before = System.currentTimeMillis();

        // Example: before = 1000 and the first fresh read also gives 1000, so this test fails. If
        // the clock ticks before the next read, that read gives 1001 and the else message prints.
        // Time stood still appears only when the second fresh read still equals before. The first
        // message needs the wall clock to be set backwards between reads.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Runs the same three-read comparison as checkClock1. checkClock3 to checkClock10 repeat it
     * too.
     */
    public void checkClock2() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClock3() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClock4() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate2() {
        return new Date();
    }
    public Date currentDate3() {
        return new Date();
    }

    /**
     * Always ends by throwing an unchecked RuntimeException whose cause is a checked Exception
     * with message Failed. The wrapping lets the method leave out a throws clause. throwWrapped2
     * to throwWrapped9 behave the same way.
     */
    public void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // The caught exception is kept as the cause, so its message and stack trace appear in
            // the RuntimeException's trace.
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClock5() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClock6() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClock7() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClock8() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate4() {
        return new Date();
    }

    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClock9() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void throwWrapped8() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    /**
     * Counts i from 0 up to 9 with an empty body and changes no state. Every other spin method has
     * the same loop.
     */
    public void spin6() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void throwWrapped9() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    public void spin7() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void checkClock10() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spin1() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void spin2() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void spin3() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void spin4() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void spin5() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void spin8() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
