/*
 * Groups static greeting printers, instance methods that compare successive wall-clock readings
 * and print which way time moved, factories for the current Date, methods that always throw a
 * wrapped exception, and empty counting loops. The methods share no state and none calls another,
 * so they can be called in any order and from any thread. Each numbered variant repeats the body
 * of the first one of its kind, so editing one variant leaves the others unchanged.
 */
package unnamed;

import java.util.Date;

public class DiagnosticsUtils {

    /**
     * Ignores its argument, which may be null or empty, and prints a fixed line to standard
     * output.
     */
    public static void sayHello1(String[] arrstring) {
        System.out.println("Hello");
    }
    public static void sayHello2(String[] arrstring) {
        System.out.println("Hello");
    }
    public static void sayHello3(String[] arrstring) {
        System.out.println("Hello");
    }
    public static void sayHello4(String[] arrstring) {
        System.out.println("Hello");
    }
    public static void sayHello5(String[] arrstring) {
        System.out.println("Hello");
    }
    public static void sayHello6(String[] arrstring) {
        System.out.println("Hello");
    }
    public static void sayHello7(String[] arrstring) {
        System.out.println("Hello");
    }
    public static void sayHello8(String[] arrstring) {
        System.out.println("Hello");
    }
    /**
     * Compares a first clock reading with later ones and prints one of three fixed messages,
     * returning nothing.
     */
    public void checkClockDrift1() {
        long l = System.currentTimeMillis();
        // Each branch reads the clock again, so the equality test compares against a third
        // reading. For example, with l = 1000, a second read of 1000 fails the less-than test, and
        // a third read of 1001 then sends control to the forward message. The less-than branch is
        // reachable because currentTimeMillis follows the wall clock, which can be set backwards.
        if(System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }
    /**
     * Returns a new mutable Date holding the current time in milliseconds, so callers never share
     * one instance.
     */
    public Date currentDate1() {
        return new Date();
    }

    /**
     * Same three-way clock comparison as checkClockDrift1, with its own separate copy of the
     * logic.
     */
    public void checkClockDrift2() {
        long l = System.currentTimeMillis();
        if(System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClockDrift3() {
        long l = System.currentTimeMillis();
        if(System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Never returns normally: the checked Exception is caught at once and rethrown unchecked, so
     * callers need no throws clause and can reach the "Failed" exception through getCause.
     */
    public void failWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDrift4() {
        long l = System.currentTimeMillis();
        if(System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClockDrift5() {
        long l = System.currentTimeMillis();
        if(System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClockDrift6() {
        long l = System.currentTimeMillis();
        if(System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Same always-throwing wrap as failWrapped1; the cause message is the same.
     */
    public void failWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate2() {
        return new Date();
    }

    public void failWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDrift7() {
        long l = System.currentTimeMillis();
        if(System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
    
        }
    }
    /**
     * Another copy of the clock comparison; its output depends only on timing at the moment of the
     * call.
     */
    public void checkClockDrift8() {
        long l = System.currentTimeMillis();
        if(System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDrift9() {
        long l = System.currentTimeMillis();
        if(System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Like currentDate1, each call allocates a fresh Date.
     */
    public Date currentDate3() {
        return new Date();
    }

    public void failWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDrift10() {
        long l = System.currentTimeMillis();
        if(System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDrift11() {
        long l = System.currentTimeMillis();
        if(System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date currentDate4() {
        return new Date();
    }

    public void failWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same clock comparison as the earlier variants.
     */
    public void checkClockDrift12() {
        long l = System.currentTimeMillis();
        if(System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public Date currentDate5() {
        return new Date();
    }

    /**
     * Last copy of the always-throwing wrap; callers must expect a RuntimeException on every call.
     */
    public void failWrapped8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body, so the method has no observable effect and returns
     * after ten iterations.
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
        for (int i = 0; i < 10; i++) {
        }
    }
    public void spinLoop6() {
        for (int i = 0; i < 10; i++) {
        }
    }
    /**
     * Same empty ten-step loop as spinLoop1.
     */
    public void spinLoop7() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
