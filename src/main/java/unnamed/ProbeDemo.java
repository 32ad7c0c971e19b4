/*
 * Groups of standalone demo methods that share no state and need no call order: static printers
 * that write "Hello", instance methods that run an empty ten-step loop, getters that build a fresh
 * Date, methods that compare successive clock readings, and methods that always end by throwing.
 * The methods in each group have the same bodies, so changing one changes nothing for the others.
 */
package unnamed;

import java.util.Date;

public class ProbeDemo {

  /**
   * Each of these static printers ignores args, which is never read and so may be null, and writes
   * "Hello" plus a line separator to standard output.
   */
  public static void sayHello(String[] args)     { System.out.println("Hello"); }
  public static void greetUser(String[] args)    { System.out.println("Hello"); }
  public static void printGreeting(String[] args) { System.out.println("Hello"); }
  public static void showHello(String[] args)    { System.out.println("Hello"); }

  public static void announceHello(String[] args)  { System.out.println("Hello"); }
  public static void logHello(String[] args)       { System.out.println("Hello"); }
  public static void displayHello(String[] args)   { System.out.println("Hello"); }
  public static void outputHello(String[] args)    { System.out.println("Hello"); }
  public static void writeHello(String[] args)     { System.out.println("Hello"); }
  public static void emitHello(String[] args)      { System.out.println("Hello"); }

  /**
   * The counter runs from 0 to 9 with an empty body, so each of these loop methods returns nothing
   * and changes no state.
   */
  public void burnCycles()   { for (int i = 0; i < 10; i++) {} }
  public void countToTen()   { for (int i = 0; i < 10; i++) {} }
  public void stallCycles()  { for (int i = 0; i < 10; i++) {} }
  public void warmUpLoop()   { for (int i = 0; i < 10; i++) {} }
  public void runEmptyLoop() { for (int i = 0; i < 10; i++) {} }
  public void pauseBriefly() { for (int i = 0; i < 10; i++) {} }
  public void busyWait()     { for (int i = 0; i < 10; i++) {} }
  public void idleLoop()     { for (int i = 0; i < 10; i++) {} }
  public void spinTenTimes() { for (int i = 0; i < 10; i++) {} }

  /**
   * Each getter returns a new Date holding the current time in milliseconds, so two calls give
   * separate objects that compare equal if they fall in the same millisecond.
   */
  public Date getCurrentDate()  { return new Date(); }
  public Date getSystemDate()   { return new Date(); }
  public Date getClockDate()    { return new Date(); }
  public Date getNowDate()      { return new Date(); }
  public Date getLocalDate()    { return new Date(); }
  public Date getTimestamp()    { return new Date(); }
  public Date getDateValue()    { return new Date(); }

  /**
   * The clock is read once into now and then read again for each test, so the two comparisons may
   * see different values: with now at 1000, a second read of 1000 skips the backwards branch, a
   * third read of 1001 fails the equality test, and the method reports time moving forward.
   */
  public void checkClockDrift() {
    long now = System.currentTimeMillis();
    // currentTimeMillis follows the wall clock, so this branch is reached only if the system time
    // is set backwards between the reads.
    if (System.currentTimeMillis() < now) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == now) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * The same three-way clock comparison as checkClockDrift; each of the six clock methods prints
   * exactly one of the three messages per call.
   */
  public void detectTimeTravel() {
    long now = System.currentTimeMillis();
    if (System.currentTimeMillis() < now) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == now) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void testClockStall() {
    long now = System.currentTimeMillis();
    if (System.currentTimeMillis() < now) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == now) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void inspectClock() {
    long now = System.currentTimeMillis();
    if (System.currentTimeMillis() < now) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == now) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void probeClockSkew() {
    long now = System.currentTimeMillis();
    if (System.currentTimeMillis() < now) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == now) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void verifyTimeMonotonic() {
    long now = System.currentTimeMillis();
    if (System.currentTimeMillis() < now) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == now) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * A checked Exception is thrown and caught at once, then rethrown as an unchecked
   * RuntimeException with it as the cause, so the method needs no throws clause and never returns
   * normally; the wrapper's message is "java.lang.Exception: Failed".
   */
  public void failWithException() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same wrap-and-rethrow as failWithException; every method in this group always ends in a
   * RuntimeException whose cause has the message "Failed".
   */
  public void forceFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void triggerFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void crashWithError() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void abortRun() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void raiseError() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrapped() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
