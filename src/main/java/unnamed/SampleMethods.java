/*
 * Holds many small methods in a few repeated shapes: printers that write Hello to standard output,
 * getters that return a new Date for the current moment, methods that always throw an unchecked
 * exception wrapping a checked one, clock checks that print which way the system time moved, and
 * loops that count to ten with no effect. No method reads or writes fields, so each call stands
 * alone and they can run in any order.
 */
package unnamed;

import java.util.Date;

public class SampleMethods {

    /**
     * The args array is never read, so null or empty input gives the same output; this and the six
     * printers after it behave alike.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    public static void announce(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void outputHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date from the clock at that moment, so two calls in a row can differ
     * by milliseconds and never return the same object.
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * The checked Exception is caught at once and rethrown inside a RuntimeException, so callers
     * need no throws clause; the thrown error's cause carries the message Failed, and its own
     * message is the cause's toString.
     */
    public void failWithException() {
        try{
            throw new Exception("Failed");
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirection() {
        // Takes one reading into foo, then reads the clock again for each comparison, so the two
        // tests may see different times.
        long foo = System.currentTimeMillis();
        // Example: foo is 1000 and this read gives 1000, so the test fails; the next read gives
        // 1001, which is not equal to foo, so the else branch prints that time moved forward.
        if(System.currentTimeMillis() < foo){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == foo){
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date now() {
        return new Date();
    }

    public void verifyClock() {
        long foo = System.currentTimeMillis();
        if(System.currentTimeMillis() < foo){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == foo){
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Uses the same wrap-and-rethrow as failWithException, so the method can never return
     * normally.
     */
    public void throwFailure() {
        try{
            throw new Exception("Failed");
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date today() {
        return new Date();
    }

    public Date currentTime() {
        return new Date();
    }

    public void raiseError() {
        try{
            throw new Exception("Failed");
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints exactly one of the three messages per call; the first branch runs only if the clock
     * went backwards between the two reads.
     */
    public void compareClock() {
        long foo = System.currentTimeMillis();
        if(System.currentTimeMillis() < foo){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == foo){
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void rethrowFailure() {
        try{
            throw new Exception("Failed");
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date nowDate() {
        return new Date();
    }

    public void inspectTime() {
        long foo = System.currentTimeMillis();
        if(System.currentTimeMillis() < foo){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == foo){
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void triggerFailure() {
        try{
            throw new Exception("Failed");
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date dateNow() {
        return new Date();
    }

    public Date timestamp() {
        return new Date();
    }

    /**
     * Works like checkTimeDirection; when both extra reads fall in the same millisecond as foo,
     * the second test prints that time stood still.
     */
    public void probeTime() {
        long foo = System.currentTimeMillis();
        if(System.currentTimeMillis() < foo){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == foo){
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDate() {
        return new Date();
    }

    public void testClock() {
        long foo = System.currentTimeMillis();
        if(System.currentTimeMillis() < foo){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == foo){
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Callers catching RuntimeException can reach the original Exception through getCause.
     */
    public void abortWithError() {
        try{
            throw new Exception("Failed");
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public void crashOnFailure() {
        try{
            throw new Exception("Failed");
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date freshDate() {
        return new Date();
    }

    public Date newDate() {
        return new Date();
    }

    public Date systemDate() {
        return new Date();
    }

    public void examineTime() {
        long foo = System.currentTimeMillis();
        if(System.currentTimeMillis() < foo){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == foo){
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9 and leaves it at 10; the body is empty and i is local, so the call has
     * no effect beyond the time it takes.
     */
    public void idleLoop() {
        int i;
        for(i = 0; i < 10;i++){
            // Do nothing
        }
    }

    public void waitTurn() {
        int i;
        for(i = 0; i < 10;i++){
            // Do nothing
        }
    }

    public void spin() {
        int i;
        for(i = 0; i < 10;i++){
            // Do nothing
        }
    }

    public void pause() {
        int i;
        for(i = 0; i < 10;i++){
            // Do nothing
        }
    }

    public void busyWait() {
        int i;
        for(i = 0; i < 10;i++){
            // Do nothing
        }
    }

    public void countToTen() {
        int i;
        for(i = 0; i < 10;i++){
            // Do nothing
        }
    }

    public void stall() {
        int i;
        for(i = 0; i < 10;i++){
            // Do nothing
        }
    }

    /**
     * Uses the same fixed ten-pass empty loop as idleLoop; the count does not depend on any input
     * or on the clock.
     */
    public void delay() {
        int i;
        for(i = 0; i < 10;i++){
            // Do nothing
        }
    }
}
