/*
 * Repeats the same small standalone shapes as the other demo class. These are static methods
 * printing Hello with their arguments ignored, methods that wrap a thrown checked Exception in a
 * RuntimeException, ten-step loops with empty bodies, methods returning a new Date, and two clock
 * comparisons. No method touches instance state, so every call stands on its own.
 */
package unnamed;

import java.util.Date;

public class ClockDemoAlt {

    /**
     * Iterates i from 0 to 9 with an empty body and returns without any effect a caller can
     * observe.
     */
    public void countToTen() {
        for(int i = 0; i < 10; i++) {
            
        }
    }

    /**
     * Writes one Hello line to standard output; args is not read, so it may be null.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
        
    }

    public void loop() {
        for(int i = 0; i < 10; i++) {
            
        }
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
        
    }

    public void emptyLoop() {
        for(int i = 0; i < 10; i++) {
            
        }
    }

    /**
     * Allocates a new Date set to the moment of the call, so two calls give distinct objects.
     */
    public Date now() {
        return new Date();
    }

    /**
     * Never returns normally: the checked Exception is caught and rethrown wrapped, with the
     * original kept as the cause.
     */
    public void fail() {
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

    public static void greet(String[] args) {
        System.out.println("Hello");
        
    }

    public static void showGreeting(String[] args) {
        System.out.println("Hello");
        
    }

    public Date currentDate() {
        return new Date();
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
        
    }

    public Date today() {
        return new Date();
    }

    public Date getDate() {
        return new Date();
    }

    public void iterate() {
        for(int i = 0; i < 10; i++) {
            
        }
    }

    public Date createDate() {
        return new Date();
    }

    public Date newDate() {
        return new Date();
    }

    public static void writeHello(String[] args) {
        System.out.println("Hello");
        
    }

    public static void logHello(String[] args) {
        System.out.println("Hello");
        
    }

    public Date timestamp() {
        return new Date();
    }

    public static void outputHello(String[] args) {
        System.out.println("Hello");
        
    }

    public Date currentTime() {
        return new Date();
    }

    public static void helloMain(String[] args) {
        System.out.println("Hello");
        
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
        
    }

    public static void echoHello(String[] args) {
        System.out.println("Hello");
        
    }

    public void failWrapped() {
        try {
            throw new Exception("Failed");
          } catch (Exception e) {
            throw new RuntimeException(e);
          }
    }

    public static void announce(String[] args) {
        System.out.println("Hello");
        
    }

    /**
     * Compares the first reading against a second for the travelling case and a third for the
     * equality case. If neither matches, including when the third reading is earlier than the
     * first, the else line prints.
     */
    public void checkClock() { long currentTimeMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTimeMillis) 
    System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == currentTimeMillis) {
    System.out.println("Time stood still!");
    } else {
    System.out.println("Ok, time still moving forward");
    }
     }

    public static void welcome(String[] args) {
        System.out.println("Hello");
        
    }

    /**
     * Another fresh-Date accessor, with the same result as now.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public Date dateNow() {
        return new Date();
    }

    public void busyLoop() {
        for(int i = 0; i < 10; i++) {
            
        }
    }

    /**
     * Same logic as checkClock; with readings 1000, 1000 and 1001 it prints the moving forward
     * line.
     */
    public void checkTime() { long currentTimeMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTimeMillis) 
    System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == currentTimeMillis) {
    System.out.println("Time stood still!");
    } else {
    System.out.println("Ok, time still moving forward");
    }
     }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
          } catch (Exception e) {
            throw new RuntimeException(e);
          }
    }

    public void loopTenTimes() {
        for(int i = 0; i < 10; i++) {
            
        }
    }

    /**
     * The thrown RuntimeException carries the caught Exception as its cause, and that Exception's
     * message is Failed.
     */
    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
          } catch (Exception e) {
            throw new RuntimeException(e);
          }
    }

    public void runLoop() {
        for(int i = 0; i < 10; i++) {
            
        }
    }

    public void idleLoop() {
        for(int i = 0; i < 10; i++) {
            
        }
    }

    public void repeat() {
        for(int i = 0; i < 10; i++) {
            
        }
    }

    /**
     * Last of the empty ten-step loops; only the local counter changes.
     */
    public void cycle() {
        for(int i = 0; i < 10; i++) {
            
        }
    }
}
