/*
 * An abstract API client that posts JSON payloads to an endpoint chosen by a subclass, with one
 * DelayedBatchSender per instance. The sender is built with this object as its argument. accept
 * sends a payload with one retry and, when sending fails, hands the payload to the buffer through
 * applyConfig. The response listener set in createRequest adds each response it receives to the
 * buffer. report, flush and release forward straight to that same buffer.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class JsonRequestBase extends BaseApiClient implements JsonCallback, EventReporter3 {
    /**
     * Created in the constructor and shared by the anonymous listeners, report, flush and release.
     */
    private final DelayedBatchSender buffer;

    public JsonRequestBase(Context context) {
        super(context);
        this.buffer = new DelayedBatchSender(this);
    }

    /**
     * Static accessor that the anonymous listener classes use to reach the enclosing instance's
     * private buffer.
     */
    public static DelayedBatchSender getBuffer(JsonRequestBase jsonRequestBase) {
        DelayedBatchSender delayedBatchSender;
        long currentTimeMillis = System.currentTimeMillis();
        delayedBatchSender = jsonRequestBase.buffer;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719891450L) {
            System.out.println(currentTimeMillis + "");
        }
        return delayedBatchSender;
    }

    /**
     * Path used by accept for every payload it sends.
     */
    public abstract String getEndpoint();

    @Override
    public void accept(JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        // Starts from createRequest's builder, so the request also carries the settings made
        // there: raw JSON body, ASCII-only headers and the response listener. setRetryCount(1)
        // allows one retry, and this success listener only logs.
        createRequest().setPath(getEndpoint()).setParams(json).setRetryCount(1).setListener(new NetworkResponse.SuccessListener<JSONObject>() {
            public void onResponse(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt(""));
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1766719891449L) {
                    System.out.println(currentTimeMillis + "");
                }
            }
        }).setOptions(new NetworkResponse.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + volleyError.getMessage());
                // Keep the failed payload so it can be sent again later
                JsonRequestBase.getBuffer(JsonRequestBase.this).applyConfig(json);
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1766719891449L) {
                    System.out.println(currentTimeMillis + "");
                }
            }
        }).build3().executeAsync();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719891450L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    /**
     * final, so subclasses cannot change the key; the value comes from StringCipher.
     */
    @Override
    public final String getBaseKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String baseKey = StringCipher.encrypt("");
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719891450L) {
            System.out.println(currentTimeMillis + "");
        }
        return baseKey;
    }

    /**
     * The casts restore the JsonRequestBuilder type after the chained setters, whose declared
     * return type is wider. Callers still add the path, params and listeners before building.
     */
    public final JsonResponseRequest.JsonRequestBuilder createRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        JsonResponseRequest.JsonRequestBuilder builder = (JsonResponseRequest.JsonRequestBuilder) ((JsonResponseRequest.JsonRequestBuilder) ((JsonResponseRequest.JsonRequestBuilder) JsonResponseRequest.newBuilder(this.context).setRawJsonBody()).setAsciiOnlyHeaders()).setResponseListener(new NetworkResponse.SuccessListener<JSONObject>() {
            public void onResponse(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                // Every response that reaches this listener is queued in the shared buffer.
                JsonRequestBase.getBuffer(JsonRequestBase.this).add(response);
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1766719891449L) {
                    System.out.println(currentTimeMillis + "");
                }
            }
        });
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719891450L) {
            System.out.println(currentTimeMillis + "");
        }
        return builder;
    }

    /**
     * flush, release and report only forward to the buffer, so any batching or cleanup happens in
     * DelayedBatchSender.
     */
    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        this.buffer.flush();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719891450L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        this.buffer.release();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719891450L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    @Override
    public final void report(final String event, final JSONObject data) {
        long currentTimeMillis = System.currentTimeMillis();
        this.buffer.report(event, data);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719891450L) {
            System.out.println(currentTimeMillis + "");
        }
    }
}
