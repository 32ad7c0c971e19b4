/*
 * Collects small helpers that print to standard output, read the system clock or throw. The class
 * has no fields and no method calls another, so the methods can be called in any order and carry
 * nothing between calls. The static greeting methods need no instance, while the clock, date,
 * failure and loop methods are instance methods. The clock checks compare one reading of
 * System.currentTimeMillis against later readings, the date methods return a new Date for the
 * current instant, and the failure methods always end by throwing an unchecked exception.
 */
package unnamed;

import java.util.Date;

/**
 * Declares no constructor, so only the implicit public no-argument one exists; it must be used
 * before any instance method can be called.
 */
public class DebugHelper {

    /**
     * Never reads args, so null, an empty array or any contents give the same result: the line
     * Hello plus the platform line separator on System.out.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as sayHelloOne; the argument is ignored here too.
     */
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

    public static void sayHelloTen(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEleven(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwelve(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call allocates a new Date set to the current time in milliseconds, so a caller can
     * change the returned object without affecting later calls.
     */
    public Date currentDateOne() {
        return new Date();
    }

    public void checkTimeOne() {
        // Baseline reading; each test below reads the clock again, so the two tests compare this
        // value against two different later readings.
        long time = System.currentTimeMillis();
        // System.currentTimeMillis follows the wall clock, so this branch runs only if the clock
        // is set back between the first and second read.
        if (System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == time){
            // Reached when the second read is not earlier and the third read equals the baseline,
            // for example when all three reads fall in the same millisecond.
            System.out.println("Time stood still!");
        }else {
            // Reached when the second read is not earlier and the third read differs from the
            // baseline in either direction.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Behaves like currentDateOne; no instance state is consulted.
     */
    public Date currentDateTwo() {
        return new Date();
    }

    public void checkTimeTwo() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always completes abruptly: the checked exception thrown in the try is caught at once and
     * rethrown wrapped, so callers need no throws clause.
     */
    public void throwFailureOne() {
        try {
            // Only this statement can throw inside the try, so the catch below always receives
            // this exception.
            throw new Exception("Failed");
        }catch (Exception e){
            // RuntimeException(Throwable) sets its own message to cause.toString(), here
            // java.lang.Exception: Failed, and getCause() returns the original exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-read comparison as checkTimeOne, with its own local baseline.
     */
    public void checkTimeThree() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrap-and-rethrow as throwFailureOne; each call builds a new pair of exceptions.
     */
    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void checkTimeFour() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateThree() {
        return new Date();
    }

    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void checkTimeFive() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateFour() {
        return new Date();
    }

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date currentDateFive() {
        return new Date();
    }

    public void checkTimeSix() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateSix() {
        return new Date();
    }

    public Date currentDateSeven() {
        return new Date();
    }

    public Date currentDateEight() {
        return new Date();
    }

    public void checkTimeSeven() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeEight() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date on each call, so two calls never return the same object.
     */
    public Date currentDateNine() {
        return new Date();
    }

    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void checkTimeNine() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same comparison as checkTimeOne; output depends only on the clock, not on the instance.
     */
    public void checkTimeTen() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == time){
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs i from 0 to 9 with an empty body; it returns nothing, reads no state and prints
     * nothing.
     */
    public void spinLoopOne() {
        for (int i=0;i<10;i++){
        }
    }

    public void spinLoopTwo() {
        for (int i=0;i<10;i++){
        }
    }

    /**
     * The counter is local to the loop, so repeated or concurrent calls do not interact.
     */
    public void spinLoopThree() {
        for (int i=0;i<10;i++){
        }
    }
}
