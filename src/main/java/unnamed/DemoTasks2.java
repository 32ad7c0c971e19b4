/*
 * Groups small standalone routines that share no fields and need no call order. The static methods
 * print Hello and ignore their argument arrays. One set of instance methods throws a checked
 * Exception and rethrows it wrapped in a RuntimeException. Others return a new Date for the
 * current moment, compare readings of the wall clock and print which way it moved, or run an empty
 * ten-step loop. Each group repeats one body under different names, so a change to one behavior
 * has to be copied to every method of its group to keep them alike.
 */
package unnamed;

import java.util.Date;

public class DemoTasks2 {

  /**
   * Prints Hello and the line separator to standard output. args is never read, so null or an
   * empty array behaves the same. The eleven static methods after it have this same body.
   */
  public static void sayHello(String[] args) {
    System.out.println("Hello");
  }

  public static void greetWorld(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreeting(String[] args) {
    System.out.println("Hello");
  }

  public static void showHello(String[] args) {
    System.out.println("Hello");
  }

  public static void displayHello(String[] args) {
    System.out.println("Hello");
  }

  public static void announceHello(String[] args) {
    System.out.println("Hello");
  }

  public static void writeHello(String[] args) {
    System.out.println("Hello");
  }

  public static void logHello(String[] args) {
    System.out.println("Hello");
  }

  public static void echoHello(String[] args) {
    System.out.println("Hello");
  }

  public static void outputHello(String[] args) {
    System.out.println("Hello");
  }

  public static void emitHello(String[] args) {
    System.out.println("Hello");
  }

  public static void broadcastHello(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Always ends abruptly. The checked Exception is caught at once and rethrown as an unchecked
   * RuntimeException that carries it as cause, so callers need no throws clause. They see a
   * message built from the cause, java.lang.Exception: Failed.
   */
  public void raiseFailure() {
    try {
      throw new Exception("Failed");

    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns a new Date set to the current time in milliseconds. Each call makes a fresh object, so
   * a caller that mutates it changes no other caller's Date.
   */
  public Date currentDate() {
    Date today = new Date();
    return today;
  }

  /**
   * Prints one of three messages depending on how later readings of System.currentTimeMillis
   * compare with a first one. Because this is wall-clock time, it can step backwards when the
   * system clock is adjusted, which is how the first branch can be reached.
   */
  public void checkClockDrift() {
    // Each condition below reads the clock again, so the equality test uses a third reading. With
    // a start of 1000, a first reread of 1000 and a second of 1001, neither earlier branch matches
    // and the method reports time moving forward.
    long stopWatchInit = System.currentTimeMillis();
    /*
     * Check if the time is travelling in the correct direction!
     */
    if (System.currentTimeMillis() < stopWatchInit) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == stopWatchInit) {
      // Reached when the reread in the equality test still matches the start value, which at
      // millisecond resolution happens whenever both fall in the same millisecond.
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Behaves exactly as raiseFailure, as do rethrowWrapped, failWrapped, signalFailure and
   * propagateFailure.
   */
  public void throwFailure() {
    try {
      throw new Exception("Failed");

    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same three-way clock comparison as checkClockDrift; the other clock methods below repeat it
   * unchanged.
   */
  public void verifyClockOrder() {
    long stopWatchInit = System.currentTimeMillis();
    /*
     * Check if the time is travelling in the correct direction!
     */
    if (System.currentTimeMillis() < stopWatchInit) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == stopWatchInit) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void rethrowWrapped() {
    try {
      throw new Exception("Failed");

    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void failWrapped() {
    try {
      throw new Exception("Failed");

    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void compareClockTicks() {
    long stopWatchInit = System.currentTimeMillis();
    /*
     * Check if the time is travelling in the correct direction!
     */
    if (System.currentTimeMillis() < stopWatchInit) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == stopWatchInit) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void signalFailure() {
    try {
      throw new Exception("Failed");

    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void inspectTimeFlow() {
    long stopWatchInit = System.currentTimeMillis();
    /*
     * Check if the time is travelling in the correct direction!
     */
    if (System.currentTimeMillis() < stopWatchInit) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == stopWatchInit) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void testTimeMonotonic() {
    long stopWatchInit = System.currentTimeMillis();
    /*
     * Check if the time is travelling in the correct direction!
     */
    if (System.currentTimeMillis() < stopWatchInit) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == stopWatchInit) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void propagateFailure() {
    try {
      throw new Exception("Failed");

    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void probeClockSkew() {
    long stopWatchInit = System.currentTimeMillis();
    /*
     * Check if the time is travelling in the correct direction!
     */
    if (System.currentTimeMillis() < stopWatchInit) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == stopWatchInit) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Same as currentDate, as are makeTimestamp, createDate, freshDate and snapshotDate.
   */
  public Date getNow() {
    Date today = new Date();
    return today;
  }

  public Date makeTimestamp() {
    Date today = new Date();
    return today;
  }

  public Date createDate() {
    Date today = new Date();
    return today;
  }

  public Date freshDate() {
    Date today = new Date();
    return today;
  }

  public void assertTimeOrder() {
    long stopWatchInit = System.currentTimeMillis();
    /*
     * Check if the time is travelling in the correct direction!
     */
    if (System.currentTimeMillis() < stopWatchInit) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == stopWatchInit) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date snapshotDate() {
    Date today = new Date();
    return today;
  }

  public void examineClockState() {
    long stopWatchInit = System.currentTimeMillis();
    /*
     * Check if the time is travelling in the correct direction!
     */
    if (System.currentTimeMillis() < stopWatchInit) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == stopWatchInit) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Counts i from 0 to 9 with an empty body, changing no state and returning nothing. The seven
   * methods after it are identical, so none of them waits for any set time.
   */
  public void idleLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void busyWait() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void pauseBriefly() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void delayTick() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void waitCycles() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void stallThread() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void yieldCycles() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void burnTime() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
