/*
 * Holds stateless helpers in a few repeated shapes. There are greetings that print "Hello" and
 * ignore their array argument, getters returning a new Date for the current moment,
 * clock-direction checks that print one of three messages, methods that always throw, and empty
 * ten-pass loops. No fields are shared, so the methods can be called in any order.
 */
package unnamed;

import java.util.Date;

public class MiscUtils {

  /**
   * Ignores keywords, so a null, empty or filled array prints the same line; every sayHello
   * variant below behaves the same way.
   */
  public static void sayHelloAlpha(String[] keywords) {
    System.out.println("Hello");
  }

  public static void sayHelloBeta(final String[] names) {
    System.out.println("Hello");
  }

  public static void sayHelloGamma(final String[] keywords) {
    System.out.println("Hello");
  }

  public static void sayHelloDelta(final String[] wrappedArgs) {
    System.out.println("Hello");
  }

  public static void sayHelloEpsilon(final String[] allowedValues) {
      System.out.println("Hello");
  }

  public static void sayHelloZeta(String[] errors) {
      System.out.println("Hello");
  }

  public static void sayHelloEta(String[] modes) {
      System.out.println("Hello");
  }

  public static void sayHelloTheta(String[] namespaces) {
      System.out.println("Hello");
  }

  /**
   * Each call allocates a fresh Date holding the current system time, so two calls can differ.
   * Every other Date getter in this class works the same way.
   */
  public Date getNowDate() {
      return new Date();
  }

  public Date getCurrentDate() {
      return new Date();
  }

  /**
   * Reads the clock at most three times: once for startMillis and once per comparison. This means
   * the equality test uses a newer reading than the less-than test.
   */
  public void checkTimeDirectionA() {
      long startMillis = System.currentTimeMillis();
      // True only if the wall clock is set backwards between the two reads, since
      // currentTimeMillis follows system time.
      if (System.currentTimeMillis() < startMillis) {
          System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == startMillis) {
          System.out.println("Time stood still!");
      } else {
          System.out.println("Ok, time still moving forward");
      }
  }

  public Date getTodayDate() {
      return new Date();
  }

  public Date getSystemDate() {
      return new Date();
  }

  public Date getLocalDate() {
      return new Date();
  }

  /**
   * Never returns normally. The checked Exception is wrapped in a RuntimeException, so callers
   * need no throws clause and can reach the original through getCause().
   */
  public void throwWrappedFailureA() {
      try {
          throw new Exception("Failed");
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
  }

  /**
   * Same three-read comparison as checkTimeDirectionA, with identical messages.
   */
  public void checkTimeDirectionB() {
      long startMillis = System.currentTimeMillis();
      if (System.currentTimeMillis() < startMillis) {
          System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == startMillis) {
          System.out.println("Time stood still!");
      } else {
          System.out.println("Ok, time still moving forward");
      }
  }

  public void checkTimeDirectionC() {
      long startMillis = System.currentTimeMillis();
      if (System.currentTimeMillis() < startMillis) {
          System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == startMillis) {
          System.out.println("Time stood still!");
      } else {
          System.out.println("Ok, time still moving forward");
      }
  }

  public Date getDateStamp() {
      return new Date();
  }

  public Date getDateValue() {
      return new Date();
  }

  public void throwWrappedFailureB() {
      try {
          throw new Exception("Failed");
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
  }

  public Date getClockDate() {
      return new Date();
  }

  public void checkTimeDirectionD() {
      long startMillis = System.currentTimeMillis();
      if (System.currentTimeMillis() < startMillis) {
          System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == startMillis) {
          System.out.println("Time stood still!");
      } else {
          System.out.println("Ok, time still moving forward");
      }
  }

  public Date getTimeDate() {
      return new Date();
  }

  public Date getRawDate() {
      return new Date();
  }

  /**
   * Like throwWrappedFailureA, the cause message is "Failed".
   */
  public void throwWrappedFailureC() {
      try {
          throw new Exception("Failed");
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
  }

  public void throwWrappedFailureD() {
      try {
          throw new Exception("Failed");
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
  }

  public void throwWrappedFailureE() {
      try {
          throw new Exception("Failed");
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
  }

  public void throwWrappedFailureF() {
      try {
          throw new Exception("Failed");
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
  }

  public void checkTimeDirectionE() {
      long startMillis = System.currentTimeMillis();
      if (System.currentTimeMillis() < startMillis) {
          System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == startMillis) {
          System.out.println("Time stood still!");
      } else {
          System.out.println("Ok, time still moving forward");
      }
  }

  public Date getSnapshotDate() {
      return new Date();
  }

  public Date getDateNow() {
      return new Date();
  }

  /**
   * Same logic as checkTimeDirectionA; the result depends only on the clock.
   */
  public void checkTimeDirectionF() {
      long startMillis = System.currentTimeMillis();
      if (System.currentTimeMillis() < startMillis) {
          System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == startMillis) {
          System.out.println("Time stood still!");
      } else {
          System.out.println("Ok, time still moving forward");
      }
  }

  /**
   * Runs ten empty iterations, changes no state and returns nothing.
   */
  public void spinLoopA() {
      for (int i = 0; i < 10; i++) {}
  }

  public void spinLoopB() {
      for (int i = 0; i < 10; i++) {}
  }

  public void spinLoopC() {
      for (int i = 0; i < 10; i++) {}
  }

  public void spinLoopD() {
      for (int i = 0; i < 10; i++) {}
  }

  public void spinLoopE() {
      for (int i = 0; i < 10; i++) {}
  }

  public void spinLoopF() {
      for (int i = 0; i < 10; i++) {}
  }

  public void spinLoopG() {
      for (int i = 0; i < 10; i++) {}
  }

  /**
   * Identical to the other spinLoop methods.
   */
  public void spinLoopH() {
      for (int i = 0; i < 10; i++) {}
  }
}
