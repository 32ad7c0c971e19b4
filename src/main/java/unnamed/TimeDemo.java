/*
 * Groups small standalone methods: several print a fixed greeting, some compare readings of the
 * wall clock, some wrap a checked exception in a RuntimeException, some return the current Date,
 * and some run empty ten-step loops. No method reads or writes a field, so calls are independent
 * and may come in any order.
 */
package unnamed;

import java.util.Date;

public class TimeDemo {

   	/**
   	 * Ignores args and prints "Hello" followed by a line separator to standard output; sayHelloTwo
   	 * through sayHelloNine do the same.
   	 */
   	public static void sayHelloOne(String[] args) {
   		System.out.println("Hello");
   	}

   	public static void sayHelloTwo(String[] args) {
   		System.out.println("Hello");
   	}

   	public static void sayHelloThree(String[] args) {
   		System.out.println("Hello");
   	}

   	public static void sayHelloFour(String[] args) {
   		System.out.println("Hello");
   	}

   	public static void sayHelloFive(String[] args) {
   		System.out.println("Hello");
   	}

   	public static void sayHelloSix(String[] args) {
   		System.out.println("Hello");
   	}

   	public static void sayHelloSeven(String[] args) {
   		System.out.println("Hello");
   	}

   	public static void sayHelloEight(String[] args) {
   		System.out.println("Hello");
   	}

   	public static void sayHelloNine(String[] args) {
   		System.out.println("Hello");
   	}

   	/**
   	 * Always throws: the checked Exception "Failed" becomes the cause of an unchecked
   	 * RuntimeException, so this method needs no throws clause and callers can reach the first
   	 * exception through getCause().
   	 */
   	public void throwWrapped() {
   		try {
   			throw new Exception("Failed");
   		} catch(Exception e) {
   			throw new RuntimeException(e);
   		}
   	}

   	/**
   	 * Takes one clock reading, then reads the clock again for each comparison, so the first and
   	 * second tests compare against separate later readings.
   	 */
   	public void checkClockForward() {
		long timestamp = System.currentTimeMillis();
		// Goes this way only if the wall clock was set back between the two reads, since
		// currentTimeMillis follows system time and is not monotonic.
		if(System.currentTimeMillis() < timestamp) {
			System.out.println("Time travelling, woo hoo!");	
		} else if(System.currentTimeMillis() == timestamp) {
			System.out.println("Time stood still!");	
		} else {
			System.out.println("Ok, time still moving forward");	
		}
   	}

   	public void rethrowWrapped() {
   		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

   	/**
   	 * Same three-way clock comparison as checkClockForward; checkClockSkew, Jump, Drift, Ticks,
   	 * Rate, Offset, Phase, Span, Window and Base repeat it line for line.
   	 */
   	public void checkClockStable() {
		long timestamp = System.currentTimeMillis();
		if(System.currentTimeMillis() < timestamp) {
			System.out.println("Time travelling, woo hoo!");	
		} else if(System.currentTimeMillis() == timestamp) {
			System.out.println("Time stood still!");	
		} else {
			System.out.println("Ok, time still moving forward");	
		}
   	}

   	/**
   	 * Prints exactly one of the three messages per call, whatever the readings turn out to be.
   	 */
   	public void checkClockSkew() {
		long timestamp = System.currentTimeMillis();
		if(System.currentTimeMillis() < timestamp) {
			System.out.println("Time travelling, woo hoo!");	
		} else if(System.currentTimeMillis() == timestamp) {
			System.out.println("Time stood still!");	
		} else {
			System.out.println("Ok, time still moving forward");	
		}
   	}

   	public void checkClockJump() {
		long timestamp = System.currentTimeMillis();
		if(System.currentTimeMillis() < timestamp) {
			System.out.println("Time travelling, woo hoo!");	
		} else if(System.currentTimeMillis() == timestamp) {
			System.out.println("Time stood still!");	
		} else {
			System.out.println("Ok, time still moving forward");	
		}
   	}

   	public void checkClockDrift() {
		long timestamp = System.currentTimeMillis();
		if(System.currentTimeMillis() < timestamp) {
			System.out.println("Time travelling, woo hoo!");	
		} else if(System.currentTimeMillis() == timestamp) {
			System.out.println("Time stood still!");	
		} else {
			System.out.println("Ok, time still moving forward");	
		}
   	}

   	public void checkClockTicks() {
		long timestamp = System.currentTimeMillis();
		if(System.currentTimeMillis() < timestamp) {
			System.out.println("Time travelling, woo hoo!");	
		} else if(System.currentTimeMillis() == timestamp) {
			System.out.println("Time stood still!");	
		} else {
			System.out.println("Ok, time still moving forward");	
		}
   	}

   	/**
   	 * Returns a new Date set to the time of the call, so two calls give distinct objects that may
   	 * hold equal millisecond values.
   	 */
   	public Date createDateOne() {
   		return new Date();
   	}

   	/**
   	 * Like createDateOne; each call allocates a fresh instance, as do createDateThree through
   	 * createDateEight.
   	 */
   	public Date createDateTwo() {
   		return new Date();
   	}

   	public void checkClockRate() {
		long timestamp = System.currentTimeMillis();
		if(System.currentTimeMillis() < timestamp) {
			System.out.println("Time travelling, woo hoo!");	
		} else if(System.currentTimeMillis() == timestamp) {
			System.out.println("Time stood still!");	
		} else {
			System.out.println("Ok, time still moving forward");	
		}
   	}

   	public void checkClockOffset() {
		long timestamp = System.currentTimeMillis();
		if(System.currentTimeMillis() < timestamp) {
			System.out.println("Time travelling, woo hoo!");	
		} else if(System.currentTimeMillis() == timestamp) {
			System.out.println("Time stood still!");	
		} else {
			System.out.println("Ok, time still moving forward");	
		}
   	}

   	/**
   	 * Same wrapping as throwWrapped; rethrowWrapped, throwWrappedThrice, throwWrappedOnce and
   	 * throwWrappedFour behave identically.
   	 */
   	public void throwWrappedTwice() {
   		try {
   			throw new Exception("Failed");
   		} catch(Exception e) {
   			throw new RuntimeException(e);
   		}
   	}

   	public void checkClockPhase() {
		long timestamp = System.currentTimeMillis();
		if(System.currentTimeMillis() < timestamp) {
			System.out.println("Time travelling, woo hoo!");	
		} else if(System.currentTimeMillis() == timestamp) {
			System.out.println("Time stood still!");	
		} else {
			System.out.println("Ok, time still moving forward");	
		}
   	}

   	public Date createDateThree() {
   		return new Date();
   	}

   	public void throwWrappedThrice() {
   		try {
   			throw new Exception("Failed");
   		} catch(Exception e) {
   			throw new RuntimeException(e);
   		}
   	}

   	public Date createDateFour() {
   		return new Date();
   	}

   	public Date createDateFive() {
   		return new Date();
   	}

   	public void throwWrappedOnce() {
   		try {
   			throw new Exception("Failed");
   		} catch(Exception e) {
   			throw new RuntimeException(e);
   		}
   	}

   	public Date createDateSix() {
   		return new Date();
   	}

   	public void checkClockSpan() {
		long timestamp = System.currentTimeMillis();
		if(System.currentTimeMillis() < timestamp) {
			System.out.println("Time travelling, woo hoo!");	
		} else if(System.currentTimeMillis() == timestamp) {
			System.out.println("Time stood still!");	
		} else {
			System.out.println("Ok, time still moving forward");	
		}
   	}

   	public void checkClockWindow() {
		long timestamp = System.currentTimeMillis();
		if(System.currentTimeMillis() < timestamp) {
			System.out.println("Time travelling, woo hoo!");	
		} else if(System.currentTimeMillis() == timestamp) {
			System.out.println("Time stood still!");	
		} else {
			System.out.println("Ok, time still moving forward");	
		}
   	}

   	public Date createDateSeven() {
   		return new Date();
   	}

   	public void throwWrappedFour() {
   		try {
   			throw new Exception("Failed");
   		} catch(Exception e) {
   			throw new RuntimeException(e);
   		}
   	}

   	public Date createDateEight() {
   		return new Date();
   	}

   	public void checkClockBase() {
		long timestamp = System.currentTimeMillis();
		if(System.currentTimeMillis() < timestamp) {
			System.out.println("Time travelling, woo hoo!");	
		} else if(System.currentTimeMillis() == timestamp) {
			System.out.println("Time stood still!");	
		} else {
			System.out.println("Ok, time still moving forward");	
		}
   	}

   	/**
   	 * Counts i from 0 to 9 with an empty body, returning nothing and changing no state;
   	 * spinTenTimesTwo through spinTenTimesFive are the same.
   	 */
   	public void spinTenTimesOne() {
        for(int i=0; i < 10; i++) {
           
        }
   	}

   	public void spinTenTimesTwo() {
        for(int i=0; i < 10; i++) {
           
        }
   	}

   	public void spinTenTimesThree() {
        for(int i=0; i < 10; i++) {
           
        }
   	}

	public void spinTenTimesFour() {
		for(int i=0; i < 10; i++) {
           
        }
	}

	public void spinTenTimesFive() {
		for(int i=0; i < 10; i++) {
           
        }
	}

}
