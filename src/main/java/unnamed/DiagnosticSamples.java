/*
 * Holds standalone helper methods in repeated shapes: printing a greeting, throwing a wrapped
 * exception, returning the current time, comparing clock readings, and empty counting loops. No
 * method reads or writes a field, so calls can come in any order and the numbered copies of each
 * shape behave identically.
 */
package unnamed;

import java.util.Date;

public class DiagnosticSamples {

    /**
     * Prints one fixed line to standard output; the args array is never read, so a null or empty
     * array makes no difference.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as sayHello; the numbered variants differ only in name.
     */
    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always throws: the checked Exception is caught at once and rethrown as an unchecked
     * RuntimeException carrying it as the cause, so callers need no throws clause and find the
     * message through getCause().
     */
    public void raiseFailure() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Behaves exactly like raiseFailure; every numbered raiseFailure variant follows the same
     * throw-and-wrap pattern.
     */
    public void raiseFailureTwo() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Returns a fresh Date for each call, holding the system time in milliseconds at the moment of
     * construction.
     */
    public Date getCurrentDate() { return new Date(); }

    /**
     * Identical to getCurrentDate; two calls in the same millisecond yield equal but distinct Date
     * objects.
     */
    public Date getCurrentDateTwo() { return new Date(); }

    public Date getCurrentDateThree() { return new Date(); }

    public void raiseFailureThree() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void raiseFailureFour() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Prints one of three lines by comparing a first clock reading with later ones.
     */
    public void checkClockOrder() {
        long t1 = System.currentTimeMillis();
        // Each condition reads the clock again, so the two tests compare t1 against different
        // readings; for example, with t1 = 1000, a second read of 1000 fails this test, and if the
        // third read is 1001 the else branch prints.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way clock comparison as checkClockOrder.
     */
    public void checkClockOrderTwo() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrderThree() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Another copy of the wrap-and-rethrow pattern, with the same fixed cause message.
     */
    public void raiseFailureFive() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void checkClockOrderFour() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFailureSix() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void raiseFailureSeven() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Fourth copy of getCurrentDate; the result depends only on the clock.
     */
    public Date getCurrentDateFour() { return new Date(); }

    public void raiseFailureEight() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void raiseFailureNine() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void raiseFailureTen() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public Date getCurrentDateFive() { return new Date(); }

    public void raiseFailureEleven() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void checkClockOrderFive() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrderSix() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFailureTwelve() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void checkClockOrderSeven() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateSix() { return new Date(); }

    public Date getCurrentDateSeven() { return new Date(); }

    public void raiseFailureThirteen() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void checkClockOrderEight() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body, returning nothing and touching no fields.
     */
    public void idleSpin() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Same ten-iteration empty loop as idleSpin; the numbered variants through idleSpinEight all
     * match it.
     */
    public void idleSpinTwo() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleSpinThree() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleSpinFour() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleSpinFive() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleSpinSix() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleSpinSeven() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleSpinEight() {
        for (int i = 0; i < 10; i++) { }
    }
}
