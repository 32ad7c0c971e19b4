/*
 * Offers the same kinds of independent helpers with different names: twelve static greeting
 * printers, getters returning a new Date for the current time, and clock checks that print a
 * message chosen by comparing millisecond readings. It also has methods that always throw a
 * RuntimeException wrapping a checked one, and loops whose empty bodies run ten times. The
 * instance methods read no fields and none calls another, so an instance carries no state and call
 * order never matters.
 */
package unnamed;

public class ClockDemoThree {
	/**
	 * args is never read; each of the twelve printers writes the same "Hello" line to standard
	 * output and returns.
	 */
	public static void printGreetingOne(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printGreetingTwo(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printGreetingThree(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printGreetingFour(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printGreetingFive(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printGreetingSix(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printGreetingSeven(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printGreetingEight(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printGreetingNine(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printGreetingTen(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printGreetingEleven(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printGreetingTwelve(String[] args) {
		System.out.println("Hello");
	}
	
	/**
	 * Reads the wall clock once into start, then compares it against a second reading. A smaller
	 * value, as when the system time is set back between the two calls, selects the first message.
	 */
	public void inspectClockTicks() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	/**
	 * new Date() captures the current epoch milliseconds; the caller gets its own mutable object,
	 * not one shared with other calls.
	 */
	public java.util.Date obtainCurrentDate() {
		return new java.util.Date();
	}
	
	public void inspectClockDrift() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public java.util.Date obtainSystemDate() {
		return new java.util.Date();
	}
	
	/**
	 * Throws every time: the inner checked Exception is caught by the catch block right away and
	 * becomes the cause of an unchecked RuntimeException, so callers need neither a throws clause
	 * nor a catch.
	 */
	public void forceWrappedFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Iterates ten times, i from 0 to 9, doing nothing in the body; it has no result, output or
	 * shared state.
	 */
	public void idleCycle() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void pauseCycle() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void holdCycle() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void inspectClockOrder() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void inspectClockSkew() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void waitCycle() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public java.util.Date obtainTimestamp() {
		return new java.util.Date();
	}
	
	public void inspectClockStable() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void forceWrappedError() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void inspectClockJump() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void stallCycle() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public java.util.Date obtainDateValue() {
		return new java.util.Date();
	}
	
	public void forceWrappedIssue() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void quietCycle() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void forceWrappedFault() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void blankCycle() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void inspectClockSync() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void tickCycle() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void inspectClockLag() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	/**
	 * Like the other wrapping methods, control never reaches the end normally; the thrown
	 * RuntimeException carries the original Exception as its cause.
	 */
	public void forceWrappedTrouble() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void forceWrappedCrash() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Each call returns a separate Date. Two successive results hold equal or increasing times
	 * only while the system clock is not set back between the calls.
	 */
	public java.util.Date obtainLocalDate() {
		return new java.util.Date();
	}
	
	public java.util.Date obtainNowDate() {
		return new java.util.Date();
	}
}
