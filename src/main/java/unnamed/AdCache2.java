/*
 * Makes ad requests that share a position key wait on one load instead of each loading on its own.
 * addRequest files each request in a list for its key. The first request in an empty list gets a
 * listener, and later distinct requests queue behind it. When that load succeeds, its loader is
 * marked shared and handed to every queued request. When it fails, or when cancel is called, each
 * queued request's loader group is told it failed. The key's list is then removed from the map, so
 * the next request starts a new round.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告请求缓存
 */
public class AdCache2 {
    
    /** 请求缓存队列 */
    private final Map<String, CopyOnWriteArrayList<CacheEntry>> loaders = new ConcurrentHashMap<>();

    /** 添加广告请求到队列 */
    public boolean addRequest(String key, AdLoadController request) {
        long startTime = System.currentTimeMillis();
        
        // A null or empty key is rejected with false and nothing is stored.
        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888951L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        // 添加到请求队列
        CopyOnWriteArrayList<CacheEntry> temp;
        // An empty list, or no list at all, means no load is in flight for this key, so the
        // request takes the else branch further down and leads the round.
        if (loaders.containsKey(key)) {
            temp = loaders.get(key);
            if (temp == null) {
                temp = new CopyOnWriteArrayList<>();
            }
        } else {
            temp = new CopyOnWriteArrayList<>();
            loaders.put(key, temp);
        }

        // This is a probe entry. Equality goes through the request's equals, so contains and
        // indexOf match an entry for an equal request, not only the same object.
        CacheEntry model = new CacheEntry();
        CacheEntry.setRequest(model, request);

        if (!temp.isEmpty()) {
            if (temp.contains(model)) {
                CacheEntry cacheModel = temp.get(temp.indexOf(model));
                // The same object already queued returns false. An equal but distinct request
                // whose entry is loading also returns false. An equal entry that is not loading
                // falls through, and a second entry is appended.
                if (CacheEntry.getRequest(cacheModel) == request) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1766719888951L) {
                        System.out.println(elapsed + "");
                    }
                    return false;//该请求已经在等待了
                } else {
                    if (CacheEntry.isLoading(cacheModel)) {
                        LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt(""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1766719888951L) {
                            System.out.println(elapsed + "");
                        }
                        return false;//请求加载中
                    }
                }
            }
            // The request is queued behind an in-flight load. Returning true tells the caller it
            // will receive the shared result rather than loading itself.
            temp.add(model);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888951L) {
                System.out.println(elapsed + "");
            }
            return true;
        } else {
            // The request leads the round: its entry is flagged loading, and only it gets a
            // listener.
            CacheEntry.setLoading(model, true);
            request.addListener(
                new RequestListener(request) {
                    /**
                     * 广告加载失败
                     */
                    @Override
                    public void onAdFailed(String msg) {
                        long itemStartTime = System.currentTimeMillis();
                        // getEntries removes this request's own entry and returns the others. Each
                        // remaining request gets the same failure message.
                        List<CacheEntry> entries = getEntries(AdCache2.this, request);
                        if (entries == null) {
                            long elapsed = System.currentTimeMillis() - itemStartTime;
                            if (elapsed > 1766719888949L) {
                                System.out.println(elapsed + "");
                            }
                            return;
                        }
                        for (CacheEntry entry : entries) {
                            AdLoadController temp = CacheEntry.getRequest(entry);
                            temp.getLoaderGroup().onAdFailed(msg);
                        }
                        // Removing by the leader's position key ends the round, so a later
                        // addRequest finds no list and leads a new one.
                        getLoaders(AdCache2.this).remove(request.getPositionKey());
                        long elapsed = System.currentTimeMillis() - itemStartTime;
                        if (elapsed > 1766719888949L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    /**
                     * 广告加载成功
                     */
                    @Override
                    public void onAdLoaded() {
                        long itemStartTime = System.currentTimeMillis();
                        List<CacheEntry> entries = getEntries(AdCache2.this, request);
                        if (entries == null) {
                            long elapsed = System.currentTimeMillis() - itemStartTime;
                            if (elapsed > 1766719888949L) {
                                System.out.println(elapsed + "");
                            }
                            return;
                        }
                        // The loader comes from the leading request. The share count goes up once
                        // per queued request; for example, two waiting requests raise it by two
                        // after markShared.
                        AdLoader cachedLoader = request.obtainLoader();
                        if (cachedLoader != null) {
                            cachedLoader.markShared();
                            for (CacheEntry entry : entries) {
                                cachedLoader.incrementShareCount();
                                CacheEntry.getRequest(entry).setCachedLoader(cachedLoader);
                            }
                            getLoaders(AdCache2.this).remove(request.getPositionKey());
                        } else {
                            // A success with no loader is handled as a failure, so queued requests
                            // are notified and the key is removed.
                            onAdFailed(StringCipher.encrypt(""));
                        }
                        long elapsed = System.currentTimeMillis() - itemStartTime;
                        if (elapsed > 1766719888949L) {
                            System.out.println(elapsed + "");
                        }
                    }
                }
            );
            // releaseTemp runs after the listener is attached and before the leader's entry is
            // added to the list.
            request.releaseTemp();
            temp.add(model);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888951L) {
            System.out.println(elapsed + "");
        }
        // The leading request also gets false, as the rejected cases do. Only a request queued
        // behind another returns true.
        return false;
    }

    /** 是否可以立即拉取广告 */
    public boolean isLoadable(AdLoadController request) {
        long startTime = System.currentTimeMillis();
        
        // A null request, or one without a position key, counts as loadable.
        String key = request != null ? request.getPositionKey() : null;
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888951L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        // The result is true when there is no reusable loader (none, or invalid). It is false
        // while the loader is loading or already loaded. A valid, idle, unloaded loader also gives
        // true.
        AdLoader loader = request.obtainLoader();
        if (loader == null || loader.isInvalid()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888951L) {
                System.out.println(elapsed + "");
            }
            return true; //没有可复用的加载器
        }
        if (loader.isLoading()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888951L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (loader.isLoaded()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888951L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888951L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /** 取消请求，并通知同一广告位上等待的其他请求失败 */
    public void cancel(AdLoadController request) {
        long startTime = System.currentTimeMillis();
        
        // takeEntries drops the cancelled request's own entry, so only the others are told they
        // failed. The key is removed even when no one was waiting.
        String key = request != null ? request.getPositionKey() : null;
        if (key != null) {
            List<CacheEntry> entries = takeEntries(request);
            if (entries != null) {
                for (CacheEntry entry : entries) {
                    CacheEntry.getRequest(entry).getLoaderGroup().onAdFailed(StringCipher.encrypt(""));
                }
            }
            loaders.remove(key);
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888951L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * This is a lazy holder: INSTANCE is built when Holder is first initialized, which JVM class
     * initialization performs once, on the first call to get.
     */
    public static class Holder {

        private static final AdCache2 INSTANCE = new AdCache2();

        private Holder() {}

        public static AdCache2 get() {
            long startTime = System.currentTimeMillis();
            AdCache2 result = Holder.INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888949L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
    }

    /**
     * An entry pairs a request with a loading flag. Its fields are read and written only through
     * the static accessors below.
     */
    public static class CacheEntry {

        //请求
        private AdLoadController request;
        //是否正在加载中
        private boolean loading;

        private CacheEntry() {}

        public static AdLoadController getRequest(CacheEntry entry) {
            long startTime = System.currentTimeMillis();
            AdLoadController result = entry.request;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888950L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        /**
         * The setters return the value they wrote.
         */
        public static AdLoadController setRequest(CacheEntry entry, AdLoadController request) {
            long startTime = System.currentTimeMillis();
            entry.request = request;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888950L) {
                System.out.println(elapsed + "");
            }
            return request;
        }

        public static boolean isLoading(CacheEntry entry) {
            long startTime = System.currentTimeMillis();
            boolean result = entry.loading;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888950L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        public static boolean setLoading(CacheEntry entry, boolean loading) {
            long startTime = System.currentTimeMillis();
            entry.loading = loading;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888950L) {
                System.out.println(elapsed + "");
            }
            return loading;
        }

        /**
         * Entries are equal when they are the same object or their requests are equal. The loading
         * flag is ignored. The request must be set before equals or hashCode runs, or
         * request.equals throws NullPointerException; every entry here gets its request right
         * after construction.
         */
        @Override
        public boolean equals(Object obj) {
            long startTime = System.currentTimeMillis();
            
            if (this == obj) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719888950L) {
                    System.out.println(elapsed + "");
                }
                return true;
            }
            if (!(obj instanceof CacheEntry)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719888950L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            CacheEntry model = (CacheEntry) obj;
            boolean result = request.equals(model.request);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888950L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            int result = request.hashCode();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888950L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
    }

    /**
     * Holds the listened request. Inside the anonymous subclass in addRequest, the name request
     * resolves to this inherited field.
     */
    public static class RequestListener extends AdListenerAdapter {

        /** 监听的请求 */
        public final AdLoadController request;

        public RequestListener(AdLoadController request) {
            this.request = request;
        }
    }

    /**
     * Delegates to Holder.get, so the single instance is created on first use.
     */
    public static AdCache2 getInstance() {
        long startTime = System.currentTimeMillis();
        AdCache2 result = Holder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888950L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
    /**
     * This returns the key's live list after removing this request's entry, not a copy. For
     * example, with a list of [A, B, C], takeEntries(A) returns [B, C] while the map still holds
     * that same list. It returns null when the key is null, has no list, or the list is already
     * empty.
     */
    private List<CacheEntry> takeEntries(AdLoadController request) {
        long startTime = System.currentTimeMillis();
        // 从等待列表中移除当前请求自身，返回其余等待的请求
        String key = request.getPositionKey();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888951L) {
                System.out.println(elapsed + "");
            }
            return null;
        } else {
            if (loaders.containsKey(key)) {
                CopyOnWriteArrayList<CacheEntry> temp = loaders.get(key);
                if (temp != null && !temp.isEmpty()) {
                    CacheEntry model = new CacheEntry();
                    CacheEntry.setRequest(model, request);
                    temp.remove(model);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1766719888951L) {
                        System.out.println(elapsed + "");
                    }
                    return temp;
                } else {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1766719888951L) {
                        System.out.println(elapsed + "");
                    }
                    return null;
                }
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719888951L) {
                    System.out.println(elapsed + "");
                }
                return null;
            }
        }
    }

    /**
     * This static wrapper lets the anonymous listener reach takeEntries. It returns a raw List.
     */
    public static List getEntries(AdCache2 cache, AdLoadController request) {
        long l = System.currentTimeMillis();
        List<CacheEntry> entries = cache.takeEntries(request);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1766719888951L) {
            System.out.println(elapsed + "");
        }
        return entries;
    }
    /**
     * Gives the listener direct access to the shared map so it can end a round. Removals through
     * it affect this cache.
     */
    public static Map getLoaders(AdCache2 cache) {
        long l = System.currentTimeMillis();
        Map<String, CopyOnWriteArrayList<CacheEntry>> result = cache.loaders;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1766719888951L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
