/*
 * Sends JSON requests to endpoints whose URLs all come from processWithBaseKey. That method
 * combines a secondary device id, the base key and a path. The two submit methods post a small
 * body and handle the reply with their own callbacks, which log the outcome; submitItem also
 * reports the outcome to StatReporter2. uploadDeviceInfo gathers device properties into a body,
 * adds some fields only under policy checks, and hands the reply to listeners supplied by the
 * caller. All three methods send asynchronously and return before any response arrives.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiClient  extends BaseApiClient {

    public ApiClient(Context context) {
        super(context);
    }

    @Override
    public String getBaseKey() {
        // The base key is recomputed on every call, and processWithBaseKey calls this method each
        // time it builds a URL.
        long start = System.currentTimeMillis();
        String vc = StringCipher.encrypt("");
        long time = System.currentTimeMillis() - start;
        if (time > 1766719889084L) {
            System.out.println(time + "");
        }
        return vc;
    }

    public void submitStatus(final int type) {
        long start = System.currentTimeMillis();
        // The URL is built outside the try block, so a failure here reaches the caller instead of
        // being printed.
        String url = processWithBaseKey(StringCipher.encrypt(""));
        try {
            JSONObject postBody = new JSONObject();
            postBody.put(StringCipher.encrypt(""), type);
            JsonApiRequest request = (JsonApiRequest) requestBuilder()
                    .url(url).setJsonBody(postBody)
                    .onSuccess(response -> {
                        long start0 = System.currentTimeMillis();
                        LogUtils.debug(StringCipher.encrypt(""),
                                StringCipher.encrypt(""));
                        long time0 = System.currentTimeMillis() - start0;
                        if (time0 > 1766719889084L) {
                            System.out.println(time0 + "");
                        }
                    }).onError(error -> {
                        long start0 = System.currentTimeMillis();
                        LogUtils.debug(StringCipher.encrypt(""),
                                StringCipher.encrypt("") + error.getMessage());
                        long time0 = System.currentTimeMillis() - start0;
                        if (time0 > 1766719889084L) {
                            System.out.println(time0 + "");
                        }
                    }).method(1)
                    .build();
            // executeAsync returns before the reply arrives, so the callbacks run later. An
            // exception thrown while building the body or request is only printed, and no callback
            // runs.
            request.executeAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1766719889084L) {
            System.out.println(time + "");
        }
    }

    /**
     * 生成基本的查询参数
     */
    @Override
    public String processWithBaseKey(String s) {
        long start = System.currentTimeMillis();
        // Every endpoint URL in this class goes through here, taking the secondary id, the current
        // base key and the given path in that order.
        String vc = DeviceInfoHelper2.buildToken(DeviceInfoHelper2.getSecondaryId(), getBaseKey(), s);
        long time = System.currentTimeMillis() - start;
        if (time > 1766719889084L) {
            System.out.println(time + "");
        }
        return vc;
    }

    public void submitItem(final int mode, final String item) {
        long start = System.currentTimeMillis();
        String url = processWithBaseKey(StringCipher.encrypt(""));
        try {
            JSONObject postBody = new JSONObject();
            postBody.put(StringCipher.encrypt(""), mode);
            postBody.put(StringCipher.encrypt(""), item);
            JsonApiRequest request = (JsonApiRequest) requestBuilder()
                    .url(url).setJsonBody(postBody)
                    .onSuccess((JSONObject response) -> {
                        long start0 = System.currentTimeMillis();
                        LogUtils.debug(StringCipher.encrypt(""),
                                StringCipher.encrypt("") + mode
                                        + StringCipher.encrypt("") + item + StringCipher.encrypt(""));
                        // Success and error both report to StatReporter2 with the same mode and
                        // item. Only the last argument differs: true here and false in the error
                        // callback.
                        StatReporter2.reportResult(mode, item, false, true);
                        long time0 = System.currentTimeMillis() - start0;
                        if (time0 > 1766719889084L) {
                            System.out.println(time0 + "");
                        }
                    }).onError(error -> {
                        long start0 = System.currentTimeMillis();
                        LogUtils.debug(StringCipher.encrypt(""),
                                StringCipher.encrypt("") + error.getMessage());
                        StatReporter2.reportResult(mode, item, false, false);
                        long time0 = System.currentTimeMillis() - start0;
                        if (time0 > 1766719889084L) {
                            System.out.println(time0 + "");
                        }
                    }).method(1).build();
            // As in submitStatus, the caller gets no result back; only the logs and the report
            // show the outcome.
            request.executeAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1766719889084L) {
            System.out.println(time + "");
        }
    }

    /**
     * 上传设备信息
     */
    public void uploadDeviceInfo(NetworkResponse.SuccessListener<JSONObject> successCallback,
                                 NetworkResponse.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = processWithBaseKey(StringCipher.encrypt(""));
        try {
            JSONObject postBody = new JSONObject();
            String ua = DeviceInfo2.getUserAgent();
            String i = DeviceInfo2.getSystemProperty();
            // The user agent and system property are added only when non-empty. Single-argument
            // URLEncoder.encode encodes them with the platform default charset.
            if (!TextUtils.isEmpty(ua)) {
                postBody.put(StringCipher.encrypt(""), URLEncoder.encode(ua));
            }
            if (!TextUtils.isEmpty(i)) {
                postBody.put(StringCipher.encrypt(""), URLEncoder.encode(i));
            }
            // The install time and both secure-setting values are added unconditionally.
            long it = DeviceInfo2.getFirstInstallTime(context);
            postBody.put(StringCipher.encrypt(""), it);
            postBody.put(StringCipher.encrypt(""),
                    DeviceInfo2.isSecureSettingFlagOn(context));
            postBody.put(StringCipher.encrypt(""), DeviceInfo2.isSecureSettingEnabled(context));
            // Stores the negation of hasMatchingNetworkInterface, so true means no matching
            // interface was found.
            postBody.put(StringCipher.encrypt(""), !NetworkUtils2.hasMatchingNetworkInterface());

            // Fields guarded by these two policy checks are included only when the check returns
            // false.
            if (!StringChecks.Policy.checkWithFallback()) {
                postBody.put(StringCipher.encrypt(""), DeviceInfo2.isSimReady());
            }
            if (!StringChecks.Policy.isAllowedValue()) {
                // The selected URL is sent as a one-element JSON array and is left out entirely
                // when empty.
                String data = ConfigLoader.getInstance().getSelectedUrl();
                if (!TextUtils.isEmpty(data)) {
                    JSONArray array = new JSONArray();
                    array.put(data);
                    postBody.put(StringCipher.encrypt(""), array);
                }
            }
            // The body string is built for logging only when logging is enabled.
            if (LogUtils.isEnabled()) {
                LogUtils.debugAtLevel(StringCipher.encrypt(""),
                        StringCipher.encrypt("") + postBody.toString(), 2);
            }
            // Unlike the other methods, this one uses JsonResponseRequest.newBuilder(context) and
            // passes the caller's listeners straight through. If building fails before
            // executeAsync, neither listener is ever called.
            JsonApiRequest request = (JsonApiRequest) JsonResponseRequest.newBuilder(context)
                    .url(url).setJsonBody(postBody)
                    .onSuccess(successCallback)
                    .onError(errorListener)
                    .method(1)
                    .build();
            request.executeAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1766719889084L) {
            System.out.println(time + "");
        }
    }
}
