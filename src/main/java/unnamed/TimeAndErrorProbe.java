/*
 * Standalone probe methods with no fields and no shared state. The printHello methods print a
 * fixed line. The checkClock methods compare a saved wall-clock reading with fresh readings and
 * print which way time moved. The currentDate methods return a new Date. The throwFailure methods
 * always throw a RuntimeException wrapping a checked Exception, and the spinLoop methods run an
 * empty ten-step loop. No method calls another, so they can run in any order.
 */
package unnamed;

import java.util.Date;

public class TimeAndErrorProbe {

  /**
   * args is never read, so null or an empty array still just prints the line.
   */
  public static void printHello1(final String[] args) {
    System.out.println("Hello");
  }

  public static void printHello2(final String[] args) {
    System.out.println("Hello");
  }

  public static void printHello3(final String[] args) {
    System.out.println("Hello");
  }

  public static void printHello4(final String[] args) {
    System.out.println("Hello");
  }

  public static void printHello5(final String[] args) {
    System.out.println("Hello");
  }

  public static void printHello6(final String[] args) {
    System.out.println("Hello");
  }

  public static void printHello7(final String[] args) {
    System.out.println("Hello");
  }

  public void checkClock1() {
    // Each comparison below calls currentTimeMillis again, so the branches test up to two separate
    // later readings, not one.
    final long earlier = System.currentTimeMillis();

    // Taken only if the wall clock was set back between readings, since currentTimeMillis follows
    // the system clock and is not monotonic.
    if ( System.currentTimeMillis() < earlier) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if ((System.currentTimeMillis() == earlier)) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClock2() {
    final long earlier = System.currentTimeMillis();

    if ( System.currentTimeMillis() < earlier) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if ((System.currentTimeMillis() == earlier)) {
      // Example: earlier is 1000, the first fresh reading is 1000 (not less), and the second is
      // also 1000, so this line prints. A second reading of 1001 prints the forward message
      // instead.
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Each call builds a new Date at millisecond precision, so a caller that changes it does not
   * affect other results.
   */
  public Date currentDate1() {
    return new Date();
  }

  public void checkClock3() {
    final long earlier = System.currentTimeMillis();

    if ( System.currentTimeMillis() < earlier) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if ((System.currentTimeMillis() == earlier)) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure1() {
    try {
      // The checked Exception is caught at once and becomes the cause of an unchecked
      // RuntimeException, so no throws clause is needed. The message seen is "java.lang.Exception:
      // Failed".
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailure2() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClock4() {
    // Milliseconds since the epoch, read once and used as the fixed point for both comparisons.
    final long earlier = System.currentTimeMillis();

    if ( System.currentTimeMillis() < earlier) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if ((System.currentTimeMillis() == earlier)) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure3() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClock5() {
    final long earlier = System.currentTimeMillis();

    if ( System.currentTimeMillis() < earlier) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if ((System.currentTimeMillis() == earlier)) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure4() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      // This method never returns normally, so code after a call to it is reached only through a
      // catch.
      throw new RuntimeException(e);
    }
  }

  public void checkClock6() {
    final long earlier = System.currentTimeMillis();

    if ( System.currentTimeMillis() < earlier) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if ((System.currentTimeMillis() == earlier)) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure5() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date currentDate2() {
    // Two calls may return different times, differing by the milliseconds that passed between
    // them.
    return new Date();
  }

  public Date currentDate3() {
    return new Date();
  }

  public void checkClock7() {
    final long earlier = System.currentTimeMillis();

    if ( System.currentTimeMillis() < earlier) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if ((System.currentTimeMillis() == earlier)) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure6() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date currentDate4() {
    return new Date();
  }

  public Date currentDate5() {
    return new Date();
  }

  public void checkClock8() {
    final long earlier = System.currentTimeMillis();

    if ( System.currentTimeMillis() < earlier) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if ((System.currentTimeMillis() == earlier)) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClock9() {
    final long earlier = System.currentTimeMillis();

    // No thread sleeps between readings, so the forward branch runs only if at least one
    // millisecond passed during these calls.
    if ( System.currentTimeMillis() < earlier) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if ((System.currentTimeMillis() == earlier)) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure7() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailure8() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date currentDate6() {
    return new Date();
  }

  public void checkClock10() {
    final long earlier = System.currentTimeMillis();

    if ( System.currentTimeMillis() < earlier) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if ((System.currentTimeMillis() == earlier)) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure9() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      // The original exception stays reachable through getCause(), keeping its own stack trace.
      throw new RuntimeException(e);
    }
  }

  public void throwFailure10() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailure11() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClock11() {
    final long earlier = System.currentTimeMillis();

    if ( System.currentTimeMillis() < earlier) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if ((System.currentTimeMillis() == earlier)) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date currentDate7() {
    return new Date();
  }

  public void checkClock12() {
    final long earlier = System.currentTimeMillis();

    if ( System.currentTimeMillis() < earlier) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if ((System.currentTimeMillis() == earlier)) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClock13() {
    final long earlier = System.currentTimeMillis();

    if ( System.currentTimeMillis() < earlier) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if ((System.currentTimeMillis() == earlier)) {
      System.out.println("Time stood still!");
    }
    else {
      // Printed whenever the second fresh reading is later than the saved one, even if the first
      // fresh reading was equal to it.
      System.out.println("Ok, time still moving forward");
    }
  }

  public void spinLoop1() {
    // The body is empty and i is never read, so the loop changes no state.
    for (int i = 0; i < 10; i++) {

    }

  }

  public void spinLoop2() {
    // Counts i from 0 to 9 and returns with nothing changed.
    for (int i = 0; i < 10; i++) {

    }

  }
}
