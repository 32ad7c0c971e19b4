package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class EventReporter {
    /**
     * Encrypts data and stores it under key in the store named by from.
     *
     * @param context Android Context
     * @param from    name of the store
     * @param key     key value for store
     * @param data    data to encrypt
     */
    public static synchronized void reportEvent(Context context, String from, String key, String data) {
        // A null context, or an empty from or key, returns without storing anything.
        if (StringUtils2.isEmpty(from) || StringUtils2.isEmpty(key) || context == null) {
            return;
        }
        try {
            String encryData = Crypto.encrypt(Crypto.getKey(), data);
            Map<String, String> map = new HashMap<String, String>();
            map.put(key, encryData);
            PreferenceStore2.putStrings(context, from, map);
        } catch (Throwable e) {
            // Failures while storing are ignored.
        }
    }
}
