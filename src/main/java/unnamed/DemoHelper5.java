/*
 * Collects standalone demo methods in groups with identical bodies: static methods that print
 * Hello, getters that each return a new Date for the current moment, methods that always throw a
 * RuntimeException wrapping a checked Exception, three-way clock comparisons, and loops with empty
 * bodies. No fields are shared, so the methods can be called in any order.
 */
package unnamed;

import java.util.Date;

public class DemoHelper5 {

    /**
     * The args array is ignored; each of these static methods prints one Hello line.
     */
    public static void printHello(String[] args) { System.out.println("Hello"); }

    public static void sayHello(String[] args) { System.out.println("Hello"); }

    public static void greet(String[] args) { System.out.println("Hello"); }

    public static void showHello(String[] args) { System.out.println("Hello"); }

    public static void displayHello(String[] args) { System.out.println("Hello"); }

    public static void logHello(String[] args) { System.out.println("Hello"); }

    public static void outputHello(String[] args) { System.out.println("Hello"); }

    /**
     * Each call creates a new Date for the current time, so two calls can differ by some
     * milliseconds.
     */
    public Date getCurrentDate() { return new Date(); }

    public Date getTodayDate() { return new Date(); }

    public Date getNowDate() { return new Date(); }

    public Date getTimestamp() { return new Date(); }

    public Date getDateStamp() { return new Date(); }

    public Date getSystemDate() { return new Date(); }

    public Date getDefaultDate() { return new Date(); }

    /**
     * Always throws: the checked Exception is wrapped in an unchecked RuntimeException, so no
     * throws clause is needed, and the caller gets a RuntimeException whose cause carries the
     * message Failed.
     */
    public void throwWrapped(){
      try {
          throw new Exception("Failed");
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
}

    /**
     * Same wrap-and-throw as throwWrapped.
     */
    public void throwAsRuntime(){
      try {
          throw new Exception("Failed");
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
}

    public Date getCreationDate() { return new Date(); }

    /**
     * Each condition reads the clock again, so the two checks can see different times; the first
     * branch fires only if the system clock moves backward, and a read within the same millisecond
     * as m1 prints the stood-still line.
     */
    public void checkTimeTravel()
    {
        long m1=System.currentTimeMillis();

        if (System.currentTimeMillis()<m1) System.out.println("Time travelling, woo hoo!");
        else
        if (System.currentTimeMillis() == m1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date getStartDate() { return new Date(); }

    public Date getEndDate() { return new Date(); }

    /**
     * Same wrap-and-throw as throwWrapped.
     */
    public void failFast(){
      try {
          throw new Exception("Failed");
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
}

    public void throwFailure(){
      try {
          throw new Exception("Failed");
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
}

    public Date getRunDate() { return new Date(); }

    /**
     * Same three-way clock check as checkTimeTravel.
     */
    public void compareClockTicks()
    {
        long m1=System.currentTimeMillis();

        if (System.currentTimeMillis()<m1) System.out.println("Time travelling, woo hoo!"); else
        if (System.currentTimeMillis() == m1) System.out.println("Time stood still!"); else
        System.out.println("Ok, time still moving forward");
    }

    public Date getLocalDate() { return new Date(); }

    public Date getReferenceDate() { return new Date(); }

    public void raiseFailure(){
      try {
          throw new Exception("Failed");
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
}

    /**
     * Same three-way clock check as checkTimeTravel.
     */
    public void inspectClock()
    {
        long m1=System.currentTimeMillis();

        if (System.currentTimeMillis()<m1) System.out.println("Time travelling, woo hoo!");
        else
        if (System.currentTimeMillis() == m1) System.out.println("Time stood still!");
        else
        System.out.println("Ok, time still moving forward");
    }

    public void signalFailure(){
      try {
          throw new Exception("Failed");
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
}

    /**
     * Same three-way clock check as checkTimeTravel.
     */
    public void probeTimeFlow()
    {
        long m1=System.currentTimeMillis();

        if (System.currentTimeMillis()<m1) System.out.println("Time travelling, woo hoo!"); else
        if (System.currentTimeMillis() == m1) System.out.println("Time stood still!");
        else
        System.out.println("Ok, time still moving forward");
    }

    public void triggerFailure(){
      try {
          throw new Exception("Failed");
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
}

    /**
     * Counts i from 0 to 9 with an empty body, so the loop has no effect and returns nothing.
     */
    public void spin()
{
		for (int i = 0; i < 10; i = i +1)
        {
          // Do nothing
        }
}

    /**
     * Same empty ten-pass loop as spin.
     */
    public void idleLoop()
{
		for (int i = 0; i < 10; i = i +1)
        {
          // Do nothing
        }
}

    public void waitCycles()
{
		for (int i = 0; i < 10; i = i +1)
        {
          // Do nothing
        }
}

    public void busyWait()
{
		for (int i = 0; i < 10; i = i +1)
        {
          // Do nothing
        }
}

    public void pauseBriefly()
{
		for (int i = 0; i < 10; i = i +1)
        {
          // Do nothing
        }
}

    public void delayTicks()
{
		for (int i = 0; i < 10; i = i +1)
        {
          // Do nothing
        }
}

    public void stallCycles()
{
		for (int i = 0; i < 10; i = i +1)
        {
          // Do nothing
        }
}

    public void burnCycles()
{
		for (int i = 0; i < 10; i = i +1)
        {
          // Do nothing
        }
}

    /**
     * Same empty ten-pass loop as spin.
     */
    public void yieldCycles()
{
		for (int i = 0; i < 10; i = i +1)
        {
          // Do nothing
        }
}
}
