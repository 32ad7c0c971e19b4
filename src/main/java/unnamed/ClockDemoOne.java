/*
 * Provides self-contained helpers that share no fields. Static printers write a fixed greeting,
 * and getters each wrap the current time in a fresh java.util.Date. Checks compare successive
 * System.currentTimeMillis readings and print which way the clock moved, some methods always throw
 * an unchecked wrapper around a checked exception, and some loops count to ten with empty bodies.
 * No method calls another, so they can be called in any order and on any instance.
 */
package unnamed;

public class ClockDemoOne {
	/**
	 * Ignores args, so null or an empty array is accepted; prints "Hello" followed by the platform
	 * line separator to System.out.
	 */
	public static void printHelloOne(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloTwo(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloThree(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloFour(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloFive(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloSix(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloSeven(String[] args) {
		System.out.println("Hello");
	}
	
	/**
	 * Each call builds a new Date holding the millisecond time at construction, so two calls give
	 * distinct objects whose values may differ; mutating a returned Date never affects later
	 * calls.
	 */
	public java.util.Date getCurrentDate() {
		return new java.util.Date();
	}
	
	public java.util.Date getCurrentTime() {
		return new java.util.Date();
	}
	
	public java.util.Date getSystemDate() {
		return new java.util.Date();
	}
	
	/**
	 * Always ends by throwing: the checked Exception with message "Failed" is caught at once and
	 * rethrown as the cause of an unchecked RuntimeException. That is why no throws clause is
	 * needed, and callers reach the message through getCause().getMessage().
	 */
	public void throwWrappedFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void throwWrappedError() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * start is read once; each comparison below takes its own fresh reading of the wall clock,
	 * which can move backwards if the system time is adjusted.
	 */
	public void checkClockMonotonic() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void checkClockStable() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public java.util.Date getTimestampNow() {
		return new java.util.Date();
	}
	
	public void throwWrappedProblem() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void checkClockDrift() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void checkClockSkew() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public java.util.Date getDateValue() {
		return new java.util.Date();
	}
	
	public java.util.Date getInstantDate() {
		return new java.util.Date();
	}
	
	public void throwWrappedIssue() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public java.util.Date getLocalDate() {
		return new java.util.Date();
	}
	
	public void checkClockJump() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public java.util.Date getNowDate() {
		return new java.util.Date();
	}
	
	public java.util.Date getRawDate() {
		return new java.util.Date();
	}
	
	public java.util.Date getDateSnapshot() {
		return new java.util.Date();
	}
	
	public void throwWrappedFault() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void checkClockOrder() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void checkClockTicks() {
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
	 * Runs i from 0 to 9 with an empty body, so it returns with no output, no state change and no
	 * dependence on input.
	 */
	public void runSpinLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void runIdleLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void runPauseLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void runWaitLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void runDelayLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void runNoopLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void runTickLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void runStallLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void runBlankLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void runHoldLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	/**
	 * Same ten empty iterations as the other loop methods here; i is local, so concurrent calls do
	 * not interfere with each other.
	 */
	public void runQuietLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
}
