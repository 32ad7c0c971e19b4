/*
 * Holds standalone helpers that share no state and never call one another. One group prints a
 * fixed greeting. Another compares wall-clock readings and prints which way time moved. Others
 * return a new Date, always throw a RuntimeException that wraps a checked Exception, or run an
 * empty ten-step loop.
 */
package unnamed;

public class ProbeUtils {
  /**
   * The args parameter is ignored, so every greeting variant prints the same single line whatever
   * is passed.
   */
  public static void printGreeting(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingTwo(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingThree(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingFour(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingFive(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingSix(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingSeven(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingEight(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingNine(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingTen(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Takes one reading, then reads the clock afresh for each comparison, so the two tests see two
   * separate later readings. Example: first reading 1000, second 1000 and third 1000 prints the
   * still message. With first 1000, second 1000 and third 1001, neither test matches and the
   * forward message prints. The first message prints only if the clock was set back between the
   * first two calls.
   */
  public void checkClockDrift()
  {
    long currentTime1 = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTime1)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTime1)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Builds a new Date for the current instant on every call, so no two callers share one mutable
   * object.
   */
  public java.util.Date getCurrentDate() {
    return new java.util.Date();
  }

  /**
   * Same logic as checkClockDrift; the outcome depends on three separate clock readings.
   */
  public void checkClockDriftTwo()
  {
    long currentTime1 = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTime1)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTime1)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Always throws: the checked Exception is caught at once and rethrown inside an unchecked
   * RuntimeException, so callers need no throws clause, and getCause returns the original
   * exception with message Failed.
   */
  public void throwWrappedFailure() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same three-reading comparison as checkClockDrift, printing one of three messages.
   */
  public void checkClockDriftThree()
  {
    long currentTime1 = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTime1)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTime1)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  public java.util.Date getCurrentDateTwo() {
    return new java.util.Date();
  }

  /**
   * Same logic as checkClockDrift; a reading in a later millisecond falls through to the forward
   * message.
   */
  public void checkClockDriftFour()
  {
    long currentTime1 = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTime1)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTime1)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Same as throwWrappedFailure; it never returns normally.
   */
  public void throwWrappedFailureTwo() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrappedFailureThree() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same comparison as checkClockDrift.
   */
  public void checkClockDriftNine()
  {
    long currentTime1 = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTime1)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTime1)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  public java.util.Date getCurrentDateThree() {
    return new java.util.Date();
  }

  public java.util.Date getCurrentDateFour() {
    return new java.util.Date();
  }

  /**
   * Same comparison as checkClockDrift.
   */
  public void checkClockDriftFive()
  {
    long currentTime1 = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTime1)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTime1)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  public java.util.Date getCurrentDateFive() {
    return new java.util.Date();
  }

  /**
   * Same comparison as checkClockDrift.
   */
  public void checkClockDriftSix()
  {
    long currentTime1 = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTime1)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTime1)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockDriftSeven()
  {
    long currentTime1 = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTime1)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTime1)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  public java.util.Date getCurrentDateSix() {
    return new java.util.Date();
  }

  /**
   * Same comparison as checkClockDrift.
   */
  public void checkClockDriftTen()
  {
    long currentTime1 = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTime1)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTime1)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  public java.util.Date getCurrentDateSeven() {
    return new java.util.Date();
  }

  public void checkClockDriftEight()
  {
    long currentTime1 = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTime1)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTime1)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Same as throwWrappedFailure, throwing a RuntimeException whose cause is the caught Exception.
   */
  public void throwWrappedFailureFour() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public java.util.Date getCurrentDateEight() {
    return new java.util.Date();
  }

  public java.util.Date getCurrentDateNine() {
    return new java.util.Date();
  }

  /**
   * Counts from 0 to 9 with an empty body, so it has no observable effect and returns nothing.
   */
  public void spinLoop()
  {
    for (int counter = 0; counter < 10; counter++)
    {
      // Do nothing
    }
  }

  public void spinLoopTwo()
  {
    for (int counter = 0; counter < 10; counter++)
    {
      // Do nothing
    }
  }

  public void spinLoopThree()
  {
    for (int counter = 0; counter < 10; counter++)
    {
      // Do nothing
    }
  }

  public void spinLoopFour()
  {
    for (int counter = 0; counter < 10; counter++)
    {
      // Do nothing
    }
  }

  public void spinLoopFive()
  {
    for (int counter = 0; counter < 10; counter++)
    {
      // Do nothing
    }
  }

  public void spinLoopSix()
  {
    for (int counter = 0; counter < 10; counter++)
    {
      // Do nothing
    }
  }

  /**
   * Same empty ten-step loop as spinLoop.
   */
  public void spinLoopSeven()
  {
    for (int counter = 0; counter < 10; counter++)
    {
      // Do nothing
    }
  }
}
