/*
 * Groups small static and instance methods that print a greeting, compare successive readings of
 * the wall clock, return the current time as a Date, always throw a wrapped exception, or run an
 * empty counting loop. The methods share no fields and call none of each other, so they can be
 * invoked in any order and on any instance. The numbered variants in each group have identical
 * bodies.
 */
package unnamed;

import java.util.Date;

public class ClockDemo2 {
    /**
     * Ignores args entirely, even when it is null, and writes Hello plus the line separator to
     * standard output; printHello2 through printHello5 behave the same.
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

    /**
     * Reads the clock once into before and then again for each comparison, so the two checks may
     * see different readings. With before = 1000, a first read of 1001 skips the backward branch,
     * and a second read of 1001 is not equal to 1000, so the forward message prints. Because
     * System.currentTimeMillis is wall-clock time, only a clock adjusted backwards between reads
     * reaches the first branch.
     */
    public void checkClock1() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            // This is a fresh read, not the value from the earlier comparison, so the still
            // message needs the clock to show before on this third read as well; a read of 1000
            // after before = 1000 prints it.
            if (System.currentTimeMillis() == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Each call allocates a new mutable Date set to the current time in milliseconds, so a caller
     * changing its copy with setTime affects no other caller.
     */
    public Date getDate1() {
        return new Date();
    }

    /**
     * Always ends by throwing: the checked Exception raised in the try is caught and rethrown as
     * an unchecked RuntimeException, so the method needs no throws clause, and callers reach the
     * original, with message Failed, through getCause.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same body as checkClock1, including the separate clock read for each comparison.
     */
    public void checkClock2() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    public Date getDate2() {
        return new Date();
    }

    public Date getDate3() {
        return new Date();
    }

    public Date getDate4() {
        return new Date();
    }

    /**
     * Same behaviour as throwFailure1: callers always receive a RuntimeException whose cause
     * carries the message Failed.
     */
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDate14() {
        return new Date();
    }

    public void checkClock3() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDate5() {
        return new Date();
    }

    public Date getDate6() {
        return new Date();
    }

    public void checkClock4() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    public Date getDate7() {
        return new Date();
    }

    public void checkClock5() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDate8() {
        return new Date();
    }

    public Date getDate9() {
        return new Date();
    }

    public Date getDate10() {
        return new Date();
    }

    public void checkClock6() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    public Date getDate11() {
        return new Date();
    }

    public Date getDate12() {
        return new Date();
    }

    public void checkClock7() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    public Date getDate13() {
        return new Date();
    }

    public void checkClock8() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * The loop body is the lone semicolon, so i only counts from 0 to 9 and the method returns
     * with no other effect; spin2 through spin7 are identical.
     */
    public void spin1() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spin2() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spin3() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spin4() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spin5() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spin6() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spin7() {
        for (int i = 0; i < 10; i++) ;
    }

}
