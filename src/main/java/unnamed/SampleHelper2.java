/*
 * Small independent demo methods in numbered copies: empty counting loops, methods that always
 * throw, methods returning the current Date, static methods printing Hello, and methods that read
 * the clock several times and print one of three messages. The class keeps no state, so any method
 * can be called in any order.
 */
package unnamed;

import java.util.Date;

public class SampleHelper2 {
	
	/**
	 * The loop body is empty, so the call only spends ten iterations and has no effect.
	 */
	public void countToTen1(){
		for(int i=0;i<10;i++){
			
		}
	}


	/**
	 * Every call throws a RuntimeException whose cause is a checked Exception with message Failed,
	 * so callers need no throws clause.
	 */
	public void throwFailure5(){
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Each call returns a new Date holding the time at which it was built.
	 */
	public Date currentDate4(){
		return new Date();
	}

	public void throwFailure4(){
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The clock is read again for each comparison, so the checks do not see one value: if the read
	 * in the first check equals t but the one in the second check has moved on, the final else
	 * prints the forward message. currentTimeMillis follows wall time, so a clock set back makes
	 * the first branch possible.
	 */
	public void reportClockDrift8() {
		long t = System.currentTimeMillis();
		if(System.currentTimeMillis() < t){
			System.out.println("Time travelling, woo hoo!"); 
		} else if( System.currentTimeMillis() == t) {
			System.out.println("Time stood still!"); 
		} else {
			System.out.println("Ok, time still moving forward"); 
		}
	}

	public Date currentDate3(){
		return new Date();
	}

	public void throwFailure3(){
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date currentDate2(){
		return new Date();
	}
	
	/**
	 * The argument is never read; the method only prints Hello.
	 */
	public static void sayHello1(String[] arg) {
		System.out.println("Hello");
	}
	
	public static void sayHello2(String[] arg) {
		System.out.println("Hello");
	}
	
	public static void sayHello3(String[] arg) {
		System.out.println("Hello");
	}
	
	/**
	 * Same reads and branches as reportClockDrift8; the printed message depends on timing, not on
	 * any input.
	 */
	public void reportClockDrift1() {
		long t = System.currentTimeMillis();
		if(System.currentTimeMillis() < t){
			System.out.println("Time travelling, woo hoo!"); 
		} else if( System.currentTimeMillis() == t) {
			System.out.println("Time stood still!"); 
		} else {
			System.out.println("Ok, time still moving forward"); 
		}
	}
	
	public void reportClockDrift2() {
		long t = System.currentTimeMillis();
		if(System.currentTimeMillis() < t){
			System.out.println("Time travelling, woo hoo!"); 
		} else if( System.currentTimeMillis() == t) {
			System.out.println("Time stood still!"); 
		} else {
			System.out.println("Ok, time still moving forward"); 
		}
	}
	
	public void reportClockDrift3() {
		long t = System.currentTimeMillis();
		if(System.currentTimeMillis() < t){
			System.out.println("Time travelling, woo hoo!"); 
		} else if( System.currentTimeMillis() == t) {
			System.out.println("Time stood still!"); 
		} else {
			System.out.println("Ok, time still moving forward"); 
		}
	}
	
	public Date currentDate1(){
		return new Date();
	}
	/**
	 * Throws on every call exactly as throwFailure5 does.
	 */
	public void throwFailure1(){
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwFailure2(){
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public static void sayHello4(String[] arg) {
		System.out.println("Hello");
	}
	public static void sayHello5(String[] arg) {
		System.out.println("Hello");
	}
	
	public static void sayHello6(String[] arg) {
		System.out.println("Hello");
	}

	public static void sayHello7(String[] arg) {
		System.out.println("Hello");
	}
	public static void sayHello8(String[] arg) {
		System.out.println("Hello");
	}
	public static void sayHello9(String[] arg) {
		System.out.println("Hello");
	}
	public static void sayHello10(String[] arg) {
		System.out.println("Hello");
	}
	public static void sayHello11(String[] arg) {
		System.out.println("Hello");
	}

	/**
	 * Like countToTen1, a loop with no body and no result.
	 */
	public void countToTen2(){
		for(int i=0;i<10;i++){
			
		}
	}
	public void countToTen3(){
		for(int i=0;i<10;i++){
			
		}
	}

	public void reportClockDrift4() {
		long t = System.currentTimeMillis();
		if(System.currentTimeMillis() < t){
			System.out.println("Time travelling, woo hoo!"); 
		} else if( System.currentTimeMillis() == t) {
			System.out.println("Time stood still!"); 
		} else {
			System.out.println("Ok, time still moving forward"); 
		}
	}

	public void countToTen4(){
		for(int i=0;i<10;i++){
			
		}
	}

	public void countToTen5(){
		for(int i=0;i<10;i++){
			
		}
	}
	public void countToTen6(){
		for(int i=0;i<10;i++){
			
		}
	}
	public void countToTen7(){
		for(int i=0;i<10;i++){
			
		}
	}
	public void reportClockDrift5() {
		long t = System.currentTimeMillis();
		if(System.currentTimeMillis() < t){
			System.out.println("Time travelling, woo hoo!"); 
		} else if( System.currentTimeMillis() == t) {
			System.out.println("Time stood still!"); 
		} else {
			System.out.println("Ok, time still moving forward"); 
		}
	}
	public void countToTen8(){
		for(int i=0;i<10;i++){
			
		}
	}
	public void countToTen9(){
		for(int i=0;i<10;i++){
			
		}
	}
	public void reportClockDrift6() {
		long t = System.currentTimeMillis();
		if(System.currentTimeMillis() < t){
			System.out.println("Time travelling, woo hoo!"); 
		} else if( System.currentTimeMillis() == t) {
			System.out.println("Time stood still!"); 
		} else {
			System.out.println("Ok, time still moving forward"); 
		}
	}
	public void countToTen10(){
		for(int i=0;i<10;i++){
			
		}
	}
	public void countToTen11(){
		for(int i=0;i<10;i++){
			
		}
	}
	
	/**
	 * Wraps the checked Exception in a RuntimeException, so the method never returns normally.
	 */
	public void throwFailure6(){
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Last clock-drift copy, with the same three clock reads and messages as the others.
	 */
	public void reportClockDrift7() {
		long t = System.currentTimeMillis();
		if(System.currentTimeMillis() < t){
			System.out.println("Time travelling, woo hoo!"); 
		} else if( System.currentTimeMillis() == t) {
			System.out.println("Time stood still!"); 
		} else {
			System.out.println("Ok, time still moving forward"); 
		}
	}
}
