/*
 * Keeps one process-wide store of two persisted counters and a loading flag, each held in an
 * atomic and mirrored into MMKV storage. The private constructor runs once through InstanceHolder
 * and restores all three values; later calls change memory first and then write the new value
 * back. getInstance() bumps count, flushSequence() bumps sequence at most once per instance, and
 * getCurrentId() reports count when it is positive and sequence otherwise. requestLoad() uses the
 * loading flag to hold back a second tracking request, and its error callback clears the flag.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class CounterStore {
    /**
     * These keys are derived once, at class initialization, through StringCipher; countKey
     * receives count writes and loadingKey receives loading writes.
     */
    private static final String countKey = StringCipher.encrypt("");
    private static final String loadingKey = StringCipher.encrypt("");
    /**
     * Starts at 0, but the constructor replaces it with the stored value; AtomicLong keeps
     * concurrent increments from losing updates.
     */
    private final AtomicLong count = new AtomicLong(0L);
    private final AtomicBoolean loading = new AtomicBoolean(false);

    public static CounterStore getInstance2() {
        long currentTimeMillis = System.currentTimeMillis();
        CounterStore counterStore = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed time is printed only when it exceeds this fixed threshold; the same check ends
        // every method here apart from the constructors.
        if (elapsed > 1766719888906L) {
            System.out.println(elapsed + "");
        }
        return counterStore;
    }

    /**
     * Increments count and persists the new value, e.g. a restored 4 becomes 5 in memory and 5 is
     * encoded under countKey; incrementAndGet gives concurrent callers distinct values.
     */
    public void getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        long incrementAndGet = this.count.incrementAndGet();
        MmkvOpener.openMmkv(StringCipher.encrypt("")).encode(countKey, incrementAndGet);
        LogUtils.debugAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + incrementAndGet, 2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888906L) {
            System.out.println(elapsed + "");
        }
    }

    public void requestLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The only constructor is private and is called solely by InstanceHolder, so
        // getInstance2() here returns this same object and the check reads this instance's flag.
        if (!getInstance2().isLoading()) {
            // Set before the request is built, so a call arriving while the request is outstanding
            // sees true and sends nothing.
            this.loading.set(true);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringCipher.encrypt(""), true);
                // On success the flag is persisted through setLoading; on failure onRequestError
                // runs, which touches only the in-memory flag.
                EventTracker.getInstance().trackWithCallback(jsonObject, response -> {
                    long callbackStart = System.currentTimeMillis();
                    CounterStore.getInstance2().setLoading(true);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1766719888906L) {
                        System.out.println(callbackElapsed + "");
                    }
                }, error -> onRequestError(error));
            } catch (JSONException e) {
                RuntimeException runtimeException = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1766719888906L) {
                    System.out.println(elapsed + "");
                }
                throw runtimeException;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888906L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The value stored under loadingKey is not rewritten here, so a new process restores whatever
     * setLoading last saved.
     */
    private void onRequestError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loading.set(false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888906L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean isLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = this.loading.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888906L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Memory and storage are updated together, so a restart restores the same flag.
     */
    public void setLoading(boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loading.set(value);
        MmkvOpener.openMmkv(StringCipher.encrypt("")).encode(loadingKey, value);
        LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt(""));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888906L) {
            System.out.println(elapsed + "");
        }
    }

    public long getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.debugAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + this.count, 2);
        long value = this.count.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888906L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    private static final String sequenceKey = StringCipher.encrypt("");
    /**
     * sequence is restored from storage by the constructor, like count; flushed is never
     * persisted, so it starts false in each new process.
     */
    private final AtomicLong sequence = new AtomicLong(0L);
    private final AtomicBoolean flushed = new AtomicBoolean(false);

    // 每个实例只执行一次：序列号 +1 并写入本地存储。
    public void flushSequence() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.flushed.get()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888906L) {
                System.out.println(elapsed + "");
            }
        } else {
            // Marked before the increment, so later calls on this instance take the first branch
            // and only time themselves.
            this.flushed.set(true);
            // E.g. a restored sequence of 7 becomes 8, and 8 is written under sequenceKey.
            long incrementAndGet = this.sequence.incrementAndGet();
            MmkvOpener.openMmkv(StringCipher.encrypt("")).encode(sequenceKey, incrementAndGet);
            LogUtils.debugAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + incrementAndGet, 2);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888906L) {
                System.out.println(elapsed + "");
            }
        }
    }

    // count 大于 0 时返回 count，否则返回序列号。
    public long getCurrentId() {
        long currentTimeMillis = System.currentTimeMillis();
        long countValue = this.count.get();
        // Zero or a negative count falls through to sequence: count 0 with sequence 3 returns 3,
        // while count 2 returns 2 whatever sequence holds.
        if (countValue > 0) {
            LogUtils.debugAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + countValue, 2);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888906L) {
                System.out.println(elapsed + "");
            }
            return countValue;
        }
        long sequenceValue = this.sequence.get();
        LogUtils.debugAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + sequenceValue, 2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888906L) {
            System.out.println(elapsed + "");
        }
        return sequenceValue;
    }

    /**
     * Runs once, during InstanceHolder initialization; each decode derives its key through
     * StringCipher here, and absent entries default to 0 or false.
     */
    private CounterStore() {
        MMKV openMmkv = MmkvOpener.openMmkv(StringCipher.encrypt(""));
        this.count.set(openMmkv.decodeLong(StringCipher.encrypt(""), 0L));
        this.loading.set(openMmkv.decodeBool(StringCipher.encrypt(""), false));
        this.sequence.set(openMmkv.decodeLong(StringCipher.encrypt(""), 0L));
    }


    /**
     * The holder class is initialized on first use, and the JVM's class-initialization locking
     * makes the constructor run exactly once even when several threads ask at the same time.
     */
    public static class InstanceHolder {
        private static final CounterStore instance = new CounterStore();

        private InstanceHolder() {
        }

        public static CounterStore getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            CounterStore counterStore = instance;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888906L) {
                System.out.println(elapsed + "");
            }
            return counterStore;
        }
    }
}
