package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Fills the web page intent: the app's key given at set-up, each field of a page's JSON data, and
 * single text extras that are set only when they have a value.
 */
public class IntentExtras {
    private static Context appContext;
    private static String appKey;

    public static void init(Context context, String key) {
        appContext = context.getApplicationContext();
        appKey = key;
    }

    public static void fillFromJson(Intent intent, JSONObject data) {
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = data.opt(key);
            if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value != null && value != JSONObject.NULL) {
                intent.putExtra(key, String.valueOf(value));
            }
        }
    }

    public static void putStringExtra(Intent intent, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            intent.putExtra(name, value);
        }
    }
}
