/*
 * Builds ad-related event records as JSON and queues them for upload through UploadManager, with
 * one shared instance per process. Each public report method fixes an action code and passes its
 * maps to buildEvent, either directly or through sendEvent. buildEvent fills fixed fields, caller
 * attributes, a nested map holding the user's current city, and network status. uploadEvent then
 * picks an address from the action code, lifts the nested map's fields to the top level and sends
 * the record. requestUpload takes a separate path through JsonRequestClient and only logs the
 * outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter2 {


    /**
     * Used only by requestUpload; the event reports go through UploadManager instead.
     */
    private JsonRequestClient uploader;
    private Context appContext;

    // 单例实例
    private static volatile EventReporter2 instance;

    // 私有构造函数
    private EventReporter2(Context context) {
        // Only the application context is kept, so the long-lived singleton does not hold on to an
        // Activity.
        this.appContext = context.getApplicationContext();
        this.uploader = new JsonRequestClient(context.getApplicationContext());
    }

    // 双重检查锁定获取单例
    public static EventReporter2 getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventReporter2.class) {
                // The second null check under the lock stops two racing first callers from both
                // constructing an instance, and the volatile field makes the finished object
                // visible to other threads. The first caller's context wins, and contexts passed
                // on later calls are ignored.
                if (instance == null) {
                    instance = new EventReporter2(context);
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1766719891458L) {
            System.out.println((end - start) + "");
        }
        return instance;
    }

    private void sendEvent(String adSite, String adCode, String adLoc,
                           int adChannel, int action, AdPosition adPos, Map<String, Object> attrs) {
        long start = System.currentTimeMillis();
        // Passes null as extra, so buildEvent starts a fresh map and the nested object holds only
        // the current city.
        buildEvent(adSite, adCode, adLoc, adChannel, action, adPos, attrs, null);
        long end = System.currentTimeMillis();
        if (end - start > 1766719891458L) {
            System.out.println((end - start) + "");
        }
    }

    private void uploadEvent(@NonNull JSONObject eventJson, int eventType) {
        long start = System.currentTimeMillis();
        String eventUrl = "";
        // The event type is the action code chosen by the report method; a value without a case
        // leaves eventUrl empty, and the method returns below without uploading.
        switch (eventType) {
            case 0: {
                eventUrl = StringCipher.encrypt("");
            }
            break;
            case 1: {
                eventUrl = StringCipher.encrypt("");
            }
            break;
            case 3: {
                eventUrl = StringCipher.encrypt("");
            }
            break;
            case 4: {
                eventUrl = StringCipher.encrypt("");
            }
            break;
            case 5: {
                eventUrl = StringCipher.encrypt("");
            }
            break;
            case 6: {
                eventUrl = StringCipher.encrypt("");
            }
            break;
        }
        if (TextUtils.isEmpty(eventUrl)) {
            long end = System.currentTimeMillis();
            if (end - start > 1766719891458L) {
                System.out.println((end - start) + "");
            }
            return;
        }
        // 将嵌套对象的字段展开到顶层
        JSONObject subEvents = eventJson.optJSONObject(StringCipher.encrypt(""));
        if (subEvents != null) {
            // The nested object is removed before its keys are copied, and a copied key with the
            // same name as a top-level field replaces that field. For example, nested fields a and
            // b become top-level fields a and b.
            eventJson.remove(StringCipher.encrypt(""));
            Iterator<String> keys = subEvents.keys();
            try {
                while (keys.hasNext()) {
                    String key = keys.next();
                    eventJson.put(key, subEvents.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        UploadManager.getInstance().execUpload(appContext, eventUrl, eventJson);
        long end = System.currentTimeMillis();
        if (end - start > 1766719891458L) {
            System.out.println((end - start) + "");
        }
    }

    private void buildEvent(String adSite, String adCode, String adLoc, int adChannel, int action, AdPosition adPos, Map<String, Object> attrs, Map<String, Object> extra) {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // -1 marks an adSite that is null or not a decimal integer, because Integer.parseInt
        // throws for both and the exception is swallowed; for example "12" gives 12 and "ab" gives
        // -1.
        int siteValue = -1;
        try {
            siteValue = Integer.parseInt(adSite);
        } catch (Exception ignored) {
        }

        try {
            jsonObject.put(StringCipher.encrypt(""), siteValue);
            jsonObject.put(StringCipher.encrypt(""), adCode);
            jsonObject.put(StringCipher.encrypt(""), action);
            jsonObject.put(StringCipher.encrypt(""), adLoc);
            // A channel of zero or less is sent as an empty string rather than as a number.
            jsonObject.put(StringCipher.encrypt(""), adChannel > 0 ? String.valueOf(adChannel) : "");
            jsonObject.put(StringCipher.encrypt(""), StringCipher.encrypt(TextUtils.equals(adCode, StringCipher.encrypt("")) ? "" : ""));

            // 添加动态属性
            if (attrs != null) {
                // Caller attributes are written after the fixed fields, so an attribute with the
                // same key overrides one of them.
                for (Map.Entry<String, Object> entry : attrs.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }

            // When extra is given, the city entry is written into the caller's own map, not into a
            // copy.
            Map<String, Object> paramMap = extra == null ? new HashMap<>() : extra;
            UserInfo userInfo = ModuleRegistry.getInstance(LoginApi.class).getUserInfo();
            String currentCity = userInfo == null ? null : userInfo.getCurrentCity();
            paramMap.put(StringCipher.encrypt(""), currentCity);
            JSONObject extraJson = new JSONObject(paramMap);
            jsonObject.put(StringCipher.encrypt(""), extraJson);
            NetworkInfo2 networkInfo = ModuleRegistry.getInstance(NetworkInfo2.class);
            // Wifi and telephony values are included only when positive, so zero or negative
            // readings leave those keys absent.
            int wifi = networkInfo.getWifiStatus(appContext);
            if (wifi > 0) {
                jsonObject.put(StringCipher.encrypt(""), wifi);
            }

            int tel = networkInfo.getTelephonyStatus(appContext);
            if (tel > 0) {
                jsonObject.put(StringCipher.encrypt(""), tel);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The action code doubles as uploadEvent's event type, so it decides which address the
        // event is sent to.
        uploadEvent(jsonObject, action);
        long end = System.currentTimeMillis();
        if (end - start > 1766719891458L) {
            System.out.println((end - start) + "");
        }
    }

    public void reportView(AdPosition adPos, String adCode, String adLoc, int adChannel, Map<String, Object> attrs) {
        long start = System.currentTimeMillis();
        // adPos must be non-null because its site id is read here; the tap, launch and share
        // methods take the site as a string instead.
        sendEvent(adPos.getSiteId(), adCode, adLoc, adChannel, 1, adPos, attrs);
        long end = System.currentTimeMillis();
        if (end - start > 1766719891458L) {
            System.out.println((end - start) + "");
        }
    }

    public void reportTap(String adSite, String adCode, String adLoc, int adChannel, Map<String, Object> attrs) {
        long start = System.currentTimeMillis();
        sendEvent(adSite, adCode, adLoc, adChannel, 2, null, attrs);
        long end = System.currentTimeMillis();
        if (end - start > 1766719891458L) {
            System.out.println((end - start) + "");
        }
    }

    public void reportLaunch(String adSite, String adCode, String adLoc,
                             int adChannel, Map<String, Object> attrs) {
        long start = System.currentTimeMillis();
        sendEvent(adSite, adCode, adLoc, adChannel, 3, null, attrs);
        long end = System.currentTimeMillis();
        if (end - start > 1766719891458L) {
            System.out.println((end - start) + "");
        }
    }

    public void reportPayment(AdPosition adPos, String adCode, String adLoc,
                              int adChannel, Map<String, Object> payInfo, Map<String, Object> attrs) {
        long start = System.currentTimeMillis();
        // payInfo goes to the top level as attributes, while attrs becomes the nested extra map,
        // whose fields uploadEvent later lifts to the top level as well.
        buildEvent(adPos.getSiteId(), adCode, adLoc, adChannel, 6, adPos, payInfo, attrs);
        long end = System.currentTimeMillis();
        if (end - start > 1766719891458L) {
            System.out.println((end - start) + "");
        }
    }

    public void reportError(String adSite, String adLoc, int adChannel, Map<String, Object> errorInfo) {
        long start = System.currentTimeMillis();
        // Error events use a fixed ad code from StringCipher and send errorInfo as top-level
        // attributes.
        sendEvent(adSite, StringCipher.encrypt(""), adLoc, adChannel, 5, null, errorInfo);
        long end = System.currentTimeMillis();
        if (end - start > 1766719891458L) {
            System.out.println((end - start) + "");
        }
    }

    public void reportExposure(AdPosition adPos, String adCode, String adLoc,
                               int adChannel, Map<String, Object> extra, Map<String, Object> attrs) {
        long start = System.currentTimeMillis();
        // Same action code as reportView, but with a caller-supplied nested map that also receives
        // the current city.
        buildEvent(adPos.getSiteId(), adCode, adLoc, adChannel, 1, adPos, extra, attrs);
        long end = System.currentTimeMillis();
        if (end - start > 1766719891458L) {
            System.out.println((end - start) + "");
        }
    }

    public void reportShare(String adSite, String adCode, String adLoc,
                            int adChannel, Map<String, Object> attrs) {
        long start = System.currentTimeMillis();
        sendEvent(adSite, adCode, adLoc, adChannel, 4, null, attrs);
        long end = System.currentTimeMillis();
        if (end - start > 1766719891458L) {
            System.out.println((end - start) + "");
        }
    }

    public void requestUpload(int eventType, String eventKey, String eventLabel,
                              String extraInfo, String eventData) {
        long start = System.currentTimeMillis();
        // Runs apart from the JSON event pipeline; the result object is not used, and success and
        // failure are only logged.
        uploader.fetchRemote(eventType, eventKey, eventLabel, extraInfo, eventData, jsonObject -> {
            long t1 = System.currentTimeMillis();
            LogUtils.debug(null, StringCipher.encrypt(""));
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1766719891458L) {
                System.out.println((t2 - t1) + "");
            }
        }, error -> {
            long t3 = System.currentTimeMillis();
            LogUtils.error(null, StringCipher.encrypt("") + error.getMessage());
            long t4 = System.currentTimeMillis();
            if (t4 - t3 > 1766719891458L) {
                System.out.println((t4 - t3) + "");
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1766719891458L) {
            System.out.println((end - start) + "");
        }
    }

    public void reportAction(AdPosition adPos, String adCode, String adLoc,
                             int adChannel, Map<String, Object> attrs) {
        long start = System.currentTimeMillis();
        // Action code 0, the same code reportActionDetail uses together with its extra map.
        sendEvent(adPos.getSiteId(), adCode, adLoc, adChannel, 0, adPos, attrs);
        long end = System.currentTimeMillis();
        if (end - start > 1766719891458L) {
            System.out.println((end - start) + "");
        }
    }

    public void reportActionDetail(AdPosition adPos, String adCode, String adLoc,
                                   int adChannel, Map<String, Object> extra, Map<String, Object> attrs) {
        long start = System.currentTimeMillis();
        buildEvent(adPos.getSiteId(), adCode, adLoc, adChannel, 0, adPos, extra, attrs);
        long end = System.currentTimeMillis();
        if (end - start > 1766719891458L) {
            System.out.println((end - start) + "");
        }
    }


}
