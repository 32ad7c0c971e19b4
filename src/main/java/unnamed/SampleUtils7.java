/*
 * Holds repeated copies of small standalone methods: static printers that write a fixed greeting,
 * instance methods that return a fresh timestamp, compare clock readings, always throw a wrapped
 * exception, or run an empty counting loop. No method reads or writes shared state, so they can be
 * called in any order and on any instance. Numbered variants of one kind have the same bodies, and
 * editing one copy leaves the others as they were.
 */
package unnamed;

import java.util.Date;

public class SampleUtils7 {

	/**
	 * The args array is never read, so null or empty input prints the same line.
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
	
	/**
	 * Each call builds a new Date holding the current time to the millisecond, so each caller gets
	 * its own mutable instance and changing it does not affect later results.
	 */
	public Date getCurrentDate1() {
		 return new Date();
	}

	/**
	 * Always ends by throwing: the checked Exception is caught at once and rethrown inside an
	 * unchecked RuntimeException, so no throws clause is needed and callers can reach the "Failed"
	 * exception through getCause().
	 */
	public void throwWrappedFailure1() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void throwWrappedFailure2() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
		
	/**
	 * Takes one start reading, then reads the clock again for each test, so the equality check
	 * uses a later reading than the less-than check. Within the same millisecond both reads equal
	 * startTime and the second message prints; the first branch runs only if the wall clock is set
	 * back between reads.
	 */
	public void checkClockDirection1() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public Date getCurrentDate2() {
		 return new Date();
	}
	
	public void checkClockDirection2() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public Date getCurrentDate3() {
		 return new Date();
	}
	
	public Date getCurrentDate4() {
		 return new Date();
	}
	
	public void checkClockDirection3() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void checkClockDirection4() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public Date getCurrentDate5() {
		 return new Date();
	}

	public void throwWrappedFailure3() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
		
	public void checkClockDirection5() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public Date getCurrentDate6() {
		 return new Date();
	}

	public void throwWrappedFailure4() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
		
	public void checkClockDirection6() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void throwWrappedFailure5() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
		
	public void throwWrappedFailure6() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Two calls made in the same millisecond return equal but distinct Date objects.
	 */
	public Date getCurrentDate7() {
		 return new Date();
	}
	
	public Date getCurrentDate8() {
		 return new Date();
	}
	
	public Date getCurrentDate9() {
		 return new Date();
	}
	
	public void checkClockDirection7() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public Date getCurrentDate10() {
		 return new Date();
	}

	public void throwWrappedFailure7() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
		
	public void throwWrappedFailure8() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}	
	
	/**
	 * The trailing semicolon gives the for statement an empty body, so i counts 0 through 9 and
	 * the method returns with no output or state change.
	 */
	public void spinLoop1() {
		for (int i = 0; i<10; i++);
	}
	
	public void spinLoop2() {
		for (int i = 0; i<10; i++);
	}
	
	public void spinLoop3() {
		for (int i = 0; i<10; i++);
	}
	
	public void spinLoop4() {
		for (int i = 0; i<10; i++);
	}
	
	public void spinLoop5() {
		for (int i = 0; i<10; i++);
	}
	
	public void spinLoop6() {
		for (int i = 0; i<10; i++);
	}
	
	public void spinLoop7() {
		for (int i = 0; i<10; i++);
	}
	
	public void spinLoop8() {
		for (int i = 0; i<10; i++);
	}	
	
}
