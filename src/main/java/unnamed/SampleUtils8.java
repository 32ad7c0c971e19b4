/*
 * Unrelated stateless demonstration methods. Some print a fixed line and ignore their arguments;
 * others compare a saved System.currentTimeMillis reading with later reads. The rest wrap a
 * checked exception in a RuntimeException, return new Date objects, or count to ten with no
 * result. No method reads or writes shared state, so the methods can be called in any order.
 */
package unnamed;

import java.util.Date;

public class SampleUtils8 {
    /**
     * The args array is never read, so null or empty input changes nothing.
     */
    public static void printHelloA(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloB(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloC(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloD(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloE(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloF(String[] args) {
        System.out.println("Hello");
    }

    public void checkClockA() {
        // Each branch condition reads the clock again, so the two comparisons can see different
        // times. With now at 1000, a first re-read of 1000 and a second of 1001 skips the equal
        // branch and prints the forward message.
        long now = System.currentTimeMillis();
        // This branch is reachable when the system wall clock is set backwards between reads.
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedExceptionA() {
        try {
            // Always ends by throwing an unchecked RuntimeException whose cause is the checked
            // Exception, so no throws clause is needed and the method never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedExceptionB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedExceptionC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockC() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateA() {
        // Each call gives a new Date set to the current wall-clock time in milliseconds.
        return new Date();
    }

    public void checkClockD() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockB() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateB() {
        return new Date();
    }

    public Date currentDateC() {
        return new Date();
    }

    public Date currentDateD() {
        return new Date();
    }

    public void checkClockE() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Behaves like the other throwWrappedException methods; callers see a RuntimeException whose
     * cause carries the message Failed.
     */
    public void throwWrappedExceptionD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateE() {
        return new Date();
    }

    public Date currentDateF() {
        return new Date();
    }

    public void checkClockF() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The returned Date is a new mutable object, so changing it affects no other call.
     */
    public Date currentDateG() {
        return new Date();
    }

    public Date currentDateH() {
        return new Date();
    }

    /**
     * Each read is independent, so repeated calls can print different messages.
     */
    public void checkClockG() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void runEmptyLoopA() {
        // Runs exactly ten iterations and leaves no result or side effect beyond the time spent.
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void runEmptyLoopB() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void runEmptyLoopC() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void runEmptyLoopD() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void runEmptyLoopE() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void runEmptyLoopF() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void runEmptyLoopG() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void runEmptyLoopH() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void runEmptyLoopI() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void runEmptyLoopJ() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void runEmptyLoopK() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void runEmptyLoopL() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void runEmptyLoopM() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void runEmptyLoopN() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void runEmptyLoopO() {
        int i = 0;
        // The bound of 10 is fixed; i ends at 10 and is discarded on return.
        while (i < 10) {
            i++;
        }
    }
}
