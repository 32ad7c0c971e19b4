/*
 * Counts ad loads whose loader reports status 6 or 4, and keeps the running total in an MMKV store
 * so it survives restarts. The constructor seeds the in-memory count from the store and starts at
 * 0 when nothing is stored. loadPrice then raises the count under a write lock, passes the new
 * total to the callback as a decimal string and writes it back.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdLoadCounter implements AdPriceSource {

    private final static String LOG_TAG = StringCipher.encrypt("");
    private final static String STORE_NAME = StringCipher.encrypt("");
    private final static String COUNT_KEY = StringCipher.encrypt("");
    /**
     * Guards the count and the store write together, so concurrent loadPrice calls each see and
     * save a distinct total.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store;
    private int count;

    public AdLoadCounter() {
        store = ProcessKv.openKv(StringCipher.encrypt(""));
        count = store.getInt(StringCipher.encrypt(""), 0);
    }

    @Override
    public int getSourceType() {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888986L) {
                System.out.println(elapsed + "");
            }
        }
        return 5;
    }

    @Override
    public void loadPrice(AdLoader loader, AdPriceSource.Callback2 callback) {
        long startTime = System.currentTimeMillis();
        // A null loader returns at once and the callback is never called.
        if (loader == null) {
            {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719888986L) {
                    System.out.println(elapsed + "");
                }
            }
            return;
        }
        int status = loader.getStatus();
        // Any other status leaves the count unchanged and skips the callback. Example: with a
        // stored total of 3 and a status of 4, the count becomes 4, the callback receives "4" and
        // 4 is saved.
        if (status == 6 || status == 4) {
            lock.writeLock().lock();
            try {
                count++;
                String loaderId = loader.getLoaderId();
                LogUtils.debug(LOG_TAG, StringCipher.encrypt("") + loaderId);
                LogUtils.debug(LOG_TAG, StringCipher.encrypt("") + count);

                // The callback runs before the store write. If it throws, the in-memory count has
                // already gone up but the new value is not saved.
                callback.onComplete(String.valueOf(count));
                // 持久化存储
                store.encode(COUNT_KEY, count);

            } catch (Throwable e) {
                // Releases the lock before rethrowing, so a failing callback or store write does
                // not leave later callers blocked.
                lock.writeLock().unlock();
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1766719888986L) {
                        System.out.println(elapsed + "");
                    }
                }
                throw e;
            }
            lock.writeLock().unlock();
        }
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888986L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void reportPrice(AdPriceSource.Callback2 callback) {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888986L) {
                System.out.println(elapsed + "");
            }
        }
    }

}
