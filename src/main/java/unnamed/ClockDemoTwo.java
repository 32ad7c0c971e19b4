/*
 * Holds five static greeting printers and instance helpers that need no state. There are clock
 * checks printing one of three messages from System.currentTimeMillis comparisons, getters each
 * returning a fresh Date, methods that always throw an unchecked exception wrapping a checked one,
 * and loops that spin ten empty iterations. Nothing here reads or writes a field, and no method
 * depends on another having run first.
 */
package unnamed;

public class ClockDemoTwo {
	/**
	 * args is unused, so any array or null works; the method only writes "Hello" plus a line
	 * separator to System.out.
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
	
	/**
	 * The first comparison uses a second clock reading against start; it is true only if the wall
	 * clock stepped backwards between the two calls.
	 */
	public void verifyClockOrder() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void verifyClockStable() {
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
	 * Always throws: the checked Exception is caught immediately and wrapped, so the method
	 * compiles without declaring it.
	 */
	public void raiseWrappedFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void verifyClockDrift() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void raiseWrappedError() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * A new Date is made per call with the time at that instant, so holding on to the result fixes
	 * that moment even as the clock moves on.
	 */
	public java.util.Date fetchCurrentDate() {
		return new java.util.Date();
	}
	
	public void raiseWrappedProblem() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public java.util.Date fetchCurrentTime() {
		return new java.util.Date();
	}
	
	public void verifyClockSkew() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public java.util.Date fetchSystemDate() {
		return new java.util.Date();
	}
	
	public java.util.Date fetchTimestampNow() {
		return new java.util.Date();
	}
	
	public java.util.Date fetchDateValue() {
		return new java.util.Date();
	}
	
	public void raiseWrappedIssue() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void raiseWrappedFault() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void verifyClockJump() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void verifyClockTicks() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void verifyClockSync() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void verifyClockStep() {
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
	 * Because the RuntimeException is built from its cause alone, its own message is the cause's
	 * toString(), here "java.lang.Exception: Failed", while getCause().getMessage() gives
	 * "Failed".
	 */
	public void raiseWrappedTrouble() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void verifyClockLag() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void verifyClockPhase() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void raiseWrappedCrash() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public java.util.Date fetchLocalDate() {
		return new java.util.Date();
	}
	
	/**
	 * Same as the other Date getters: no caching, one new object per call.
	 */
	public java.util.Date fetchNowDate() {
		return new java.util.Date();
	}
	
	/**
	 * Counts i from 0 to 9 with an empty body; the method has no effect a caller can observe.
	 */
	public void pumpLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void cycleLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void sweepLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void churnLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void turnLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void stepLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void rotateLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void oscillateLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void wobbleLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	public void jitterLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	/**
	 * The last of the empty ten-iteration loops; i lives only inside the method, so calls from
	 * several threads cannot interfere.
	 */
	public void grindLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}
}
