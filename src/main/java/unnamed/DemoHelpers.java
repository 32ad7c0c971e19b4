/*
 * Groups small standalone helpers that each do one fixed thing: print a greeting, build a Date for
 * the current instant, throw a wrapped exception, compare wall-clock readings, or run an empty
 * counted loop. The class has no fields, so the methods share no state and can be called in any
 * order. Methods with the same prefix and different numeric suffixes have identical bodies, so a
 * change to one does not reach its siblings.
 */
package unnamed;

import java.util.Date;

public class DemoHelpers {
  /**
   * Writes Hello and the platform line separator to standard output; the array parameter is never
   * read, so a null or empty array changes nothing.
   */
  public static void printHello1(String[] _args) {
    System.out.println("Hello");
  }

  public static void printHello2(String[] _args) {
    System.out.println("Hello");
  }

  public static void printHello3(String[] _args) {
    System.out.println("Hello");
  }

  public static void printHello4(String[] _args) {
    System.out.println("Hello");
  }

  public static void printHello5(String[] _args) {
    System.out.println("Hello");
  }

  public static void printHello6(String[] _args) {
    System.out.println("Hello");
  }

  public static void printHello7(String[] _args) {
    System.out.println("Hello");
  }

  public static void printHello8(String[] _args) {
    System.out.println("Hello");
  }

  public static void printHello9(String[] _args) {
    System.out.println("Hello");
  }

  /**
   * Always completes abruptly: the checked Exception thrown in the try is caught at once and
   * rethrown inside an unchecked RuntimeException, so callers need no throws clause and find the
   * message Failed on getCause().
   */
  public void throwFailure1() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Each call allocates a new Date holding the millisecond of the call, so two calls give distinct
   * objects that still compare equal when made within the same millisecond.
   */
  public Date createDate1() {
    return new Date();
  }

  /**
   * Prints exactly one of three messages after comparing a saved clock reading with later
   * readings; the output depends only on the clock.
   */
  public void checkTimeDirection1() {
    long start = System.currentTimeMillis();

    // Each test calls currentTimeMillis again, so the two branches compare start with different
    // readings; e.g. with start 1000 and a first re-read of 1000 the less-than test fails, and a
    // second re-read of 1001 skips the equality branch, so the forward message prints.
    if (System.currentTimeMillis() < start) {
      // Reached only if the wall clock moved backward between reads, which currentTimeMillis
      // permits because system time can be adjusted.
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTimeDirection2() {
    long start = System.currentTimeMillis();

    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure2() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date createDate2() {
    return new Date();
  }

  public Date createDate3() {
    return new Date();
  }

  public Date createDate4() {
    return new Date();
  }

  /**
   * The wrapper's stack trace points at the catch block, while the cause's trace points at the
   * throw inside the try.
   */
  public void throwFailure3() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailure4() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The returned Date is mutable, but each call builds a fresh one, so a caller that changes it
   * with setTime affects only its own instance.
   */
  public Date createDate5() {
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

  public Date createDate6() {
    return new Date();
  }

  public Date createDate7() {
    return new Date();
  }

  /**
   * The equality message prints only when the third clock read still falls in the same millisecond
   * as start.
   */
  public void checkTimeDirection3() {
    long start = System.currentTimeMillis();

    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTimeDirection4() {
    long start = System.currentTimeMillis();

    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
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

  public void checkTimeDirection5() {
    long start = System.currentTimeMillis();

    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date createDate8() {
    return new Date();
  }

  public Date createDate9() {
    return new Date();
  }

  public void checkTimeDirection6() {
    long start = System.currentTimeMillis();

    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTimeDirection7() {
    long start = System.currentTimeMillis();

    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTimeDirection8() {
    long start = System.currentTimeMillis();

    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure8() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkTimeDirection9() {
    long start = System.currentTimeMillis();

    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Counts i from 0 to 9 with an empty body and returns; nothing is visible to callers.
   */
  public void spinLoop1() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  public void spinLoop2() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  public void spinLoop3() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  public void spinLoop4() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  public void spinLoop5() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }
}
