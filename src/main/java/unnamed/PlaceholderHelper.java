/*
 * Groups independent helpers with no shared state: static methods that print "Hello", and instance
 * methods that always throw an unchecked exception, return the current time as a Date, print which
 * of three outcomes successive clock reads gave, or run a ten-pass loop with an empty body. No
 * method calls another, so they may be called in any order, and the instance methods read no
 * fields, so any instance behaves alike.
 */
package unnamed;

import java.util.Date;

public class PlaceholderHelper {
    /**
     * The args parameter is never read; the line "Hello" followed by the line separator goes to
     * System.out.
     */
    public static void sayHello1(String[] args){
        System.out.println("Hello");
    }

    /**
     * Output matches sayHello1, and args is ignored here too.
     */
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

    public void throwFailure1() {
        // The checked Exception created here is caught at once and wrapped, so the method always
        // ends with a RuntimeException whose cause carries the message "Failed", and callers need
        // not declare a checked exception.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate1(){
        // Each call builds a Date from the clock at that moment, so two calls can give values a
        // millisecond or more apart.
        return new Date();
    }

    public Date createDate2(){
        return new Date();
    }

    public void checkTimeDirection1(){
        // The first clock read is kept, and the comparisons below read the clock again each time.
        long currentTime = System.currentTimeMillis();
        // This branch is taken only when the wall clock moves backwards between reads, for
        // instance after a system clock change.
        if(System.currentTimeMillis() < currentTime){
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same behavior as throwFailure1: the wrapped Exception is the cause of the thrown
     * RuntimeException.
     */
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirection2(){
        long currentTime = System.currentTimeMillis();
        // As in checkTimeDirection1, each test takes its own clock read, so the printed line can
        // differ between runs.
        if(System.currentTimeMillis() < currentTime){
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection3(){
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime){
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirection4(){
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime){
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like createDate1, the returned Date reflects the clock at call time, and no Date is shared
     * between calls.
     */
    public Date createDate3(){
        return new Date();
    }

    public Date createDate4(){
        return new Date();
    }

    public void throwFailure11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure12() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure13() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirection5(){
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime){
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a fresh Date, as createDate1 does.
     */
    public Date createDate5(){
        return new Date();
    }

    public void emptyLoop1(){
        // The loop runs ten times, with i from 0 to 9, and its body does nothing, so the method
        // has no observable effect apart from the time spent.
        for(int i = 0; i < 10; i++){

        }
    }

    public void emptyLoop2(){
        for(int i = 0; i < 10; i++){

        }
    }

    public void emptyLoop3(){
        for(int i = 0; i < 10; i++){

        }
    }

    public void emptyLoop4(){
        // Same ten empty iterations as emptyLoop1; nothing is returned or changed.
        for(int i = 0; i < 10; i++){

        }
    }

    public void emptyLoop5(){
        for(int i = 0; i < 10; i++){

        }
    }

    public void emptyLoop6(){
        for(int i = 0; i < 10; i++){

        }
    }

    public void emptyLoop7(){
        for(int i = 0; i < 10; i++){

        }
    }

    public void emptyLoop8(){
        // The last empty loop behaves like the others: i runs 0 through 9 and the method returns
        // with no change of state.
        for(int i = 0; i < 10; i++){

        }
    }
}
