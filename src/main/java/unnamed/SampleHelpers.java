/*
 * Standalone instance and static helpers with no shared state: console greetings, current-date
 * getters, clock-direction checks, methods that always throw, and empty counting loops. Each group
 * repeats one body under numbered names, so the variants within a group behave identically. None
 * of them reads its arguments or any field.
 */
package unnamed;

import java.util.Date;

public class SampleHelpers {

    /**
     * The args parameter is ignored; each sayHello variant prints the same line to standard
     * output.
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


    /**
     * Each call returns a new Date holding the current time, so two calls generally differ.
     */
    public Date getDate1() {
        return new Date();
    }

    public Date getDate4() {
        return new Date();
    }

    /**
     * Compares later clock reads against a stamp. currentTimeMillis is wall-clock time, so it can
     * move backwards when the system time is changed, which makes the first branch reachable.
     */
    public void checkTimeDirection1() {

        long stamp = System.currentTimeMillis();

        // The first and second conditions each read the clock afresh, so they compare two
        // different later readings against the same stamp.
        if (System.currentTimeMillis() < stamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == stamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same logic and output as checkTimeDirection1.
     */
    public void checkTimeDirection2() {

        long stamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < stamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == stamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDate2() {
        return new Date();
    }

    /**
     * Always throws: the checked Exception is caught at once and rethrown wrapped in an unchecked
     * RuntimeException, so callers need no throws clause.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }


    public Date getDate3() {
        return new Date();
    }

    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public Date getDate5() {
        return new Date();
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Same logic as checkTimeDirection1.
     */
    public void checkTimeDirection3() {

        long stamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < stamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == stamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection4() {

        long stamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < stamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == stamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrap-and-rethrow behaviour as throwFailure1.
     */
    public void throwFailure4() {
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

    public void checkTimeDirection5() {

        long stamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < stamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == stamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }


    public Date getDate8() {
        return new Date();
    }

    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Same logic as checkTimeDirection1.
     */
    public void checkTimeDirection6() {

        long stamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < stamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == stamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }


    public Date getDate9() {
        return new Date();
    }

    /**
     * Counts from 0 to 9 with an empty body and returns; it has no observable effect.
     */
    public void idleLoop1() {
        for (int i = 0 ; i < 10 ; i ++) {

        }
    }
    public void idleLoop2() {
        for (int i = 0 ; i < 10 ; i ++) {

        }
    }
    public void idleLoop3() {
        for (int i = 0 ; i < 10 ; i ++) {

        }
    }
    public void idleLoop4() {
        for (int i = 0 ; i < 10 ; i ++) {

        }
    }
    public void idleLoop5() {
        for (int i = 0 ; i < 10 ; i ++) {

        }
    }
    public void idleLoop6() {
        for (int i = 0 ; i < 10 ; i ++) {

        }
    }
    public void idleLoop7() {
        for (int i = 0 ; i < 10 ; i ++) {

        }
    }
    public void idleLoop8() {
        for (int i = 0 ; i < 10 ; i ++) {

        }
    }
    public void idleLoop9() {
        for (int i = 0 ; i < 10 ; i ++) {

        }
    }
    /**
     * Same empty ten-step loop as idleLoop1.
     */
    public void idleLoop10() {
        for (int i = 0 ; i < 10 ; i ++) {

        }
    }
}
