/*
 * Groups small diagnostic helpers that share no state: static methods that print a fixed greeting,
 * instance methods that compare successive wall-clock readings and print which way time seemed to
 * move, methods that return a fresh Date for the current instant, methods that throw a checked
 * exception and rethrow it wrapped as unchecked, and methods that run an empty loop ten times. No
 * method calls another, so they can be used in any order. Each method works only with its own
 * locals, standard output or the exception it throws.
 */
package unnamed;

import java.util.Date;

/**
 * The class has no fields, so instances carry no state and each instance method behaves the same
 * on any instance.
 */
public class DiagnosticsHelper2 {
    
/**
 * The args parameter is never read, so null or an empty array works; the word is printed followed
 * by the platform line separator.
 */
public static void greet(String[] args) {
    System.out.println("Hello");
}

public static void sayHello(String[] args) {
    System.out.println("Hello");
}

public static void printHello(String[] args) {
    System.out.println("Hello");
}

public static void showHello(String[] args) {
    System.out.println("Hello");
}

public static void announceHello(String[] args) {
    System.out.println("Hello");
}

public static void logHello(String[] args) {
    System.out.println("Hello");
}

public static void displayHello(String[] args) {
    System.out.println("Hello");
}

public static void printGreeting(String[] args) {
    System.out.println("Hello");
}

public static void showGreeting(String[] args) {
    System.out.println("Hello");
}

public static void emitHello(String[] args) {
    System.out.println("Hello");
}
    /**
     * This method checks to see if time is moving forward
     * 
     * 
     */
    public void traceTimeOrder() {
        // The starting reading is in milliseconds since the epoch; each comparison below calls the
        // clock again, so it tests a later reading against this one.
        long start = System.currentTimeMillis();
        
        // Only a backward adjustment of the system clock between the two reads can make this true,
        // because currentTimeMillis follows wall-clock time.
        if (System.currentTimeMillis() < start) {
             System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
             System.out.println("Time stood still!");
        } else {
           System.out.println("Ok, time still moving forward");
        }
    }


public void throwWrappedFailure() {
    try {
        // The checked Exception is thrown and caught inside the same method, so the method needs
        // no throws clause.
        throw new Exception("Failed");
    } catch (Exception e) {
        // Wrapping keeps the original as the cause, so a caller catching RuntimeException can
        // reach the message "Failed" through getCause().getMessage().
        throw new RuntimeException(e);
    }
}

/**
 * This method gets the current date and time
 * 
 * 
 */
public Date getCurrentDate() {
    // A Date built with no arguments holds the current time in milliseconds; each call returns a
    // new instance that the caller can change without affecting other calls.
    return new Date();
}

public void raiseWrappedError() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}


public void forceRuntimeFailure() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * This method checks to see if time is moving forward
 * 
 * 
 */
public void inspectTimeFlow() {
    // The clock comparison is the same as in traceTimeOrder; each copy stands alone, so changing
    // one leaves the others unchanged.
    long start = System.currentTimeMillis();
    
    if (System.currentTimeMillis() < start) {
         System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
         System.out.println("Time stood still!");
    } else {
       System.out.println("Ok, time still moving forward");
    }
}

    /**
     * This method checks to see if time is moving forward
     * 
     * 
     */
    public void monitorTimeDrift() {
        long start = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < start) {
             System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
             System.out.println("Time stood still!");
        } else {
           System.out.println("Ok, time still moving forward");
        }
    }


/**
 * This method just wraps current time in a date object
 * 
 * 
 */
public Date getTimestamp() {
    return new Date();
}


/**
 * This method just wraps current time in a date object
 * 
 * 
 */
public Date getNowDate() {
    return new Date();
}

/**
 * This method checks to see if time is moving forward
 * 
 * 
 */
public void verifyClockOrder() {
    long start = System.currentTimeMillis();
    
    if (System.currentTimeMillis() < start) {
         System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
         System.out.println("Time stood still!");
    } else {
       System.out.println("Ok, time still moving forward");
    }
}

/**
 * This method just wraps current system time in a date object
 * 
 * 
 */
public Date getSystemDate() {
    return new Date();
}

/**
 * This method checks to see if time is moving forward
 * 
 * 
 */
public void checkClockSkew() {
    long start = System.currentTimeMillis();
    
    if (System.currentTimeMillis() < start) {
         System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
         System.out.println("Time stood still!");
    } else {
       System.out.println("Ok, time still moving forward");
    }
}


public void observeTimeShift() {
    long start = System.currentTimeMillis();
    
    if (System.currentTimeMillis() < start) {
         System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
         System.out.println("Time stood still!");
    } else {
       System.out.println("Ok, time still moving forward");
    }
}

/**
 * This method just wraps current time in a date object
 * 
 * 
 */
public Date getLocalDate() {
    return new Date();
}

/**
 * This method checks to see if time is moving forward
 * 
 * 
 */
public void sampleClockTicks() {
    long start = System.currentTimeMillis();
    
    if (System.currentTimeMillis() < start) {
         System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
         System.out.println("Time stood still!");
    } else {
       System.out.println("Ok, time still moving forward");
    }
}

/**
 * This method just wraps current date instance in a date object
 * 
 * 
 */
public Date getDateInstance() {
    return new Date();
}

public void triggerFailure() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        // Each call creates a new pair of exceptions, so the stack trace recorded in the cause
        // points into this method.
        throw new RuntimeException(e);
    }
}

/**
 * This method checks to see if time is moving forward
 * 
 * 
 */
public void validateTimeFlow() {
    long start = System.currentTimeMillis();
    
    if (System.currentTimeMillis() < start) {
         System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
         System.out.println("Time stood still!");
    } else {
       System.out.println("Ok, time still moving forward");
    }
}

public void propagateFailure() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public void escalateFailure() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}


    public void idleTenTimes() {
        // With delay at 10 the loop runs ten times, for i from 0 through 9; a value of zero or
        // less would skip the loop entirely.
        int delay = 10;
        
        for ( int i = 0; i < delay; i++ ) ;
    }

    public void pauseTenTimes() {
        int delay = 10;
        
        for ( int i = 0; i < delay; i++ ) ;
    }

    public void busyWait() {
        int delay = 10;
        
        for ( int i = 0; i < delay; i++ ) ;
    }

    public void spinWait() {
        int delay = 10;
        
        for ( int i = 0; i < delay; i++ ) ;
    }

    public void delayLoop() {
        int delay = 10;
        
        for ( int i = 0; i < delay; i++ ) ;
    }

    public void countToTen() {
        int delay = 10;
        
        for ( int i = 0; i < delay; i++ ) ;
    }

    public void loopTen() {
        int delay = 10;
        
        for ( int i = 0; i < delay; i++ ) ;
    }

    public void cycleTen() {
        int delay = 10;
        
        for ( int i = 0; i < delay; i++ ) ;
    }

    public void waitTen() {
        int delay = 10;

        for ( int i = 0; i < delay; i++ ) ;
    }

    public void iterateTen() {
        int delay = 10;

        // The empty statement after the for header is the whole loop body, so the loop only
        // advances i and the method returns nothing.
        for ( int i = 0; i < delay; i++ ) ;
    }
}
