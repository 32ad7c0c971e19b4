package unnamed;

import java.util.Date;

/**
 * Groups of near-identical tasks: empty loops, console greetings, date reads, clock comparisons
 * and methods that always throw. No method reads or writes instance state, so every instance
 * behaves the same.
 */
@SuppressWarnings({"PMD.UnnecessarySemicolon", "UNUSED"})
public class SampleTasks {

    // Runs exactly ten iterations with an empty body and computes or returns nothing. Every loop
    // method below repeats this pattern unchanged.
    public void burnCycles() {
        for (int index = 0; index < 10;index++) {
        }
    }

    public void stallLoop() {
        for (int index = 0; index < 10;index++) {
        }
    }

    public void delayLoop() {
        for (int index = 0; index < 10;index++) {
        }
    }

    public void tickLoop() {
        for (int index = 0; index < 10;index++) {
        }
    }

    public void countLoop() {
        for (int index = 0; index < 10;index++) {
        }
    }

    public void pauseLoop() {
        for (int index = 0; index < 10;index++) {
        }
    }

    public void idleLoop() {
        for (int index = 0; index < 10;index++) {
        }
    }

    public void busyLoop() {
        for (int index = 0; index < 10;index++) {
        }
    }

    public void waitLoop() {
        for (int index = 0; index < 10;index++) {
        }
    }

    public void spinWait() {
        for (int index = 0; index < 10;index++) {
        }
    }

    // The arguments array is never read, so null or empty input is accepted. Every print method
    // below writes the same line to standard output.
    public static void printSalutation(String[] arguments) {
        System.out.println("Hello");
    }

    public static void printHey(String[] arguments) {
        System.out.println("Hello");
    }

    public static void printHi(String[] arguments) {
        System.out.println("Hello");
    }

    public static void printGreet(String[] arguments) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] arguments) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] arguments) {
        System.out.println("Hello");
    }

    public static void printHello(String[] arguments) {
        System.out.println("Hello");
    }

    // Simple benign tasks

    public Date getClockDate() {
        // Each call builds a new Date holding the time of that call, so two calls can differ.
        // Callers may modify the result without affecting later calls.
        return new Date();
    }

    public Date getLocalDate() {
        return new Date();
    }

    public Date getNowDate() {
        return new Date();
    }

    public Date getCurrentDate() {
        return new Date();
    }

    public Date getDateValue() {
        return new Date();
    }

    public Date getStampDate() {
        return new Date();
    }

    public Date getTimestamp() {
        return new Date();
    }

    public Date getSnapshotDate() {
        return new Date();
    }

    // Clock checking tasks

    public void checkClockStall() {
        // Record the current time
        long initialTime = System.currentTimeMillis();

        // Check if the current time is different from the previous time (time travelled)
        if (System.currentTimeMillis() < initialTime) {
            // Reachable because currentTimeMillis follows the wall clock, which can be set
            // backward between two readings.
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == initialTime) {
            // This condition takes a fresh clock reading rather than reusing the one tested above.
            // The branches therefore compare separate readings against initialTime.
            System.out.println("Time stood still!");
        }
        else {
            // Reached when neither test above matched. At millisecond resolution, quick successive
            // readings often fall in the same millisecond and take the equal branch instead.
            System.out.println("Ok, time still moving forward");
        }
    }

    // Same logic and output as checkClockStall. Each clock method through checkClockDrift only
    // prints and never returns a result.
    public void checkClockProgress() {
        // Record the current time
        long initialTime = System.currentTimeMillis();

        // Check if the current time is different from the previous time (time travelled)
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockAdvance() {
        // Record the current time
        long initialTime = System.currentTimeMillis();

        // Check if the current time is different from the previous time (time travelled)
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDelta() {
        // Record the current time
        long initialTime = System.currentTimeMillis();

        // Check if the current time is different from the previous time (time travelled)
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder() {
        // Record the current time
        long initialTime = System.currentTimeMillis();

        // Check if the current time is different from the previous time (time travelled)
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockState() {
        // Record the current time
        long initialTime = System.currentTimeMillis();

        // Check if the current time is different from the previous time (time travelled)
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTick() {
        // Record the current time
        long initialTime = System.currentTimeMillis();

        // Check if the current time is different from the previous time (time travelled)
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockJitter() {
        // Record the current time
        long initialTime = System.currentTimeMillis();

        // Check if the current time is different from the previous time (time travelled)
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection() {
        // Record the current time
        long initialTime = System.currentTimeMillis();

        // Check if the current time is different from the previous time (time travelled)
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDrift() {
        // Record the current time
        long initialTime = System.currentTimeMillis();

        // Check if the current time is different from the previous time (time travelled)
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Failing tasks

    public void throwFailure() {
        // Always throws an unchecked RuntimeException, so callers need no throws clause. getCause
        // returns the checked Exception whose message is "Failed". The methods below behave
        // identically.
        throw new RuntimeException(new Exception("Failed"));
    }

    public void throwWrappedFailure() {
        throw new RuntimeException(new Exception("Failed"));
    }

    public void throwNestedFailure() {
        throw new RuntimeException(new Exception("Failed"));
    }

    public void throwChainedFailure() {
        throw new RuntimeException(new Exception("Failed"));
    }

    public void throwRethrownFailure() {
        throw new RuntimeException(new Exception("Failed"));
    }
}
