/*
 * Groups independent demo methods that print fixed text, return the current time, wrap a checked
 * exception, or run an empty loop. The class has no fields and no method calls another, so the
 * methods share no state and can be called in any order.
 */
package unnamed;

import java.util.Date;

public class DemoHelper7 {
    /**
     * Each sayHello variant ignores args and prints "Hello" followed by the line separator; all
     * six bodies are identical.
     */
    public static void sayHello1(final String[] args) {System.out.println("Hello");}
    public static void sayHello2(final String[] args) {System.out.println("Hello");}
    public static void sayHello3(final String[] args) {System.out.println("Hello");}
    public static void sayHello4(final String[] args) {System.out.println("Hello");}
    public static void sayHello5(final String[] args) {System.out.println("Hello");}
    public static void sayHello6(final String[] args) {System.out.println("Hello");}

    /**
     * A new Date holding the current instant is built on every call, so two calls never return the
     * same object.
     */
    public Date getDate1() {
        return new Date();
    }

    public void checkTime1() {
        // start is read once, but each branch test reads the clock again, so the second test may
        // see a later time than the first.
        final long start = System.currentTimeMillis();
        // currentTimeMillis follows the system wall clock, so this branch runs only if that clock
        // is set backwards between the two reads.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            // Reached when neither later read is behind or equal to start, i.e. at least one
            // millisecond has passed.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way clock check as checkTime1.
     */
    public void checkTime2() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The checked Exception is thrown and caught within the method, then rethrown wrapped, so no
     * throws clause is needed; every call ends with a RuntimeException whose cause has the message
     * "Failed".
     */
    public void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Identical to getDate1: a fresh Date for the moment of the call.
     */
    public Date getDate2() {
        return new Date();
    }

    public Date getDate3() {
        return new Date();
    }

    /**
     * Copy of the clock check; which message prints depends on how the three clock reads compare.
     */
    public void checkTime3() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTime4() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTime5() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws; the wrapping RuntimeException carries the local Exception as its cause.
     */
    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTime6() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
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

    public void checkTime7() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Another fresh current-time Date on each call.
     */
    public Date getDate4() {
        return new Date();
    }

    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDate5() {
        return new Date();
    }

    public void checkTime8() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws in the same way as throwWrapped1.
     */
    public void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDate6() {
        return new Date();
    }

    public Date getDate7() {
        return new Date();
    }

    public Date getDate8() {
        return new Date();
    }

    public void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Last copy of the clock check; its output depends only on timing between its own clock reads.
     */
    public void checkTime9() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts index from 0 to 9 with an empty body, returns nothing and changes no state.
     */
    public void idleLoop1() {
        for (int index = 0; index < 10; index++) {
            // nothing
        }
    }

    public void idleLoop2() {
        for (int index = 0; index < 10; index++) {
            // nothing
        }
    }

    public void idleLoop3() {
        for (int index = 0; index < 10; index++) {
            // nothing
        }
    }

    public void idleLoop4() {
        for (int index = 0; index < 10; index++) {
            // nothing
        }
    }

    public void idleLoop5() {
        for (int index = 0; index < 10; index++) {
            // nothing
        }
    }

    public void idleLoop6() {
        for (int index = 0; index < 10; index++) {
            // nothing
        }
    }

    public void idleLoop7() {
        for (int index = 0; index < 10; index++) {
            // nothing
        }
    }

    public void idleLoop8() {
        for (int index = 0; index < 10; index++) {
            // nothing
        }
    }

    public void idleLoop9() {
        for (int index = 0; index < 10; index++) {
            // nothing
        }
    }

    /**
     * Last of the ten identical empty loops; it has no visible effect for callers.
     */
    public void idleLoop10() {
        for (int index = 0; index < 10; index++) {
            // nothing
        }
    }

}
