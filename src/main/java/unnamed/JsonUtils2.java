/*
 * Builds device and session parameters into org.json objects and nests payloads under fixed keys.
 * Settings come from the SyncService and LoginApi instances that ServiceLocator returns.
 * buildDeviceInfo gathers ids, build fields, channel data, token, ticket and user id;
 * addDeviceInfo puts that object into the caller's params and wraps the result; the
 * mode-dispatched id getters return a StringCipher result per mode. Device id, Android id and
 * token values pass through convertWithCache, which memoizes Convert or StringCodec output in two
 * process-wide concurrent maps. Most methods time themselves and print the elapsed milliseconds
 * only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.Iterator;

public class JsonUtils2 {

    /**
     * Deprecated, and equal in value to DEFAULT_FLAG, so either one matches mode 0.
     */
    @Deprecated
    public static final int LEGACY_FLAG = 0;
    /**
     * Mode value 0. Each id getter compares SyncService.getMode() against it first, then against
     * the literal modes 2 and 3.
     */
    public static final int DEFAULT_FLAG = 0;

    // ================= 缓存 =================
    private static final Map<String, String> valueCache = new ConcurrentHashMap<>();
    /**
     * Two independent process-wide memo maps from raw input to converted string. valueCache serves
     * the StringCodec path used by encodeValue, and convertCache serves the Convert path.
     * Concurrent maps let calls from different threads share them.
     */
    private static final Map<String, String> convertCache = new ConcurrentHashMap<>();

    /**
     * Prefers the id stored in SyncService. Only when that is null or empty does it compute one
     * from the context through DeviceInfo2.
     */
    public static String getDeviceId(Context activity) {
        // Times the call. The print below runs only when the elapsed milliseconds exceed the
        // constant 1766719886825; the same check recurs throughout this class.
        long T0=System.currentTimeMillis();
        String result;
        String value = ServiceLocator.getInstance(SyncService.class).getStoredDeviceId();
        if (!TextUtils.isEmpty(value)) {
            result=value;
        } else {
            result=DeviceInfo2.getDeviceId(activity);
        }
        long T1=System.currentTimeMillis() - T0;
        if(T1>1766719886825L){
            System.out.println(T1+"");
        }
        return result;
    }

    /**
     * Nests object under one StringCipher key in a fresh JSONObject. If building the wrapper
     * throws, the bare object is returned instead, so callers can receive either shape.
     */
    public static JSONObject wrapJsonObject(JSONObject object) {
        long st=System.currentTimeMillis();
        JSONObject result;
        try {
            JSONObject wrap = new JSONObject();
            wrap.put(StringCipher.encrypt(""), object);
            result=wrap;
        } catch (Exception ignore) {
            result=object;
        }
        long st1=System.currentTimeMillis() - st;
        if(st1>1766719886825L){
            System.out.println(st1+"");
        }
        return result;
    }

    /**
     * Dispatches on four mode cases: 0, 2, 3, and anything else. Each case returns a
     * StringCipher.encrypt result. getMode() is called again for each comparison. Example: mode 5
     * fails the tests for 0, 2 and 3 and reaches the final else.
     */
    public static String getPrimaryId() {
        long T0=System.currentTimeMillis();
        String result;
        SyncService settings = getSettings();
        if (settings.getMode() == DEFAULT_FLAG) {
            result=StringCipher.encrypt("");
            long T1=System.currentTimeMillis() - T0;
            if(T1>1766719886825L){
                System.out.println(T1+"");
            }
            return result;
        } else {
            if (settings.getMode() == 2) {
                result=StringCipher.encrypt("");
                long T1=System.currentTimeMillis() - T0;
                if(T1>1766719886825L){
                    System.out.println(T1+"");
                }
                return result;
            } else {
                if (settings.getMode() == 3) {
                    result=StringCipher.encrypt("");
                    long T1=System.currentTimeMillis() - T0;
                    if(T1>1766719886825L){
                        System.out.println(T1+"");
                    }
                    return result;
                } else {
                    result=StringCipher.encrypt("");
                    long T1=System.currentTimeMillis() - T0;
                    if(T1>1766719886825L){
                        System.out.println(T1+"");
                    }
                    return result;
                }
            }
        }
    }

    /**
     * Fetches the SyncService instance from ServiceLocator on every call; this class keeps no
     * reference to it.
     */
    private static SyncService getSettings() {
        long T0=System.currentTimeMillis();
        SyncService instance = ServiceLocator.getInstance(SyncService.class);
        long T1=System.currentTimeMillis() - T0;
        if(T1>1766719886825L){
            System.out.println(T1+"");
        }
        return instance;
    }

    /**
     * Changes params in place by adding the buildDeviceInfo object under a StringCipher key, then
     * returns params wrapped by wrapJsonObject. If that put throws a JSONException, the stack
     * trace is printed and wrapping still happens, so the caller gets params without the device
     * block.
     */
    public static JSONObject addDeviceInfo(JSONObject params, Context context) {
        long T0=System.currentTimeMillis();
        try {
            params.put(StringCipher.encrypt(""), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject result = wrapJsonObject(params);
        long T1=System.currentTimeMillis() - T0;
        if(T1>1766719886825L){
            System.out.println(T1+"");
        }
        return result;
    }

    /**
     * Uses the same four-way mode dispatch as getPrimaryId.
     */
    public static String getSecondaryId() {
        long T0=System.currentTimeMillis();
        String result;
        SyncService settings = getSettings();
        if (settings.getMode() == DEFAULT_FLAG) {
            result=StringCipher.encrypt("");
            long T1=System.currentTimeMillis() - T0;
            if(T1>1766719886825L){
                System.out.println(T1+"");
            }
            return result;
        } else {
            if (settings.getMode() == 2) {
                result=StringCipher.encrypt("");
                long T1=System.currentTimeMillis() - T0;
                if(T1>1766719886825L){
                    System.out.println(T1+"");
                }
                return result;
            } else {
                if (settings.getMode() == 3) {
                    result=StringCipher.encrypt("");
                    long T1=System.currentTimeMillis() - T0;
                    if(T1>1766719886825L){
                        System.out.println(T1+"");
                    }
                    return result;
                } else {
                    result=StringCipher.encrypt("");
                    long T1=System.currentTimeMillis() - T0;
                    if(T1>1766719886825L){
                        System.out.println(T1+"");
                    }
                    return result;
                }
            }
        }
    }

    /**
     * Returns null for a null input. optJSONObject also yields null when the key is absent or its
     * value is not a JSONObject, so callers must handle null either way.
     */
    @Nullable
    public static JSONObject getNestedObject(JSONObject jsonObject) {
        long T0=System.currentTimeMillis();
        JSONObject result;
        result = jsonObject == null ? null : jsonObject.optJSONObject(StringCipher.encrypt(""));
        long T1=System.currentTimeMillis() - T0;
        if(T1>1766719886825L){
            System.out.println(T1+"");
        }
        return result;
    }

    /**
     * Concatenates noun, verb and object. It then appends one of two StringCipher strings, chosen
     * by whether the first one already occurs in the text, followed by another StringCipher string
     * and the current millis. A null part is appended as the text null, as StringBuilder does.
     */
    public static String buildToken(String noun, String verb, String object) {
        long T0=System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(noun).append(verb).append(object);
        if (builder.indexOf(StringCipher.encrypt("")) == -1) {
            builder.append(StringCipher.encrypt(""));
        } else {
            builder.append(StringCipher.encrypt(""));
        }
        // The trailing timestamp makes tokens differ across milliseconds. Two calls with equal
        // inputs in the same millisecond produce the same string.
        builder.append(StringCipher.encrypt("")).append(System.currentTimeMillis());
        long T1=System.currentTimeMillis() - T0;
        if(T1>1766719886825L){
            System.out.println(T1+"");
        }
        return builder.toString();
    }

    public static JSONObject buildDeviceInfo(Context context) {
        long T0=System.currentTimeMillis();
        JSONObject info = new JSONObject();
        SyncService settings = ServiceLocator.getInstance(SyncService.class);
        LoginApi loginApi = ServiceLocator.getInstance(LoginApi.class);

        // A null context yields an empty JSONObject; no field is put in that case.
        if (context != null) {
            // a failure outside the separately guarded parts stops filling in the remaining fields
            try {
                String deviceId;
                // A fixed StringCipher id wins when useFixedDeviceId is set. Otherwise it uses the
                // stored id and falls back to DeviceInfo2 when that is empty, in the same order as
                // getDeviceId.
                if (settings.useFixedDeviceId()) {
                    deviceId = StringCipher.encrypt("");
                } else {
                    deviceId = settings.getStoredDeviceId();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = DeviceInfo2.getDeviceId(context);
                    }
                }

                // The id is written under two keys: once through encodeValue, using the
                // StringCodec cache, and once through the Convert cache. If the first put throws,
                // the second is skipped, but the fields below still get filled.
                try {
                    info.put(StringCipher.encrypt(""), encodeValue(deviceId));

                    info.put(StringCipher.encrypt(""),
                            convertWithCache(deviceId, true));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Android id failures are caught here on their own, so the remaining fields still
                // get filled.
                try {
                    info.put(StringCipher.encrypt(""),
                            encodeValue(DeviceInfo2.getAndroidId(context)));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                info.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
                info.put(StringCipher.encrypt(""), settings.getProductId());
                info.put(StringCipher.encrypt(""), settings.getChannel());
                info.put(StringCipher.encrypt(""), settings.getSubChannel());
                info.put(StringCipher.encrypt(""), settings.getSdkVersionName());
                info.put(StringCipher.encrypt(""), settings.getSDKVersionCode());
                // The version name comes from ProcessHelper for the context's own package name.
                // The version code below comes from settings instead.
                info.put(StringCipher.encrypt(""),
                        ProcessHelper.getAppVersionName(context, context.getPackageName()));
                info.put(StringCipher.encrypt(""), settings.getAppVersionCode());
                info.put(StringCipher.encrypt(""), settings.getDeviceType());

                // The token is added only when it is non-empty, encoded through the StringCodec
                // cache. A failure here is printed and skipped.
                try {
                    String token = settings.getToken();
                    if (!TextUtils.isEmpty(token)) {
                        info.put(StringCipher.encrypt(""), encodeValue(token));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Unlike the token, an empty ticket is still written, as an empty string. A
                // non-empty ticket is URL-encoded with the charset name from StringCipher; an
                // UnsupportedEncodingException from that reaches the outer catch.
                String ticket = settings.getTicket();
                info.put(StringCipher.encrypt(""),
                        TextUtils.isEmpty(ticket) ? "" :
                                URLEncoder.encode(ticket, StringCipher.encrypt("")));

                info.put(StringCipher.encrypt(""), Build.BRAND);
                info.put(StringCipher.encrypt(""), Build.MANUFACTURER);
                info.put(StringCipher.encrypt(""), Build.MODEL);
                info.put(StringCipher.encrypt(""), Build.VERSION.RELEASE);
                info.put(StringCipher.encrypt(""), context.getPackageName());

                // getExtraParam is called twice, once to test for emptiness and once to store the
                // value.
                if (!TextUtils.isEmpty(settings.getExtraParam())) {
                    info.put(StringCipher.encrypt(""),
                            settings.getExtraParam());
                }

                // The user id is added only when ServiceLocator returned a LoginApi and that
                // LoginApi reports a non-null user.
                if (loginApi != null) {
                    UserInfo user = loginApi.getUserInfo();
                    if (user != null) {
                        info.put(StringCipher.encrypt(""),
                                user.getUserId());
                    }
                }

                // org.json removes the key when put receives a null value, so a null extend-params
                // result leaves no entry.
                info.put(StringCipher.encrypt(""), settings.getExtendParams());

            } catch (JSONException | UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long T1=System.currentTimeMillis() - T0;
        if(T1>1766719886824L){
            System.out.println(T1+"");
        }
        return info;
    }

    /**
     * Unlike wrapJsonObject, a failed put is swallowed and the empty wrapper is returned, so the
     * array is dropped rather than returned bare.
     */
    public static JSONObject wrapJsonArray(JSONArray array) {
        long T0=System.currentTimeMillis();
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringCipher.encrypt(""), array);
        } catch (Exception ignore) {
        }
        long T1=System.currentTimeMillis() - T0;
        if(T1>1766719886825L){
            System.out.println(T1+"");
        }
        return wrapper;
    }

    /**
     * Routes into the StringCodec branch of convertWithCache. A null or empty value gives an empty
     * string.
     */
    private static String encodeValue(String value) throws Exception {
        long T0=System.currentTimeMillis();
        String result;
        result = convertWithCache(value, false);
        long T1=System.currentTimeMillis() - T0;
        if(T1>1766719886824L){
            System.out.println(T1+"");
        }
        return result;
    }

    /**
     * Uses the same four-way mode dispatch as getPrimaryId.
     */
    public static String getTertiaryId() {
        long T0=System.currentTimeMillis();
        String result;
        SyncService settings = getSettings();
        if (settings.getMode() == DEFAULT_FLAG) {
            result=StringCipher.encrypt("");
            long T1=System.currentTimeMillis() - T0;
            if(T1>1766719886825L){
                System.out.println(T1+"");
            }
            return result;
        } else {
            if (settings.getMode() == 2) {
                result=StringCipher.encrypt("");
                long T1=System.currentTimeMillis() - T0;
                if(T1>1766719886825L){
                    System.out.println(T1+"");
                }
                return result;
            } else {
                if (settings.getMode() == 3) {
                    result=StringCipher.encrypt("");
                    long T1=System.currentTimeMillis() - T0;
                    if(T1>1766719886825L){
                        System.out.println(T1+"");
                    }
                    return result;
                } else {
                    result=StringCipher.encrypt("");
                    long T1=System.currentTimeMillis() - T0;
                    if(T1>1766719886825L){
                        System.out.println(T1+"");
                    }
                    return result;
                }
            }
        }
    }

    /**
     * Uses the same four-way mode dispatch as getPrimaryId.
     */
    public static String getQuaternaryId() {
        long T0=System.currentTimeMillis();
        String result;
        SyncService settings = getSettings();
        if (settings.getMode() == DEFAULT_FLAG) {
            result=StringCipher.encrypt("");
            long T1=System.currentTimeMillis() - T0;
            if(T1>1766719886825L){
                System.out.println(T1+"");
            }
            return result;
        } else {
            if (settings.getMode() == 2) {
                result=StringCipher.encrypt("");
                long T1=System.currentTimeMillis() - T0;
                if(T1>1766719886825L){
                    System.out.println(T1+"");
                }
                return result;
            } else {
                if (settings.getMode() == 3) {
                    result=StringCipher.encrypt("");
                    long T1=System.currentTimeMillis() - T0;
                    if(T1>1766719886825L){
                        System.out.println(T1+"");
                    }
                    return result;
                } else {
                    result=StringCipher.encrypt("");
                    long T1=System.currentTimeMillis() - T0;
                    if(T1>1766719886825L){
                        System.out.println(T1+"");
                    }
                    return result;
                }
            }
        }
    }

    // ================= 统一缓存实现 =================

    // useConvert picks the Convert-based cache, otherwise the StringCodec-based one
    private static String convertWithCache(String value,
                                           boolean useConvert)
            throws Exception {
        // Example: the first call with value id42 and useConvert true runs Convert.convertValue
        // and stores its non-empty result R. A second such call returns R from convertCache
        // without converting. The same input with useConvert false goes to the separate
        // valueCache.
        long T0=System.currentTimeMillis();
        String result;
        // Null and empty inputs return an empty string before either cache is touched, which keeps
        // null keys out of the ConcurrentHashMap.
        if (TextUtils.isEmpty(value)) {
            result="";
            long T1=System.currentTimeMillis() - T0;
            if(T1>1766719886824L){
                System.out.println(T1+"");
            }
            return result;
        }

        if (useConvert) {
            if (convertCache.containsKey(value)) {
                result=convertCache.get(value);
                long T1=System.currentTimeMillis() - T0;
                if(T1>1766719886824L){
                    System.out.println(T1+"");
                }
                return result;
            }
            String converted = Convert.convertValue(value);
            // Only non-empty results are cached. A null or empty conversion is still returned to
            // the caller but is computed again on each call.
            if (!TextUtils.isEmpty(converted)) {
                convertCache.put(value, converted);
            }
            result=converted;
            long T1=System.currentTimeMillis() - T0;
            if(T1>1766719886824L){
                System.out.println(T1+"");
            }
            return result;
        } else {
            if (valueCache.containsKey(value)) {
                result=valueCache.get(value);
                long T1=System.currentTimeMillis() - T0;
                if(T1>1766719886824L){
                    System.out.println(T1+"");
                }
                return result;
            }
            String encoded = StringCodec.encode(value);
            // Applies the same non-empty rule as the Convert branch, for StringCodec output.
            if (!TextUtils.isEmpty(encoded)) {
                valueCache.put(value, encoded);
            }
            result=encoded;
            long T1=System.currentTimeMillis() - T0;
            if(T1>1766719886824L){
                System.out.println(T1+"");
            }
            return result;
        }
    }

    /**
     * Uses the same four-way mode dispatch as getPrimaryId.
     */
    public static String getSeptenaryId() {
        long T0=System.currentTimeMillis();
        String result;
        SyncService settings = getSettings();
        if (settings.getMode() == DEFAULT_FLAG) {
            result=StringCipher.encrypt("");
            long T1=System.currentTimeMillis() - T0;
            if(T1>1766719886825L){
                System.out.println(T1+"");
            }
            return result;
        } else {
            if (settings.getMode() == 2) {
                result=StringCipher.encrypt("");
                long T1=System.currentTimeMillis() - T0;
                if(T1>1766719886825L){
                    System.out.println(T1+"");
                }
                return result;
            } else {
                if (settings.getMode() == 3) {
                    result=StringCipher.encrypt("");
                    long T1=System.currentTimeMillis() - T0;
                    if(T1>1766719886825L){
                        System.out.println(T1+"");
                    }
                    return result;
                } else {
                    result=StringCipher.encrypt("");
                    long T1=System.currentTimeMillis() - T0;
                    if(T1>1766719886825L){
                        System.out.println(T1+"");
                    }
                    return result;
                }
            }
        }
    }

    /**
     * Uses the same four-way mode dispatch as getPrimaryId.
     */
    public static String getQuinaryId() {
        long T0=System.currentTimeMillis();
        String result;
        SyncService settings = getSettings();
        if (settings.getMode() == DEFAULT_FLAG) {
            result=StringCipher.encrypt("");
            long T1=System.currentTimeMillis() - T0;
            if(T1>1766719886825L){
                System.out.println(T1+"");
            }
            return result;
        } else {
            if (settings.getMode() == 2) {
                result=StringCipher.encrypt("");
                long T1=System.currentTimeMillis() - T0;
                if(T1>1766719886825L){
                    System.out.println(T1+"");
                }
                return result;
            } else {
                if (settings.getMode() == 3) {
                    result=StringCipher.encrypt("");
                    long T1=System.currentTimeMillis() - T0;
                    if(T1>1766719886825L){
                        System.out.println(T1+"");
                    }
                    return result;
                } else {
                    result=StringCipher.encrypt("");
                    long T1=System.currentTimeMillis() - T0;
                    if(T1>1766719886825L){
                        System.out.println(T1+"");
                    }
                    return result;
                }
            }
        }
    }

    /**
     * Uses the same four-way mode dispatch as getPrimaryId.
     */
    public static String getSenaryId() {
        long T0=System.currentTimeMillis();
        String result;
        SyncService settings = getSettings();
        if (settings.getMode() == DEFAULT_FLAG) {
            result=StringCipher.encrypt("");
            long T1=System.currentTimeMillis() - T0;
            if(T1>1766719886825L){
                System.out.println(T1+"");
            }
            return result;
        } else {
            if (settings.getMode() == 2) {
                result=StringCipher.encrypt("");
                long T1=System.currentTimeMillis() - T0;
                if(T1>1766719886825L){
                    System.out.println(T1+"");
                }
                return result;
            } else {
                if (settings.getMode() == 3) {
                    result=StringCipher.encrypt("");
                    long T1=System.currentTimeMillis() - T0;
                    if(T1>1766719886825L){
                        System.out.println(T1+"");
                    }
                    return result;
                } else {
                    result=StringCipher.encrypt("");
                    long T1=System.currentTimeMillis() - T0;
                    if(T1>1766719886825L){
                        System.out.println(T1+"");
                    }
                    return result;
                }
            }
        }
    }

    /**
     * Copies first's keys and then second's into a new object, so on a duplicate key second's
     * value wins. Example: {a:1,b:2} and {b:3} give {a:1,b:3}. A null input is skipped. A
     * JSONException stops the copying and is logged, and whatever was merged so far is returned.
     */
    public static JSONObject mergeJson(JSONObject first, JSONObject second) {
        JSONObject merged = new JSONObject();
        try {
            JSONObject[] objects = {first, second};
            for (JSONObject json : objects) {
                if (json != null) {
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        merged.put(key, json.get(key));
                    }
                }
            }
        } catch (JSONException e) {
            Logger4.logException(e);
        }
        return merged;
    }

    /** The gateway host of test mode; hosts are hidden like this class's other ids, so it is blank. */
    public static String getTestToken() {
        return "";
    }

    /** The gateway host of release mode, hidden (blank) as well. */
    public static String getReleaseToken() {
        return "";
    }
}
