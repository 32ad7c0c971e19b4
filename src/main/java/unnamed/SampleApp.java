/*
 * Groups small independent demonstration methods with no fields: static ones that print a fixed
 * greeting and ignore their argument, and instance ones that compare clock readings, return a new
 * Date, wrap a checked exception in an unchecked one, or run an empty counted loop. No method
 * calls another or shares state, so they can be invoked alone and in any order, and many bodies
 * repeat verbatim under numbered names.
 */
package unnamed;

import java.util.Date;

public class SampleApp {
    /**
     * The args parameter is never read, so null or an empty array both just print the greeting;
     * sayHello2 through sayHello6 behave the same way.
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

    /**
     * Compares two or three successive wall-clock readings and prints which relation held; it
     * returns nothing and keeps no state between calls.
     */
    public void checkTimeFlow1() {
        // Holds the current time in milliseconds since the epoch, taken once before any
        // comparison, not a time from a day earlier.
        long yesterday = System.currentTimeMillis();

        // Each condition calls the clock again instead of reusing one reading, so the comparisons
        // see different later values; this branch runs only if the system clock was set backwards
        // between the two readings.
        if (System.currentTimeMillis() < yesterday) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == yesterday) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call allocates a new mutable Date for the current instant, so a caller changing it does
     * not affect later results.
     */
    public Date currentDate1() {
        return new Date();
    }

    public void checkTimeFlow2() {
        long yesterday = System.currentTimeMillis();

        if (System.currentTimeMillis() < yesterday) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == yesterday) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always exits by throwing: the checked Exception is caught at once and rethrown as an
     * unchecked RuntimeException, so no throws clause is needed.
     */
    public void raiseFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Passing e as the cause keeps the Failed message and original stack trace reachable
            // through getCause.
            throw new RuntimeException(e);
        }
    }

    public void checkTimeFlow3() {
        long yesterday = System.currentTimeMillis();

        if (System.currentTimeMillis() < yesterday) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == yesterday) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlow4() {
        long yesterday = System.currentTimeMillis();

        if (System.currentTimeMillis() < yesterday) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == yesterday) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlow5() {
        long yesterday = System.currentTimeMillis();

        if (System.currentTimeMillis() < yesterday) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == yesterday) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlow6() {
        long yesterday = System.currentTimeMillis();

        if (System.currentTimeMillis() < yesterday) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == yesterday) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeFlow7() {
        long yesterday = System.currentTimeMillis();

        if (System.currentTimeMillis() < yesterday) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == yesterday) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate2() {
        return new Date();
    }

    public void raiseFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same clock comparison as checkTimeFlow1; the output can differ between calls only because it
     * depends on when the readings land.
     */
    public void checkTimeFlow8() {
        long yesterday = System.currentTimeMillis();

        if (System.currentTimeMillis() < yesterday) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == yesterday) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate3() {
        return new Date();
    }

    public void raiseFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate4() {
        return new Date();
    }

    public Date currentDate5() {
        return new Date();
    }

    public void checkTimeFlow9() {
        long yesterday = System.currentTimeMillis();

        if (System.currentTimeMillis() < yesterday) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == yesterday) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlow10() {
        long yesterday = System.currentTimeMillis();

        if (System.currentTimeMillis() < yesterday) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == yesterday) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate6() {
        return new Date();
    }

    /**
     * Identical to the other raiseFailure methods; a caller catching RuntimeException finds a
     * cause of exactly type Exception, not a subclass.
     */
    public void raiseFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a distinct Date each call, so two results compare equal only if taken in the same
     * millisecond.
     */
    public Date currentDate7() {
        return new Date();
    }

    /**
     * The loop body is the lone semicolon below, so i just counts from 0 to 9 and the method
     * returns with no visible effect.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void spinLoop6() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void spinLoop7() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void spinLoop8() {
        // As in the other spinLoop methods, i is local to each call, so repeated or concurrent
        // calls share nothing.
        for (int i = 0; i < 10; i++)
            ;
    }
}
