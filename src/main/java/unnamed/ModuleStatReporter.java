package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleStatReporter extends BaseApiClient {
    private static final String CACHE_KEY = StringCipher.encrypt("");

    public ModuleStatReporter(Context context) {
        super(context);
    }

    @Override
    public String getBaseKey() {
        long beginStamp = System.currentTimeMillis();
        String encrypt = StringCipher.encrypt("");
        long endStamp = System.currentTimeMillis() - beginStamp;
        long helpByIntruder = 1766719889235L;
        if (endStamp > helpByIntruder) {
            System.out.println(endStamp + "");
        }
        return encrypt;
    }

    public void postPayload(String name, JSONObject params, NetworkResponse.SuccessListener<JSONObject> listener, NetworkResponse.ErrorListener errorListener) {
        long beginStamp = System.currentTimeMillis();
        String processWithKeyB = processWithKeyB(StringCipher.encrypt(""));
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringCipher.encrypt(""), name);
            if (params != null) {
                jSONObject.put(StringCipher.encrypt(""), StringCodec.encode(params.toString()));
                jSONObject.put(StringCipher.encrypt(""), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                jSONObject.put(StringCipher.encrypt(""), params);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        if (SdkCore.isTestMode() && params != null) {
            try {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put(StringCipher.encrypt(""), name);
                jSONObject2.put(StringCipher.encrypt(""), params);
                LogUtils.debug(CACHE_KEY, StringCodec.encode(jSONObject2.toString()));
            } catch (Exception unused) {
            }
        }
        RetryPolicy2 retryPolicy = new RetryPolicy2(15000, 1, 1.0f);
        ((JsonApiRequest) getClient().url(processWithKeyB).json(jSONObject).retryPolicy(retryPolicy).onSuccess(listener).onError(errorListener).method(1).build()).send();
        long endStamp = System.currentTimeMillis() - beginStamp;
        long helpByIntruder = 1766719889235L;
        if (endStamp > helpByIntruder) {
            System.out.println(endStamp + "");
        }
    }

    public void postObjectWithFlag(JSONObject params, NetworkResponse.SuccessListener<JSONObject> listener, NetworkResponse.ErrorListener errorListener) {
        long beginStamp = System.currentTimeMillis();
        String processWithKeyB = processWithKeyB(StringCipher.encrypt(""));
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringCipher.encrypt(""), true);
            jSONObject.put(StringCipher.encrypt(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.debug(CACHE_KEY, StringCodec.encode(jSONObject.toString()));
        RetryPolicy2 retryPolicy = new RetryPolicy2(15000, 1, 1.0f);
        ((JsonApiRequest) getClient().url(processWithKeyB).json(jSONObject).retryPolicy(retryPolicy).onSuccess(listener).onError(errorListener).method(1).build()).send();
        long endStamp = System.currentTimeMillis() - beginStamp;
        long helpByIntruder = 1766719889236L;
        if (endStamp > helpByIntruder) {
            System.out.println(endStamp + "");
        }
    }

    public void postObject(JSONObject params, NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        long beginStamp = System.currentTimeMillis();
        String processWithKeyB = processWithKeyB(StringCipher.encrypt(""));
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringCipher.encrypt(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.debug(CACHE_KEY, StringCodec.encode(jSONObject.toString()));
        RetryPolicy2 retryPolicy = new RetryPolicy2(15000, 1, 1.0f);
        ((JsonApiRequest) getClient().url(processWithKeyB).json(jSONObject).retryPolicy(retryPolicy).onSuccess(successListener).onError(errorListener).method(1).build()).send();
        long endStamp = System.currentTimeMillis() - beginStamp;
        long helpByIntruder = 1766719889235L;
        if (endStamp > helpByIntruder) {
            System.out.println(endStamp + "");
        }
    }
}
