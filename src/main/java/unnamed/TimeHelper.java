package unnamed;

import java.util.Date;

public class TimeHelper {
    
    /**
     * Prints Hello to standard output on every call. The other Hello methods below do exactly the
     * same.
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
    /**
     * This method gets the current date and time
     * 
     * 
     */
    public Date getCurrentDate() {
        // Each call makes a new Date holding the wall-clock time of the call, to the millisecond.
        // Changing one returned Date does not affect later calls.
        return new Date();
    }
    
    /**
     * This method checks to see if time is moving forward
     * 
     * 
     */
    public void checkTimeDirection() {
        // Wall-clock time can be set back, so the first branch is reachable. Each comparison takes
        // a fresh reading, so the if and the else-if test two different later reads against start.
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
    public void compareClockTicks() {
        // Same three-way check as checkTimeDirection, with one fresh read per comparison.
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
 * Always ends by throwing RuntimeException with a checked Exception, message Failed, as its cause.
 * It never returns normally.
 */
public void throwWrappedFailure() {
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
public void probeTimeFlow() {
    // Same check as checkTimeDirection.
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
public void watchTimeFlow() {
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
 * Same as throwWrappedFailure: always throws, never returns.
 */
public void raiseWrappedError() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * This method just wraps current time in a date object
 * 
 * 
 */
    public Date getTimestamp() {
        // Same as getCurrentDate, a new Date per call.
        return new Date();
    }
    
    /**
     * This method checks to see if time is moving forward
     * 
     * 
     */
    public void traceClockSkew() {
        long start = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < start) {
             System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
             System.out.println("Time stood still!");
        } else {
           System.out.println("Ok, time still moving forward");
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
     * This method just wraps current time in a date object
     * 
     * 
     */
    public Date getNowDate() {
        return new Date();
    }
    
    
    public void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void busyWait() {
        // Ten iterations of an empty body with no side effect. The time spent is not fixed and is
        // not a measured delay.
        int delay = 10;
        
        for ( int i = 0; i < delay; i++ ) ;
    }


    public void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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
 * This method just wraps current time in a date object
 * 
 * 
 */
public Date getLocalDate() {
    return new Date();
}

    /**
     * This method just wraps current date instance in a date object
     * 
     * 
     */
    public Date getDateInstance() {
        return new Date();
    }

/**
 * This method just wraps current time in a date object
 * 
 * 
 */
public Date getCreationDate() {
    return new Date();
}


    public void escalateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void rethrowAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    
    public void wrapAndThrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
 * This method just wraps current time in a date object
 * 
 * 
 */
public Date getRecordedDate() {
    return new Date();
}

/**
 * This method just wraps current time in a date object
 * 
 * 
 */
public Date getUpdatedDate() {
    return new Date();
}

    /**
     * This method checks to see if time is moving forward
     * 
     * 
     */
    public void reportClockStatus() {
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
public Date getExpiryDate() {
    return new Date();
}

    /**
     * This method forces a failure by throwing an exception
     * 
     */
    public void throwFailedState() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }



    public void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same ten empty iterations as busyWait.
     */
    public void idleTenTimes() {
        int delay = 10;
        
        for ( int i = 0; i < delay; i++ ) ;
    }

public void pauseTenTimes() {
    int delay = 10;
    
    for ( int i = 0; i < delay; i++ ) ;
}

    public void delayLoop() {
        int delay = 10;
        
        for ( int i = 0; i < delay; i++ ) ;
    }

    public void spinWait() {
        int delay = 10;
        
        for ( int i = 0; i < delay; i++ ) ;
    }

    public void countToTen() {
        int delay = 10;
        
        for ( int i = 0; i < delay; i++ ) ;
    }

    public void iterateTen() {
        int delay = 10;
        
        for ( int i = 0; i < delay; i++ ) ;
    }
}
