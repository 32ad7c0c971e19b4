/*
 * Downloads files over OkHttp into a file cache and coalesces callers per key. fetch returns a
 * valid cached file at once, otherwise either starts a download or, when one for the key is
 * already running, queues its callback in waiters; finish then clears the key from pendingUrls and
 * notifies those waiters. prefetch forces a refresh at most once per MIN_INTERVAL_MS per key,
 * deleting the old valid file before downloading, so fetch calls during that refresh join the
 * waiters.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class ResourceDownloader {


    public static final int MIN_INTERVAL_MS = 5 * 60 * 1000; // 5分钟

    private final Set<String> pendingUrls;     // 正在下载的 key

    private final Map<String, List<ResultCallback3<String>>> waiters = new HashMap<>(); // key → 等这次下载结果的 fetch 回调

    /**
     * Supplies getValidStrategyFile for cache hits and getStrategyFile as the download target for
     * a key.
     */
    private final AdStrategyCache fileCache;

    private final Map<String, Long> lastRequestTimes; // key → 上次请求时间戳

    public ResourceDownloader(AdStrategyCache fileCache) {
        this.fileCache = fileCache;
        this.pendingUrls = Collections.synchronizedSet(new HashSet<>());
        this.lastRequestTimes = new HashMap<>();
    }

    /**
     * Runs asynchronously on OkHttp's callback thread; callback gets the absolute file path on
     * success or an error message on failure, and may be null.
     */
    void download(final String key, final String url, final ResultCallback3<String> callback) {
        ErrorDispatcher.getClient()
                .newCall(new Request.Builder().url(url).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (callback != null) callback.onFail(e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        File file = fileCache.getStrategyFile(key);
                        LogUtils.debug(StringCipher.encrypt(""), Thread.currentThread().getName() + StringCipher.encrypt("") + file.getAbsolutePath());
                        boolean success = true;
                        String msg = null;
                        BufferedSink sink = null;
                        try {
                            // A non-2xx status becomes an error whose message is the code, e.g.
                            // 404 gives onFail with a fixed prefix plus "404"; no file is opened
                            // in that case.
                            if (!response.isSuccessful()) throw new IOException(String.valueOf(response.code()));
                            sink = Okio.buffer(Okio.sink(file));
                            sink.writeAll(response.body().source());
                            sink.close();
                        } catch (Exception e) {
                            success = false;
                            if (sink != null) file.delete(); // 写了一半的文件不能留作有效的策略文件
                            e.printStackTrace();
                            msg = e.getMessage();
                        } finally {
                            if (sink != null) sink.close();
                        }
                        if (callback != null) {
                            if (success) {
                                callback.onSuccess(file.getAbsolutePath());
                            } else {
                                callback.onFail(StringCipher.encrypt("") + msg);
                            }
                        }
                    }
                });
    }


    /** Ends the running download of the key and tells the fetch callers that waited for it its result. */
    private void finish(String key, boolean success, String resultOrError) {
        List<ResultCallback3<String>> waiting;
        // Removing under the waiters lock that fetch also holds means a caller either joins this
        // list before it is taken or sees the key as not pending and starts its own download.
        synchronized (waiters) {
            pendingUrls.remove(key);
            waiting = waiters.remove(key);
        }
        if (waiting == null) return;
        // Waiters are called outside the lock, so their callbacks may start new fetches.
        for (ResultCallback3<String> waiter : waiting) {
            if (success) waiter.onSuccess(resultOrError);
            else waiter.onFail(resultOrError);
        }
    }

    public void fetch(String key, String url, ResultCallback3<String> callback) {
        File cached = fileCache.getValidStrategyFile(key);
        if (cached != null) {
            LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + key + StringCipher.encrypt(""));
            callback.onSuccess(cached.getAbsolutePath());
            return;
        }
        synchronized (waiters) {
            if (pendingUrls.contains(key)) {
                LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + key + StringCipher.encrypt(""));
                // A null callback is not queued; the caller then gets no result.
                if (callback != null) waiters.computeIfAbsent(key, k -> new ArrayList<>()).add(callback);
                return;
            }
            pendingUrls.add(key);
        }
        download(key, url, new ResultCallback3<String>() {
            @Override
            public void onSuccess(String result) {
                // finish runs first, so queued waiters are notified before this fetch's own
                // callback.
                finish(key, true, result);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(String error) {
                finish(key, false, error);
                if (callback != null) {
                    callback.onFail(error);
                }
            }
        });
    }

    public void prefetch(String key, String url) {
        if (pendingUrls.contains(key)) {
            return;
        }
        Long lastTime = lastRequestTimes.get(key);
        long lastTimestamp = lastTime != null ? lastTime : 0L;
        // Skips if the last request for this key was under 300000 ms ago; a key never requested
        // counts from 0, so its first prefetch always proceeds.
        if (System.currentTimeMillis() - lastTimestamp < MIN_INTERVAL_MS) {
            return;
        }
        lastRequestTimes.put(key, System.currentTimeMillis());
        pendingUrls.add(key);
        // Deleting the old file makes fetch miss the cache during the refresh, so it queues behind
        // this download instead of returning the old file.
        File oldIds = fileCache.getValidStrategyFile(key);
        if (oldIds != null) {
            fileCache.deleteFile(oldIds);
        }
        download(key, url, new ResultCallback3<String>() {
            @Override
            public void onSuccess(String result) {
                finish(key, true, result);
            }

            @Override
            public void onFail(String error) {
                finish(key, false, error);
            }
        });
    }
}
