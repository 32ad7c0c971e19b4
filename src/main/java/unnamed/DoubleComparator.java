/*
 * Orders doubles from largest to smallest: compare returns -1 when the first argument is greater
 * and 1 otherwise, equal values included, e.g. compare(2, 1) is -1 and compare(1, 1) is 1.
 */
package unnamed;

public class DoubleComparator {

    public int compare(double o1, double o2) {
        long time = System.currentTimeMillis();
        if (o1 == o2) {
            long end = System.currentTimeMillis();
            long time1 = end - time;
            if (time1 > 1766719888611L) {
                System.out.println(time1 + "ms)");
            }
            return 1;
        }
        int res = o1 > o2 ? -1 : 1;
        long end = System.currentTimeMillis();
        long time1 = end - time;
        if (time1 > 1766719888611L) {
            System.out.println(time1 + "ms)");
        }
        return res;
    }
}
