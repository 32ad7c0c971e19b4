/*
 * Holds independent static and instance helpers with no shared state: greeting printers, clock
 * comparisons, methods that always throw an unchecked exception, Date factories and empty counting
 * loops. No method calls another, so each one can be changed on its own.
 */
package unnamed;

import java.util.Date;

public class DemoUtils4 {

    /**
     * Output never depends on the name array, so a null, empty or filled array prints the same
     * fixed greeting.
     */
    public static void sayHelloOne(String[] name){
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] name){
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] name){
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] name){
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] name){
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] name){
        System.out.println("Hello");
    }

    public static void sayHelloSeven(String[] name){
        System.out.println("Hello");
    }

    public static void sayHelloEight(String[] name){
        System.out.println("Hello");
    }

    public static void sayHelloNine(String[] name){
        System.out.println("Hello");
    }

    /**
     * Reads the clock up to three times, so each branch compares against a different reading.
     * Example: time is 1000 and the second read is 1000, which fails the less-than test. A third
     * read of 1001 then fails the equality test, and the forward message prints.
     */
    public void checkClockOne(){
        long time = System.currentTimeMillis();
        // This branch is taken only if the wall clock is set backwards between the two reads.
        if(System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The checked Exception is caught at once and rethrown wrapped, so the method needs no throws
     * clause. Callers get a RuntimeException whose cause carries the message Failed.
     */
    public void throwFailureOne(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-reading logic as checkClockOne. Both later reads must fall in the same
     * millisecond as the first for the stood-still message to print.
     */
    public void checkClockTwo(){
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date for the current instant on each call, so callers never share an instance.
     */
    public Date currentDateOne(){
        return new Date();
    }

    public Date currentDateTwo(){
        return new Date();
    }

    public Date currentDateThree(){
        return new Date();
    }

    /**
     * Never returns normally; every call ends in a RuntimeException.
     */
    public void throwFailureTwo(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateFour(){
        return new Date();
    }

    public void checkClockThree(){
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureThree(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockFour(){
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureFour(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateFive(){
        return new Date();
    }

    public Date currentDateSix(){
        return new Date();
    }

    public void checkClockFive(){
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateSeven(){
        return new Date();
    }

    public void checkClockSix(){
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureFive(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateEight(){
        return new Date();
    }

    public Date currentDateNine(){
        return new Date();
    }

    public void checkClockSeven(){
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Prints exactly one of the three messages per call, chosen by whichever later reading decides
     * it.
     */
    public void checkClockEight(){
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call allocates a fresh Date, so two calls can differ by the milliseconds that passed
     * between them.
     */
    public Date currentDateTen(){
        return new Date();
    }

    public void throwFailureSix(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureSeven(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like the other throwFailure methods, every call throws, so any call site must expect a
     * RuntimeException.
     */
    public void throwFailureEight(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop body is empty, so the method only counts i from 0 to 9 and returns with no effect.
     */
    public void spinOne(){
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTwo(){
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinThree(){
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinFour(){
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Runs ten empty iterations; nothing is returned or changed.
     */
    public void spinFive(){
        for (int i = 0; i < 10; i++) {

        }
    }
}
