/*
 * Groups small stateless helpers that print a fixed greeting, return fresh Date objects, compare
 * successive clock readings, always throw a wrapped exception, or run an empty ten-step loop.
 * Every numbered copy in a group has the same body as the first, so a change to one behaviour must
 * be repeated across each copy to keep them alike. The class declares no fields, so no method
 * reads or writes shared state and no calling order is required.
 */
package unnamed;

import java.util.Date;

/**
 * With no fields, any instance behaves like any other, so the instance methods give the same
 * results whichever object they are called on.
 */
public class DiagnosticUtils {

    /**
     * The args array is never read, so null or empty input changes nothing; each call writes Hello
     * plus a line separator to standard output.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same behaviour as printHello1; args is ignored.
     */
    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same behaviour as printHello1; args is ignored.
     */
    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same behaviour as printHello1.
     */
    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same behaviour as printHello1.
     */
    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same behaviour as printHello1.
     */
    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call allocates a new mutable Date set to the moment of the call, so a caller that
     * changes it does not affect Dates from other calls.
     */
    public Date getCurrentDate1() {
        return new Date();
    }

    /**
     * Same as getCurrentDate1: a new Date each call.
     */
    public Date getCurrentDate2() {
        return new Date();
    }

    /**
     * Prints one of three messages depending on how later clock readings compare with a first one.
     */
    public void checkTimeDirection1() {
        // Baseline wall-clock reading in milliseconds.
        long currentTime = System.currentTimeMillis();
        // A later reading can only be smaller if the system clock was set back between the two
        // reads.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime){
            System.out.println("Time stood still!");
        } else {
            // Reached when neither re-read was smaller than or equal to the baseline.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as getCurrentDate1.
     */
    public Date getCurrentDate3() {
        return new Date();
    }

    /**
     * Same as getCurrentDate1.
     */
    public Date getCurrentDate4() {
        return new Date();
    }

    /**
     * Never returns normally; every call ends in an unchecked exception.
     */
    public void throwFailure1() {
        try {
            // The checked exception is caught right below, so no throws clause is needed.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping keeps the original exception as the cause, so its Failed message stays
            // reachable through getCause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as getCurrentDate1.
     */
    public Date getCurrentDate5() {
        return new Date();
    }

    /**
     * Same logic as checkTimeDirection1, with its own fresh readings.
     */
    public void checkTimeDirection2() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as throwFailure1: always throws a RuntimeException wrapping the checked one.
     */
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as throwFailure1.
     */
    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as throwFailure1.
     */
    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same logic as checkTimeDirection1.
     */
    public void checkTimeDirection3() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same logic as checkTimeDirection1.
     */
    public void checkTimeDirection4() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as getCurrentDate1.
     */
    public Date getCurrentDate6() {
        return new Date();
    }

    /**
     * Same as getCurrentDate1.
     */
    public Date getCurrentDate7() {
        return new Date();
    }

    /**
     * Same as getCurrentDate1.
     */
    public Date getCurrentDate8() {
        return new Date();
    }

    /**
     * Same logic as checkTimeDirection1.
     */
    public void checkTimeDirection5() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same logic as checkTimeDirection1.
     */
    public void checkTimeDirection6() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as throwFailure1.
     */
    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same logic as checkTimeDirection1.
     */
    public void checkTimeDirection7() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as throwFailure1.
     */
    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same logic as checkTimeDirection1.
     */
    public void checkTimeDirection8() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as throwFailure1.
     */
    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same logic as checkTimeDirection1.
     */
    public void checkTimeDirection9() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as throwFailure1.
     */
    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as getCurrentDate1.
     */
    public Date getCurrentDate9() {
        return new Date();
    }

    /**
     * Same logic as checkTimeDirection1.
     */
    public void checkTimeDirection10() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body; i is local and nothing else is touched, so the
     * method has no observable effect besides time spent.
     */
    public void spinIterations1() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same empty ten-step loop as spinIterations1.
     */
    public void spinIterations2() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same as spinIterations1.
     */
    public void spinIterations3() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same as spinIterations1.
     */
    public void spinIterations4() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same as spinIterations1.
     */
    public void spinIterations5() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same as spinIterations1.
     */
    public void spinIterations6() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same as spinIterations1.
     */
    public void spinIterations7() {
        for (int i = 0; i < 10; i++) {}
    }

}
