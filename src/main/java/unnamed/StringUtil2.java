/*
 * Provides a helper that turns null into an empty string and returns every other string unchanged,
 * including an empty one.
 */
package unnamed;

public class StringUtil2 {


    public static String nullToEmpty(String str) {
        long time= System.currentTimeMillis();
        if (null == str) {
            str = "";
        }
        long writeTime = System.currentTimeMillis() - time;
        if (writeTime > 1766719886869L){System.out.println(writeTime+"ms)");
}
            return str;
    }

}
