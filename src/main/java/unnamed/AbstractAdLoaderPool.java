/*
 * Keeps a capped set of ad loaders for one channel, guarded by a read-write lock. tryAdd compares
 * the unlocked count with maxSize and either rejects the loader, or posts its onAddedToPool to the
 * main thread and adds it under the write lock; both outcomes log through persist. remove deletes
 * under the write lock, falling back to a match on source and position ids. persist derives
 * cacheKey once and uses it as the log tag.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractAdLoaderPool implements AdChannel {

    /**
     * A HashSet, so adding a loader equal to one already held leaves the count unchanged, yet
     * tryAdd still returns true and still posts onAddedToPool.
     */
    public Set<AdLoader> loaders = new HashSet<AdLoader>();
    /**
     * Starts at 0, so until setMaxSize is called size >= maxSize holds for every size and tryAdd
     * rejects each loader.
     */
    public int maxSize;

    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Set on the first persist call from that loader's source name and kept, so later loaders with
     * other source names log under the first key.
     */
    public String cacheKey;

    @Override
    public boolean tryAdd(AdLoader loader) {
        long start = System.currentTimeMillis();

        // The count logged on success is this value from before the add, e.g. 2 when the set grows
        // from 2 to 3.
        int size = sizeUnlocked();

        // With maxSize 3 and 3 loaders held, the loader is logged and false is returned; it is
        // neither added nor notified.
        if (size >= maxSize) {

            persist(loader, StringCipher.encrypt("") + getChannelName()
                    + StringCipher.encrypt("") + size
                    + StringCipher.encrypt("")
                    + maxSize
                    + StringCipher.encrypt("") + loader.getPositionId()
                    + StringCipher.encrypt(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719888902L) {
                System.out.println(elapsed + "");
            }
            return false;
        } else {
            // Posted before the set changes, so the callback may run before or after the loader is
            // in the set.
            ThreadPoster.runOnMainThread(loader::onAddedToPool);

            lock.writeLock().lock();
            try {
                loaders.add(loader);
            } catch (Throwable e) {
                lock.writeLock().unlock();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1766719888902L) {
                    System.out.println(elapsed + "");
                }
                throw e;
            }
            lock.writeLock().unlock();
            persist(loader, StringCipher.encrypt("") + getChannelName()
                    + StringCipher.encrypt("") + size
                    + StringCipher.encrypt("") + maxSize
                    + StringCipher.encrypt("") + loader.getPositionId()
                    + StringCipher.encrypt(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719888902L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
    }

    public void persist(AdLoader loader, String logEvent) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = StringCipher.encrypt("") + loader.getSourceName();
        }
        LogUtils.debug(cacheKey, logEvent);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719888902L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void remove(AdLoader loader, boolean active) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Removal by equals comes first; only when it finds nothing is the set scanned for a
            // loader with the same ids.
            if (!loaders.remove(loader)) {
                removeMatching(loader);
            }
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719888902L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 移除第一个两项标识都与给定加载器相同的加载器
     */
    private void removeMatching(AdLoader loader) {
        long start = System.currentTimeMillis();
        Iterator<AdLoader> iterator = loaders.iterator();

        while (iterator.hasNext()) {
            AdLoader other = iterator.next();
            if (other.getSourceId().equals(loader.getSourceId())
                    && other.getPositionId().equals(loader.getPositionId())) {
                iterator.remove();
                // Stops at the first match, so if several loaders share both ids only one is
                // removed per call.
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719888902L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public int size() {
        long start = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719888902L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void setMaxSize(int maxSize) {
        long start = System.currentTimeMillis();
        // Written without the lock; only later tryAdd calls see the new limit, and loaders already
        // held beyond it stay.
        this.maxSize = maxSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719888902L) {
            System.out.println(elapsed + "");
        }
    }

    public int sizeUnlocked() {
        long start = System.currentTimeMillis();
        int size = loaders.size();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719888902L) {
            System.out.println(elapsed + "");
        }
        return size;
    }
}
