/*
 * Keeps app settings and counters in one PreferenceStore behind a shared instance that is created
 * lazily. Every method gets its key names by calling StringDecoder.decode at the point of use,
 * then reads, writes or removes values through the store. The counter methods read a stored value,
 * change it and write it back, while accumulateDaily packs a day of the year and a running amount
 * into one string. Each public method of AppPrefs also times itself with System.currentTimeMillis
 * and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;

public class AppPrefs {
    /**
     * Ten key strings, decoded once when this nested class is initialized; only keyTen is visible
     * outside, and the private constructor stops anyone from creating an instance.
     */
    public static final class PrefKeys {
        private static final String keyOne = StringDecoder.decode("");
        private static final String keyTwo = StringDecoder.decode("");
        private static final String keyThree = StringDecoder.decode("");
        private static final String keyFour = StringDecoder.decode("");
        private static final String keyFive = StringDecoder.decode("");
        private static final String keySix = StringDecoder.decode("");
        private static final String keySeven = StringDecoder.decode("");
        private static final String keyEight = StringDecoder.decode("");
        private static final String keyNine = StringDecoder.decode("");
        public static final String keyTen = StringDecoder.decode("");

        private PrefKeys() {}
    }

    private static boolean enabled;
    /**
     * Created once in the constructor; every read and write in this class goes through it.
     */
    private PreferenceStore store;
    private static AppPrefs instance = null;

    /**
     * Private, so getInstance is the only way to create one; it opens the store on the application
     * that SdkCore returns at the moment of the first getInstance call.
     */
    private AppPrefs() {
        this.store = new PreferenceStore(SdkCore.getApplication(),
                                         StringDecoder.decode(""));
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AppPrefs getInstance() {
        final long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new AppPrefs();
        }
        final AppPrefs result = instance;
        final long elapsed = System.currentTimeMillis() - start;
        // The same timing check closes every method here: it prints the elapsed time only when it
        // is above this fixed constant and has no effect on the returned value.
        if (elapsed > 1766719897361L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Writes zero to two long entries and one int entry, in that order.
     */
    public void resetCounters() {
        final long start = System.currentTimeMillis();
        this.store.putLong(StringDecoder.decode(""), 0);
        this.store.putInt(StringDecoder.decode(""), 0);
        this.store.putLong(StringDecoder.decode(""), 0);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897361L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * True for any nonzero stored long, whether negative or positive.
     */
    public boolean isSet() {
        final long start = System.currentTimeMillis();
        final boolean result =
            this.store.getLong(StringDecoder.decode("")) != 0;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897361L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public String getToken() {
        final long start = System.currentTimeMillis();
        final String str = this.store.getString(StringDecoder.decode(""));
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897361L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Writes -1 rather than 0, which sets this state apart from the zeros written by
     * resetCounters.
     */
    public void invalidate() {
        final long start = System.currentTimeMillis();
        this.store.putInt(StringDecoder.decode(""), -1);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897361L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Because the && short-circuits, getBoolean is read only after hasKey confirms the entry
     * exists.
     */
    public boolean hasFlag() {
        final long start = System.currentTimeMillis();
        final boolean result =
            this.store.hasKey(StringDecoder.decode(""))
                && this.store.getBoolean(StringDecoder.decode(""));
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897361L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Stores the current time first, then reads the count through getVisits and writes it back
     * plus one; for example, 4 becomes 5, and Integer.MAX_VALUE would wrap to Integer.MIN_VALUE.
     */
    public void recordVisit() {
        final long start = System.currentTimeMillis();
        this.store.putLong(StringDecoder.decode(""),
                           System.currentTimeMillis());
        int count = getVisits();
        this.store.putInt(StringDecoder.decode(""), count + 1);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897361L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stores the value exactly as given, with no range check, so zero and negative values are kept
     * too.
     */
    public void setCount(final int count) {
        final long start = System.currentTimeMillis();
        this.store.putInt(StringDecoder.decode(""), count);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897361L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Writes the three strings, then the int, then the boolean, each under its own decoded key.
     */
    public void saveAll(final String token, final String password,
                        final String flag, final int count, final boolean on) {
        final long start = System.currentTimeMillis();
        this.store.putString(StringDecoder.decode(""), token);
        this.store.putString(StringDecoder.decode(""), password);
        this.store.putString(StringDecoder.decode(""), flag);
        this.store.putInt(StringDecoder.decode(""), count);
        this.store.putBoolean(StringDecoder.decode(""), on);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897361L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Only a stored value of at least 1 counts, so 0 and the -1 written by invalidate or clearAll
     * both give false.
     */
    public boolean hasCount() {
        final long start = System.currentTimeMillis();
        final boolean result =
            this.store.getInt(StringDecoder.decode("")) > 0;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897361L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both an absent string and a blanked one give
     * false.
     */
    public boolean hasText() {
        final long start = System.currentTimeMillis();
        final boolean result =
            !TextUtils
                .isEmpty(this.store.getString(StringDecoder.decode("")));
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897361L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Today's day of the year (1 to 366, from the default Calendar) is compared with the day saved
     * in the string; on the same day the new count is added to the saved amount and the sum is
     * returned.
     */
    public long accumulateDaily(final int count) {
        final long start = System.currentTimeMillis();
        final int d = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        final String stored = this.store.getString(StringDecoder.decode(""));
        // With nothing stored yet, it saves today's day joined to count by the separator and
        // returns count unchanged.
        if (TextUtils.isEmpty(stored)) {
            this.store.putString(StringDecoder.decode(""),
                                 d + StringDecoder.decode("") + count);
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719897361L) {
                System.out.println(elapsed + "");
            }
            return count;
        }
        // String.split reads its argument as a regular expression, so the separator is matched as
        // a pattern.
        final String[] parts = stored.split(StringDecoder.decode(""));
        int dd = d;
        long cd = count;
        // A missing second part or a non-numeric field throws here; the exception is printed and
        // dd and cd keep the defaults d and count.
        try {
            dd = Integer.parseInt(parts[0]);
            cd = Long.parseLong(parts[1]);
        } catch (final Exception ed) {
            ed.printStackTrace();
        }
        // Example: stored day 40 with amount 7, today is day 40, count 3, so cd becomes 10 and
        // that value is stored and returned.
        if (d == dd) {
            cd += count;
        }
        this.store.putString(StringDecoder.decode(""),
                             d + StringDecoder.decode("") + cd);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897361L) {
            System.out.println(elapsed + "");
        }
        return cd;
    }

    /**
     * Adds count to the stored long and writes the sum back; for example, 100 plus 25 stores and
     * returns 125, and a negative count lowers the total.
     */
    public long addTotal(final int count) {
        final long start = System.currentTimeMillis();
        final long total = this.store.getLong(StringDecoder.decode("")) + count;
        this.store.putLong(StringDecoder.decode(""), total);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897361L) {
            System.out.println(elapsed + "");
        }
        return total;
    }

    public int getCount() {
        final long start = System.currentTimeMillis();
        final int result =
            this.store.getInt(StringDecoder.decode(""));
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897361L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Blanks three strings, sets an int to -1 and a long to 0, then removes one key entirely.
     */
    public void clearAll() {
        final long start = System.currentTimeMillis();
        this.store.putString(StringDecoder.decode(""), "");
        this.store.putInt(StringDecoder.decode(""), -1);
        this.store.putString(StringDecoder.decode(""), "");
        this.store.putString(StringDecoder.decode(""), "");
        this.store.putLong(StringDecoder.decode(""), 0);
        this.store.remove(StringDecoder.decode(""));
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897361L) {
            System.out.println(elapsed + "");
        }
    }

    public String getName() {
        final long start = System.currentTimeMillis();
        final String result =
            this.store.getString(StringDecoder.decode(""));
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897361L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public String getTag() {
        final long start = System.currentTimeMillis();
        final String result =
            this.store.getString(StringDecoder.decode(""));
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897361L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * recordVisit takes its base value from this method before it writes the incremented count.
     */
    public int getVisits() {
        final long start = System.currentTimeMillis();
        final int result =
            this.store.getInt(StringDecoder.decode(""));
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897361L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Only a positive total counts, so zero or a total pushed below zero by negative addTotal
     * calls gives false.
     */
    public boolean hasTotal() {
        final long start = System.currentTimeMillis();
        final boolean result =
            this.store.getLong(StringDecoder.decode("")) > 0;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719897361L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
