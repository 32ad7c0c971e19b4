/*
 * Builds signed request URLs for fetching a remote configuration object and for posting event
 * reports, and sends both through the inherited request client. requestConfig joins StringCipher
 * segments with the app id, an app key and an optional scene tag. processWithBaseKey then turns
 * that string into the final URL through DeviceInfoHelper2.buildToken, using a device-derived id
 * and the key from getBaseKey. Only one nested JSON object of the config response reaches the
 * success listener, and every other outcome reaches the error listener as a VolleyError.
 * reportEvent reuses the same URL processing, but does nothing when the SDK config disables
 * reporting.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRequester extends BaseApiClient {
    public ConfigRequester() {
        // The base client is always built with the application object held by SdkCore, never with
        // a caller's context.
        super(SdkCore.getApplication());
    }

    /**
     * Returns the instance held by InstanceHolder. The JVM creates it the first time the holder
     * class is initialised, so repeated calls share one object.
     */
    public static ConfigRequester getInstance() {
        long startMillis = System.currentTimeMillis();
        ConfigRequester instance = InstanceHolder.getInstance();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889230L) {
            System.out.println(elapsedMillis + "");
        }
        return instance;
    }

    /**
     * Supplies the key argument that processWithBaseKey passes to buildToken on every call. It is
     * recomputed each time, not cached.
     */
    @Override
    public String getBaseKey() {
        long startMillis = System.currentTimeMillis();
        String result = StringCipher.encrypt("");
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889230L) {
            System.out.println(elapsedMillis + "");
        }
        return result;
    }

    /**
     * Works asynchronously, and on every completed request exactly one of the two listeners is
     * called. Both listeners must be non-null, because the callbacks invoke them without checks.
     */
    public void requestConfig(String sceneTag, NetworkResponse.SuccessListener<JSONObject> listener, NetworkResponse.ErrorListener errorListener) {
        long startMillis = System.currentTimeMillis();
        String apiKey;
        // TextUtils.isEmpty treats null and "" alike, so a missing configured app key falls back
        // to the SDK version string.
        if (TextUtils.isEmpty(SdkCore.getConfigAppKey())) {
            apiKey = SdkCore.getSdkVersion();
        } else {
            apiKey = SdkCore.getConfigAppKey();
        }
        // The segment order is fixed: cipher segment A, app id, cipher segment B, key. With app id
        // "42" and key "k1" the string is A + "42" + B + "k1".
        String encryptedUrl = StringCipher.encrypt("")
                + SdkCore.getConfig().getAppId()
                + StringCipher.encrypt("")
                + apiKey;
        // A null or empty scene tag adds nothing. Any other tag is appended after a third cipher
        // segment.
        if (!TextUtils.isEmpty(sceneTag)) {
            encryptedUrl += StringCipher.encrypt("") + sceneTag;
        }
        ((BaseRequest) JsonRequestFactory.createBuilder(SdkCore.getApplication()).setUrl(processWithBaseKey(encryptedUrl))
                .setSuccessListener(jsonObjectString -> {
                    long callbackStartMillis = System.currentTimeMillis();
                    try {
                        // optJSONObject yields null when the key is absent or its value is not an
                        // object. Such a response goes to the error branch below instead of
                        // reaching listener.
                        JSONObject configJson = new JSONObject(jsonObjectString).optJSONObject(StringCipher.encrypt(""));
                        if (configJson != null) {
                            listener.onResponse(configJson);
                        } else {
                            errorListener.onErrorResponse(new VolleyError(StringCipher.encrypt("")));
                        }
                    } catch (JSONException ex) {
                        // A body that is not valid JSON is reported the same way as a missing
                        // object, through a new VolleyError.
                        errorListener.onErrorResponse(new VolleyError(StringCipher.encrypt("")));
                    }
                    long callbackElapsedMillis = System.currentTimeMillis() - callbackStartMillis;
                    if (callbackElapsedMillis > 1766719889230L) {
                        System.out.println(callbackElapsedMillis + "");
                    }
                })
                .setErrorListener(error -> {
                    long callbackStartMillis = System.currentTimeMillis();
                    // Transport failures are forwarded unchanged, so callers see the original
                    // error object.
                    errorListener.onErrorResponse(error);
                    long callbackElapsedMillis = System.currentTimeMillis() - callbackStartMillis;
                    if (callbackElapsedMillis > 1766719889230L) {
                        System.out.println(callbackElapsedMillis + "");
                    }
                })
                .build())
                .send();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889230L) {
            System.out.println(elapsedMillis + "");
        }
    }
    
    @Override
    public String processWithBaseKey(String url) {
        long startMillis = System.currentTimeMillis();
        // Combines three inputs: the device's tertiary id, the key from getBaseKey, and the raw
        // URL string. The same path string produces the same token only while those first two stay
        // the same.
        String result = DeviceInfoHelper2.buildToken(DeviceInfoHelper2.getTertiaryId(), getBaseKey(), url);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889230L) {
            System.out.println(elapsedMillis + "");
        }
        return result;
    }

    /**
     * Fire-and-forget: the outcome is only logged, and the caller is never told whether the report
     * arrived.
     */
    public void reportEvent(String requestAheadMsg, String entityMsg, String cdMsg) {
        long startMillis = System.currentTimeMillis();
        // When reporting is disabled, the method returns before any URL or body is built.
        if (SdkCore.getConfig().isReportDisabled()) {
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1766719889230L) {
                System.out.println(elapsedMillis + "");
            }
            return;
        }
        // The endpoint is a fixed cipher string with no app id or key appended, unlike
        // requestConfig.
        String url = processWithBaseKey(StringCipher.encrypt(""));
        try {
            JSONObject entity = new JSONObject();
            // Android's JSONObject.put removes the key when the value is null, so a null
            // requestAheadMsg or cdMsg leaves that field out. entityMsg is checked explicitly and
            // is skipped when empty as well.
            entity.put(StringCipher.encrypt(""), requestAheadMsg);
            if (!TextUtils.isEmpty(entityMsg)) {
                entity.put(StringCipher.encrypt(""), entityMsg);
            }
            entity.put(StringCipher.encrypt(""), cdMsg);
            // Both callbacks only log at level 2 through LogUtils, and the error log appends the
            // throwable's message.
            getClient().setUrl(url).
                    setBody(entity)
                    .setSuccessListener(response -> {
                        long callbackStartMillis = System.currentTimeMillis();
                        LogUtils.debugAtLevel(StringCipher.encrypt(""),
                                StringCipher.encrypt(""),
                                2);
                        long callbackElapsedMillis = System.currentTimeMillis() - callbackStartMillis;
                        if (callbackElapsedMillis > 1766719889230L) {
                            System.out.println(callbackElapsedMillis + "");
                        }
                    }).setErrorListener(throwable -> {
                        long callbackStartMillis = System.currentTimeMillis();
                        LogUtils.debugAtLevel(StringCipher.encrypt(""),
                                StringCipher.encrypt("") + throwable.getMessage(),
                                2);
                        long callbackElapsedMillis = System.currentTimeMillis() - callbackStartMillis;
                        if (callbackElapsedMillis > 1766719889230L) {
                            System.out.println(callbackElapsedMillis + "");
                        }
                    }).setMethod(1)
                    .build().send();
        } catch (Exception ex) {
            // Any exception thrown while building the body or sending is printed and swallowed.
            // The method then returns normally.
            ex.printStackTrace();
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889230L) {
            System.out.println(elapsedMillis + "");
        }
    }



    /**
     * Holds the single eagerly built instance, and its private constructor keeps the holder itself
     * from being created.
     */
    public static class InstanceHolder {
        private static final ConfigRequester INSTANCE = new ConfigRequester();

        private InstanceHolder() {
        }

        public static ConfigRequester getInstance() {
            long startMillis = System.currentTimeMillis();
            ConfigRequester instance = INSTANCE;
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1766719889229L) {
                System.out.println(elapsedMillis + "");
            }
            return instance;
        }
    }
}
