/*
 * Groups methods that share no state: the static ones print a greeting, and the instance ones
 * throw, read the system clock, build a Date or loop without effect. No method calls another or
 * needs a call order, and methods of the same shape behave identically whatever their numeric
 * suffix.
 */
package unnamed;

import java.util.Date;

/**
 * Collection of trivial helper methods.
 */
public class DiagnosticHelper2 {

    /**
     * Prints Hello to standard output; args is never read, so a null or empty array gives the same
     * output.
     */
    public static void sayHello1(String[] args) {
		System.out.println("Hello");

	}

    public static void sayHello2(String[] args) {
		System.out.println("Hello");

	}

    public static void sayHello3(String[] args) {
		System.out.println("Hello");

	}

    public static void sayHello4(String[] args) {
		System.out.println("Hello");

	}

    public static void sayHello5(String[] args) {
		System.out.println("Hello");

	}

    public static void sayHello6(String[] args) {
		System.out.println("Hello");

	}

    public static void sayHello7(String[] args) {
		System.out.println("Hello");

	}

    public static void sayHello8(String[] args) {
		System.out.println("Hello");

	}

    public static void sayHello9(String[] args) {
		System.out.println("Hello");

	}

    /**
     * The checked Exception is caught at once and rethrown wrapped, so callers get an unchecked
     * RuntimeException whose cause holds the message Failed, and the method never returns
     * normally.
     */
    public void throwFailure1() {
		try{
			throw new Exception("Failed");
		}catch(Exception e){
			throw new RuntimeException(e);
		}

	}

    public void throwFailure2() {
		try{
			throw new Exception("Failed");
		}catch(Exception e){
			throw new RuntimeException(e);
		}

	}

    public void throwFailure3() {
		try{
			throw new Exception("Failed");
		}catch(Exception e){
			throw new RuntimeException(e);
		}

	}

    public void throwFailure4() {
		try{
			throw new Exception("Failed");
		}catch(Exception e){
			throw new RuntimeException(e);
		}

	}

    /**
     * start is the first of up to three clock reads, and each comparison below reads the clock
     * again rather than reusing one value.
     */
    public void checkClock1() {
		         long start = System.currentTimeMillis();
				 // Taken only if the wall clock was set back between reads, since
				 // currentTimeMillis follows system time, not a monotonic counter.
				 if(System.currentTimeMillis()<start){
					 System.out.println("Time travelling, woo hoo!");
				 }else if(System.currentTimeMillis()==start){
					 System.out.println("Time stood still!");
				 }else{
					 System.out.println("Ok, time still moving forward");
				 }

	}

    /**
     * Each call allocates a new Date for the current millisecond, so two calls can return
     * different instants.
     */
    public Date currentDate1() {
		return new Date();

	}

    public void checkClock2() {
		         long start = System.currentTimeMillis();
				 if(System.currentTimeMillis()<start){
					 System.out.println("Time travelling, woo hoo!");
				 }else if(System.currentTimeMillis()==start){
					 System.out.println("Time stood still!");
				 }else{
					 System.out.println("Ok, time still moving forward");
				 }

	}

    public Date currentDate2() {
		return new Date();

	}

    public Date currentDate3() {
		return new Date();

	}

    /**
     * Same wrap-and-rethrow as throwFailure1, so it also always ends in a RuntimeException.
     */
    public void throwFailure5() {
		try{
			throw new Exception("Failed");
		}catch(Exception e){
			throw new RuntimeException(e);
		}

	}

    public Date currentDate4() {
		return new Date();

	}

    public void checkClock3() {
		         long start = System.currentTimeMillis();
				 if(System.currentTimeMillis()<start){
					 System.out.println("Time travelling, woo hoo!");
				 }else if(System.currentTimeMillis()==start){
					 System.out.println("Time stood still!");
				 }else{
					 System.out.println("Ok, time still moving forward");
				 }

	}

    public void throwFailure6() {
		try{
			throw new Exception("Failed");
		}catch(Exception e){
			throw new RuntimeException(e);
		}

	}

    public Date currentDate5() {
		return new Date();

	}

    public Date currentDate6() {
		return new Date();

	}

    public Date currentDate7() {
		return new Date();

	}

    public Date currentDate8() {
		return new Date();

	}

    /**
     * Same three-read sequence as checkClock1, so the printed message can differ between runs on
     * the same clock.
     */
    public void checkClock4() {
		         long start = System.currentTimeMillis();
				 if(System.currentTimeMillis()<start){
					 System.out.println("Time travelling, woo hoo!");
				 }else if(System.currentTimeMillis()==start){
					 System.out.println("Time stood still!");
				 }else{
					 System.out.println("Ok, time still moving forward");
				 }

	}

    public Date currentDate9() {
		return new Date();

	}

    public void throwFailure7() {
		try{
			throw new Exception("Failed");
		}catch(Exception e){
			throw new RuntimeException(e);
		}

	}

    public void throwFailure8() {
		try{
			throw new Exception("Failed");
		}catch(Exception e){
			throw new RuntimeException(e);
		}

	}

    public void checkClock5() {
		         long start = System.currentTimeMillis();
				 if(System.currentTimeMillis()<start){
					 System.out.println("Time travelling, woo hoo!");
				 }else if(System.currentTimeMillis()==start){
					 System.out.println("Time stood still!");
				 }else{
					 System.out.println("Ok, time still moving forward");
				 }

	}

    public void throwFailure9() {
		try{
			throw new Exception("Failed");
		}catch(Exception e){
			throw new RuntimeException(e);
		}

	}

    public void checkClock6() {
		         long start = System.currentTimeMillis();
				 if(System.currentTimeMillis()<start){
					 System.out.println("Time travelling, woo hoo!");
				 }else if(System.currentTimeMillis()==start){
					 System.out.println("Time stood still!");
				 }else{
					 System.out.println("Ok, time still moving forward");
				 }

	}

    /**
     * Counts i from 0 to 9 with an empty body, returning nothing and changing no state.
     */
    public void spin1() {
		for (int i = 0; i < 10; i++) {
                     // spin, spin
                }

	}

    public void spin2() {
		for (int i = 0; i < 10; i++) {
                     // spin, spin
                }

	}

    public void spin3() {
		for (int i = 0; i < 10; i++) {
                     // spin, spin
                }

	}

    public void spin4() {
		for (int i = 0; i < 10; i++) {
                     // spin, spin
                }

	}

    public void spin5() {
		for (int i = 0; i < 10; i++) {
                     // spin, spin
                }

	}

    public void spin6() {
		for (int i = 0; i < 10; i++) {
                     // spin, spin
                }

	}

    /**
     * Same ten empty iterations as spin1, so changing its bound alters no output or state.
     */
    public void spin7() {
		for (int i = 0; i < 10; i++) {
                     // spin, spin
                }

	}

}
