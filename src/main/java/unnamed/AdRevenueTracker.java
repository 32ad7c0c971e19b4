/*
 * Keeps a per-day running total of ad eCPM values and a figure derived from it, and saves both as
 * JSON in an MMKV store so they survive restarts. loadPrice reads the eCPM from an AdLoader.
 * deliverDecimal turns it into a BigDecimal and passes it to accumulateRevenue. Under a write
 * lock, accumulateRevenue resets the counters when the cached day is stale, adds the amount,
 * recomputes the derived value, calls back when that value changes, and saves a snapshot. One
 * shared instance comes from the holder class, and its constructor restores state from the store.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The only instance is built in SingletonHolder, so every caller shares the same counters and
 * store.
 */
public class AdRevenueTracker implements AdPriceSource {
    /**
     * Derived value from the most recent accumulation; a new value is compared against it to
     * decide whether the callback fires.
     */
    private BigDecimal lastArpu;

    private static final String LOG_TAG = StringCipher.encrypt("");

    /**
     * Only the write lock is taken, and only inside accumulateRevenue, which makes each
     * read-modify-save step one unit.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Day of the last accumulation, in dateFormat's pattern; null or empty makes the next
     * accumulation reset the counters.
     */
    private String lastDate;
    /**
     * Sum of the amounts accumulated since the last daily reset.
     */
    private BigDecimal accumulativeTotal;
    /**
     * Number of amounts accumulated since the last daily reset.
     */
    private int showCount = 0;

    /**
     * Saved shape of the tracker state; cacheDayArpu holds the day string written to lastDate, not
     * a derived value.
     */
    public static class RevenueSnapshot {
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        @JSONField(name = "currentAdShowCount")
        public int showCount;

        /**
         * Numbers arrive as strings from BigDecimal.toString, so the constructor can rebuild them
         * with new BigDecimal(String) without going through double.
         */
        public static String serialize(int showCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            long startTime = System.currentTimeMillis();
            
            RevenueSnapshot snapshot = new RevenueSnapshot();
            snapshot.showCount = showCount;
            snapshot.accumulativeEcpm = accumulativeEcpm;
            snapshot.accumulativeArpu = accumulativeArpu;
            snapshot.cacheDayArpu = cacheDayArpu;
            String result = JSON.toJSONString(snapshot);
            
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            
            if (duration > 1766719888974L) {
                System.out.println(duration + "");
            }
            
            return result;
        }

        private RevenueSnapshot() {
        }
    }

    /**
     * Receives the converted amount; deliverDecimal invokes it synchronously on the caller's
     * thread.
     */
    public interface DecimalCallback {
        void onDecimal(BigDecimal decimal);
    }

    private static final String cacheKey = StringCipher.encrypt("");
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringCipher.encrypt(""), Locale.getDefault());
    private static final String dayKey = StringCipher.encrypt("");
    private static final String snapshotKey = StringCipher.encrypt("");

    private final MMKV store = ProcessKv.openKv(StringCipher.encrypt(""));

    /**
     * Delegates to the holder, whose class initialisation constructs the instance once.
     */
    public static AdRevenueTracker getInstance() {
        long startTime = System.currentTimeMillis();
        
        AdRevenueTracker result = AdRevenueTracker.SingletonHolder.getInstance();
        
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        
        if (duration > 1766719888975L) {
            System.out.println(duration + "");
        }
        
        return result;
    }

    /**
     * BigDecimal.valueOf(double) goes through the double's canonical string, so 0.1 becomes 0.1
     * rather than its long binary expansion.
     */
    public void deliverDecimal(double value, DecimalCallback decimalCallback) {
        long startTime = System.currentTimeMillis();
        
        decimalCallback.onDecimal(BigDecimal.valueOf(value));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        
        if (duration > 1766719888975L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Adds one amount to today's totals and saves the result; submitRevenue is its only caller in
     * this class.
     */
    private void accumulateRevenue(String adId, Callback2 callback, BigDecimal amount) {
        long startTime = System.currentTimeMillis();
        
        lock.writeLock().lock();
        try {
            LogUtils.debug(LOG_TAG, StringCipher.encrypt("") + adId);
            LogUtils.debug(LOG_TAG, StringCipher.encrypt("") + amount);

            // Counters are reset when the cached day is not today
            if (!isSameDate(this.lastDate)) {
                this.showCount = 0;
                this.accumulativeTotal = new BigDecimal(0);
                this.lastArpu = new BigDecimal(0);
            }
            LogUtils.debug(LOG_TAG, StringCipher.encrypt("") + showCount);
            LogUtils.debug(LOG_TAG, StringCipher.encrypt("") + accumulativeTotal.toString());
            LogUtils.debug(LOG_TAG, StringCipher.encrypt("") + lastArpu.toString());

            // Counting and adding happen after the possible reset, so the first amount of a new
            // day starts from zero.
            showCount++;
            accumulativeTotal = accumulativeTotal.add(amount);
            LogUtils.debug(LOG_TAG, StringCipher.encrypt("") + showCount);
            LogUtils.debug(LOG_TAG, StringCipher.encrypt("") + accumulativeTotal.toString());

            // Example: a total of 12.3456 becomes 1234.56, then 1.23456, and rounding UP to 3
            // places gives 1.235; UP always rounds away from zero.
            BigDecimal currentArpu = accumulativeTotal.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtils.debug(LOG_TAG, StringCipher.encrypt("") + currentArpu.toString());
            // Checks the first stored day under dayKey, not lastDate, so the callback can fire
            // only on that day.
            if (isToday()) {
                LogUtils.debug(LOG_TAG, StringCipher.encrypt(""));
                // compareTo ignores scale, so after a reset the zero with scale 0 equals a
                // computed 0.000 and does not count as a change, where equals would.
                if (currentArpu.compareTo(lastArpu) != 0) {
                    LogUtils.debug(LOG_TAG, StringCipher.encrypt(""));
                    // arpu has changed
                    if (callback != null) {
                        // Receives the plain string form of the value, for example "1.235".
                        callback.onComplete(currentArpu.toString());
                    }
                }
            } else {
                LogUtils.debug(LOG_TAG, StringCipher.encrypt(""));
            }

            LogUtils.debug(LOG_TAG, StringCipher.encrypt(""));
            // These updates run whichever branch was taken, so lastArpu tracks the latest value
            // even when no callback fired.
            lastArpu = currentArpu;
            // Stamping today here keeps later calls on the same day from resetting the counters.
            lastDate = dateFormat.format(System.currentTimeMillis());
            String jsonString = RevenueSnapshot.serialize(showCount, accumulativeTotal.toString(), lastArpu.toString(), lastDate);
            // The whole state is rewritten under snapshotKey on every accumulation.
            store.putString(snapshotKey, jsonString);
        } finally {
            // Unlocking in finally releases the lock even if the callback or the store throws.
            lock.writeLock().unlock();
            
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            
            if (duration > 1766719888975L) {
                System.out.println(duration + "");
            }
        }
    }

    @Override
    public void loadPrice(AdLoader adLoader, Callback2 callback) {
        long startTime = System.currentTimeMillis();
        
        if (adLoader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1766719888975L) {
                System.out.println(duration + "");
            }
            return;
        }
        submitRevenue(adLoader.getAdId(), adLoader.getEcpm(), callback);
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        
        if (duration > 1766719888975L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Because deliverDecimal calls back synchronously, accumulation has finished by the time this
     * returns.
     */
    private void submitRevenue(String adId, double amountDouble, Callback2 callback) {
        long startTime = System.currentTimeMillis();
        
        deliverDecimal(amountDouble, (decimal) -> {
            accumulateRevenue(adId, callback, decimal);
        });
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        
        if (duration > 1766719888975L) {
            System.out.println(duration + "");
        }
    }

    // Compares today with the first stored day; the first call stores today
    private boolean isToday() {
        long startTime = System.currentTimeMillis();
        
        // dayKey is written only when it is empty, so the stored day never advances here and, from
        // the next calendar day on, this returns false.
        String date = store.getString(dayKey, null);
        if (TextUtils.isEmpty(date)) {
            store.putString(dayKey, dateFormat.format(System.currentTimeMillis()));
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            
            if (duration > 1766719888975L) {
                System.out.println(duration + "");
            }
            return true;
        }
        boolean result = date.equals(dateFormat.format(System.currentTimeMillis()));
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        
        if (duration > 1766719888975L) {
            System.out.println(duration + "");
        }
        
        return result;
    }

    /**
     * A null or empty date counts as a different day, so a tracker with no saved snapshot resets
     * on its first accumulation.
     */
    private boolean isSameDate(String date) {
        long startTime = System.currentTimeMillis();
        
        if (TextUtils.isEmpty(date)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1766719888975L) {
                System.out.println(duration + "");
            }
            return false;
        }
        boolean result = date.equals(dateFormat.format(System.currentTimeMillis()));
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        
        if (duration > 1766719888975L) {
            System.out.println(duration + "");
        }
        
        return result;
    }

    @Override
    public void reportPrice(Callback2 callback) {
        long startTime = System.currentTimeMillis();
        
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        
        if (duration > 1766719888975L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Runs once, inside the holder. With no saved snapshot, showCount is 0, both decimals are zero
     * and lastDate is null.
     */
    private AdRevenueTracker() {
        String jsonString = store.getString(StringCipher.encrypt(""), null);
        if (!TextUtils.isEmpty(jsonString)) {
            RevenueSnapshot snapshot = JSON.parseObject(jsonString, RevenueSnapshot.class);
            if (snapshot != null) {
                showCount = snapshot.showCount;
                accumulativeTotal = new BigDecimal(snapshot.accumulativeEcpm);
                lastArpu = new BigDecimal(snapshot.accumulativeArpu);
                lastDate = snapshot.cacheDayArpu;
            }
        }
        if (accumulativeTotal == null) {
            accumulativeTotal = new BigDecimal(0);
        }
        if (lastArpu == null) {
            lastArpu = new BigDecimal(0);
        }
    }

    /**
     * Returns the value from the last accumulation, the restored snapshot value, or zero if
     * neither exists.
     */
    public BigDecimal getLastArpu() {
        long startTime = System.currentTimeMillis();
        
        BigDecimal result = lastArpu;
        
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        
        if (duration > 1766719888975L) {
            System.out.println(duration + "");
        }
        
        return result;
    }

    @Override
    public int getSourceType() {
        long startTime = System.currentTimeMillis();
        
        int result = 10;
        
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        
        if (duration > 1766719888975L) {
            System.out.println(duration + "");
        }
        
        return result;
    }

    /**
     * The JVM initialises this class once, on first access, which guarantees a single construction
     * even under concurrent first calls.
     */
    public static class SingletonHolder {
        private static final AdRevenueTracker INSTANCE = new AdRevenueTracker();

        private SingletonHolder() {
        }

        public static AdRevenueTracker getInstance() {
            long startTime = System.currentTimeMillis();
            
            AdRevenueTracker result = INSTANCE;
            
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            
            if (duration > 1766719888974L) {
                System.out.println(duration + "");
            }
            
            return result;
        }

    }

}
