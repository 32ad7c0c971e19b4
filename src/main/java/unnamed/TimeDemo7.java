/*
 * Holds many independent methods in five repeated shapes: static methods that print a fixed
 * greeting, methods that return a fresh Date, methods that throw a wrapped exception, methods that
 * compare successive clock readings and print the outcome, and empty counting loops. The class has
 * no fields and no method calls another, so the methods can run in any order.
 */
package unnamed;

import java.util.Date;

public class TimeDemo7 {
  /**
   * Ignores its arguments and prints the same greeting; sayHello2 to sayHello9 behave identically.
   */
  public static void sayHello1(String[] args) {
    System.out.println("Hello");
  }
  
  public static void sayHello2(String[] args) {
    System.out.println("Hello");
  }
  
  public static void sayHello3(String[] args) {
    System.out.println("Hello");
  }
  
  public static void sayHello4(String[] args) {
    System.out.println("Hello");
  }
  
  public static void sayHello5(String[] args) {
    System.out.println("Hello");
  }
  
  public static void sayHello6(String[] args) {
    System.out.println("Hello");
  }
  
  public static void sayHello7(String[] args) {
    System.out.println("Hello");
  }
  
  public static void sayHello8(String[] args) {
    System.out.println("Hello");
  }
  
  public static void sayHello9(String[] args) {
    System.out.println("Hello");
  }
  
  /**
   * Returns a new Date holding the current time on each call, so two calls never return the same
   * object.
   */
  public Date currentDate1() {
    return new Date();
  }
  
  public void throwFailure1() {
    // The checked Exception is thrown and caught at once, so every call ends by throwing a
    // RuntimeException whose cause carries the message Failed.
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  
  public Date currentDate2() {
    return new Date();
  }
  
  public void checkClock1() {
    // Each comparison below reads the clock again rather than reusing a single second reading.
    long time = System.currentTimeMillis();
    // This branch needs the wall clock to step backwards between reads, which currentTimeMillis
    // allows when the system time is adjusted.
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
  
  /**
   * Same wrap-and-rethrow as throwFailure1; callers see an unchecked exception and need no throws
   * clause.
   */
  public void throwFailure2() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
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
  
  public Date currentDate3() {
    return new Date();
  }
  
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
  
  public Date currentDate4() {
    return new Date();
  }
  
  public Date currentDate5() {
    return new Date();
  }
  
  public Date currentDate6() {
    return new Date();
  }
  
  public void throwFailure3() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    } 
  }
  
  public Date currentDate7() {
    return new Date();
  }
  
  public void throwFailure4() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    } 
  }
  
  public void throwFailure5() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    } 
  }
  
  public Date currentDate8() {
    return new Date();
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
  
  public void throwFailure8() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    } 
  }
  
  public Date currentDate9() {
    return new Date();
  }
  
  /**
   * The semicolon is the whole loop body, so the method only counts i from 0 to 9 and returns,
   * with no other effect.
   */
  public void spinLoop1() {
    for (int i = 0; i < 10; i++);
  }
  
  public void spinLoop2() {
    for (int i = 0; i < 10; i++);
  }
  
  public void spinLoop3() {
    for (int i = 0; i < 10; i++);
  }
  
  public void spinLoop4() {
    for (int i = 0; i < 10; i++);
  }
  
  public void spinLoop5() {
    for (int i = 0; i < 10; i++);
  }
  
  public void spinLoop6() {
    for (int i = 0; i < 10; i++);
  }
  
  public void spinLoop7() {
    for (int i = 0; i < 10; i++);
  }
  
  /**
   * Same empty ten-step loop as spinLoop1, the last of eight copies.
   */
  public void spinLoop8() {
    for (int i = 0; i < 10; i++);
  }
}
