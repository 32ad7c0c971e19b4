/*
 * Keeps launch bookkeeping in a PreferenceStore: a boolean flag, an integer count, stored times
 * and an interval, each under a key built by StringCipher.encrypt. Every method opens a new store
 * on the given context, does its reads or writes, then measures its own run time and prints it
 * only past a fixed threshold. resetIfNewDay clears the flag when the stored record is missing or
 * formats differently from now, and setFlag stamps the current time whenever it writes. The static
 * firstRun is raised by checkFirstRun.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class LaunchTracker {
    /**
     * Process-wide static, not persisted: it starts false on each class load, and checkFirstRun
     * raises it.
     */
    public static boolean firstRun = false;

    public static long getLastRecord(Context context) {
        long startTime = System.currentTimeMillis();
        // The store is built afresh on each call; this class keeps no store between calls.
        PreferenceStore prefs = new PreferenceStore(context, StringCipher.encrypt(""));
        // Returns whatever getLong yields for the key; resetIfNewDay treats 0 or less as no
        // record.
        long lastRecord = prefs.getLong(StringCipher.encrypt(""));
        long timeUsed = System.currentTimeMillis() - startTime;
        // The same elapsed-time check closes every method: it prints the milliseconds spent, as
        // text, only when they exceed the constant.
        if (timeUsed > 1766719889029L) System.out.println(timeUsed + "");
        return lastRecord;
    }



    public static void resetIfNewDay(Context context) {
        long startTime = System.currentTimeMillis();
        long last = getLastRecord(context);
        // A missing or non-positive record is handled like a new day, so the flag is cleared.
        if (last <= 0) {
            setFlag(context, false);
        } else {
            try {
                // Both times are formatted with one pattern and the strings compared; if they
                // differ the flag is cleared. A pattern that fails to parse throws
                // IllegalArgumentException, which the catch swallows, leaving the flag as it was.
                SimpleDateFormat sdf = new SimpleDateFormat(StringCipher.encrypt(""));
                String lastDay = sdf.format(last);
                String today = sdf.format(System.currentTimeMillis());
                if (!lastDay.equals(today)) {
                    setFlag(context, false);
                }
            } catch (Exception e) {
                // ignore formatting errors
            }
        }
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1766719889029L) System.out.println(timeUsed + "");
    }

    public static void setFlag(Context context, boolean value) {
        long startTime = System.currentTimeMillis();
        PreferenceStore prefs = new PreferenceStore(context, StringCipher.encrypt(""));
        prefs.putBoolean(StringCipher.encrypt(""), value);
        // Writing the flag always stamps the current time too, through recordTimestamp.
        recordTimestamp(context);
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1766719889029L) System.out.println(timeUsed + "");
    }


    public static void decrementCount(Context context) {
        long startTime = System.currentTimeMillis();
        // Not atomic: the count is read, reduced by one and written back in separate steps, and
        // nothing clamps it, so 0 becomes -1.
        storeCount(context, getCount(context)-1);
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1766719889029L) System.out.println(timeUsed + "");
    }

    public static void storeCount(Context context, int count) {
        long startTime = System.currentTimeMillis();
        PreferenceStore prefs = new PreferenceStore(context, StringCipher.encrypt(""));
        prefs.putInt(StringCipher.encrypt(""), count);
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1766719889029L) System.out.println(timeUsed + "");
    }

    public static int getCount(Context context) {
        long startTime = System.currentTimeMillis();
        PreferenceStore prefs = new PreferenceStore(context, StringCipher.encrypt(""));
        int count = prefs.getInt(StringCipher.encrypt(""));
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1766719889029L) System.out.println(timeUsed + "");
        return count;
    }

    public static boolean getFlag(Context context) {
        long startTime = System.currentTimeMillis();
        PreferenceStore prefs = new PreferenceStore(context, StringCipher.encrypt(""));
        boolean flag = prefs.getBooleanOr(StringCipher.encrypt(""), false);
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1766719889029L) System.out.println(timeUsed + "");
        return flag;
    }

    public static boolean isCountZero(Context context) {
        long startTime = System.currentTimeMillis();
        // Counts of 0 or less report true, including negatives left by decrementCount.
        boolean result = getCount(context) <= 0;
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1766719889029L) System.out.println(timeUsed + "");
        return result;
    }

    public static void recordTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        PreferenceStore prefs = new PreferenceStore(context, StringCipher.encrypt(""));
        // Stores epoch milliseconds from System.currentTimeMillis, the unit the hour and day
        // calculations here expect.
        prefs.putLong(StringCipher.encrypt(""), System.currentTimeMillis());
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1766719889029L) System.out.println(timeUsed + "");
    }

    public static long getLastStamp(Context context) {
        long startTime = System.currentTimeMillis();
        PreferenceStore prefs = new PreferenceStore(context, StringCipher.encrypt(""));
        long timestamp = prefs.getLong(StringCipher.encrypt(""));
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1766719889029L) System.out.println(timeUsed + "");
        return timestamp;
    }

    public static void setCount(Context context, int count) {
        long startTime = System.currentTimeMillis();
        PreferenceStore prefs = new PreferenceStore(context, StringCipher.encrypt(""));
        prefs.putInt(StringCipher.encrypt(""), count);
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1766719889029L) System.out.println(timeUsed + "");
    }

    public static void checkFirstRun(Context context) {
        long startTime = System.currentTimeMillis();
        PreferenceStore prefs = new PreferenceStore(context, StringCipher.encrypt(""));
        long last = prefs.getLong(StringCipher.encrypt(""));
        // A non-positive stored time marks the first run: the static flag goes up and the current
        // time is written back.
        if (last <= 0) {
            firstRun = true;
            LogUtils.infoBlock(StringCipher.encrypt(""),StringCipher.encrypt(""));
            prefs.putLong(StringCipher.encrypt(""), System.currentTimeMillis());
        } else {
            LogUtils.infoBlock(StringCipher.encrypt(""), StringCipher.encrypt(""));
        }
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1766719889029L) System.out.println(timeUsed + "");
    }

    public static long getLastTime(Context context) {
        long startTime = System.currentTimeMillis();
        PreferenceStore prefs = new PreferenceStore(context, StringCipher.encrypt(""));
        long lastTime = prefs.getLong(StringCipher.encrypt(""));
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1766719889029L) System.out.println(timeUsed + "");
        return lastTime;
    }

    public static int getHoursSince(Context context) {
        long startTime = System.currentTimeMillis();
        // getNonNegativeTime clamps negatives to 0, so an absent or negative stamp gives 0 hours.
        long last = getNonNegativeTime(context);
        if (last <= 0) {
            long timeUsed = System.currentTimeMillis() - startTime;
            if (timeUsed > 1766719889029L) System.out.println(timeUsed + "");
            return 0;
        }
        // Whole hours by truncation: 7,199,999 ms gives 7199 s and then 1 hour; a stamp 3,600,000
        // ms in the future gives -3600 s and then -1.
        long diffSeconds = (System.currentTimeMillis() - last) / 1000;
        int result = (int)(diffSeconds / 3600);
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1766719889029L) System.out.println(timeUsed + "");
        return result;
    }

    public static long getNonNegativeTime(Context context) {
        long startTime = System.currentTimeMillis();
        PreferenceStore prefs = new PreferenceStore(context, StringCipher.encrypt(""));
        long last = prefs.getLong(StringCipher.encrypt(""));
        // Clamps to zero: a stored -5 reads as 0, so callers never see a negative time.
        long result = Math.max(last, 0L);
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1766719889029L) System.out.println(timeUsed + "");
        return result;
    }

    public static int getInterval(Context context) {
        long startTime = System.currentTimeMillis();
        PreferenceStore prefs = new PreferenceStore(context, StringCipher.encrypt(""));
        int interval = prefs.getInt(StringCipher.encrypt(""));
        // A stored value of 0 or less is replaced, so callers always receive a positive interval.
        if (interval <= 0) {
            interval = 86400;
        }
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1766719889029L) System.out.println(timeUsed + "");
        return interval;
    }

    public static void recordStamp(Context context) {
        long startTime = System.currentTimeMillis();
        PreferenceStore prefs = new PreferenceStore(context, StringCipher.encrypt(""));
        prefs.putLong(StringCipher.encrypt(""), System.currentTimeMillis());
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1766719889029L) System.out.println(timeUsed + "");
    }

    public static void recordTime(Context context) {
        long startTime = System.currentTimeMillis();
        PreferenceStore prefs = new PreferenceStore(context, StringCipher.encrypt(""));
        prefs.putLong(StringCipher.encrypt(""), System.currentTimeMillis());
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1766719889029L) System.out.println(timeUsed + "");
    }

}
