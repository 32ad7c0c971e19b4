/*
 * Small sample methods that print, throw, build Dates or loop, with many near-identical copies and
 * no shared state between them.
 */
package unnamed;

import java.util.Date;

public class SampleChecks {

    /**
     * Each comparison reads the clock again, so the two branches may see different readings.
     * Wall-clock time can be set backwards, so the first message is reachable.
     */
    public void identicalInspect1() { long t=System.currentTimeMillis(); if(System.currentTimeMillis()<t)System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis()==t)System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward"); }
    /**
     * Behaves exactly like identicalInspect1.
     */
    public void systemInspect2() { long t=System.currentTimeMillis(); if(System.currentTimeMillis()<t)System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis()==t)System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward"); }
    public void numberCheck3() { long t=System.currentTimeMillis(); if(System.currentTimeMillis()<t)System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis()==t)System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward"); }
    public void timeCheck4() { long t=System.currentTimeMillis(); if(System.currentTimeMillis()<t)System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis()==t)System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward"); }
    /**
     * Same behavior as the four methods above.
     */
    public void timeCheck5() { long t=System.currentTimeMillis(); if(System.currentTimeMillis()<t)System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis()==t)System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward"); }

    /**
     * Wraps a checked Exception with message "Failed" in a RuntimeException, so the method throws
     * on every call without declaring throws.
     */
    public void fail1() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    public void fail2() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    public void fail3() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    public void fail4() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    public void fail5() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    public void fail6() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    public void fail7() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    public void fail8() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    public void fail9() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    public void fail10() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    /**
     * Like fail1 through fail10, it throws on every call.
     */
    public void fail11() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    /**
     * Each call returns a new Date holding the current time at construction.
     */
    public Date date1() { return new Date(); }
    public Date date2() { return new Date(); }
    public Date date3() { return new Date(); }

    /**
     * Same as the one-line Date methods, only laid out over several lines.
     */
    public Date date4() {
        return new Date();
    }

    public Date date5() { return new Date(); }
    public Date date6() { return new Date(); }

    /**
     * Runs ten empty iterations and has no observable effect.
     */
    public void loop1() { for (int i = 0; i < 10; i++) {} }
    public void loop2() { for (int i = 0; i < 10; i++) {} }
    public void loop3() { for (int i = 0; i < 10; i++) {} }
    public void loop4() { for (int i = 0; i < 10; i++) {} }
    public void loop5() { for (int i = 0; i < 10; i++) {} }
    public void loop6() { for (int i = 0; i < 10; i++) {} }
    public void loop7() { for (int i = 0; i < 10; i++) {} }
    /**
     * Identical to loop1.
     */
    public void loop8() { for (int i = 0; i < 10; i++) {} }

    /**
     * Has a main-like parameter but is not named main, so the JVM will not use it as an entry
     * point. It prints "Hello" on each call.
     */
    public static void hw1(String[] argv) { System.out.println("Hello"); }
    public static void hW2(String[] argvs) { System.out.println("Hello"); }
    public static void HW3(String[] argv) { System.out.println("Hello"); }
    public static void hw4(String[] args) { System.out.println("Hello"); }
    public static void hw5(String[] args) { System.out.println("Hello"); }
    public static void hw6(String[] args) { System.out.println("Hello"); }
    public static void hw7(String[] args) { System.out.println("Hello"); }
    public static void hw8(String[] args) { System.out.println("Hello"); }
    public static void hw9(String[] args) { System.out.println("Hello"); }
    /**
     * Behaves like every hw method above.
     */
    public static void hw10(String[] args) { System.out.println("Hello"); }
}
