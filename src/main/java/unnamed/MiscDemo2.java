/*
 * Holds independent demonstration methods that share no state and need no call order. There are
 * console printers, methods that always throw a RuntimeException wrapping a checked Exception, and
 * getters that each return a new Date for the current instant. Other methods compare successive
 * wall-clock readings and print the order they saw, and loops count to ten without effect.
 */
package unnamed;

import java.util.Date;

public class MiscDemo2 {
  
  /**
   * Prints Hello on its own line; args is never read, so even null is accepted.
   */
  public static void printHelloOne(String[] args) {
    System.out.println("Hello");
  }
  
  
  /**
   * Same output as printHelloOne; the four printers differ only in name.
   */
  public static void printHelloTwo(String[] args) {
    System.out.println("Hello");
  }
  
  
  public static void printHelloThree(String[] args) {
    System.out.println("Hello");
  }
  
  
  public static void printHelloFour(String[] args) {
    System.out.println("Hello");
  }
  
  
  /**
   * Always ends by throwing: the checked Exception is caught at once and rethrown as the cause of
   * an unchecked RuntimeException, so no throws clause is needed and callers find the message
   * Failed through getCause().
   */
  public void throwWrappedFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception err) {
      throw new RuntimeException(err);
    }
  }
  
  
  /**
   * Each call allocates a new Date holding the current time in milliseconds, so two calls give
   * distinct objects and changing one leaves the other as it was.
   */
  public Date getOpenedDate() {
    return new Date();
  }
  
  
  public Date getClosedDate() {
    return new Date();
  }
  
  
  public Date getCreatedDate() {
    return new Date();
  }
  
  
  public Date getStartDate() {
    return new Date();
  }
  
  
  public Date getEndDate() {
    return new Date();
  }
  
  
  public Date getDueDate() {
    return new Date();
  }
  
  
  /**
   * Reads the wall clock up to three times: start, a fresh reading for the less-than test, then
   * another fresh reading for the equality test, so the branches compare different samples against
   * start.
   */
  public void reportClockDrift() {
    long start = System.currentTimeMillis();
    
    // currentTimeMillis follows the system clock, so this branch is taken only if the clock is set
    // back between the first two reads.
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) { // could be hilarious if this happens...
      System.out.println("Time stood still!");
    } else {
      // Taken when the third reading is later than start, for example start 1000 and reading 1001.
      System.out.println("Ok, time still moving forward");
    }
  }
  
  
  /**
   * Same three-way check as reportClockDrift; the message depends only on the clock at call time,
   * never on earlier calls.
   */
  public void reportClockStall() {
    long start = System.currentTimeMillis();
    
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) { // could be hilarious if this happens...
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  
  
  /**
   * Same wrapping as throwWrappedFailure: the thrown RuntimeException has a cause with the message
   * Failed.
   */
  public void throwNestedFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception err) {
      throw new RuntimeException(err);
    }
  }
  
  
  /**
   * Like the other date getters, the value is the moment of the call, so two calls made
   * milliseconds apart can differ.
   */
  public Date getModifiedDate() {
    return new Date();
  }
  
  
  public void throwChainedFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception err) {
      throw new RuntimeException(err);
    }
  }
  
  
  /**
   * Same pattern again; because each condition takes its own reading, start is never compared with
   * a single shared second value.
   */
  public void reportClockSkew() {
    long start = System.currentTimeMillis();
    
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) { // could be hilarious if this happens...
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  
  
  public void reportClockJitter() {
    long start = System.currentTimeMillis();
    
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) { // could be hilarious if this happens...
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  
  
  public void reportClockTick() {
    long start = System.currentTimeMillis();
    
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) { // could be hilarious if this happens...
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  
  
  /**
   * Always throws; the caller receives an unchecked exception, so it can propagate through code
   * that declares no checked exceptions.
   */
  public void throwRelayedFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception err) {
      throw new RuntimeException(err);
    }
  }
  
  
  public Date getReleaseDate() {
    return new Date();
  }
  
  
  public void reportClockPhase() {
    long start = System.currentTimeMillis();
    
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) { // could be hilarious if this happens...
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  
  
  public void reportClockSync() {
    long start = System.currentTimeMillis();
    
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) { // could be hilarious if this happens...
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  
  
  public void reportClockDelta() {
    long start = System.currentTimeMillis();
    
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) { // could be hilarious if this happens...
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  
  
  /**
   * Returns the current time, not a stored expiry, so the result changes with every call.
   */
  public Date getExpiryDate() {
    return new Date();
  }
  
  
  public void reportClockEpoch() {
    long start = System.currentTimeMillis();
    
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) { // could be hilarious if this happens...
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  
  
  public Date getArchivedDate() {
    return new Date();
  }
  
  
  /**
   * Identical to the other throwing methods; the cause is always a plain Exception with message
   * Failed.
   */
  public void throwBoxedFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception err) {
      throw new RuntimeException(err);
    }
  }
  
  
  public void reportClockWindow() {
    long start = System.currentTimeMillis();
    
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) { // could be hilarious if this happens...
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  
  
  public void throwWrappedError() {
    try {
      throw new Exception("Failed");
    } catch (Exception err) {
      throw new RuntimeException(err);
    }
  }
  
  
  /**
   * Prints exactly one of three messages per call, chosen by the first branch whose fresh clock
   * reading matches.
   */
  public void reportClockOffset() {
    long start = System.currentTimeMillis();
    
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) { // could be hilarious if this happens...
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  
  
  public void reportClockBeat() {
    long start = System.currentTimeMillis();
    
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) { // could be hilarious if this happens...
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  
  
  /**
   * Counts i from 0 to 9 with an empty body, so the method returns with no visible effect and i is
   * not kept.
   */
  public void idleLoopOne() {
    for (int i = 0; i < 10; i++) {
      // loop does nothing
    }
  }
  
  
  public void idleLoopTwo() {
    for (int i = 0; i < 10; i++) {
      // loop does nothing
    }
  }
  
  
  public void idleLoopThree() {
    for (int i = 0; i < 10; i++) {
      // loop does nothing
    }
  }
  
  
  public void idleLoopFour() {
    for (int i = 0; i < 10; i++) {
      // loop does nothing
    }
  }
  
  
  public void idleLoopFive() {
    for (int i = 0; i < 10; i++) {
      // loop does nothing
    }
  }
  
  
  public void idleLoopSix() {
    for (int i = 0; i < 10; i++) {
      // loop does nothing
    }
  }
  
  
  public void idleLoopSeven() {
    for (int i = 0; i < 10; i++) {
      // loop does nothing
    }
  }
  
  
  /**
   * Last of eight identical idle loops; none of them reads or changes instance state.
   */
  public void idleLoopEight() {
    for (int i = 0; i < 10; i++) {
      // loop does nothing
    }
  }
  
}
