/*
 * Holds independent demo methods with no shared state: static methods that print a fixed greeting,
 * and instance methods that report on wall-clock comparisons, raise an exception wrapped as
 * unchecked, return a new Date or run a counting loop that does nothing. Each method stands alone
 * and none depends on call order.
 */
package unnamed;

import java.util.Date;

/**
 * Declares no fields or constructor, so the default constructor is enough before calling any
 * instance method.
 */
public class TimeDemo3
{
    /**
     * The args parameter is unused; any value, including null, yields the same single line.
     */
    public static void sayHelloOne(String[] args)
    {
        System.out.println("Hello");
    }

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

    /**
     * The static greeting variants differ from one another only by name.
     */
    public static void sayHelloNine(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Compares a saved millisecond reading against fresh readings taken inside each condition, so
     * the second test does not reuse the value read by the first.
     */
    public void reportClockOne()
    {
        long start = System.currentTimeMillis();

        // Can only hold if system time was adjusted backwards, because currentTimeMillis tracks
        // the wall clock.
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
     * Creating and catching a checked exception here turns it into an unchecked one, so the method
     * needs no throws clause.
     */
    public void throwFailureOne()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            // The caught exception becomes the cause, keeping Failed as the inner message.
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten empty iterations with a local counter; nothing is read or written outside the loop.
     */
    public void spinOne()
    {
        for (int i = 0; i < 10; i++)
            ;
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
     * Each call allocates a new Date holding the current time in milliseconds since the epoch.
     */
    public Date currentDateOne()
    {
        return new Date();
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

    public void spinTwo()
    {
        for (int i = 0; i < 10; i++)
            ;
    }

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

    public Date currentDateTwo()
    {
        return new Date();
    }

    public Date currentDateThree()
    {
        return new Date();
    }

    /**
     * The result varies from run to run, since it depends on how quickly successive clock calls
     * return.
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

    public void spinThree()
    {
        for (int i = 0; i < 10; i++)
            ;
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

    /**
     * Writes exactly one line per call to standard output and returns nothing.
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
     * Every call ends by throwing; there is no path that returns normally.
     */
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

    public Date currentDateFour()
    {
        return new Date();
    }

    public Date currentDateFive()
    {
        return new Date();
    }

    public Date currentDateSix()
    {
        return new Date();
    }

    public Date currentDateSeven()
    {
        return new Date();
    }

    /**
     * A fresh object per call means callers can modify the returned Date without affecting later
     * results.
     */
    public Date currentDateEight()
    {
        return new Date();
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
        for (int i = 0; i < 10; i++)
            ;
    }

    public void spinSeven()
    {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void spinEight()
    {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void spinNine()
    {
        // Uses the same bound of ten as every spin method in this class; it returns nothing and
        // changes no state.
        for (int i = 0; i < 10; i++)
            ;
    }
}
