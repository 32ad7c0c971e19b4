/*
 * Groups unrelated, stateless methods: the class has no fields, and no method calls another. The
 * static sayHello methods each print Hello and ignore their argument; currentDate methods return a
 * new Date; throwWrapped methods always throw; checkTimeDirection methods compare clock reads and
 * print one of three lines; emptyLoop methods run ten empty iterations. Because nothing is shared,
 * calls can come in any order.
 */
package unnamed;

import java.util.Date;

public class DummyCodeA {


  public DummyCodeA() {
    
  }

  /**
   * args is never read, so null or an empty array gives the same output.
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
  public static void sayHello10(String[] args) {
    System.out.println("Hello");
  }
  public static void sayHello11(String[] args) {
    System.out.println("Hello");
  }
  public static void sayHello12(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Never returns normally: the checked Exception with message Failed is caught at once and
   * rethrown as the cause of an unchecked RuntimeException, so callers need no throws clause.
   */
  public void throwWrapped1() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Each call allocates a new Date set to the current time, so one caller changing its Date does
   * not affect another's.
   */
  public Date currentDate1() {
    return new Date();
  }

  public void checkTimeDirection1() {
    // The clock is read once here and again by each test below, so up to three reads happen. With
    // time 1000, a first re-read of 1000 fails the first test, but if the second re-read gives
    // 1001 the else line prints, not the stood-still one.
    long time = System.currentTimeMillis();
    // True only if the wall clock moved backward between reads, as after a system time change,
    // since currentTimeMillis is not monotonic.
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrapped2() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void checkTimeDirection2() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date currentDate2() {
    return new Date();
  }

  public void checkTimeDirection3() {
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

  public void checkTimeDirection4() {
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

  public void checkTimeDirection5() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrapped3() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void checkTimeDirection6() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date currentDate6() {
    return new Date();
  }

  public void throwWrapped4() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Same as the other throwWrapped methods; the fixed message makes them differ only by the method
   * named in the stack trace.
   */
  public void throwWrapped5() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void throwWrapped6() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void throwWrapped7() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * The body is empty, so the method has no observable effect; i is local and discarded on return.
   */
  public void emptyLoop1() {
    for (int i = 0; i < 10; i++) {
    
    }
  }

  public void emptyLoop2() {
    for (int i = 0; i < 10; i++) {
    
    }
  }

  public void emptyLoop3() {
    for (int i = 0; i < 10; i++) {
    
    }
  }

  public void emptyLoop4() {
    for (int i = 0; i < 10; i++) {
    
    }
  }

  public void emptyLoop5() {
    for (int i = 0; i < 10; i++) {
    
    }
  }

  public void emptyLoop6() {
    for (int i = 0; i < 10; i++) {
    
    }
  }

  public void emptyLoop7() {
    for (int i = 0; i < 10; i++) {
    
    }
  }

  public void emptyLoop8() {
    for (int i = 0; i < 10; i++) {
    
    }
  }

  /**
   * Changing the bound 10 only changes how many idle iterations run, since nothing reads i.
   */
  public void emptyLoop9() {
    for (int i = 0; i < 10; i++) {
    
    }
  }


}
