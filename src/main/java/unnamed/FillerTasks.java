/*
 * Collects standalone methods that keep no fields and do not call one another: static greeting
 * printers, clock comparisons, Date factories, methods that always throw a wrapped exception, and
 * empty ten-pass loops. The numbered variants in each family share identical bodies, so the
 * numbering carries no behavior. Results depend only on the system wall clock and standard output,
 * not on instance state, so any instance and any call order behave alike.
 */
package unnamed;

import java.util.Date;

public class FillerTasks {
	/**
	 * Ignores args entirely and prints the single word Hello on standard output.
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
	 * The tenth printer behaves like the first, and none of them reads its argument.
	 */
	public static void printHello10(String[] args) {
        System.out.println("Hello");
    }
    
    public void checkClock1() {
    	// myTime is the reference reading, and both tests below read the clock again instead of
    	// comparing against one saved second value.
    	long myTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < myTime){
            System.out.println("Time travelling, woo hoo!");
         }
         else if (System.currentTimeMillis() == myTime){
            // Equality holds when the second re-read lands in the same millisecond as myTime, for
            // example both 5000.
            System.out.println("Time stood still!");
         }
         else {
            // Reached when the first re-read is not below myTime and the second differs from it,
            // for example readings of 5000, 5000 and 5001.
            System.out.println("Ok, time still moving forward");
         }
    }

	public Date createDate1() {
		// A new Date is allocated on every call, so two calls never return the same object, even
		// within one millisecond.
		Date settingDate = new Date();
		return settingDate;
    }

	public Date createDate2() {
		Date settingDate = new Date();
		return settingDate;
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

    public void checkClock4() {
    	long myTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < myTime){
            // If the system clock is set back between readings, the re-read falls below myTime and
            // this branch runs.
            System.out.println("Time travelling, woo hoo!");
         }
         else if (System.currentTimeMillis() == myTime){
            System.out.println("Time stood still!");
         }
         else {
            System.out.println("Ok, time still moving forward");
         }
    }

	public Date createDate3() {
		Date settingDate = new Date();
		return settingDate;
    }

	public Date createDate4() {
		Date settingDate = new Date();
		return settingDate;
    }

    public void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The cause keeps the checked exception and its stack trace, so
            // getCause().getMessage() yields Failed.
            throw new RuntimeException(e);
        }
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

    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // RuntimeException is unchecked, so the method compiles without a throws clause.
            throw new RuntimeException(e);
        }
    }

	public Date createDate5() {
		Date settingDate = new Date();
		return settingDate;
    }

	public Date createDate6() {
		Date settingDate = new Date();
		return settingDate;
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

	public Date createDate7() {
		Date settingDate = new Date();
		return settingDate;
    }
    
	public Date createDate8() {
		Date settingDate = new Date();
		return settingDate;
    }

	public Date createDate9() {
		Date settingDate = new Date();
		return settingDate;
    }

    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Every call ends in this throw, so callers must catch RuntimeException or let it
            // propagate.
            throw new RuntimeException(e);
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

    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

	/**
	 * The returned time comes from the system clock at construction, not from any stored value.
	 */
	public Date createDate10() {
		Date settingDate = new Date();
		return settingDate;
    }

    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    public void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

	public Date createDate11() {
		// Date objects are mutable, so callers that share the returned one also share any change
		// made to it.
		Date settingDate = new Date();
		return settingDate;
    }

	
    public void spinTenTimes1() {
		// Ten iterations run, with ix going from 0 to 9, and the body is empty, so the method
		// changes no state.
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

	
    /**
     * The last spin method matches the others: a local counter, ten passes and no result.
     */
    public void spinTenTimes5() {
		for (int ix = 0; ix < 10; ix++) {
		}
	}
}
