/*
 * Coordinates loading of ad strategy configuration through a request repository, the shared
 * strategy cache and a resource downloader, and tracks whether the main strategy load has
 * finished. loadStrategy passes its outcome to the caller, records a load state, and then releases
 * every callback queued by addLoadCallback on the main thread with true or false. loadStrategyJson
 * and loadStrategyFile combine the items they fetch with items the cache supplies asynchronously
 * before calling the success listener. Access to the pending callback list is guarded by
 * synchronizing on that list.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyManager {

    private static final String TAG = StringCipher.encrypt("");
    public static final boolean DEBUG_ENABLED = false;

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADED = 1;
    /**
     * Values held in loadState: 0 means no result yet, 1 means the strategy load succeeded and 2
     * means it failed.
     */
    public static final int STATE_FAILED = 2;

    private final AdStrategyRepository requester;
    private final ResourceDownloader storage;
    private final AdStrategyCache dispatcher;

    private final List<ResultCallback<Boolean>> pendingCallbacks;
    /**
     * isLoaded treats both 1 and 2 as finished; only handleStrategyResponse and
     * handleStrategyError change this value.
     */
    private int loadState;

    /**
     * Posts each queued callback to the main thread with the same result and empties the queue
     * under the lock, so this dispatch notifies each queued callback once.
     */
    private void dispatchPendingCallbacks(boolean success) {
        synchronized (this.pendingCallbacks) {
            if (this.pendingCallbacks.size() > 0) {
                LogUtils.warn(null, StringCipher.encrypt(""));
            }
            for (Object o : this.pendingCallbacks) {
                ThreadPoster.runOnMainThread(() -> {
                    ((ResultCallback) o).onResult(success);
                });
            }
            this.pendingCallbacks.clear();
        }
    }

    /**
     * Builds a config whose item list is attached before it is filled: first with items parsed
     * from one JSON array, then with strategies the cache parses from a second array. The success
     * listener fires only when the cache delivers its parsed strategies, and a null listener is
     * skipped.
     */
    private void parseStrategyJson(NetworkResponse.SuccessListener<AdConfigResult> onSuccess, JSONObject response) {
        AdConfigResult config = new AdConfigResult();
        ArrayList strategyList = new ArrayList();
        config.setItems(strategyList);
        JSONArray items = response.optJSONArray(StringCipher.encrypt(""));
        strategyList.addAll(JSON.parseArray(items.toString(), AdConfigResult.StrategyItem2.class));
        JSONArray strategies = response.optJSONArray(StringCipher.encrypt(""));
        this.dispatcher.parseStrategies(strategies, strategy -> {
            strategyList.addAll(strategy);
            if (onSuccess != null) {
                onSuccess.onResponse(config);
            }
        });
    }

    /**
     * Converts the protobuf file response and saves each file item to the cache. It then asks the
     * cache for the config's missing items, appends them after the file items, and replaces the
     * config's items with the combined list before notifying.
     */
    private void handleStrategyFile(NetworkResponse.SuccessListener<AdConfigResult> onSuccess,
            AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        AdConfigResult config = StrategyFileConverter.convert(response);
        ArrayList items = new ArrayList();
        ArrayList<AdConfigResult.StrategyItem2> fileStrategies = config.getItems();
        items.addAll(fileStrategies);
        for (AdConfigResult.StrategyItem2 item : fileStrategies) {
            this.dispatcher.saveItem(item);
        }
        this.dispatcher.loadStrategyList(config.getMissingItems(), missing -> {
            items.addAll(missing);
            config.setItems(items);
            if (onSuccess != null) {
                onSuccess.onResponse(config);
            }
        });
    }

    /**
     * The caller gets the error message first. The state moves only from 0 to 2, so an earlier
     * success is never overwritten, and queued callbacks receive false.
     */
    private void handleStrategyError(ResultCallback3<AdConfigResult> callback, VolleyError error) {
        callback.onFail(error.getMessage());
        if (this.loadState == 0) {
            this.loadState = 2;
        }
        this.dispatchPendingCallbacks(false);
    }

    /**
     * The state is set to 1 before the caller is notified, so isLoaded is already true and
     * addLoadCallback answers at once if either is used inside the callback.
     */
    private void handleStrategyResponse(ResultCallback3<AdConfigResult> callback,
            AdAutoStrategyProto.AdAutoStrategyResponse response) {
        this.loadState = 1;
        callback.onSuccess(StrategyConverter.convert(response));
        this.dispatchPendingCallbacks(true);
    }

    public static AdStrategyManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public static AdStrategyCache getDispatcher(AdStrategyManager manager) {
        return manager.dispatcher;
    }

    /**
     * Returns true once any load attempt has finished, whether it succeeded or failed.
     */
    public boolean isLoaded() {
        if (this.loadState != 0) {
            return true;
        }
        return false;
    }

    public void fetchValue(String key, String value, ResultCallback3<String> callback) {
        this.storage.download(key, value, callback);
    }

    public void loadStrategyJson(NetworkResponse.SuccessListener<AdConfigResult> onSuccess, NetworkResponse.ErrorListener onError) {
        this.requester.requestStrategyJson(response -> this.parseStrategyJson(onSuccess, response), onError);
    }

    public void loadStrategy(ResultCallback3<AdConfigResult> callback) {
        this.requester.requestStrategy(
                response -> this.handleStrategyResponse(callback, response),
                error -> this.handleStrategyError(callback, error));
    }

    public void prefetchValue(String key, String json) {
        storage.prefetch(key, json);
    }

    /**
     * When the download succeeds, the same key and JSON are cached in the strategy cache. Failures
     * are ignored.
     */
    public void prefetchAndNotify(String key, String json) {
        this.storage.download(key, json, new ResultCallback3<String>() {

            @Override
            public void onSuccess(String result) {
                AdStrategyCache cache = AdStrategyManager.this.dispatcher;
                cache.cacheStrategy(key, json);
            }

            @Override
            public void onFail(String message) {
            }
        });
    }

    /**
     * If a result already exists, the callback runs at once on the calling thread with true only
     * for state 1; after a failure (state 2) it receives false. Otherwise the callback waits in
     * the queue until dispatchPendingCallbacks runs.
     */
    public void addLoadCallback(ResultCallback<Boolean> callback) {
        int state = this.loadState;
        if (state != 0) {
            callback.onResult(state == 1);
        } else {
            synchronized (this.pendingCallbacks) {
                LogUtils.warn(null, StringCipher.encrypt(""));
                this.pendingCallbacks.add(callback);
            }
        }
    }

    public void loadStrategyFile(NetworkResponse.SuccessListener<AdConfigResult> onSuccess, NetworkResponse.ErrorListener onError) {
        this.requester.requestStrategyFile(response -> this.handleStrategyFile(onSuccess, response), onError);
    }

    /**
     * Drops a still-queued callback so it is not notified; this has no effect once the queue has
     * been dispatched and cleared.
     */
    public void removeCallback(ResultCallback<Boolean> callback) {
        synchronized (this.pendingCallbacks) {
            this.pendingCallbacks.remove(callback);
        }
    }

    /**
     * The instance is created when this holder class is first initialized, which is the first call
     * to getInstance.
     */
    public static final class SingletonHolder {
        private static final AdStrategyManager INSTANCE = new AdStrategyManager();

        private SingletonHolder() {
        }

        public static AdStrategyManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The dispatcher must be assigned before storage is built, because the downloader receives it.
     * The cache also gets this manager as its listener.
     */
    public AdStrategyManager() {
        this.requester = new AdStrategyRepository(SdkCore.getApplication());
        this.pendingCallbacks = new ArrayList<>();
        this.loadState = 0;
        this.dispatcher = AdStrategyCache.getInstance();
        this.dispatcher.setListener(this);
        this.storage = new ResourceDownloader(this.dispatcher);
    }
}
