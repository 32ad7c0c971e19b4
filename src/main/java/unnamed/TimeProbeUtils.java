/*
 * Collects stateless demo routines in a class with no fields. Static methods ignore their argument
 * and print "Hello", and instance methods compare back-to-back wall-clock readings and report the
 * apparent direction of time. Others return a new Date, always throw an unchecked wrapper around a
 * checked exception, or run ten-step empty loops. None calls another, so they can run in any
 * order.
 */
package unnamed;

import java.util.Date;

public class TimeProbeUtils {

    /**
     * Callable with null, since the array is never touched; the output is always the same line.
     */
    public static void printGreeting1(String arg[]) {
        System.out.println("Hello");
    }

    public static void printGreeting2(String arg[]) {
        System.out.println("Hello");
    }

    public static void printGreeting3(String arg[]) {
        System.out.println("Hello");
    }

    public static void printGreeting4(String arg[]) {
        System.out.println("Hello");
    }

    public static void printGreeting5(String arg[]) {
        System.out.println("Hello");
    }

    public static void printGreeting6(String arg[]) {
        System.out.println("Hello");
    }

    public static void printGreeting7(String arg[]) {
        System.out.println("Hello");
    }

    /**
     * The Date captures the clock at construction, to millisecond precision.
     */
    public Date newTimestamp1(){
        return new Date();
    }

    /**
     * t is read once, but each condition makes its own clock call, so the outcome reflects when
     * each comparison runs. For t = 2000 with rechecks of 2000 and then 2000, the standing-still
     * message prints.
     */
    public void checkClockOrder1(){
        long t = System.currentTimeMillis();
        // Only an adjustment of system time between reads can make a later reading smaller than t.
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        }
        else {
            // Reached whenever the rechecks fail both earlier tests, for example t = 2000 with
            // rechecks of 2000 and then 2001.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder2(){
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Always ends by throwing RuntimeException; a caller that needs the original Exception must
     * read getCause, whose message is "Failed".
     */
    public void failWithCause1(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception ex) {
            // Wrapping keeps the stack trace of the original throw reachable through the cause
            // chain.
            throw new RuntimeException(ex);
        }
    }

    public void checkClockOrder3(){
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }



    public void checkClockOrder4(){
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The catch clause catches only the exception thrown in its own try block, so the wrapper is
     * the only exception that can leave the method.
     */
    public void failWithCause2(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date newTimestamp2(){
        return new Date();
    }


    public Date newTimestamp3(){
        return new Date();
    }


    /**
     * Prints one of three fixed messages to standard output and has no return value or state.
     */
    public void checkClockOrder5(){
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public Date newTimestamp4(){
        return new Date();
    }


    public Date newTimestamp5(){
        return new Date();
    }



    public void failWithCause3(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void failWithCause4(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockOrder6(){
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder7(){
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Returns a distinct object on each call, so an identity comparison between two results is
     * false even when their times match.
     */
    public Date newTimestamp6(){
        return new Date();
    }

    public Date newTimestamp7(){
        return new Date();
    }

    public Date newTimestamp8(){
        return new Date();
    }


    /**
     * The less-than test runs first: for t = 2000 and a first recheck of 1999, the backward
     * message prints and no further reading is taken.
     */
    public void checkClockOrder8(){
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder9(){
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder10(){
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The loop counter is local and the body is empty, so the method changes nothing and runs
     * exactly ten iterations.
     */
    public void spinLoop1()
    {
        for (int i = 0; i < 10;i++)
        {
            //Spin
        }
    }

    public void spinLoop2()
    {
        for (int i = 0; i < 10;i++)
        {
            //Spin
        }
    }

    public void spinLoop3()
    {
        for (int i = 0; i < 10;i++)
        {
            //Spin
        }
    }

    public void spinLoop4()
    {
        for (int i = 0; i < 10;i++)
        {
            //Spin
        }
    }

    public void spinLoop5()
    {
        for (int i = 0; i < 10;i++)
        {
            //Spin
        }
    }

    /**
     * Takes no input and returns nothing; calling it any number of times leaves no trace.
     */
    public void spinLoop6()
    {
        for (int i = 0; i < 10;i++)
        {
            //Spin
        }
    }

    public void spinLoop7()
    {
        for (int i = 0; i < 10;i++)
        {
            //Spin
        }
    }

    public void spinLoop8()
    {
        for (int i = 0; i < 10;i++)
        {
            //Spin
        }
    }

    public void spinLoop9()
    {
        for (int i = 0; i < 10;i++)
        {
            //Spin
        }
    }

    public void spinLoop10()
    {
        for (int i = 0; i < 10;i++)
        {
            //Spin
        }
    }

    /**
     * Uses the same fixed bound of 10 as every other spin loop here, independent of any field,
     * since the class has none.
     */
    public void spinLoop11()
    {
        for (int i = 0; i < 10;i++)
        {
            //Spin
        }
    }

}
