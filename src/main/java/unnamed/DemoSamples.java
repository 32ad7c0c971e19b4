/*
 * A set of small demo methods that repeat a few patterns many times over. These patterns are
 * printing a greeting, making a Date, wrapping a checked exception, comparing clock readings and
 * running an empty loop. The methods share no state and do not call one another, so any of them
 * can be called alone and in any order. Copies with the same pattern have the same body, and
 * changing one copy leaves the others as they are.
 */
package unnamed;

import java.util.Date;

public class DemoSamples {

    /**
     * Prints one line to standard output. args is never read, so any array works, null included.
     */
    public static void sayHello1(String[] args){
        System.out.println("Hello");
    }

    public static void sayHello2(String[] args){
        System.out.println("Hello");
    }

    public static void sayHello3(String[] args){
        System.out.println("Hello");
    }

    public static void sayHello4(String[] args){
        System.out.println("Hello");
    }

    public static void sayHello5(String[] args){
        System.out.println("Hello");
    }

    public static void sayHello6(String[] args){
        System.out.println("Hello");
    }

    public static void sayHello7(String[] args){
        System.out.println("Hello");
    }

    public static void sayHello8(String[] args){
        System.out.println("Hello");
    }

    public static void sayHello9(String[] args){
        System.out.println("Hello");
    }

    /**
     * Same body as sayHello1; args is not used here either.
     */
    public static void sayHello10(String[] args){
        System.out.println("Hello");
    }

    /**
     * Each call makes a new Date set to the current time. Two calls give two different objects,
     * and their times are equal if both calls fall in the same millisecond.
     */
    public Date currentDate1() {
        return new Date();
    }

    public Date currentDate2() {
        return new Date();
    }

    public Date currentDate3() {
        return new Date();
    }

    public Date currentDate4() {
        return new Date();
    }

    public Date currentDate5() {
        return new Date();
    }

    /**
     * Same as currentDate1; nothing is cached between calls.
     */
    public Date currentDate6() {
        return new Date();
    }

    /**
     * Always ends by throwing. The checked Exception is caught at once and thrown again inside a
     * RuntimeException, so callers need no throws clause and can reach the first exception through
     * getCause.
     */
    public void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as throwWrapped1; the cause still carries the message "Failed".
     */
    public void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the clock once, then reads it again inside each condition, so the two tests compare
     * timeVar against two different readings.
     */
    public void checkTimeFlow1() {
        long timeVar = System.currentTimeMillis();

        // True only if the clock went backwards between the two reads, for example after the
        // system time was changed.
        if (System.currentTimeMillis() < timeVar) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeVar) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
     }     public void checkTimeFlow2() {
 // Same three-way clock check as checkTimeFlow1, with each condition again taking its own reading.
 long timeVar = System.currentTimeMillis();

 if (System.currentTimeMillis() < timeVar) {
  System.out.println("Time travelling, woo hoo!");
 } else if (System.currentTimeMillis() == timeVar) {
  System.out.println("Time stood still!");
 } else {
  System.out.println("Ok, time still moving forward");
 }
 }     public void checkTimeFlow3() {
 long timeVar = System.currentTimeMillis();

 if (System.currentTimeMillis() < timeVar) {
  System.out.println("Time travelling, woo hoo!");
 } else if (System.currentTimeMillis() == timeVar) {
  System.out.println("Time stood still!");
 } else {
  System.out.println("Ok, time still moving forward");
 }
 }     public void checkTimeFlow4() {
 long timeVar = System.currentTimeMillis();

 if (System.currentTimeMillis() < timeVar) {
  System.out.println("Time travelling, woo hoo!");
 } else if (System.currentTimeMillis() == timeVar) {
  System.out.println("Time stood still!");
 } else {
  System.out.println("Ok, time still moving forward");
 }
 }     public void checkTimeFlow5() {
 long timeVar = System.currentTimeMillis();

 if (System.currentTimeMillis() < timeVar) {
  System.out.println("Time travelling, woo hoo!");
 } else if (System.currentTimeMillis() == timeVar) {
  System.out.println("Time stood still!");
 } else {
  System.out.println("Ok, time still moving forward");
 }
 }     public void checkTimeFlow6() {
 long timeVar = System.currentTimeMillis();

 if (System.currentTimeMillis() < timeVar) {
  System.out.println("Time travelling, woo hoo!");
 } else if (System.currentTimeMillis() == timeVar) {
  System.out.println("Time stood still!");
 } else {
  System.out.println("Ok, time still moving forward");
 }
 }     public void checkTimeFlow7() {
 long timeVar = System.currentTimeMillis();

 if (System.currentTimeMillis() < timeVar) {
  System.out.println("Time travelling, woo hoo!");
 } else if (System.currentTimeMillis() == timeVar) {
  System.out.println("Time stood still!");
 } else {
  System.out.println("Ok, time still moving forward");
 }
 }     public void checkTimeFlow8() {
 long timeVar = System.currentTimeMillis();

 if (System.currentTimeMillis() < timeVar) {
  System.out.println("Time travelling, woo hoo!");
 } else if (System.currentTimeMillis() == timeVar) {
  System.out.println("Time stood still!");
 } else {
  System.out.println("Ok, time still moving forward");
 }
 }     public void checkTimeFlow9() {
 long timeVar = System.currentTimeMillis();

 if (System.currentTimeMillis() < timeVar) {
  System.out.println("Time travelling, woo hoo!");
 } else if (System.currentTimeMillis() == timeVar) {
  System.out.println("Time stood still!");
 } else {
  System.out.println("Ok, time still moving forward");
 }
 }     public void checkTimeFlow10() {
 // The last copy of the check. Its output depends only on the clock, never on state in the object.
 long timeVar = System.currentTimeMillis();

 if (System.currentTimeMillis() < timeVar) {
  System.out.println("Time travelling, woo hoo!");
 } else if (System.currentTimeMillis() == timeVar) {
  System.out.println("Time stood still!");
 } else {
  System.out.println("Ok, time still moving forward");
 }
 }


    /**
     * Counts i from 0 to 9 with an empty body. Apart from the time the loop takes, it has no
     * effect, and i cannot be seen outside the loop.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoop6() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Same empty ten-step loop as spinLoop1.
     */
    public void spinLoop7() {
        for (int i = 0; i < 10; i++) {

        }
    }

}
