/*
 * Holds several copies of five trivial method shapes, with no fields or shared state. There are
 * clock checks that read System.currentTimeMillis and print one of three messages, empty counting
 * loops, and methods that always throw a RuntimeException wrapping a checked Exception. There are
 * also getters returning a new Date and static methods that print Hello.
 */
package unnamed;

import java.util.Date;

public class TimeDemo5 {

    /**
     * Each comparison reads the clock again, so the two tests see different readings. For example,
     * if meow is 100, the < test reads 100 and the == test then reads 101, so the method prints
     * the moving-forward message even though the first re-read equalled meow.
     */
    public void checkClockMonotonic1() {
        long meow = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, which can be set backwards, so this branch can
        // be reached.
        if (System.currentTimeMillis() < meow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == meow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as checkClockMonotonic1; it prints "Time stood still!" only when the == re-read falls
     * in the same millisecond as meow.
     */
    public void checkClockMonotonic2() {
        long meow = System.currentTimeMillis();
        if (System.currentTimeMillis() < meow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == meow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockMonotonic3() {
        long meow = System.currentTimeMillis();
        if (System.currentTimeMillis() < meow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == meow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockMonotonic4() {
        long meow = System.currentTimeMillis();
        if (System.currentTimeMillis() < meow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == meow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockMonotonic5() {
        long meow = System.currentTimeMillis();
        if (System.currentTimeMillis() < meow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == meow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockMonotonic6() {
        long meow = System.currentTimeMillis();
        if (System.currentTimeMillis() < meow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == meow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way clock check as the others; each call prints exactly one message.
     */
    public void checkClockMonotonic7() {
        long meow = System.currentTimeMillis();
        if (System.currentTimeMillis() < meow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == meow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockMonotonic8() {
        long meow = System.currentTimeMillis();
        if (System.currentTimeMillis() < meow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == meow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The loop body is empty, so the method has no effect beyond counting i from 0 to 9.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop5() {
        // Same empty ten-step loop as spinLoop1.
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Always throws: the checked Exception is caught at once and rethrown inside a
     * RuntimeException, so callers need no throws clause, and getCause() returns the original with
     * the message "Failed".
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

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

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as throwFailure1; the method never returns normally.
     */
    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a new Date set to the current time, so two calls never return the same
     * object.
     */
    public Date getDate1() {
        return new Date();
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

    public Date getDate5() {
        return new Date();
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

    public Date getDate9() {
        return new Date();
    }

    /**
     * Same as getDate1; a fresh Date on every call.
     */
    public Date getDate10() {
        return new Date();
    }

    public Date getDate11() {
        return new Date();
    }

    public Date getDate12() {
        return new Date();
    }

    /**
     * Static, unlike the methods above; args is ignored, and the method only prints Hello.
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
     * Same as sayHello1; args is unused.
     */
    public static void sayHello7(String[] args) {
        System.out.println("Hello");
    }

}
