/*
 * Groups independent methods that print fixed messages, return the current time, throw, or loop
 * without effect. None reads or writes a field, so they share no state and may be called in any
 * order. Within each numbered family the bodies are identical: sayHello prints Hello, currentDate
 * builds a Date, failWithException wraps a checked Exception, checkClockMonotonic compares clock
 * readings, and spinWait counts to ten.
 */
package unnamed;

import java.util.Date;

/** Trivial methods that print, return the current date, throw, or run an empty loop. */
public class DummyTasks {

    /**
     * The args array is never read, so a null or empty array behaves the same; sayHello2 through
     * sayHello8 repeat this body.
     */
    public static void sayHello1(String[] args) { System.out.println("Hello"); }

    public static void sayHello2(String[] args) { System.out.println("Hello"); }

    public static void sayHello3(String[] args) { System.out.println("Hello"); }

    public static void sayHello4(String[] args) { System.out.println("Hello"); }

    public static void sayHello5(String[] args) { System.out.println("Hello"); }

    public static void sayHello6(String[] args) { System.out.println("Hello"); }

    public static void sayHello7(String[] args) { System.out.println("Hello"); }

    public static void sayHello8(String[] args) { System.out.println("Hello"); }

    /**
     * Each call allocates a new Date holding the time of construction in milliseconds, so two
     * calls never return the same instance and may differ by the time elapsed between them.
     */
    public Date currentDate1() { return new Date(); }

    public void failWithException1() {
        // The checked Exception is thrown and caught at once, then rethrown inside an unchecked
        // RuntimeException so the method needs no throws clause; callers get a RuntimeException
        // whose getCause() carries the message Failed, as in every other failWithException
        // variant.
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }


    public Date currentDate2() { return new Date(); }

    public void failWithException2() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }


    public Date currentDate3() { return new Date(); }

    public void failWithException3() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }


    public void failWithException4() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void checkClockMonotonic1() {
        // ts is read only once; each branch condition below calls currentTimeMillis again, so the
        // two comparisons may use two further readings.
        long ts = System.currentTimeMillis();
        // Example: ts is 1000 and the second reading is also 1000, so the less-than test fails; a
        // third reading of 1001 then fails the equality test, and the forward message prints even
        // though the second reading matched. A reading below ts can occur when the wall clock is
        // set back.
        if (System.currentTimeMillis() < ts) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == ts) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClockMonotonic2() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == ts) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void failWithException5() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }


    public Date currentDate4() { return new Date(); }

    public void checkClockMonotonic3() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == ts) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void failWithException6() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }


    public void failWithException7() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }


    public Date currentDate5() { return new Date(); }

    public Date currentDate6() { return new Date(); }

    public void checkClockMonotonic4() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == ts) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date currentDate7() { return new Date(); }

    public void failWithException8() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }


    public void checkClockMonotonic5() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == ts) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date currentDate8() { return new Date(); }

    public void checkClockMonotonic6() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == ts) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClockMonotonic7() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == ts) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClockMonotonic8() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == ts) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClockMonotonic9() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == ts) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date currentDate9() { return new Date(); }

    /**
     * The loop body is empty, so the only work is counting i from 0 to 9; nothing is returned or
     * stored, and the other spinWait methods have the same body.
     */
    public void spinWait1() { for (int i = 0; i < 10; i++) { } }

    public void spinWait2() { for (int i = 0; i < 10; i++) { } }

    public void spinWait3() { for (int i = 0; i < 10; i++) { } }

    public void spinWait4() { for (int i = 0; i < 10; i++) { } }

    public void spinWait5() { for (int i = 0; i < 10; i++) { } }

    public void spinWait6() { for (int i = 0; i < 10; i++) { } }
}
