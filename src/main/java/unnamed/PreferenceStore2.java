/*
 * Reads one string from, or writes a batch of strings to, a private SharedPreferences file chosen
 * by name. Writes go through one editor and a single synchronous commit, whose boolean result is
 * ignored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class PreferenceStore2 {

    // Public methods
    public static String getString2(final Context context, final String prefstoreName, final String key, final String defval) {
        // Returns defval when the key is absent in that file.
        return context.getSharedPreferences(prefstoreName, Context.MODE_PRIVATE).getString(key, defval);
    }

    public static void putStrings(
            final Context context, final String prefstoreName, Map<String, String> map) {

        final SharedPreferences.Editor e = context.getSharedPreferences(prefstoreName, Context.MODE_PRIVATE).edit();
        // Any entries already in the file keep their values unless the map supplies the same key.
        if (e != null) {
            for (String key : map.keySet()) {
                e.putString(key, map.get(key));
            }
            // commit writes synchronously on the calling thread.
            e.commit();
        }
    }
}
