/*
 * Holds independent sample routines that share no fields, so they can be called in any order and
 * on any instance. The clock checks take one wall-clock reading in milliseconds as a baseline,
 * then compare fresh readings against it and print one of three messages. The static print methods
 * ignore their argument and write the same greeting. The Date getters each build a new Date for
 * the current moment, and the loops count a local variable to ten with no visible effect. The
 * throw methods always end by raising an unchecked exception that wraps a checked one.
 */
package unnamed;

import java.util.Date;

   public class TimeAndErrorSamples {

       /**
        * Each comparison calls System.currentTimeMillis again, so the less-than test and the
        * equality test look at two different later readings. For example, with a baseline of 1000,
        * a second reading of 1000 fails the first test; if the third reading is 1001, the equality
        * test also fails and the forward message is printed.
        */
       public void checkClockOffset() {
           long started = System.currentTimeMillis();

           // A reading below the baseline is possible because the wall clock can be set back
           // between calls, for instance by time synchronisation.
           if (System.currentTimeMillis() < started) {
               System.out.println("Time travelling, woo hoo!");
           } else if (System.currentTimeMillis() == started) {
               System.out.println("Time stood still!");
           } else {
               // Reached when the second reading is not below the baseline and the third reading
               // differs from it.
               System.out.println("Ok, time still moving forward");
           }
       }

       /**
        * Follows the same three-reading comparison as checkClockOffset, only under a different
        * baseline name.
        */
       public void checkClockDrift() {
           long start = System.currentTimeMillis();

           if (System.currentTimeMillis() < start) {
               System.out.println("Time travelling, woo hoo!");
           } else if (System.currentTimeMillis() == start) {
               System.out.println("Time stood still!");
           } else {
               System.out.println("Ok, time still moving forward");
           }
       }

       /**
        * Same comparison again, with T0 as the baseline; the uppercase local name has no effect on
        * behaviour.
        */
       public void checkClockJitter() {
           long T0 = System.currentTimeMillis();

           if (System.currentTimeMillis() < T0) {
               System.out.println("Time travelling, woo hoo!");
           } else if (System.currentTimeMillis() == T0) {
               System.out.println("Time stood still!");
           } else {
               System.out.println("Ok, time still moving forward");
           }
       }

       public void checkClockSkew() {
           long startingTime = System.currentTimeMillis();

           if (System.currentTimeMillis() < startingTime) {
               System.out.println("Time travelling, woo hoo!");
           } else if (System.currentTimeMillis() == startingTime) {
               System.out.println("Time stood still!");
           } else {
               System.out.println("Ok, time still moving forward");
           }
       }

       /**
        * Shares its body with checkClockSkew, down to the startingTime baseline.
        */
       public void checkClockTick() {
           long startingTime = System.currentTimeMillis();

           if (System.currentTimeMillis() < startingTime) {
               System.out.println("Time travelling, woo hoo!");
           } else if (System.currentTimeMillis() == startingTime) {
               System.out.println("Time stood still!");
           } else {
               System.out.println("Ok, time still moving forward");
           }
       }

       public void checkClockStep() {
           long startingTime = System.currentTimeMillis();

           if (System.currentTimeMillis() < startingTime) {
               System.out.println("Time travelling, woo hoo!");
           } else if (System.currentTimeMillis() == startingTime) {
               System.out.println("Time stood still!");
           } else {
               System.out.println("Ok, time still moving forward");
           }
       }

       /**
        * Same three-reading comparison, with tFrom holding the first millisecond reading.
        */
       public void checkClockForward() {
           long tFrom = System.currentTimeMillis();

           if (System.currentTimeMillis() < tFrom) {
               System.out.println("Time travelling, woo hoo!");
           } else if (System.currentTimeMillis() == tFrom) {
               System.out.println("Time stood still!");
           } else {
               System.out.println("Ok, time still moving forward");
           }
       }

       public void checkClockPhase() {
           long refTime = System.currentTimeMillis();

           if (System.currentTimeMillis() < refTime) {
               System.out.println("Time travelling, woo hoo!");
           } else if (System.currentTimeMillis() == refTime) {
               System.out.println("Time stood still!");
           } else {
               System.out.println("Ok, time still moving forward");
           }
       }

       /**
        * Each reading counts milliseconds since the epoch in UTC, so the outcome does not depend
        * on the time zone.
        */
       public void checkClockSpan() {
           long startTimeMillis = System.currentTimeMillis();

           if (System.currentTimeMillis() < startTimeMillis) {
               System.out.println("Time travelling, woo hoo!");
           } else if (System.currentTimeMillis() == startTimeMillis) {
               System.out.println("Time stood still!");
           } else {
               System.out.println("Ok, time still moving forward");
           }
       }

       public void checkClockRate() {
           long tStart = System.currentTimeMillis();

           if (System.currentTimeMillis() < tStart) {
               System.out.println("Time travelling, woo hoo!");
           } else if (System.currentTimeMillis() == tStart) {
               System.out.println("Time stood still!");
           } else {
               System.out.println("Ok, time still moving forward");
           }
       }

       public void checkClockBaseline() {
           long tBase = System.currentTimeMillis();

           if (System.currentTimeMillis() < tBase) {
               System.out.println("Time travelling, woo hoo!");
           } else if (System.currentTimeMillis() == tBase) {
               System.out.println("Time stood still!");
           } else {
               System.out.println("Ok, time still moving forward");
           }
       }

       /**
        * Compares wall-clock readings, which are not guaranteed to increase, so any of the three
        * messages can appear.
        */
       public void checkClockMonotonic() {
           long start = System.currentTimeMillis();

           if (System.currentTimeMillis() < start) {
               System.out.println("Time travelling, woo hoo!");
           } else if (System.currentTimeMillis() == start) {
               System.out.println("Time stood still!");
           } else {
               System.out.println("Ok, time still moving forward");
           }
       }

       /**
        * Never reads args, so a null or empty array changes nothing; prints Hello followed by the
        * platform line separator.
        */
       public static void printGreeting(String[] args) {
           System.out.println("Hello");
       }

       public static void printHello(String[] args) {
           System.out.println("Hello");
       }

       public static void printHi(String[] args) {
           System.out.println("Hello");
       }

       public static void printHelloWorld(String[] args) {
           System.out.println("Hello");
       }

       /**
        * Same output as the other print methods; args is never read.
        */
       public static void printHelloAgain(String[] args) {
           System.out.println("Hello");
       }

       public static void printHelloTwice(String[] args) {
           System.out.println("Hello");
       }

       /**
        * Each call allocates a new Date set to the current millisecond, so two calls give distinct
        * objects that can still be equal when made within the same millisecond.
        */
       public Date getTimestamp() {
           return new Date();
       }

       public Date getToday() {
           return new Date();
       }

       public Date getNow() {
           return new Date();
       }

       public Date getCurrentDate() {
           return new Date();
       }

       /**
        * Same as getTimestamp; since each call returns its own Date, a caller that mutates the
        * result affects no later call.
        */
       public Date getDateValue() {
           return new Date();
       }

       /**
        * Runs the body exactly ten times, leaving i at 10, then returns; nothing outside the
        * method sees i.
        */
       public void runEmptyLoop() {
           int i = 0;
           while (i < 10) {
               i++;
           }
       }

       public void idleLoop() {
           int i = 0;
           while (i < 10) {
               i++;
           }
       }

       public void busyWait() {
           int i = 0;
           while (i < 10) {
               i++;
           }
       }

       public void pauseBriefly() {
           int i = 0;
           while (i < 10) {
               i++;
           }
       }

       public void countToTen() {
           int i = 0;
           while (i < 10) {
               i++;
           }
       }

       /**
        * Same ten iterations as runEmptyLoop; the loop does no waiting, so its duration is not a
        * fixed delay.
        */
       public void spinTenTimes() {
           int i = 0;
           while(i < 10) {
               i++;
           }
       }

       /**
        * The checked Exception is thrown and caught in the same method, then passed as the cause
        * of a RuntimeException. The method therefore needs no throws clause, and callers always
        * get an unchecked exception whose message is the cause's toString, java.lang.Exception:
        * Failed.
        */
       public void throwFailure() {
           try {
               throw new Exception("Failed");
           } catch (Exception e) {
               throw new RuntimeException(e);
           }
       }

       public void throwFailureLater() {
           try {
               throw new Exception("Failed");
           } catch (Exception e) {
               throw new RuntimeException(e);
           }
       }

       /**
        * Still propagates the wrapped exception to the caller; nothing is swallowed.
        */
       public void throwFailureQuietly() {
           try {
               throw new Exception("Failed");
           } catch (Exception e) {
               throw new RuntimeException(e);
           }
       }

       public void throwFailureWrapped() {
           try {
               throw new Exception("Failed");
           } catch (Exception e) {
               throw new RuntimeException(e);
           }
       }

       public void throwFailureDeferred() {
           try {
               throw new Exception("Failed");
           } catch (Exception e) {
               throw new RuntimeException(e);
           }
       }

       public void throwFailureNested() {
           try {
               throw new Exception("Failed");
           } catch (Exception e) {
               throw new RuntimeException(e);
           }
       }

       /**
        * Always throws; callers that must continue need to catch RuntimeException and can reach
        * the original through getCause.
        */
       public void throwFailureSafe() {
           try {
               throw new Exception("Failed");
           } catch (Exception e) {
               throw new RuntimeException(e);
           }
       }

       public void throwFailureAgain() {
           try {
               throw new Exception("Failed");
           } catch (Exception e) {
               throw new RuntimeException(e);
           }
       }

       public void throwFailureChecked() {
           try {
               throw new Exception("Failed");
           } catch (Exception e) {
               throw new RuntimeException(e);
           }
       }

       public void throwFailureRethrow() {
           try {
               throw new Exception("Failed");
           } catch (Exception e) {
               throw new RuntimeException(e);
           }
       }

       /**
        * Throws on every call, not just the first, because no state records earlier calls.
        */
       public void throwFailureOnce() {
           try {
               throw new Exception("Failed");
           } catch (Exception e) {
               throw new RuntimeException(e);
           }
       }

}
