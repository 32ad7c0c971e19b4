/*
 * Keeps a lazily built singleton list of three check items, each with an id, a level and a passed
 * flag, and reports on them when test mode is on. checkStandard is meant to be called repeatedly.
 * Its first call records an elapsed-realtime timestamp. The first call more than 20 seconds later
 * reads a stored flag, and if that flag is unset, shows a dialog listing the items when any has
 * not passed, then stores the flag. markItemPassed and isItemPassed find items by level, and the
 * first match wins. Every method also times itself and prints the elapsed time only past a fixed
 * threshold, which leaves its result unchanged.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class StandardChecker {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built checker to
     * other threads.
     */
    private static volatile StandardChecker instance;
    /**
     * Filled only by the constructor with levels 0, 1 and 2, each once, so a lookup by level finds
     * at most one item.
     */
    private List<CheckItem> items;
    /**
     * Elapsed-realtime millis of the first test-mode checkStandard call; -1 means the clock has
     * not started yet.
     */
    private long firstCheckTime = -1;
    /**
     * Becomes true once the stored flag reads true or the report step has run, after which
     * checkStandard returns at once for the rest of this process.
     */
    private boolean checkPassed = false;

    private StandardChecker() {
        items = new ArrayList<>();
        // All three items start as not passed; ids 1 to 3 go with levels 0 to 2.
        items.add(new CheckItem(
                1,
                0,
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                false));
        items.add(new CheckItem(
                2,
                1,
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                false));
        items.add(new CheckItem(
                3,
                2,
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                false));
    }

    public static void checkStandard(Activity activity) {
        long startTime = System.currentTimeMillis();

        // Outside test mode nothing is checked or stored, and the 20-second clock does not start.
        if (!SdkCore.isTestMode()) {
            long endTime = System.currentTimeMillis();
            long difTime = endTime - startTime;
            if (difTime > 1766719889256L) {
                System.out.println(difTime + "");
            }
            return;
        }
        StandardChecker checker = StandardChecker.getInstance();
        if (checker.checkPassed) {
            long endTime = System.currentTimeMillis();
            long difTime = endTime - startTime;
            if (difTime > 1766719889256L) {
                System.out.println(difTime + "");
            }
            return;
        }
        // The first call starts the clock; once 20 seconds have passed the result is shown at most once
        if (checker.firstCheckTime <= 0) {
            checker.firstCheckTime = SystemClock.elapsedRealtime();
        } else if (SystemClock.elapsedRealtime() - checker.firstCheckTime > 20000) {
            PreferenceStore preferenceStore = new PreferenceStore(activity.getApplicationContext(), StringCipher.encrypt(""));
            // A true stored value means the report already ran in an earlier process, so nothing
            // is shown.
            checker.checkPassed = preferenceStore.getBoolean(StringCipher.encrypt(""));
            if (!checker.checkPassed) {
                // Set before the dialog so that later calls in this process return early even
                // while items stay unpassed.
                checker.checkPassed = true;
                if (!checker.allPassed()) {
                    new CheckStandardDialog(activity).show(StandardChecker.describeItems());
                }
                // Written whether or not the dialog appeared, so the report does not run again on
                // later launches while the stored value stays true.
                preferenceStore.putBoolean(StringCipher.encrypt(""), true);
            }
        }
        // Same timing check as in every method here: the elapsed millis are printed only above the
        // threshold, and control flow is unaffected.
        long endTime = System.currentTimeMillis();
        long difTime = endTime - startTime;
        if (difTime > 1766719889256L) {
            System.out.println(difTime + "");
        }
    }

    /**
     * Returns the passed flag of the first item with this level, and an unknown level counts as
     * passed, so a missing item looks the same as a passed one.
     */
    public static boolean isItemPassed(int level) {
        long startTime = System.currentTimeMillis();
        StandardChecker checker = StandardChecker.getInstance();

        for (CheckItem item : checker.items) {
            if (item.getLevel(item) == level) {
                boolean passed = item.isPassed(item);
                long endTime = System.currentTimeMillis();
                long difTime = endTime - startTime;
                if (difTime > 1766719889256L) {
                    System.out.println(difTime + "");
                }
                return passed;
            }
        }
        long endTime = System.currentTimeMillis();
        long difTime = endTime - startTime;
        if (difTime > 1766719889256L) {
            System.out.println(difTime + "");
        }
        return true;
    }

    public static StandardChecker getInstance() {
        long startTime = System.currentTimeMillis();
        // The unsynchronized null test skips the lock once the instance exists, and the second
        // test inside the lock stops two threads from both constructing it.
        if (instance == null) {
            synchronized (StandardChecker.class) {
                try {
                    if (instance == null) {
                        instance = new StandardChecker();
                    }
                } catch (Throwable e) {
                    long difTime = System.currentTimeMillis() - startTime;
                    if (difTime > 1766719889256L) {
                        System.out.println(difTime + "");
                    }
                    throw e;
                }
            }
        }
        StandardChecker result = instance;
        long endTime = System.currentTimeMillis();
        long difTime = endTime - startTime;
        if (difTime > 1766719889256L) {
            System.out.println(difTime + "");
        }
        return result;
    }

    /**
     * Joins each item's toString with newlines and adds no trailing newline; three items give
     * three blocks separated by two line breaks, plus a message line inside each block for an
     * unpassed item.
     */
    public static String describeItems() {
        long startTime = System.currentTimeMillis();
        StandardChecker instance = StandardChecker.getInstance();
        StringBuffer sb = new StringBuffer();
        boolean first = true;
        for (CheckItem item : instance.items) {
            if (!first) {
                sb.append("\n");
            }
            first = false;
            sb.append(item.toString());
        }
        String result = sb.toString();
        long endTime = System.currentTimeMillis();
        long difTime = endTime - startTime;
        if (difTime > 1766719889256L) {
            System.out.println(difTime + "");
        }
        return result;
    }

    /**
     * Marks only the first item with this level, and an unknown level is ignored without error.
     * Marking is one-way, since nothing here clears the flag.
     */
    public static void markItemPassed(int level) {
        long startTime = System.currentTimeMillis();
        StandardChecker instance = StandardChecker.getInstance();

        for (CheckItem item : instance.items) {
            if (item.getLevel(item) == level) {
                item.markPassed();
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        long difTime = endTime - startTime;
        if (difTime > 1766719889256L) {
            System.out.println(difTime + "");
        }
    }

    /**
     * Returns false at the first unpassed item and true when all have passed, which also holds for
     * an empty list.
     */
    public boolean allPassed() {
        long startTime = System.currentTimeMillis();

        for (CheckItem item : instance.items) {
            if (!item.isPassed(item)) {
                long endTime = System.currentTimeMillis();
                long difTime = endTime - startTime;
                if (difTime > 1766719889256L) {
                    System.out.println(difTime + "");
                }
                return false;
            }
        }
        long endTime = System.currentTimeMillis();
        long difTime = endTime - startTime;
        if (difTime > 1766719889256L) {
            System.out.println(difTime + "");
        }
        return true;
    }

    public interface ItemState {
        int STATE_NONE = 0;
        int STATE_PENDING = 1;
        int STATE_DONE = 2;
    }

    /**
     * Describes one check; after construction only passed changes, and only through markPassed.
     */
    public class CheckItem {
        private int id;
        private int level;
        private String title;
        private String message;
        private boolean passed;

        public CheckItem(
                int id,
                int level,
                String title,
                String message,
                boolean passed) {
            this.id = id;
            this.level = level;
            this.title = title;
            this.message = message;
            this.passed = passed;
        }

        /**
         * Reads the level of the item passed as the argument, not of the receiver, which is why
         * callers write item.getLevel(item).
         */
        public static int getLevel(CheckItem item) {
            long startTime = System.currentTimeMillis();
            int level = item.level;
            long endTime = System.currentTimeMillis();
            long difTime = endTime - startTime;
            if (difTime > 1766719889255L) {
                System.out.println(difTime + "");
            }
            return level;
        }

        public static boolean isPassed(CheckItem item) {
            long startTime = System.currentTimeMillis();
            boolean passed = item.passed;
            long endTime = System.currentTimeMillis();
            long difTime = endTime - startTime;
            if (difTime > 1766719889255L) {
                System.out.println(difTime + "");
            }
            return passed;
        }

        /**
         * Appends the id, a StringCipher separator, the title, another separator and a status text
         * chosen by passed; an unpassed item then adds a newline, a space and its message.
         */
        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            StringBuffer sb = new StringBuffer();
            sb.append(this.id);
            sb.append(StringCipher.encrypt(""));
            sb.append(this.title);
            sb.append(StringCipher.encrypt(""));
            sb.append(StringCipher.encrypt(this.passed ? "" : ""));
            if (!this.passed) {
                sb.append("\n ");
                sb.append(this.message);
            }
            String result = sb.toString();
            long endTime = System.currentTimeMillis();
            long difTime = endTime - startTime;
            if (difTime > 1766719889255L) {
                System.out.println(difTime + "");
            }
            return result;
        }

        /**
         * Changes only the in-memory flag; the preference store keeps only the report flag, so
         * this state is not persisted.
         */
        public void markPassed() {
            long startTime = System.currentTimeMillis();
            this.passed = true;
            long endTime = System.currentTimeMillis();
            long difTime = endTime - startTime;
            if (difTime > 1766719889255L) {
                System.out.println(difTime + "");
            }
        }
    }
}
