/*
 * Groups standalone methods that share no state: each prints a fixed line, throws a wrapped
 * exception, reads the wall clock, or runs an empty loop. No method calls another, so each can be
 * called in any order and on any instance.
 */
package unnamed;

import java.util.Date;

public class DummyMethods {
  /**
   * Ignores arr entirely, so a null or empty array is accepted; prints Hello followed by a line
   * separator to standard output.
   */
  public static void sayHello(String[] arr) {
    System.out.println("Hello");
  }

  /**
   * Same output as sayHello; arr is unused here and in the other sayHello variants.
   */
  public static void sayHelloAgain(String[] arr) {
    System.out.println("Hello");
  }

  public static void sayHelloToAll(String[] arr) {
    System.out.println("Hello");
  }

  public static void sayHelloWorld(String[] arr) {
    System.out.println("Hello");
  }

  public static void sayHelloThere(String[] arr) {
    System.out.println("Hello");
  }

  public static void sayHelloFriend(String[] arr) {
    System.out.println("Hello");
  }

  /**
   * Despite its name, firstNanos holds milliseconds from currentTimeMillis, and each comparison
   * takes a fresh reading, so three readings are made when the first test fails. Example: readings
   * 1000, 1000, 1001 skip the first branch, fail the equality test on the third reading, and print
   * the moving-forward line.
   */
  public void checkClock() {
    long firstNanos = System.currentTimeMillis();
    // The less-than branch can only run if the wall clock is set back between two readings, since
    // currentTimeMillis follows system time rather than a monotonic source.
    if (System.currentTimeMillis() < firstNanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == firstNanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockRepeat() {
    long firstNanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < firstNanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == firstNanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Never returns normally: the checked Exception is caught at once and rethrown wrapped in a
   * RuntimeException, so callers need no throws clause and can reach the message Failed through
   * getCause.
   */
  public void throwFailure() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailureSecond() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Each call builds a new Date holding the current time in milliseconds at construction, so two
   * calls may differ.
   */
  public Date getCurrentDate() {
    return new Date();
  }

  public void throwFailureThird() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailureFourth() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same three-reading comparison as checkClock, with the same possible outcomes.
   */
  public void checkClockSecond() {
    long firstNanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < firstNanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == firstNanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailureFifth() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockThird() {
    long firstNanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < firstNanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == firstNanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date getCurrentDateSecond() {
    return new Date();
  }

  public Date getCurrentDateThird() {
    return new Date();
  }

  public Date getCurrentDateFourth() {
    return new Date();
  }

  /**
   * Like throwFailure, this always ends by throwing an unchecked wrapper around a new Exception.
   */
  public void throwFailureSixth() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockFourth() {
    long firstNanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < firstNanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == firstNanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date getCurrentDateFifth() {
    return new Date();
  }

  public Date getCurrentDateSixth() {
    return new Date();
  }

  public void throwFailureSeventh() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailureEighth() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockFifth() {
    long firstNanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < firstNanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == firstNanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockSixth() {
    long firstNanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < firstNanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == firstNanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailureNinth() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * As in the other throwFailure variants, the thrown RuntimeException carries the original
   * Exception as its cause, so its stack trace points into this method.
   */
  public void throwFailureTenth() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockSeventh() {
    long firstNanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < firstNanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == firstNanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockEighth() {
    long firstNanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < firstNanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == firstNanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Returns a fresh Date, as getCurrentDate does.
   */
  public Date getCurrentDateSeventh() {
    return new Date();
  }

  /**
   * Same clock comparison as checkClock; the printed line depends on how the readings fall across
   * millisecond boundaries.
   */
  public void checkClockNinth() {
    long firstNanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < firstNanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == firstNanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * The loop body is empty and i is not used afterward, so the method has no observable effect
   * beyond running ten iterations.
   */
  public void spinLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopSecond() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopThird() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopFourth() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopFifth() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopSixth() {
    for (int i = 0; i < 10; i++) {
    }
  }

  /**
   * Same ten empty iterations as spinLoop; no field or output is touched.
   */
  public void spinLoopSeventh() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
