/*
 * Pairs a BookInfo with its content string as the key and with a creation time in milliseconds.
 * Instances are built only through create, which returns null for unusable input. Every method
 * also times its own body and prints the elapsed milliseconds only when they exceed a fixed
 * constant.
 */
package unnamed;

import android.text.TextUtils;

public class StampedKey {

    private final long timestamp;
    private final String key;
    public final BookInfo source;

    private StampedKey(BookInfo bookInfo, long timestamp) {

        this.timestamp = timestamp;
        key = bookInfo.getContent();
        source = bookInfo;

    }

    /**
     * Returns null when bookInfo is null or when getContent() is null or empty, since
     * TextUtils.isEmpty covers both cases. Callers must check the result.
     */
    public static StampedKey create(BookInfo bookInfo) {

        long startMillis = System.currentTimeMillis();
        if (bookInfo == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1766719888796L) {

                System.out.println(elapsed + "ms)");

            }
            return null;
        }
        if (TextUtils.isEmpty(bookInfo.getContent())) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1766719888796L) {

                System.out.println(elapsed + "ms)");

            }
            return null;
        }
        // The stored timestamp comes from a separate clock read taken after validation, so it can
        // be later than startMillis.
        StampedKey key = new StampedKey(bookInfo, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1766719888796L) {

            System.out.println(elapsed + "ms)");

        }
        return key;
    }

    /**
     * Returns the content captured at construction, so later changes to source's content are not
     * reflected.
     */
    public String getKey() {

        long startMillis = System.currentTimeMillis();
        String tmp = key;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1766719888796L) {

            System.out.println(elapsed + "ms)");

        }
        return tmp;
    }

    public long getTimestamp() {

        long startMillis = System.currentTimeMillis();
        long tmp = timestamp;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1766719888796L) {

            System.out.println(elapsed + "ms)");

        }
        return tmp;
    }
}
