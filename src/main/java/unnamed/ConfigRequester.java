package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRequester extends BaseApiClient {
    public ConfigRequester() {
        super(SdkCore.getApplication());
    }

    public static ConfigRequester getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        ConfigRequester instance = InstanceHolder.getInstance();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889230L) {
            System.out.println(l + "");
        }
        return instance;
    }

    @Override
    public String getBaseKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = StringCipher.encrypt("");
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889230L) {
            System.out.println(l + "");
        }
        return result;
    }

    public void requestConfig(String sceneTag, NetworkResponse.SuccessListener<JSONObject> listener, NetworkResponse.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String apiKey;
        if (TextUtils.isEmpty(SdkCore.getConfigAppKey())) {
            apiKey = SdkCore.getSdkVersion();
        } else {
            apiKey = SdkCore.getConfigAppKey();
        }
        String encryptedUrl = StringCipher.encrypt("")
                + SdkCore.getConfig().getAppId()
                + StringCipher.encrypt("")
                + apiKey;
        if (!TextUtils.isEmpty(sceneTag)) {
            encryptedUrl += StringCipher.encrypt("") + sceneTag;
        }
        ((BaseRequest) JsonRequestFactory.createBuilder(SdkCore.getApplication()).setUrl(processWithBaseKey(encryptedUrl))
                .setSuccessListener(jsonObjectString -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    try {
                        JSONObject configJson = new JSONObject(jsonObjectString).optJSONObject(StringCipher.encrypt(""));
                        if (configJson != null) {
                            listener.onResponse(configJson);
                        } else {
                            errorListener.onErrorResponse(new VolleyError(StringCipher.encrypt("")));
                        }
                    } catch (JSONException ex) {
                        errorListener.onErrorResponse(new VolleyError(StringCipher.encrypt("")));
                    }
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1766719889230L) {
                        System.out.println(l1 + "");
                    }
                })
                .setErrorListener(error -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    errorListener.onErrorResponse(error);
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1766719889230L) {
                        System.out.println(l1 + "");
                    }
                })
                .build())
                .send();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889230L) {
            System.out.println(l + "");
        }
    }
    
    @Override
    public String processWithBaseKey(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = DeviceInfoHelper2.buildToken(DeviceInfoHelper2.getTertiaryId(), getBaseKey(), url);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889230L) {
            System.out.println(l + "");
        }
        return result;
    }

    public void reportEvent(String requestAheadMsg, String entityMsg, String cdMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (SdkCore.getConfig().isReportDisabled()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1766719889230L) {
                System.out.println(l + "");
            }
            return;
        }
        String url = processWithBaseKey(StringCipher.encrypt(""));
        try {
            JSONObject entity = new JSONObject();
            entity.put(StringCipher.encrypt(""), requestAheadMsg);
            if (!TextUtils.isEmpty(entityMsg)) {
                entity.put(StringCipher.encrypt(""), entityMsg);
            }
            entity.put(StringCipher.encrypt(""), cdMsg);
            ((BaseRequest) getClient().setUrl(url).
                    setBody(entity)
                    .setSuccessListener(s -> {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        LogUtils.debugAtLevel(StringCipher.encrypt(""),
                                StringCipher.encrypt(""),
                                2);
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1766719889230L) {
                            System.out.println(l1 + "");
                        }
                    }).setErrorListener(throwable -> {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        LogUtils.debugAtLevel(StringCipher.encrypt(""),
                                StringCipher.encrypt("") + throwable.getMessage(),
                                2);
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1766719889230L) {
                            System.out.println(l1 + "");
                        }
                    }).setMethod(1)
                    .build()).send();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889230L) {
            System.out.println(l + "");
        }
    }



    public static class InstanceHolder {
        private static final ConfigRequester INSTANCE = new ConfigRequester();

        private InstanceHolder() {
        }

        public static ConfigRequester getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            ConfigRequester instance = INSTANCE;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1766719889229L) {
                System.out.println(l + "");
            }
            return instance;
        }
    }
}
