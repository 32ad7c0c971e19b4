/*
 * Groups unrelated methods that share no fields and never call one another: static greeting
 * printers, wall-clock comparisons, Date factories, methods that always throw a wrapped exception,
 * and loops that count to ten. Every numbered variant in a family has the same body, so the number
 * carries no behavior. Only the clock checks and Date factories read outside state, the system
 * wall clock, and only the printers and clock checks write to standard output. Any instance and
 * any call order therefore behave alike.
 */
package unnamed;

import java.util.Date;

public class DecoyTasks {
	/**
	 * The args array is never read, so a null or empty array prints the same line. The text goes
	 * to standard output followed by the platform line separator.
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
    
    public void checkClock1() {
    	long myTime = System.currentTimeMillis();
        // Each test takes a fresh clock reading instead of reusing one, so the two tests see
        // different instants. With myTime 1000, a first re-read of 1000 fails the less-than test,
        // and a second re-read of 1001 then fails the equality test, so the last branch runs.
        if (System.currentTimeMillis() < myTime){
            // Reached only if the wall clock was set back between readings, since
            // currentTimeMillis follows system time and is not monotonic.
            System.out.println("Time travelling, woo hoo!");
         }
         else if (System.currentTimeMillis() == myTime){
            // Readings have millisecond resolution, so two calls in quick succession can return
            // the same value and print this line.
            System.out.println("Time stood still!");
         }
         else {
            System.out.println("Ok, time still moving forward");
         }
    }

    public void checkClock2() {
    	long myTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < myTime){
            System.out.println("Time travelling, woo hoo!");
         }
         else if (System.currentTimeMillis() == myTime){
            System.out.println("Time stood still!");
         }
         else {
            System.out.println("Ok, time still moving forward");
         }
    }

    public void checkClock3() {
    	long myTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < myTime){
            System.out.println("Time travelling, woo hoo!");
         }
         else if (System.currentTimeMillis() == myTime){
            System.out.println("Time stood still!");
         }
         else {
            System.out.println("Ok, time still moving forward");
         }
    }

	public Date createDate1() {
		// Each call builds a new Date holding the current time to the millisecond. Because Date is
		// mutable, a caller that changes the returned object affects no other call's result.
		Date settingDate = new Date();
		return settingDate;
    }

    public void throwWrapped1() {
        try {
            // The checked exception is thrown and caught in the same try block, so control always
            // reaches the catch.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping keeps the original exception as the cause while letting the method omit a
            // throws clause, and the method never returns normally.
            throw new RuntimeException(e);
        }
    }

	public Date createDate2() {
		Date settingDate = new Date();
		return settingDate;
    }

    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

	public Date createDate3() {
		Date settingDate = new Date();
		return settingDate;
    }

    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClock4() {
    	long myTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < myTime){
            System.out.println("Time travelling, woo hoo!");
         }
         else if (System.currentTimeMillis() == myTime){
            System.out.println("Time stood still!");
         }
         else {
            // Taken when the first re-read is not below myTime and the second re-read differs from
            // it.
            System.out.println("Ok, time still moving forward");
         }
    }

    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

	public Date createDate4() {
		Date settingDate = new Date();
		return settingDate;
    }

	public Date createDate5() {
		Date settingDate = new Date();
		return settingDate;
    }

	public Date createDate6() {
		Date settingDate = new Date();
		return settingDate;
    }

    public void checkClock5() {
    	long myTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < myTime){
            System.out.println("Time travelling, woo hoo!");
         }
         else if (System.currentTimeMillis() == myTime){
            System.out.println("Time stood still!");
         }
         else {
            System.out.println("Ok, time still moving forward");
         }
    }

    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

	
    public void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClock6() {
    	long myTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < myTime){
            System.out.println("Time travelling, woo hoo!");
         }
         else if (System.currentTimeMillis() == myTime){
            System.out.println("Time stood still!");
         }
         else {
            System.out.println("Ok, time still moving forward");
         }
    }

    public void checkClock7() {
    	long myTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < myTime){
            System.out.println("Time travelling, woo hoo!");
         }
         else if (System.currentTimeMillis() == myTime){
            System.out.println("Time stood still!");
         }
         else {
            System.out.println("Ok, time still moving forward");
         }
    }

    public void checkClock8() {
    	long myTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < myTime){
            System.out.println("Time travelling, woo hoo!");
         }
         else if (System.currentTimeMillis() == myTime){
            System.out.println("Time stood still!");
         }
         else {
            System.out.println("Ok, time still moving forward");
         }
    }

	public Date createDate7() {
		Date settingDate = new Date();
		return settingDate;
    }

	/**
	 * Like the other date factories, it touches no field, so concurrent calls need no locking.
	 */
	public Date createDate8() {
		Date settingDate = new Date();
		return settingDate;
    }

    public void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A caller that catches the RuntimeException can reach the message Failed through getCause().
     */
    public void throwWrapped8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClock9() {
    	long myTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < myTime){
            System.out.println("Time travelling, woo hoo!");
         }
         else if (System.currentTimeMillis() == myTime){
            System.out.println("Time stood still!");
         }
         else {
            System.out.println("Ok, time still moving forward");
         }
    }

	
    /**
     * The loop makes ten passes, with ix running from 0 to 9, and its body is empty, so it touches
     * no field and returns nothing.
     */
    public void spinTenTimes1() {
		for (int ix = 0; ix < 10; ix++) {
		}
	}

	
    public void spinTenTimes2() {
		for (int ix = 0; ix < 10; ix++) {
		}
	}

	
    public void spinTenTimes3() {
		for (int ix = 0; ix < 10; ix++) {
		}
	}

	
    public void spinTenTimes4() {
		for (int ix = 0; ix < 10; ix++) {
		}
	}

	
    public void spinTenTimes5() {
		for (int ix = 0; ix < 10; ix++) {
		}
	}

	
    public void spinTenTimes6() {
		for (int ix = 0; ix < 10; ix++) {
		}
	}

	
    public void spinTenTimes7() {
		for (int ix = 0; ix < 10; ix++) {
		}
	}

	
    public void spinTenTimes8() {
		for (int ix = 0; ix < 10; ix++) {
		}
	}

	
    /**
     * As in the other spin methods, ix is local to the loop, so calls share no counter.
     */
    public void spinTenTimes9() {
		for (int ix = 0; ix < 10; ix++) {
		}
	}
}
