/*
 * Groups independent demo routines that share no state: static methods that print a fixed
 * greeting, and instance methods that raise a wrapped exception, compare successive wall-clock
 * readings and report the result, return a fresh timestamp or run an empty counting loop. No
 * method calls another, so they can be invoked in any order.
 */
package unnamed;

import java.util.Date;

/**
 * Has no fields, so every instance method behaves the same on any instance and needs no setup.
 */
public class HelloDemo
{
    /**
     * Ignores its argument array entirely, so null or empty input still prints one line to
     * standard output.
     */
    public static void sayHelloOne(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Same output as the other greeting methods; the parameter is never read.
     */
    public static void sayHelloTwo(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHelloSeven(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHelloEight(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHelloNine(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHelloTen(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHelloEleven(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHelloTwelve(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Throws a checked exception only to catch it at once and rethrow it as unchecked, so callers
     * need no throws clause and always see a RuntimeException whose cause carries the message
     * Failed.
     */
    public void throwFailureOne()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            // Wrapping keeps the original exception as the cause, so its stack trace and message
            // remain available.
            throw new RuntimeException(e);
        }
    }

    public void throwFailureTwo()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes one clock reading, then each branch test reads the clock again, so the three outcomes
     * compare the first reading against two separate later readings.
     */
    public void reportClockOne()
    {
        long start = System.currentTimeMillis();

        // Only true if the wall clock was set backwards between calls, since currentTimeMillis
        // follows system time rather than a monotonic source.
        if (System.currentTimeMillis() < start)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockTwo()
    {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Behaves exactly like the other failure methods; nothing after the throw can run.
     */
    public void throwFailureThree()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureFour()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints exactly one of three lines per call; which one depends on timing, so the output is
     * not repeatable across runs.
     */
    public void reportClockThree()
    {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureFive()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a new Date each call, so two calls give distinct objects whose times reflect the
     * moment of each call.
     */
    public Date currentDateOne()
    {
        return new Date();
    }

    public void reportClockFour()
    {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a mutable Date, so a caller that changes it affects only the object it received.
     */
    public Date currentDateTwo()
    {
        return new Date();
    }

    public Date currentDateThree()
    {
        return new Date();
    }

    public Date currentDateFour()
    {
        return new Date();
    }

    public void throwFailureSix()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Makes three clock calls when the first comparison fails and two when it succeeds.
     */
    public void reportClockFive()
    {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockSix()
    {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateFive()
    {
        return new Date();
    }

    public void reportClockSeven()
    {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateSix()
    {
        return new Date();
    }

    /**
     * Like the other clock reporters, it writes to standard output and returns nothing.
     */
    public void reportClockEight()
    {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The exception is created and thrown on every call, so this method never returns normally.
     */
    public void throwFailureSeven()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureEight()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts from 0 to 9 with an empty body and returns nothing, so it has no observable effect
     * and gives no dependable delay.
     */
    public void spinOne()
    {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void spinTwo()
    {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void spinThree()
    {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void spinFour()
    {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void spinFive()
    {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void spinSix()
    {
        // The loop bound is fixed at ten and the index is local, so repeated calls do not
        // accumulate anything.
        for (int i = 0; i < 10; i++)
            ;
    }
}
