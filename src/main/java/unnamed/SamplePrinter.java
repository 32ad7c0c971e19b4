/*
 * Groups independent methods that each do one small thing: print a fixed greeting, throw a wrapped
 * exception, compare successive system clock readings, create a Date for the current moment, or
 * run an empty counting loop. No method calls another and the class has no fields, so there is no
 * shared state and no required call order. Output goes to standard output, and failures reach the
 * caller as unchecked RuntimeException.
 */
package unnamed;

import java.util.Date;

/**
 * Suppresses unused-member warnings for the whole class, so the compiler will not flag members
 * that nothing references.
 */
@SuppressWarnings("unused")
public class SamplePrinter {
    
    /**
     * Prints "Hello" followed by a line separator. The args array is never read, so null or empty
     * input makes no difference. The three following print methods have the same body.
     */
    public static void printHelloFirst(String[] args) {
	System.out.println("Hello");
    }
    public static void printHelloSecond(String[] args) {
	System.out.println("Hello");
    }
    public static void printHelloThird(String[] args) {
	System.out.println("Hello");
    }
    public static void printHelloFourth(String[] args) {
	System.out.println("Hello");
    }
    /**
     * Every call ends by throwing. The checked Exception with message "Failed" is caught at once
     * and rethrown as its RuntimeException cause, so callers need no throws clause and can reach
     * the original through getCause().
     */
    public void throwFailure01() {
	try {
	    throw new Exception("Failed");
	}
	catch (Exception e) {
	    throw new RuntimeException(e);
	}
    }
    public void throwFailure02() {
	try {
	    throw new Exception("Failed");
	}
	catch (Exception e) {
	    throw new RuntimeException(e);
	}
    }
    public void throwFailure03() {
	try {
	    throw new Exception("Failed");
	}
	catch (Exception e) {
	    throw new RuntimeException(e);
	}
    }
    /**
     * Each comparison makes its own call to currentTimeMillis, so the two branch tests can see
     * different readings. For example, the first read gives 1000, the test read gives 1000 (not
     * less), and the next read gives 1001 (not equal), so the "moving forward" message prints. The
     * "time travelling" message needs a later reading below the first, which can only happen if
     * the wall clock is set backwards.
     */
    public void checkClockOne() {
	long currentTimeMillis = System.currentTimeMillis();
	if(System.currentTimeMillis() < currentTimeMillis) {
	    System.out.println("Time travelling, woo hoo!");
	}
	else if(System.currentTimeMillis()== currentTimeMillis) {
	    System.out.println("Time stood still!");
	}
	else {
	    System.out.println("Ok, time still moving forward");
	}
    }
    /**
     * Reads the clock the same way as checkClockOne: one stored reading, then a fresh reading for
     * each test.
     */
    public void checkClockTwo() {
	long currentTimeMillis = System.currentTimeMillis();
	if(System.currentTimeMillis() < currentTimeMillis) {
	    System.out.println("Time travelling, woo hoo!");
	}
	else if(System.currentTimeMillis()== currentTimeMillis) {
	    System.out.println("Time stood still!");
	}
	else {
	    System.out.println("Ok, time still moving forward");
	}
    }
    /**
     * Returns a new Date for the current instant on each call, so the caller owns a separate
     * mutable object every time.
     */
    public Date getDateOne() {
	return new Date();
    }
    /**
     * Throws the same wrapped "Failed" exception as throwFailure01 and never returns normally.
     */
    public void throwFailure04() {
	try {
	    throw new Exception("Failed");
	}
	catch (Exception e) {
	    throw new RuntimeException(e);
	}
    }
    public void throwFailure05() {
	try {
	    throw new Exception("Failed");
	}
	catch (Exception e) {
	    throw new RuntimeException(e);
	}
    }
    public void throwFailure06() {
	try {
	    throw new Exception("Failed");
	}
	catch (Exception e) {
	    throw new RuntimeException(e);
	}
    }
    public void throwFailure07() {
	try {
	    throw new Exception("Failed");
	}
	catch (Exception e) {
	    throw new RuntimeException(e);
	}
    }
    public void throwFailure08() {
	try {
	    throw new Exception("Failed");
	}
	catch (Exception e) {
	    throw new RuntimeException(e);
	}
    }
    public void throwFailure09() {
	try {
	    throw new Exception("Failed");
	}
	catch (Exception e) {
	    throw new RuntimeException(e);
	}
    }
    /**
     * Follows the same three-way clock comparison, with a separate currentTimeMillis call for each
     * test.
     */
    public void checkClockThree() {
	long currentTimeMillis = System.currentTimeMillis();
	if(System.currentTimeMillis() < currentTimeMillis) {
	    System.out.println("Time travelling, woo hoo!");
	}
	else if(System.currentTimeMillis()== currentTimeMillis) {
	    System.out.println("Time stood still!");
	}
	else {
	    System.out.println("Ok, time still moving forward");
	}
    }
    /**
     * Wraps a checked "Failed" exception in a RuntimeException and throws it.
     */
    public void throwFailure10() {
	try {
	    throw new Exception("Failed");
	}
	catch (Exception e) {
	    throw new RuntimeException(e);
	}
    }
    public void checkClockFour() {
	long currentTimeMillis = System.currentTimeMillis();
	if(System.currentTimeMillis() < currentTimeMillis) {
	    System.out.println("Time travelling, woo hoo!");
	}
	else if(System.currentTimeMillis()== currentTimeMillis) {
	    System.out.println("Time stood still!");
	}
	else {
	    System.out.println("Ok, time still moving forward");
	}
    }
    public void checkClockFive() {
	long currentTimeMillis = System.currentTimeMillis();
	if(System.currentTimeMillis() < currentTimeMillis) {
	    System.out.println("Time travelling, woo hoo!");
	}
	else if(System.currentTimeMillis()== currentTimeMillis) {
	    System.out.println("Time stood still!");
	}
	else {
	    System.out.println("Ok, time still moving forward");
	}
    }
    /**
     * When two readings fall in the same millisecond, the "Time stood still!" message prints. This
     * depends on the timer's resolution, not on elapsed work.
     */
    public void checkClockSix() {
	long currentTimeMillis = System.currentTimeMillis();
	if(System.currentTimeMillis() < currentTimeMillis) {
	    System.out.println("Time travelling, woo hoo!");
	}
	else if(System.currentTimeMillis()== currentTimeMillis) {
	    System.out.println("Time stood still!");
	}
	else {
	    System.out.println("Ok, time still moving forward");
	}
    }
    public void throwFailure11() {
	try {
	    throw new Exception("Failed");
	}
	catch (Exception e) {
	    throw new RuntimeException(e);
	}
    }
    public void throwFailure12() {
	try {
	    throw new Exception("Failed");
	}
	catch (Exception e) {
	    throw new RuntimeException(e);
	}
    }
    /**
     * Builds a new Date on each call, so two calls in the same millisecond give equal but distinct
     * objects.
     */
    public Date getDateTwo() {
	return new Date();
    }
    public Date getDateThree() {
	return new Date();
    }
    public void checkClockSeven() {
	long currentTimeMillis = System.currentTimeMillis();
	if(System.currentTimeMillis() < currentTimeMillis) {
	    System.out.println("Time travelling, woo hoo!");
	}
	else if(System.currentTimeMillis()== currentTimeMillis) {
	    System.out.println("Time stood still!");
	}
	else {
	    System.out.println("Ok, time still moving forward");
	}
    }
    /**
     * Always ends in a RuntimeException whose cause is a checked Exception with message "Failed".
     */
    public void throwFailure13() {
	try {
	    throw new Exception("Failed");
	}
	catch (Exception e) {
	    throw new RuntimeException(e);
	}
    }
    public void checkClockEight() {
	long currentTimeMillis = System.currentTimeMillis();
	if(System.currentTimeMillis() < currentTimeMillis) {
	    System.out.println("Time travelling, woo hoo!");
	}
	else if(System.currentTimeMillis()== currentTimeMillis) {
	    System.out.println("Time stood still!");
	}
	else {
	    System.out.println("Ok, time still moving forward");
	}
    }
    /**
     * Returns a fresh Date captured at the moment of the call.
     */
    public Date getDateFour() {
	return new Date();
    }
    public void checkClockNine() {
	long currentTimeMillis = System.currentTimeMillis();
	if(System.currentTimeMillis() < currentTimeMillis) {
	    System.out.println("Time travelling, woo hoo!");
	}
	else if(System.currentTimeMillis()== currentTimeMillis) {
	    System.out.println("Time stood still!");
	}
	else {
	    System.out.println("Ok, time still moving forward");
	}
    }
    public void checkClockTen() {
	long currentTimeMillis = System.currentTimeMillis();
	if(System.currentTimeMillis() < currentTimeMillis) {
	    System.out.println("Time travelling, woo hoo!");
	}
	else if(System.currentTimeMillis()== currentTimeMillis) {
	    System.out.println("Time stood still!");
	}
	else {
	    System.out.println("Ok, time still moving forward");
	}
    }
    public void checkClockEleven() {
	long currentTimeMillis = System.currentTimeMillis();
	if(System.currentTimeMillis() < currentTimeMillis) {
	    System.out.println("Time travelling, woo hoo!");
	}
	else if(System.currentTimeMillis()== currentTimeMillis) {
	    System.out.println("Time stood still!");
	}
	else {
	    System.out.println("Ok, time still moving forward");
	}
    }
    /**
     * Each outcome prints one of three fixed lines, decided by up to three separate clock reads.
     */
    public void checkClockTwelve() {
	long currentTimeMillis = System.currentTimeMillis();
	if(System.currentTimeMillis() < currentTimeMillis) {
	    System.out.println("Time travelling, woo hoo!");
	}
	else if(System.currentTimeMillis()== currentTimeMillis) {
	    System.out.println("Time stood still!");
	}
	else {
	    System.out.println("Ok, time still moving forward");
	}
    }
    /**
     * Returns a fresh Date captured at the moment of the call.
     */
    public Date getDateFive() {
	return new Date();
    }
    /**
     * Runs ten iterations, with i going from 0 to 9, and an empty body. It changes no state,
     * produces no output, and returns nothing.
     */
    public void spinLoopOne() {
	for (int i = 0; i < 10; i++) {
	    
	}
    }
    public void spinLoopTwo() {
	for (int i = 0; i < 10; i++) {
	    
	}
    }
    public void spinLoopThree() {
	for (int i = 0; i < 10; i++) {
	    
	}
    }
    public void spinLoopFour() {
	for (int i = 0; i < 10; i++) {
	    
	}
    }
    public void spinLoopFive() {
	for (int i = 0; i < 10; i++) {
	    
	}
    }
    /**
     * Has the same ten-iteration empty loop as the other spin methods. The counter is local, so
     * nothing persists between calls.
     */
    public void spinLoopSix() {
	for (int i = 0; i < 10; i++) {
	    
	}
    }
}
