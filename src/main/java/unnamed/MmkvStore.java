/*
 * Reads and writes a few string and long values in one MMKV store opened through ProcessKv under a
 * fixed store id. Every accessor goes through getStore, and the two timestamped setters also
 * record the write time under a companion key that getSavedAt and getAlternateTime read back. Each
 * method times its own work and prints the elapsed milliseconds when they exceed a fixed
 * threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore {
    /**
     * The store id and key names are derived once, at class initialization, through
     * StringCipher.encrypt; changing how they are derived changes which stored entries are read.
     */
    private static final String storeId = StringCipher.encrypt("");
    private static final String stringKey = StringCipher.encrypt("");
    private static final String savedAtKey = StringCipher.encrypt("");
    private static final String longKey = StringCipher.encrypt("");
    private static final String alternateStringKey = StringCipher.encrypt("");
    private static final String alternateTimeKey = StringCipher.encrypt("");
    private static final String primaryStringKey = StringCipher.encrypt("");

    /**
     * The value is stored first, then the current time is read and kept under savedAtKey, which
     * getSavedAt returns.
     */
    public static void setStringWithTimestamp(String value) {
        long startTime = System.currentTimeMillis();
        getStore().encode(stringKey, value);
        getStore().encode(savedAtKey, System.currentTimeMillis());
        // Elapsed wall-clock milliseconds, printed only when above the threshold constant; every
        // method here repeats this pattern.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719889086L) {
            System.out.println(duration + "");
        }
    }

    public static long getSavedAt() {
        long startTime = System.currentTimeMillis();
        // Returns 0 when setStringWithTimestamp has not stored a time.
        long result = getStore().getLong(savedAtKey, 0L);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719889087L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public static void setPrimaryString(String value) {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = getStore();
        mmkv.encode(primaryStringKey, value);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719889087L) {
            System.out.println(duration + "");
        }
    }

    public static String getAlternateString() {
        long startTime = System.currentTimeMillis();
        // Empty string when the key is absent; the matching save time comes from getAlternateTime.
        String result = getStore().getString(alternateStringKey, "");
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719889087L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public static MMKV getStore() {
        long startTime = System.currentTimeMillis();
        // Every accessor calls this afresh instead of keeping an MMKV field.
        MMKV result = ProcessKv.openKv(storeId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719889086L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public static String getStringValue() {
        long startTime = System.currentTimeMillis();
        // Returns the value from setStringWithTimestamp, or an empty string if none is stored.
        String result = getStore().getString(stringKey, "");
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719889086L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public static long getLongValue() {
        long startTime = System.currentTimeMillis();
        // 0 when setLongValue has not stored anything.
        long result = getStore().getLong(longKey, 0L);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719889086L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public static void setAlternateWithTimestamp(String value) {
        long startTime = System.currentTimeMillis();
        // Same value-then-time order as setStringWithTimestamp, but on the alternate key pair.
        getStore().encode(alternateStringKey, value);
        getStore().encode(alternateTimeKey, System.currentTimeMillis());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719889087L) {
            System.out.println(duration + "");
        }
    }

    public static void setLongValue(long value) {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = getStore();
        mmkv.encode(longKey, value);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719889087L) {
            System.out.println(duration + "");
        }
    }

    public static long getAlternateTime() {
        long startTime = System.currentTimeMillis();
        long result = getStore().getLong(alternateTimeKey, 0L);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719889086L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public static String getPrimaryString() {
        long startTime = System.currentTimeMillis();
        // Value from setPrimaryString, or an empty string if absent; this key has no timestamp
        // companion.
        String result = getStore().getString(primaryStringKey, "");
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719889087L) {
            System.out.println(duration + "");
        }
        return result;
    }
}
