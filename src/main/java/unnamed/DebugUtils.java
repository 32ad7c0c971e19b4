/*
 * Holds debugging helpers that share no state and need no call order: static greeting printers,
 * instance methods that compare successive clock reads and print the outcome, return a new Date,
 * throw a wrapped exception, or run an empty counting loop. Within each numbered group (sayHello,
 * checkTimeDirection, createDate, throwWrappedFailure, spinLoop) every variant has the same body,
 * so they behave identically.
 */
package unnamed;

import java.util.Date;

public class DebugUtils {
  /**
   * The names array is never read, so null, empty or full input prints the same single line.
   */
  public static void sayHello1(String[] names) {
    System.out.println("Hello");
  }
  public static void sayHello2(String[] names) {
    System.out.println("Hello");
  }
  public static void sayHello3(String[] names) {
    System.out.println("Hello");
  }
  public static void sayHello4(String[] names) {
    System.out.println("Hello");
  }
  public static void sayHello5(String[] names) {
    System.out.println("Hello");
  }
  public static void sayHello6(String[] names) {
    System.out.println("Hello");
  }
  public static void sayHello7(String[] names) {
    System.out.println("Hello");
  }
  public static void sayHello8(String[] names) {
    System.out.println("Hello");
  }
  public static void sayHello9(String[] names) {
    System.out.println("Hello");
  }
  public void checkTimeDirection1() {
    // now is read once, but each condition makes its own new clock call, so the less-than and
    // equality tests compare against two different reads. Example: now is 1000, the first new read
    // is 1000 (not less), the second is 1001 (not equal), so the else message prints even though
    // the first test saw no change.
    long now = System.currentTimeMillis();
    // currentTimeMillis follows the wall clock, which can step backwards when the system time is
    // adjusted; only then can this branch run.
    if (System.currentTimeMillis() < now) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == now) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }
  /**
   * Each call builds a separate Date set to the current time, so callers never share one mutable
   * instance.
   */
  public Date createDate1() {
    return new Date();
  }
  /**
   * Always throws: the checked Exception is caught at once and rethrown as the cause of an
   * unchecked RuntimeException, so callers need no throws clause and can reach the message
   * "Failed" through getCause().
   */
  public void throwWrappedFailure1() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public void throwWrappedFailure2() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public Date createDate2() {
    return new Date();
  }
  public void throwWrappedFailure3() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public Date createDate3() {
    return new Date();
  }
  public void throwWrappedFailure4() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public Date createDate4() {
    return new Date();
  }
  public void checkTimeDirection2() {
    // Same two-read comparison as checkTimeDirection1, with the same chance that each branch sees
    // a different clock value.
    long now = System.currentTimeMillis();
    if (System.currentTimeMillis() < now) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == now) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public Date createDate5() {
    return new Date();
  }
  public Date createDate6() {
    return new Date();
  }
  public void checkTimeDirection3() {
    long now = System.currentTimeMillis();
    if (System.currentTimeMillis() < now) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == now) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public void throwWrappedFailure5() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public Date createDate7() {
    return new Date();
  }
  public void throwWrappedFailure6() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public void checkTimeDirection4() {
    long now = System.currentTimeMillis();
    if (System.currentTimeMillis() < now) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == now) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public Date createDate8() {
    return new Date();
  }
  public Date createDate9() {
    return new Date();
  }
  public Date createDate10() {
    return new Date();
  }
  public void throwWrappedFailure7() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public Date createDate11() {
    return new Date();
  }
  public Date createDate12() {
    return new Date();
  }
  public void throwWrappedFailure8() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  /**
   * The body is empty and i is discarded once it reaches 10, so the only effect is the time spent
   * counting.
   */
  public void spinLoop1() {
    int i;
    for (i = 0; i < 10; i++) {
    }
  }
  public void spinLoop2() {
    int i;
    for (i = 0; i < 10; i++) {
    }
  }
  public void spinLoop3() {
    int i;
    for (i = 0; i < 10; i++) {
    }
  }
  public void spinLoop4() {
    int i;
    for (i = 0; i < 10; i++) {
    }
  }
  public void spinLoop5() {
    int i;
    for (i = 0; i < 10; i++) {
    }
  }
  public void spinLoop6() {
    int i;
    for (i = 0; i < 10; i++) {
    }
  }
  public void spinLoop7() {
    int i;
    for (i = 0; i < 10; i++) {
    }
  }
}
