/*
 * Holds unrelated utility methods: static ones print a fixed greeting, and instance ones wrap a
 * checked exception, compare clock readings, return the current Date or run empty counting loops.
 * There are no fields, so no method shares state with another and calls may come in any order.
 * Methods with the same stem and different numbers have identical bodies.
 */
package unnamed;

import java.util.Date;

public class HelloDemo3 {
	
	/**
	 * The args parameter is never read; each call writes "Hello" and a line separator to standard
	 * output, the same as printHello2 to printHello9.
	 */
	public static void printHello1(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello2(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello3(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello4(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello5(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello6(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello7(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello8(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello9(String[] args) {
		System.out.println("Hello");
	}

    /**
     * Never returns normally: the exception thrown in the try block is caught at once and rethrown
     * unchecked, so callers need no throws clause.
     */
    public void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // The original Exception becomes the cause, so its "Failed" message and stack trace
            // remain reachable through getCause().
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * The first reading is kept in time, and each comparison makes a new clock call, so the
     * else-if compares a second, later reading. For example, with time 1000, a first re-read of
     * 1000 is not less; a second re-read of 1000 then prints the stood-still message, while 1001
     * falls through to the forward message.
     */
    public void checkClockDirection1() {
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == time) {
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

    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Each call creates a new Date holding the wall-clock time of that moment with millisecond
     * precision; currentDate2 to currentDate5 behave the same.
     */
    public Date currentDate1() {
        return new Date();
    }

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

    public void throwWrapped8() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped9() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    public Date currentDate2() {
        return new Date();
    }
    
    public void checkClockDirection2() {
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void checkClockDirection3() {
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void checkClockDirection4() {
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped10() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    public Date currentDate3() {
        return new Date();
    }

    public void checkClockDirection5() {
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == time) {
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

    /**
     * Counts i from 0 to 9 with an empty body; it reads and writes no state and returns nothing,
     * as do spinLoop2 to spinLoop11.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoop6() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoop7() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoop8() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoop9() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoop10() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoop11() {
        for (int i = 0; i < 10; i++) {}
    }

}
