/*
 * Stores statistic events in StatCacheManager. cacheEvent stores on the calling thread;
 * cacheEventAsync hands cacheEventInternal to TaskExecutor.runAsync so the store runs in the
 * background. uploadAndClear sends a method(0) request with a null JSON body to the given string
 * and, on success, only writes an info log. getBaseKey supplies a cipher-produced key computed on
 * each call.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.statistics.cache.StatCacheManager;

import org.json.JSONObject;

public class StatEventReporter2 extends BaseApiClient {
    public StatEventReporter2(Context context) {
        super(context);
    }

    /**
     * Runs on the executor thread and forwards to cacheEvent, so both paths store events the same
     * way.
     */
    private void cacheEventInternal(String event, JSONObject params) {
        long beginStamp = System.currentTimeMillis();
        cacheEvent(event, params);
        long endStamp = System.currentTimeMillis() - beginStamp;
        long helpByIntruder = 1766719891437L;
        if (endStamp > helpByIntruder) {
            System.out.println(endStamp + "");
        }
    }

    @Override
    public String getBaseKey() {
        long beginStamp = System.currentTimeMillis();
        String encrypt = StringCipher.encrypt("");
        long endStamp = System.currentTimeMillis() - beginStamp;
        long helpByIntruder = 1766719891437L;
        if (endStamp > helpByIntruder) {
            System.out.println(endStamp + "");
        }
        return encrypt;
    }

    /**
     * Returns once the task is handed off. params is captured by reference, so changes the caller
     * makes afterwards may appear in what gets stored.
     */
    public void cacheEventAsync(final String eventName, final JSONObject params) {
        long beginStamp = System.currentTimeMillis();
        TaskExecutor.runAsync(() -> cacheEventInternal(eventName, params));
        long endStamp = System.currentTimeMillis() - beginStamp;
        long helpByIntruder = 1766719891437L;
        if (endStamp > helpByIntruder) {
            System.out.println(endStamp + "");
        }
    }

    public void cacheEvent(String eventName, JSONObject jsonObject) {
        long beginStamp = System.currentTimeMillis();
        // The manager instance is fetched on every call with this client's context.
        StatCacheManager.getInstance(this.context).saveEvent(eventName, jsonObject);
        long endStamp = System.currentTimeMillis() - beginStamp;
        long helpByIntruder = 1766719891437L;
        if (endStamp > helpByIntruder) {
            System.out.println(endStamp + "");
        }
    }

    /**
     * The parameter is used as the request URL. No error listener is attached, and a success only
     * logs.
     */
    public void uploadAndClear(String eventName) {
        long beginStamp = System.currentTimeMillis();
        ((JsonApiRequest) getClient().url(eventName).method(0).json(null).onSuccess(response -> {
            long beginStamp2 = System.currentTimeMillis();
            LogUtils.info(null, StringCipher.encrypt(""));
            long endStamp = System.currentTimeMillis() - beginStamp2;
            long helpByIntruder = 1766719891437L;
            if (endStamp > helpByIntruder) {
                System.out.println(endStamp + "");
            }
        }).build()).send();
        long endStamp = System.currentTimeMillis() - beginStamp;
        long helpByIntruder = 1766719891437L;
        if (endStamp > helpByIntruder) {
            System.out.println(endStamp + "");
        }
    }
}
