/*
 * Keeps ad loaders whose load has finished, keyed by the order name, together with the time each
 * one finished, and hands them out until they are older than the expiry period. A load request is
 * skipped when a fresh loader is already cached or the same name is already loading; it is queued
 * when five loads are running; otherwise an AdLoadController is started and the order is marked
 * active. When a load succeeds or fails, its callback frees the order's slot, starts queued orders
 * to fill free slots, and may then reload stale entries. The active set is guarded by a read-write
 * lock, and both maps are concurrent; the static `$this` helpers give the anonymous callback a way
 * to reach these members.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告加载器缓存池，用于管理广告加载器的生命周期和复用。
 *
 * <p>核心功能：</p>
 * <ul>
 *   <li>缓存已加载完成的广告加载器</li>
 *   <li>控制并发加载数量（最大同时加载5个）</li>
 *   <li>管理广告过期时间，过期后重新加载</li>
 *   <li>维护待加载队列，按顺序处理广告加载请求</li>
 * </ul>
 *
 * <p>单例模式，正在加载的集合由读写锁保护。</p>
 */
public class AdLoaderCache2 {
    /** 日志标签 */
    private static final String LOG_TAG = StringCipher.encrypt("");
    /** 默认广告过期时间：45分钟，超过此时间的广告将被视为过期 */
    private static long expireMillis = TimeUnit.MINUTES.toMillis(45);

    /** 上次检查过期广告的时间戳 */
    private volatile long lastCleanTime;

    /** 最大并行加载广告的数量 */
    private static final int MAX_ACTIVE_REQUESTS = 5;

    /** 广告加载器缓存：Key为广告订单ID，Value为已加载完成的广告加载器 */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();

    /** 加载时间缓存：Key为广告订单ID，Value为加载完成时间戳，用于判断过期 */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();

    /** 正在进行加载的广告订单集合：用于控制并发数量 */
    private volatile Set<AdConfig4> activeRequests = new HashSet<>();

    /** 读写锁：保证activeRequests的线程安全 */
    private ReadWriteLock lock = new ReentrantReadWriteLock();

    /** 待拉取的广告订单队列：当并发数达到上限时，新的加载请求会加入此队列 */
    private Queue<AdConfig4> pendingQueue = new LinkedBlockingQueue<>();

    /** 单例实例，使用volatile修饰保证可见性 */
    private static volatile AdLoaderCache2 instance;

    /**
     * Private, so the single shared instance can only be obtained through getInstance.
     */
    private AdLoaderCache2() {}

    /**
     * Returns the live map itself rather than a copy, and the success callback writes new loaders
     * straight into it.
     */
    public static ConcurrentMap getLoaders(AdLoaderCache2 $this) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap<String, AdLoader> result = $this.loaders;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1766719888610L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Duplicate orders are not filtered out here; when an order is later polled, loadInternal
     * checks the cache and the active set again before loading it.
     */
    private void enqueue(AdConfig4 adOrder) {
        long startTime = System.currentTimeMillis();
        pendingQueue.add(adOrder);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1766719888610L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Matches by name rather than by object identity, so preload's newly built AdConfig4 for an
     * order that is already loading is still seen as active. The read lock lets several of these
     * checks run at once while shutting out writers.
     */
    private boolean isActiveRequest(AdConfig4 adConfig) {
        long startTime = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            for (AdConfig4 active : activeRequests) {
                if (active.getName().equals(adConfig.getName())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1766719888610L) {
                System.out.println(cost + "");
            }
        }
    }

    private boolean isExpired(String orderId) {
        long startTime = System.currentTimeMillis();
        Long loadTime = loadTimes.get(orderId);
        // A missing timestamp counts as expired, so a loader with no recorded time is never
        // returned. With the default 45 minutes, an entry that finished 44 minutes ago is fresh,
        // while one that finished exactly 45 minutes ago is expired, because the test uses >=.
        boolean result = loadTime == null || System.currentTimeMillis() - loadTime >= expireMillis;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1766719888610L) {
            System.out.println(cost + "");
        }
        return result;
    }

    private void addActive(AdConfig4 adOrder) {
        long startTime = System.currentTimeMillis();
        // The set is a plain HashSet, so every change to it is made under the write lock, which
        // keeps readers out while it runs.
        lock.writeLock().lock();
        try {
            activeRequests.add(adOrder);
        } finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1766719888610L) {
                System.out.println(cost + "");
            }
        }
    }

    public static AdLoaderCache2 getInstance() {
        long startTime = System.currentTimeMillis();
        // Double-checked locking: the volatile field ensures that any thread seeing a non-null
        // instance sees it fully constructed, and the lock is taken only on the first calls.
        if (instance == null) {
            synchronized (AdLoaderCache2.class) {
                if (instance == null) {
                    instance = new AdLoaderCache2();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1766719888610L) {
            System.out.println(cost + "");
        }
        return instance;
    }

    /** 检查并刷新缓存中过期的广告 */
    private void refreshLoaders() {
        long startTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        // Runs at most once per expiry period, and only while nothing is loading or queued.
        // lastCleanTime starts at 0, so the first call always passes the time test. If the last
        // clean was at minute 0, the next one can happen at minute 45 or later.
        if (currentTime - lastCleanTime >= expireMillis && activeRequests.size() == 0 && pendingQueue.size() == 0) {
            LogUtils.info(LOG_TAG, StringCipher.encrypt(""));
            lastCleanTime = currentTime;

            for (String key : loaders.keySet()) {
                // A ConcurrentHashMap cannot hold null values, so a null here means the entry was
                // removed during the loop; the inner null check then skips it.
                if (loaders.get(key) == null || isExpired(key)) {
                    Activity topActivity = SdkCore.getTopActivity();
                    if (topActivity != null) {
                        AdLoader loader = loaders.get(key);
                        if (loader != null) {
                            // The stale entry is still in the map but counts as expired, so
                            // loadInternal starts a new load for the loader's own order config. On
                            // success, that load overwrites the entry and its timestamp.
                            load(topActivity, loader.getPosition());
                        }
                    }
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1766719888610L) {
            System.out.println(cost + "");
        }
    }

    private void removeActiveByKey(String orderId) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Matching entries are collected first and removed afterwards, so the set is not
            // changed while it is being iterated, which would throw
            // ConcurrentModificationException.
            List<AdConfig4> toRemove = new ArrayList<>();
            for (AdConfig4 active : activeRequests) {
                if (active.getName().equals(orderId)) {
                    toRemove.add(active);
                }
            }
            activeRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1766719888610L) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * Static bridge that lets the anonymous callback free an order's slot.
     */
    public static void removeActive(AdLoaderCache2 $this, String orderId) {
        long startTime = System.currentTimeMillis();
        $this.removeActiveByKey(orderId);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1766719888610L) {
            System.out.println(cost + "");
        }
    }

    public static ConcurrentMap getLoadTimes(AdLoaderCache2 $this) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap<String, Long> result = $this.loadTimes;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1766719888610L) {
            System.out.println(cost + "");
        }
        return result;
    }

    public static void loadNextPending(AdLoaderCache2 $this) {
        long startTime = System.currentTimeMillis();
        $this.loadNextPending();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1766719888610L) {
            System.out.println(cost + "");
        }
    }

    /** 加载等待队列中的下一个广告订单 */
    private void loadNextPending() {
        long startTime = System.currentTimeMillis();
        Activity currentActivity = SdkCore.getTopActivity();
        // With no top activity the queue is left as it is, and the orders wait until a later
        // completion calls this method again.
        if (currentActivity != null) {
            AdConfig4 nextAdOrder;
            // 已缓存或正在加载的订单不占位置，继续取下一个，直到空位补满或队列为空
            while (activeRequests.size() < MAX_ACTIVE_REQUESTS && (nextAdOrder = pendingQueue.poll()) != null) {
                // Orders with an empty name are taken off the queue and dropped without loading.
                if (!TextUtils.isEmpty(nextAdOrder.getName())) {
                    load(currentActivity, nextAdOrder);
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1766719888610L) {
            System.out.println(cost + "");
        }
    }

    public static void refreshLoaders(AdLoaderCache2 $this) {
        long startTime = System.currentTimeMillis();
        $this.refreshLoaders();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1766719888610L) {
            System.out.println(cost + "");
        }
    }

    /**
     * An expired loader stays in the map but yields null here, so callers only ever receive fresh
     * loaders.
     */
    public AdLoader getLoader(String orderId) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = loaders.get(orderId);
        if (loader != null && !isExpired(orderId)) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1766719888610L) {
                System.out.println(cost + "");
            }
            return loader;
        } else {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1766719888610L) {
                System.out.println(cost + "");
            }
            return null;
        }
    }

    public AdLoader removeLoader(String orderId) {
        long startTime = System.currentTimeMillis();
        // A null id returns null at once, without touching the map.
        if (orderId == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1766719888610L) {
                System.out.println(cost + "");
            }
            return null;
        } else if (getLoader(orderId) != null) {
            AdLoader removed = loaders.remove(orderId);
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1766719888610L) {
                System.out.println(cost + "");
            }
            return removed;
        } else {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1766719888610L) {
                System.out.println(cost + "");
            }
            return null;
        }
    }

    public void removeLoaderIfSame(String orderId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Compares by identity, so the entry is removed only while it is still the caller's
        // loader, and a newer loader stored by a later load is kept.
        if (loaders.get(orderId) == loader) {
            loaders.remove(orderId);
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1766719888610L) {
            System.out.println(cost + "");
        }
    }

    public void setExpireMinutes(int minutes) {
        long startTime = System.currentTimeMillis();
        // isExpired reads this value on every check, so the change also applies to loaders already
        // cached. For example, after setExpireMinutes(10), an entry that finished 15 minutes ago
        // becomes expired at once; with 0, every entry is expired, since 0 >= 0.
        expireMillis = TimeUnit.MINUTES.toMillis(minutes);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1766719888610L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 加载指定的广告订单
     *
     * @param activity 当前Activity
     * @param adOrder  待加载的广告订单配置
     */
    public void load(Activity activity, AdConfig4 adOrder) {
        long startTime = System.currentTimeMillis();
        // Passes autoShow as false, which the ad params below receive as their visibility flag.
        loadInternal(activity, adOrder, false);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1766719888610L) {
            System.out.println(cost + "");
        }
    }

    public void loadInternal(Activity activity, AdConfig4 adOrder, boolean autoShow) {
        long startTime = System.currentTimeMillis();
        // Without an activity and its application context, only a warning is logged; the order is
        // neither loaded nor queued.
        if (activity != null && activity.getApplicationContext() != null) {
            // Final so that both callbacks can capture it; the name serves as the key in both
            // maps.
            final String orderId = adOrder.getName();

            // 检查缓存：如果已存在且未过期，直接返回
            if (loaders.get(orderId) != null && !isExpired(orderId)) {
                LogUtils.verbose(LOG_TAG, StringCipher.encrypt("") + orderId);
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1766719888610L) {
                    System.out.println(cost + "");
                }
                return;
            }

            // 检查是否正在加载：如果正在加载中，不重复请求
            if (isActiveRequest(adOrder)) {
                LogUtils.verbose(LOG_TAG, StringCipher.encrypt("") + orderId);
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1766719888610L) {
                    System.out.println(cost + "");
                }
                return;
            }

            // 并发控制：如果已达到最大并发数，加入等待队列
            if (activeRequests.size() >= MAX_ACTIVE_REQUESTS) {
                enqueue(adOrder);
                LogUtils.verbose(LOG_TAG, StringCipher.encrypt("") + orderId);
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1766719888610L) {
                    System.out.println(cost + "");
                }
                return;
            }

            // 开始加载：将订单加入正在加载的集合，控制并发数量
            LogUtils.verbose(LOG_TAG, StringCipher.encrypt("") + orderId);

            // 创建广告参数
            ViewParams adParams = new ViewParams();
            adParams.setEnabled(true);
            // Visibility follows autoShow, which load always passes as false.
            adParams.setVisible(autoShow);

            final AdLoadController adLoadController = new AdLoadController(activity, adOrder, adParams);
            adLoadController.setAdCallback(new AdListenerAdapter() {
                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    AdLoader loader = adLoadController.obtainLoader();
                    // When no loader can be obtained, nothing is cached, but the slot is still
                    // freed below.
                    if (loader != null) {
                        // 缓存加载完成的广告加载器
                        getLoaders(AdLoaderCache2.this).put(orderId, loader.getInnerLoader());
                        // The timestamp is taken when loading finishes, so expiry is counted from
                        // the end of the load rather than from the request.
                        getLoadTimes(AdLoaderCache2.this).put(orderId, System.currentTimeMillis());
                        LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + orderId);
                    }
                    // The slot must be freed before loadNextPending runs. Otherwise its size check
                    // would still count this order, and one fewer queued order would start.
                    removeActive(AdLoaderCache2.this, orderId);
                    loadNextPending(AdLoaderCache2.this);
                    refreshLoaders(AdLoaderCache2.this);

                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1766719888609L) {
                        System.out.println(cost + "");
                    }
                }

                @Override
                public void onAdFailed(String error) {
                    long startTime = System.currentTimeMillis();
                    // A failed order is only released here; it is neither queued again nor
                    // retried, apart from a reload of an expired cached entry through
                    // refreshLoaders.
                    removeActive(AdLoaderCache2.this, orderId);
                    loadNextPending(AdLoaderCache2.this);
                    LogUtils.error(StringCipher.encrypt(""), StringCipher.encrypt("") + orderId);
                    refreshLoaders(AdLoaderCache2.this);
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1766719888609L) {
                        System.out.println(cost + "");
                    }
                }
            });

            // Marked active only after the callback is set and just before the load starts. Even
            // if reloadAd2 calls the callback before returning, the removal comes after this add,
            // so the slot is not left taken.
            addActive(adOrder);
            adLoadController.reloadAd2();
        } else {
            LogUtils.warn(null, StringCipher.encrypt(""));
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1766719888610L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 预加载广告列表
     *
     * @param activity    当前Activity
     * @param adOrderList 待预加载的广告订单ID列表
     */
    public void preload(Activity activity, List<String> adOrderList) {
        long startTime = System.currentTimeMillis();
        // A null or empty list does nothing.
        if (adOrderList != null && !adOrderList.isEmpty()) {
            for (String orderId : adOrderList) {
                // Each id is wrapped in a new AdConfig4, and anything beyond the free slots goes
                // into the pending queue. For example, with nothing active, seven ids start five
                // loads and queue the other two.
                load(activity, new AdConfig4(orderId));
            }
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1766719888610L) {
            System.out.println(cost + "");
        }
    }
}
