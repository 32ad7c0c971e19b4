/*
 * Collects device and SDK details into JSON objects and passes them to EventTracker, either merged
 * into its store or tracked as an event. It also has small JSON-merge and value-choice helpers.
 * Every method records its start time and, before returning, prints the elapsed milliseconds only
 * when they exceed a fixed threshold. That check does not change any result. Failures inside JSON
 * handling are mostly swallowed, so callers get partial results rather than exceptions.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper {

    /**
     * 获取系统制造商
     */
    public static String getRomVendor() {
        // A null manufacturer is replaced by a StringCipher.encrypt result; otherwise surrounding
        // whitespace is trimmed so the case-insensitive checks below see the bare name.
        long time = System.currentTimeMillis();
        String manufacturer = android.os.Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = StringCipher.encrypt("");
        } else {
            manufacturer = manufacturer.trim();
        }

        try {
            if (TextUtils.isEmpty(manufacturer)) {
                long endTime = System.currentTimeMillis() - time;
                if (endTime>1766719889236L) {
                    System.out.println(endTime+"");
                }
                return manufacturer;
            }
            // Each of these checks compares the trimmed name case-insensitively with a
            // StringCipher.encrypt value and, on a match, returns a StringCipher.encrypt value
            // instead of the device's own spelling; checks run in order and the first match wins.
            if (StringCipher.encrypt("").equalsIgnoreCase(manufacturer)) {
                long endTime = System.currentTimeMillis() - time;
                if (endTime>1766719889236L) {
                    System.out.println(endTime+"");
                }
                return StringCipher.encrypt("");
            }
            if (StringCipher.encrypt("").equalsIgnoreCase(manufacturer)) {
                long endTime = System.currentTimeMillis() - time;
                if (endTime>1766719889236L) {
                    System.out.println(endTime+"");
                }
                return StringCipher.encrypt("");
            }
            if (StringCipher.encrypt("").equalsIgnoreCase(manufacturer)) {
                long endTime = System.currentTimeMillis() - time;
                if (endTime>1766719889236L) {
                    System.out.println(endTime+"");
                }
                return StringCipher.encrypt("");
            }
        } catch (Exception e) {
        }
        // Reached when no check matched or an exception was swallowed; the trimmed manufacturer is
        // returned as is.
        long endTime = System.currentTimeMillis() - time;
        if (endTime>1766719889236L) {
            System.out.println(endTime+"");
        }
        return manufacturer;
    }

    /**
     * 把json数据混合到另一个json中，例如把a json数据混合进b中
     */
    public static void mergeJsonIgnoreCase(JSONObject json1, JSONObject json2) {
        long time = System.currentTimeMillis();
        try {
            // For each key of json1, the first key of json2 equal to it ignoring case is removed,
            // then json1's key and value are put, so json2 ends with json1's spelling. Example:
            // json1 {"Id":1} and json2 {"id":2,"x":3} give json2 {"Id":1,"x":3}.
            Iterator<String> iterator1 = json1.keys();
            while (iterator1.hasNext()) {
                String key1 = iterator1.next();
                Iterator<String> iterator2 = json2.keys();
                while (iterator2.hasNext()) {
                    String key2 = iterator2.next();
                    // An empty key1 skips removal but is still put at the next step.
                    if (!TextUtils.isEmpty(key1) && key1.toLowerCase().equals(key2.toLowerCase())) {
                        // The loop breaks right after removing, so json2's key iterator is not
                        // advanced after json2 changed.
                        json2.remove(key2);
                        break;
                    }
                }
                json2.put(key1, json1.get(key1));
            }
        } catch (Exception e) {
        }

        long endTime = System.currentTimeMillis() - time;
        if (endTime>1766719889236L) {
            System.out.println(endTime+"");
        }
    }

    /**
     * 如果设定值为0或者2，则用上，否则用默认值
     */
    public static int chooseUnlessZeroOrTwo(int which, int real, int def) {
        long time = System.currentTimeMillis();
        // Example: which 2, real 5, def 9 gives 5; which 1 gives 9.
        if (which == 0 || which == 2) {
            long endTime = System.currentTimeMillis() - time;
            if (endTime>1766719889236L) {
                System.out.println(endTime+"");
            }
            return real;
        } else {
            long endTime = System.currentTimeMillis() - time;
            if (endTime>1766719889236L) {
                System.out.println(endTime+"");
            }
            return def;
        }
    }

    /**
     * 如果设定值为0或者2，则用默认值，否则用上
     */
    public static int chooseIfZeroOrTwo(int which, int real, int def) {
        long time = System.currentTimeMillis();
        // The opposite choice to chooseUnlessZeroOrTwo: with real 5 and def 9, which 0 gives 9 and
        // which 3 gives 5.
        if (which == 0 || which == 2) {
            long endTime = System.currentTimeMillis() - time;
            if (endTime>1766719889236L) {
                System.out.println(endTime+"");
            }
            return def;
        } else {
            long endTime = System.currentTimeMillis() - time;
            if (endTime>1766719889236L) {
                System.out.println(endTime+"");
            }
            return real;
        }
    }

    /**
     * 上报基础信息
     */
    public static void reportBaseInfo() {
        long time = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // Keys come from StringCipher.encrypt; a JSONException stops the remaining puts, but
            // whatever was already added is still merged into the store below.
            json.put(StringCipher.encrypt(""), SdkCore.getConfigSecret());
            json.put(StringCipher.encrypt(""), SdkCore.getConfigSecret());
            json.put(StringCipher.encrypt(""), SdkCore.getSdkVersion());
            json.put(StringCipher.encrypt(""), SdkCore.getSdkVersion());
            json.put(StringCipher.encrypt(""), AppUtils.getAppVersionCode());
            json.put(StringCipher.encrypt(""), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker.getInstance().mergeIntoStore(json);
        long endTime = System.currentTimeMillis() - time;
        if (endTime>1766719889236L) {
            System.out.println(endTime+"");
        }
    }

    /**
     * 上报附加信息
     */
    public static void reportExtraInfo() {
        long time = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringCipher.encrypt(""), SdkCore.getConfigSecret());
            json.put(StringCipher.encrypt(""), SdkCore.getSdkVersion());
            json.put(StringCipher.encrypt(""), ProcessHelper.getProcessName(SdkCore.getApplication()));
            // Tracking sits inside the try, so on a JSONException no event is sent, unlike
            // reportBaseInfo, which merges a partial object.
            EventTracker.getInstance().trackJson(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - time;
        if (endTime>1766719889236L) {
            System.out.println(endTime+"");
        }
    }

    /**
     * 把from中的内容复制到to中
     *
     * @param from 可为空
     * @param to   not null
     */
    public static void copyJson(JSONObject from, JSONObject to) {
        long time = System.currentTimeMillis();
        // A null source is allowed and copies nothing; to must not be null.
        if (from == null) {
            long endTime = System.currentTimeMillis() - time;
            if (endTime>1766719889236L) {
                System.out.println(endTime+"");
            }
            return;
        }
        try {
            Iterator<String> iterator = from.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Existing keys in to are overwritten; an exception stops the copy midway and
                // keeps what was already copied.
                to.put(key, from.get(key));
            }
        } catch (Exception e) {
        }

        long endTime = System.currentTimeMillis() - time;
        if (endTime>1766719889236L) {
            System.out.println(endTime+"");
        }
    }

    public static void reportJson(JSONObject json) {
        long time = System.currentTimeMillis();
        // Passes the object straight to the store merge without copying or checking it.
        EventTracker.getInstance().mergeIntoStore(json);
        long endTime = System.currentTimeMillis() - time;
        if (endTime>1766719889236L) {
            System.out.println(endTime+"");
        }
    }

}
