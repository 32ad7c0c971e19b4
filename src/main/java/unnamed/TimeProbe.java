/*
 * Holds groups of near-identical probe methods that print a fixed greeting, compare successive
 * readings of the wall clock, create a Date for the current instant, throw a wrapped exception, or
 * run an empty counting loop. Within each group the methods share the same body. None of them
 * keeps any state, so they can be called in any order and on any instance. The printHello methods
 * are static and ignore their args array.
 */
package unnamed;

import java.util.Date;

public class TimeProbe {

  public static void printHello1(String[] args) {
    System.out.println("Hello");
  }
  /**
   * Same as printHello1; the numbered copies differ only in name.
   */
  public static void printHello2(String[] args) {
    System.out.println("Hello");
  }
  public static void printHello3(String[] args) {
    System.out.println("Hello");
  }
  public static void printHello4(String[] args) {
    System.out.println("Hello");
  }
  public static void printHello5(String[] args) {
    System.out.println("Hello");
  }
  public static void printHello6(String[] args) {
    System.out.println("Hello");
  }
  public static void printHello7(String[] args) {
    System.out.println("Hello");
  }
  public static void printHello8(String[] args) {
    System.out.println("Hello");
  }
  /**
   * Reads System.currentTimeMillis() three times: once for startTime and once separately in each
   * comparison, so the two tests see different instants. With readings 1000, 1000 and 1001, the
   * first test fails and the second compares 1001 with 1000, so the last branch prints even though
   * the clock had not moved at the second read.
   */
  public void checkClock1() {
    long startTime = System.currentTimeMillis();
    // The wall clock can be set back while the code runs, so this branch is reachable.
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println(("Ok, time still moving forward"));
    }
  }
  /**
   * Same body as checkClock1, with its own three clock reads.
   */
  public void checkClock2() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println(("Ok, time still moving forward"));
    }
  }
  public void checkClock3() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println(("Ok, time still moving forward"));
    }
  }
  /**
   * Each call returns a new Date holding the current time to the millisecond, so two calls may
   * give equal or different values.
   */
  public Date newDate1() {
    return new Date();
  }
  public Date newDate2() {
    return new Date();
  }
  /**
   * Always ends by throwing a RuntimeException whose cause is a checked Exception with the message
   * "Failed". Wrapping it lets the method omit a throws clause.
   */
  public void throwFailure1() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      // Keeping the checked exception as the cause means the stack trace shows both exceptions.
      throw new RuntimeException(e);
    }
  }
  public Date newDate3() {
    return new Date();
  }
  public void checkClock4() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println(("Ok, time still moving forward"));
    }
  }
  /**
   * Same as throwFailure1.
   */
  public void throwFailure2() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public Date newDate4() {
    return new Date();
  }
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
  public void checkClock5() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println(("Ok, time still moving forward"));
    }
  }
  public void checkClock6() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println(("Ok, time still moving forward"));
    }
  }
  public void checkClock7() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println(("Ok, time still moving forward"));
    }
  }
  public Date newDate5() {
    return new Date();
  }
  public Date newDate6() {
    return new Date();
  }
  public void throwFailure5() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public Date newDate7() {
    return new Date();
  }
  public Date newDate8() {
    return new Date();
  }
  /**
   * Same as checkClock1; the earlier example of three readings applies here too.
   */
  public void checkClock8() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println(("Ok, time still moving forward"));
    }
  }
  public void throwFailure6() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public void throwFailure7() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  /**
   * Counts from 0 to 9 with an empty body, so it changes no state, produces no output and waits
   * for no set duration.
   */
  public void spinWait1() {
    for (int i = 0; i < 10; i++) {

    }
  }
  public void spinWait2() {
    for (int i = 0; i < 10; i++) {

    }
  }
  public void spinWait3() {
    for (int i = 0; i < 10; i++) {

    }
  }
  public void spinWait4() {
    for (int i = 0; i < 10; i++) {

    }
  }
  public void spinWait5() {
    for (int i = 0; i < 10; i++) {

    }
  }
  public void spinWait6() {
    for (int i = 0; i < 10; i++) {

    }
  }
  public void spinWait7() {
    for (int i = 0; i < 10; i++) {

    }
  }
  public void spinWait8() {
    for (int i = 0; i < 10; i++) {

    }
  }
  /**
   * This is the last of the nine identical spinWait copies.
   */
  public void spinWait9() {
    for (int i = 0; i < 10; i++) {

    }
  }
}
