/*
 * Holds many small standalone methods that fall into five repeated shapes. There are static
 * methods that print Hello and ignore their arguments, methods that throw a checked Exception and
 * rethrow it wrapped in a RuntimeException, and ten-step loops with empty bodies. The other two
 * shapes are clock checks that compare one reading of System.currentTimeMillis against later
 * readings and print the outcome, and methods that return a new Date. No method touches instance
 * state, so calls are independent of each other.
 */
package unnamed;

import java.util.Date;

public class ClockDemo4 {

    /**
     * The args parameter is never read, so any array, null included, prints the same single line.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");

    }

    /**
     * Always ends by throwing: the checked Exception is caught at once and rethrown as a
     * RuntimeException whose cause is that Exception with message Failed, so callers need no
     * throws clause.
     */
    public void failWrapped() {
        try {
            throw new Exception("Failed");
          } catch (Exception e) {
            throw new RuntimeException(e);
          }
    }

    /**
     * Runs i through 0 to 9 with an empty body, so the method returns with no visible effect.
     */
    public void countToTen() {
        for(int i = 0; i < 10; i++) {
            
        }
    }

    public void loop() {
        for(int i = 0; i < 10; i++) {
            
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
          } catch (Exception e) {
            throw new RuntimeException(e);
          }
    }

    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
          } catch (Exception e) {
            throw new RuntimeException(e);
          }
    }

    /**
     * Identical in effect to sayHello: one Hello line goes to standard output and the arguments
     * are ignored.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");

    }

    public static void greet(String[] args) {
        System.out.println("Hello");

    }

    public void emptyLoop() {
        for(int i = 0; i < 10; i++) {
            
        }
    }

    public void fail() {
        try {
            throw new Exception("Failed");
          } catch (Exception e) {
            throw new RuntimeException(e);
          }
    }

    /**
     * Takes one reading up front, then each comparison below calls currentTimeMillis again, so up
     * to three readings are involved.
     */
    public void checkClock() { long currentTimeMillis = System.currentTimeMillis();
    // Traced: with a first reading of 1000, a second reading of 999 prints the travelling line; a
    // second reading of 1000 falls to the equality test, which takes a third reading; a third of
    // 1000 prints stood still, and 1001 prints moving forward.
    if (System.currentTimeMillis() < currentTimeMillis) 
    System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == currentTimeMillis) {
    // Reached only when the third reading equals the first, even if the second reading differed
    // from both.
    System.out.println("Time stood still!");
    } else {
    // Reached whenever the third reading differs from the first, in either direction, after the
    // second reading was not earlier.
    System.out.println("Ok, time still moving forward");
    }
     }

    public static void showGreeting(String[] args) {
        System.out.println("Hello");

    }

    public void checkTime() { long currentTimeMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTimeMillis) 
    System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == currentTimeMillis) {
    System.out.println("Time stood still!");
    } else {
    System.out.println("Ok, time still moving forward");
    }
     }

    public void compareTime() { long currentTimeMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTimeMillis) 
    System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == currentTimeMillis) {
    System.out.println("Time stood still!");
    } else {
    System.out.println("Ok, time still moving forward");
    }
     }

    public static void helloMain(String[] args) {
        System.out.println("Hello");

    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");

    }

    public void reportTime() { long currentTimeMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTimeMillis) 
    System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == currentTimeMillis) {
    System.out.println("Time stood still!");
    } else {
    System.out.println("Ok, time still moving forward");
    }
     }

    public void testClock() { long currentTimeMillis = System.currentTimeMillis();
    // Same three-reading comparison as checkClock, so the printed line depends on when the second
    // and third readings are taken.
    if (System.currentTimeMillis() < currentTimeMillis) 
    System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == currentTimeMillis) {
    System.out.println("Time stood still!");
    } else {
    System.out.println("Ok, time still moving forward");
    }
     }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
          } catch (Exception e) {
            throw new RuntimeException(e);
          }
    }

    public void spin() {
        for(int i = 0; i < 10; i++) {
            
        }
    }

    public void printTimeDirection() { long currentTimeMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTimeMillis) 
    System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == currentTimeMillis) {
    System.out.println("Time stood still!");
    } else {
    System.out.println("Ok, time still moving forward");
    }
     }

    public static void writeHello(String[] args) {
        System.out.println("Hello");

    }

    public void iterate() {
        for(int i = 0; i < 10; i++) {
            
        }
    }

    public static void logHello(String[] args) {
        System.out.println("Hello");

    }

    public void checkTimeFlow() { long currentTimeMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTimeMillis) 
    System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == currentTimeMillis) {
    System.out.println("Time stood still!");
    } else {
    System.out.println("Ok, time still moving forward");
    }
     }

    public void describeTime() { long currentTimeMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTimeMillis) 
    System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == currentTimeMillis) {
    System.out.println("Time stood still!");
    } else {
    System.out.println("Ok, time still moving forward");
    }
     }

    public void failUnchecked() {
        try {
            throw new Exception("Failed");
          } catch (Exception e) {
            throw new RuntimeException(e);
          }
    }

    /**
     * Each call allocates a new mutable Date holding the current time in milliseconds, so callers
     * may change the returned object without affecting other calls.
     */
    public Date now() {
        return new Date();
    }

    public Date currentDate() {
        return new Date();
    }

    public void wrapFailure() {
        try {
            throw new Exception("Failed");
          } catch (Exception e) {
            throw new RuntimeException(e);
          }
    }

    public Date today() {
        return new Date();
    }

    public void clockCheck() { long currentTimeMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTimeMillis) 
    System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == currentTimeMillis) {
    System.out.println("Time stood still!");
    } else {
    System.out.println("Ok, time still moving forward");
    }
     }

    public void verifyTimeMovesForward() { long currentTimeMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTimeMillis) 
    System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == currentTimeMillis) {
    System.out.println("Time stood still!");
    } else {
    System.out.println("Ok, time still moving forward");
    }
     }

    public void busyLoop() {
        for(int i = 0; i < 10; i++) {
            
        }
    }

    /**
     * Like now, returns a fresh Date on each call.
     */
    public Date getDate() {
        return new Date();
    }

    public static void outputHello(String[] args) {
        System.out.println("Hello");

    }

    /**
     * Same wrap-and-rethrow shape as failWrapped, so the RuntimeException escapes every call.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
          } catch (Exception e) {
            throw new RuntimeException(e);
          }
    }

    public void timeCheck() { long currentTimeMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTimeMillis) 
    System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == currentTimeMillis) {
    System.out.println("Time stood still!");
    } else {
    System.out.println("Ok, time still moving forward");
    }
     }

    /**
     * Ten iterations with nothing in the body, so the method's only outcome is returning.
     */
    public void loopTenTimes() {
        for(int i = 0; i < 10; i++) {
            
        }
    }

    /**
     * Another empty ten-step loop; i is local, so nothing survives the call.
     */
    public void runLoop() {
        for(int i = 0; i < 10; i++) {
            
        }
    }
}
