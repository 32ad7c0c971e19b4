package unnamed;

import java.util.Date;

/**
 * Holds independent demo methods with no fields, so each gives the same result whichever instance
 * runs it.
 */
public class ClockDemo5 {

    /**
     * Writes one line to standard output; args is never read, so null, empty or any array give the
     * same output.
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

    /**
     * Control never leaves normally: the Exception is caught at once and rethrown unchecked, so a
     * caller sees a RuntimeException whose cause carries "Failed".
     */
    public void failAndRethrow1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten empty iterations with i from 0 to 9; nothing escapes the loop, so the method changes no
     * state and never throws.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * start is read once, and each comparison reads the clock again, so the branches do not test a
     * single elapsed value.
     */
    public void compareClock1() {
        long start = System.currentTimeMillis(); // take current time in ms

        // Wall-clock time can jump backwards when the system clock is adjusted, and that is the
        // only way this branch runs.
        if (System.currentTimeMillis() < start) { // is that now before the start?
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) { // is it exactly the same?
            // Clock granularity can be a millisecond or coarser, so back-to-back reads often
            // return exactly start.
            System.out.println("Time stood still!");
        } else {
            // Runs when the second read is later than start, and also when it has fallen below
            // start after the first read did not.
            System.out.println("Ok, time still moving forward"); // Most likely
        }
    }

    /**
     * compareClock2 through compareClock10 repeat this logic exactly, so a change to one branch
     * has to be copied to each to keep them alike.
     */
    public void compareClock2() {
        long start = System.currentTimeMillis(); // take current time in ms

        if (System.currentTimeMillis() < start) { // is that now before the start?
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) { // is it exactly the same?
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward"); // Most likely
        }
    }

    public void failAndRethrow2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a fresh Date on every call; a Date held from an earlier call does not update.
     */
    public Date currentDate1() {
        return new Date();
    }

    public Date currentDate2() {
        return new Date();
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public Date currentDate3() {
        return new Date();
    }

    public Date currentDate4() {
        return new Date();
    }

    public Date currentDate5() {
        return new Date();
    }

    public Date currentDate6() {
        return new Date();
    }

    public void failAndRethrow3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public Date currentDate7() {
        return new Date();
    }

    public Date currentDate8() {
        return new Date();
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * Only the Exception thrown on the next line can reach this catch, since nothing else in the
     * try can throw.
     */
    public void failAndRethrow4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failAndRethrow5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClock3() {
        long start = System.currentTimeMillis(); // take current time in ms

        if (System.currentTimeMillis() < start) { // is that now before the start?
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) { // is it exactly the same?
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward"); // Most likely
        }
    }

    public void compareClock4() {
        long start = System.currentTimeMillis(); // take current time in ms

        if (System.currentTimeMillis() < start) { // is that now before the start?
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) { // is it exactly the same?
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward"); // Most likely
        }
    }

    public void failAndRethrow6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failAndRethrow7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClock5() {
        long start = System.currentTimeMillis(); // take current time in ms

        if (System.currentTimeMillis() < start) { // is that now before the start?
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) { // is it exactly the same?
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward"); // Most likely
        }
    }

    public void failAndRethrow9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void failAndRethrow8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClock6() {
        long start = System.currentTimeMillis(); // take current time in ms

        if (System.currentTimeMillis() < start) { // is that now before the start?
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) { // is it exactly the same?
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward"); // Most likely
        }
    }

    public void failAndRethrow10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClock7() {
        long start = System.currentTimeMillis(); // take current time in ms

        if (System.currentTimeMillis() < start) { // is that now before the start?
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) { // is it exactly the same?
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward"); // Most likely
        }
    }

    public void failAndRethrow11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClock8() {
        long start = System.currentTimeMillis(); // take current time in ms

        if (System.currentTimeMillis() < start) { // is that now before the start?
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) { // is it exactly the same?
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward"); // Most likely
        }
    }

    public void spinLoop6() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void failAndRethrow12() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClock9() {
        long start = System.currentTimeMillis(); // take current time in ms

        if (System.currentTimeMillis() < start) { // is that now before the start?
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) { // is it exactly the same?
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward"); // Most likely
        }
    }

    public void compareClock10() {
        long start = System.currentTimeMillis(); // take current time in ms

        if (System.currentTimeMillis() < start) { // is that now before the start?
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) { // is it exactly the same?
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward"); // Most likely
        }
    }

    public Date currentDate9() {
        return new Date();
    }
}
