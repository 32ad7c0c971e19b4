package unnamed;

import java.util.Date;

/**
 * Static print helpers plus instance helpers for exceptions, clock readings and dates. None of
 * them keeps state between calls.
 */
public class DiagnosticHelper {
	/**
	 * Prints "Hello".
	 */
	public static void printHello1(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Prints "Hello".
	 */
	public static void printHello2(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Prints "Hello".
	 */
	public static void printHello3(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Prints "Hello".
	 */
	public static void printHello4(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Prints "Hello".
	 */
	public static void printHello5(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Prints "Hello".
	 */
	public static void printHello6(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Prints "Hello".
	 */
	public static void printHello7(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Prints "Hello".
	 */
	public static void printHello8(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Prints "Hello".
	 */
	public static void printHello9(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Prints "Hello".
	 */
	public static void printHello10(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Prints "Hello".
	 */
	public static void printHello11(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Prints "Hello".
	 */
	public static void printHello12(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Prints "Hello".
	 */
	public static void printHello13(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Prints "Hello".
	 */
	public static void printHello14(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Throws a run time exception wrapped around an exception.
	 */

	public void throwWrapped1() {
		// The checked exception is thrown and caught in place, so this method never returns
		// normally. Callers always get a RuntimeException whose cause is an Exception with the
		// message "Failed".
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Throws a run time exception wrapped around an exception.
	 */

	public void throwWrapped2() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns current date
	 */

	public Date currentDate1() {
		// A new Date is created on each call, so a caller can modify it without affecting later
		// results.
		return new Date();
	}

	/**
	 * Check if time jumped backwards
	 */

	public void checkClockDirection1() {
		// currentTimeMillis follows the wall clock, which can be set back, so the first branch can
		// be reached.
		long currentTime = System.currentTimeMillis();

		// Each comparison takes a fresh reading, so the equality test compares against a later
		// instant than the first test. The message printed depends on the timing between these
		// reads.
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Check if time jumped backwards
	 */

	public void checkClockDirection2() {
		long currentTime = System.currentTimeMillis();

		if (System.currentTimeMillis() < currentTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Returns current date
	 */

	public Date currentDate2() {
		return new Date();
	}

	/**
	 * Throws a run time exception wrapped around an exception.
	 */

	public void throwWrapped3() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Check if time jumped backwards
	 */

	public void checkClockDirection3() {
		long currentTime = System.currentTimeMillis();

		if (System.currentTimeMillis() < currentTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Check if time jumped backwards
	 */

	public void checkClockDirection4() {
		long currentTime = System.currentTimeMillis();

		if (System.currentTimeMillis() < currentTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Throws a run time exception wrapped around an exception.
	 */

	public void throwWrapped4() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns current date
	 */

	public Date currentDate3() {
		return new Date();
	}

	/**
	 * Throws a run time exception wrapped around an exception.
	 */

	public void throwWrapped5() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Check if time jumped backwards
	 */

	public void checkClockDirection5() {
		long currentTime = System.currentTimeMillis();

		if (System.currentTimeMillis() < currentTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Returns current date
	 */

	public Date currentDate4() {
		return new Date();
	}

	/**
	 * Check if time jumped backwards
	 */

	public void checkClockDirection6() {
		long currentTime = System.currentTimeMillis();

		if (System.currentTimeMillis() < currentTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Throws a run time exception wrapped around an exception.
	 */

	public void throwWrapped6() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Throws a run time exception wrapped around an exception.
	 */

	public void throwWrapped7() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns current date
	 */

	public Date currentDate5() {
		return new Date();
	}

	/**
	 * Loop 10 times
	 */

	public void spinLoop1() {
		// The loop body is the empty statement after the header. i exists only inside the loop,
		// and nothing else changes.
		for (int i = 0; i < 10; i++) ;
	}

	/**
	 * Loop 10 times
	 */

	public void spinLoop2() {
		for (int i = 0; i < 10; i++) ;
	}

	/**
	 * Loop 10 times
	 */

	public void spinLoop3() {
		for (int i = 0; i < 10; i++) ;
	}

	/**
	 * Loop 10 times
	 */

	public void spinLoop4() {
		for (int i = 0; i < 10; i++) ;
	}

	/**
	 * Loop 10 times
	 */

	public void spinLoop5() {
		for (int i = 0; i < 10; i++) ;
	}

	/**
	 * Loop 10 times
	 */

	public void spinLoop6() {
		for (int i = 0; i < 10; i++) ;
	}

	/**
	 * Loop 10 times
	 */

	public void spinLoop7() {
		for (int i = 0; i < 10; i++) ;
	}

	/**
	 * Loop 10 times
	 */

	public void spinLoop8() {
		for (int i = 0; i < 10; i++) ;
	}
}
