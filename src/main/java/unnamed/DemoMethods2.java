/*
 * Groups five families of independent demo methods. Static methods print a fixed greeting, some
 * instance methods wrap a checked exception in an unchecked one, and others return the current
 * time as a Date. The rest compare successive clock readings or run empty counting loops. The
 * class has no fields, so the methods share no state and can be called in any order or
 * concurrently. Within each family the bodies are identical and differ only by name.
 */
package unnamed;

import java.util.Date;

@SuppressWarnings({"unused"})
public class DemoMethods2 {

    // The args array is ignored, so null or empty input changes nothing; the same holds for every
    // printHello method below.
    public static void printHelloFirst(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSecond(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThird(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFourth(String[] args) {
        System.out.println("Hello");
    }
    public static void printHelloFifth(String[] args) {
        System.out.println("Hello");
    }
    public static void printHelloSixth(String[] args) {
        System.out.println("Hello");
    }
    public static void printHelloSeventh(String[] args) {
        System.out.println("Hello");
    }
    public static void printHelloEighth(String[] args) {
        System.out.println("Hello");
    }
    public static void printHelloNinth(String[] args) {
        System.out.println("Hello");
    }
    public static void printHelloTenth(String[] args) {
        System.out.println("Hello");
    }


    // Always throws: the checked Exception is created and caught at once, then rethrown as the
    // cause of a RuntimeException, so the method needs no throws clause. Callers see a
    // RuntimeException whose getCause().getMessage() is "Failed", and the other throw...Failure
    // methods behave the same way.
    public void throwSixthFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFifthFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFourthFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Each call builds a new Date from the current system time in milliseconds, so two calls give
    // distinct objects that can still compare equal within one millisecond.
    public Date createDateFifth() {
        return new Date();
    }

    public Date createDateSixth() {
        return new Date();
    }

    public Date createDateFirst() {
        return new Date();
    }

    public Date createDateSecond() {
        return new Date();
    }

    public Date createDateThird() {
        return new Date();
    }

    public Date createDateFourth() {
        return new Date();
    }

    // Same as the other createDate methods: a fresh Date of the current time on every call.
    public Date createDateSeventh() {
        return new Date();
    }

    public void throwSeventhFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFirstFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwSecondFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwEighthFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwThirdFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDateEighth() {
        return new Date();
    }

    // Reads the clock up to three times: once for start, once for the first test and, if that test
    // fails, once more for the equality test. Because the two tests use separate readings, a start
    // of 1000, a second reading of 1000 and a third reading of 1001 end in the last branch, even
    // though the time had not advanced at the first check.
    public void checkClockFifth() {
        long start = System.currentTimeMillis();

        // currentTimeMillis follows the system wall clock, which can be set backward, so this
        // branch is reachable.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSixth() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockFirst() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSecond() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockThird() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockFourth() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    // The loop runs ten times, with i from 0 to 9, and has an empty body, no result and no side
    // effect; the other spin methods are identical.
    public void spinSecond() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinSixth() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinFifth() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinForth() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinFirst() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinThird() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinEighth() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinSeventh() {
        // Same ten empty iterations as the other spin methods; it changes nothing and returns
        // nothing.
        for (int i = 0; i < 10; ++i) {
        }
    }
}
