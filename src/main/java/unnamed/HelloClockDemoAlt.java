/*
 * Repeats the same kinds of standalone demo methods in a different order and count. These are
 * static greeting printers, methods returning a new Date for the current time, and methods that
 * always throw a RuntimeException wrapping a checked Exception. The rest are clock-comparison
 * methods that print one of three messages, and empty loops. The class holds no fields and none of
 * its methods calls another, so results do not depend on call order.
 */
package unnamed;

import java.util.Date;

public class HelloClockDemoAlt {
  /**
   * The args array is never read, so any value, null included, prints the same Hello line.
   */
  public static void printHello1(String[] args) {
    System.out.println("Hello");
  }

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

  public static void printHello9(String[] args) {
    System.out.println("Hello");
  }

  public static void printHello10(String[] args) {
    System.out.println("Hello");
  }

  public static void printHello11(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Returns a newly constructed Date, so each caller gets its own mutable instance set to the time
   * of this call.
   */
  public Date readDate1() {
    return new Date();
  }

  /**
   * Always ends in an exception: the inner throw is caught at once and rethrown as
   * RuntimeException, with the checked Exception carrying Failed kept as the cause.
   */
  public void failRuntime1() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void failRuntime2() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void failRuntime3() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Compares a saved timestamp against two later, separate clock reads and prints which of three
   * cases it saw.
   */
  public void checkClock1() {
    long time = System.currentTimeMillis();
    // True only when system time moves backward between reads, for example after a clock
    // adjustment, because currentTimeMillis reports wall-clock time.
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date readDate2() {
    return new Date();
  }

  public void failRuntime4() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void failRuntime5() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date readDate3() {
    return new Date();
  }

  public Date readDate4() {
    return new Date();
  }

  /**
   * checkClock5 is declared before checkClock2 here, but each checkClockN is self-contained, so
   * declaration order changes nothing.
   */
  public void checkClock5() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClock2() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClock3() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClock4() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void failRuntime6() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void failRuntime7() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date readDate5() {
    return new Date();
  }

  public Date readDate6() {
    return new Date();
  }

  public void checkClock6() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Runs ten empty iterations, i from 0 to 9, and changes no state; spin2 through spin10 are the
   * same.
   */
  public void spin1() {
    for (int i = 0; i < 10; i++) {

    }
  }

  public void spin2() {
    for (int i = 0; i < 10; i++) {

    }
  }

  public void spin3() {
    for (int i = 0; i < 10; i++) {

    }
  }

  public void spin4() {
    for (int i = 0; i < 10; i++) {

    }
  }

  public void spin5() {
    for (int i = 0; i < 10; i++) {

    }
  }

  public void spin6() {
    for (int i = 0; i < 10; i++) {

    }
  }

  public void spin7() {
    for (int i = 0; i < 10; i++) {

    }
  }

  public void spin8() {
    for (int i = 0; i < 10; i++) {

    }
  }

  public void spin9() {
    for (int i = 0; i < 10; i++) {

    }
  }

  public void spin10() {
    for (int i = 0; i < 10; i++) {

    }
  }
}
