package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class JsonRequestBase extends BaseApiClient implements JsonCallback, EventReporter3 {
    private final DelayedBatchSender buffer;

    public JsonRequestBase(Context context) {
        super(context);
        this.buffer = new DelayedBatchSender(this);
    }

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

    public abstract String getEndpoint();

    @Override
    public void accept(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        final JSONObject jSONObject2 = jSONObject;
        ((BaseRequest) createRequest().setPath(getEndpoint()).setParams(jSONObject).setRetryCount(1).setListener(new NetworkResponse.SuccessListener<JSONObject>() {
            public void onResponse(JSONObject jSONObject) {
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
                JsonRequestBase.getBuffer(JsonRequestBase.this).applyConfig(jSONObject2);
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1766719891449L) {
                    System.out.println(currentTimeMillis + "");
                }
            }
        }).build3()).executeAsync();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719891450L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    @Override
    public final String getBaseKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String encrypt = StringCipher.encrypt("");
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719891450L) {
            System.out.println(currentTimeMillis + "");
        }
        return encrypt;
    }

    public final JsonResponseRequest.JsonRequestBuilder createRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        JsonResponseRequest.JsonRequestBuilder responseListener = (JsonResponseRequest.JsonRequestBuilder) ((JsonResponseRequest.JsonRequestBuilder) ((JsonResponseRequest.JsonRequestBuilder) JsonResponseRequest.newBuilder(this.context).setRawJsonBody()).setAsciiOnlyHeaders()).setResponseListener(new NetworkResponse.SuccessListener<JSONObject>() {
            public void onResponse(JSONObject jSONObject) {
                long currentTimeMillis = System.currentTimeMillis();
                JsonRequestBase.getBuffer(JsonRequestBase.this).add(jSONObject);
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
        return responseListener;
    }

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
    public final void report(final String str, final JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        this.buffer.report(str, jSONObject);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719891450L) {
            System.out.println(currentTimeMillis + "");
        }
    }
}
