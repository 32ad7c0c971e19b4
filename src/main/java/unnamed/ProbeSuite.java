/*
 * Collects independent methods, each doing one fixed task: writing Hello to standard output,
 * sampling System.currentTimeMillis to decide which of three messages to print, creating a Date
 * for the present moment, throwing a RuntimeException that wraps a checked Exception, or iterating
 * an empty loop ten times. No fields are declared, so calls share nothing and their order does not
 * matter. Methods with the same base name share identical bodies, and the numeric suffixes only
 * keep the names distinct, which is why, for example, countToTen9 appears before countToTen1.
 */
package unnamed;

import java.util.Date;

public class ProbeSuite {

    /**
     * Ignores its args parameter entirely, so passing null or an empty array behaves the same; the
     * only effect is printing Hello and a line separator to System.out. The name differs from
     * main, so the JVM will not start a program here even though the parameter type matches.
     */
    public static void printGreeting1(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting2(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting3(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting4(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting5(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a freshly constructed Date holding the current time in milliseconds; each call
     * yields a distinct mutable object, so changing one returned value cannot affect another.
     */
    public Date currentDate1() {
        return new Date();
    }

    /**
     * Stores a first wall-clock reading, then tests a second reading for being earlier and, if
     * not, a third reading for equality. Because the two tests each call the clock, they may see
     * different values: baseline 500, second read 500, third read 501 falls through to the
     * forward-moving message. A wall-clock change that sets time back between reads leads to the
     * first message.
     */
    public void checkClockOrder1() {
        long sysTime = System.currentTimeMillis();
        if ( System.currentTimeMillis() < sysTime ) {
          System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis() == sysTime ) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throwing and catching the checked Exception inside the method, then rethrowing it wrapped,
     * lets the signature stay free of a throws clause. Callers always receive a RuntimeException;
     * its cause is the Exception whose message is Failed.
     */
    public void throwWrappedFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same three-way comparison as checkClockOrder1; since the conditions are checked in sequence,
     * each call prints one of the three messages.
     */
    public void checkClockOrder2() {
        long sysTime = System.currentTimeMillis();
        if ( System.currentTimeMillis() < sysTime ) {
          System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis() == sysTime ) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate2() {
        return new Date();
    }

    public Date currentDate3() {
        return new Date();
    }

    public void throwWrappedFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date currentDate4() {
        return new Date();
    }

    public void checkClockOrder3() {
        long sysTime = System.currentTimeMillis();
        if ( System.currentTimeMillis() < sysTime ) {
          System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis() == sysTime ) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder4() {
        long sysTime = System.currentTimeMillis();
        if ( System.currentTimeMillis() < sysTime ) {
          System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis() == sysTime ) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate5() {
        return new Date();
    }

    public void checkClockOrder5() {
        long sysTime = System.currentTimeMillis();
        if ( System.currentTimeMillis() < sysTime ) {
          System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis() == sysTime ) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder6() {
        long sysTime = System.currentTimeMillis();
        if ( System.currentTimeMillis() < sysTime ) {
          System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis() == sysTime ) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder7() {
        long sysTime = System.currentTimeMillis();
        if ( System.currentTimeMillis() < sysTime ) {
          System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis() == sysTime ) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder8() {
        long sysTime = System.currentTimeMillis();
        if ( System.currentTimeMillis() < sysTime ) {
          System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis() == sysTime ) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate6() {
        return new Date();
    }

    public void throwWrappedFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockOrder9() {
        long sysTime = System.currentTimeMillis();
        if ( System.currentTimeMillis() < sysTime ) {
          System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis() == sysTime ) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Declaring i before the for statement keeps it in scope after the loop, where it equals 10
     * after ten passes from 0 to 9. The body is empty, so the method finishes without printing or
     * changing any state.
     */
    public void countToTen9() {
        int i;
        for (i = 0; i < 10; i++) {

        }
    }

    public void throwWrappedFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void countToTen10() {
        int i;
        for (i = 0; i < 10; i++) {

        }
    }

    public void throwWrappedFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockOrder10() {
        long sysTime = System.currentTimeMillis();
        if ( System.currentTimeMillis() < sysTime ) {
          System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis() == sysTime ) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
    }

    public void countToTen11() {
        int i;
        for (i = 0; i < 10; i++) {

        }
    }

    public void countToTen12() {
        int i;
        for (i = 0; i < 10; i++) {

        }
    }

    public void checkClockOrder11() {
        long sysTime = System.currentTimeMillis();
        if ( System.currentTimeMillis() < sysTime ) {
          System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis() == sysTime ) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same empty ten-pass loop as countToTen9; the counter ends at 10, and nothing is printed.
     */
    public void countToTen1() {
        int i;
        for (i = 0; i < 10; i++) {

        }
    }

    public void countToTen2() {
        int i;
        for (i = 0; i < 10; i++) {

        }
    }

    public void countToTen3() {
        int i;
        for (i = 0; i < 10; i++) {

        }
    }

    public void countToTen4() {
        int i;
        for (i = 0; i < 10; i++) {

        }
    }

    public void countToTen5() {
        int i;
        for (i = 0; i < 10; i++) {

        }
    }

    public void countToTen6() {
        int i;
        for (i = 0; i < 10; i++) {

        }
    }

    public void countToTen7() {
        int i;
        for (i = 0; i < 10; i++) {

        }
    }

    public void countToTen8() {
        int i;
        for (i = 0; i < 10; i++) {

        }
    }

}
