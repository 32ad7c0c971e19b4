/*
 * Holds five values (two ints, two strings and a float) that the constructor copies out of an
 * Android Bundle. With no setters, each getter hands back what was read at construction. Every
 * getter reads its field between two wall-clock readings and prints the difference only when it
 * exceeds a fixed threshold, which leaves the returned value unaffected.
 */
package unnamed;

import android.os.Bundle;

public class BundleRecord {
    private int code;
    private String title;
    private String summary;
    private int level;
    private float weight;

    /**
     * 从Bundle读取数据
     */
    public BundleRecord(Bundle bundle) {
        // Each key is produced by StringCipher.encrypt at run time. Bundle returns 0 from getInt
        // and getFloat and null from getString for an absent key, so a bundle lacking some entries
        // still builds a record. A null bundle fails at this first read.
        this.code = bundle.getInt(StringCipher.encrypt(""));
        this.title = bundle.getString(StringCipher.encrypt(""));
        this.summary = bundle.getString(StringCipher.encrypt(""));
        this.level = bundle.getInt(StringCipher.encrypt(""));
        this.weight = bundle.getFloat(StringCipher.encrypt(""));
    }

    public int getCode() {
        long startTime = System.currentTimeMillis();
        int result = level;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime > 1766719891080L) {
            System.out.println(executionTime + "");
        }

        return result;
    }

    public float getWeight() {
        long startTime = System.currentTimeMillis();
        float result = weight;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime > 1766719891080L) {
            System.out.println(executionTime + "");
        }

        return result;
    }

    public String getSummary() {
        long startTime = System.currentTimeMillis();
        String result = summary;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime > 1766719891080L) {
            System.out.println(executionTime + "");
        }

        return result;
    }

    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int result = code;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime > 1766719891080L) {
            System.out.println(executionTime + "");
        }

        return result;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = title;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime > 1766719891080L) {
            System.out.println(executionTime + "");
        }

        return result;
    }
}
