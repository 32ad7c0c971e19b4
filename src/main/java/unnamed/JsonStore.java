/*
 * Keeps one JSON object as a string in a preference store, with the store's name and the value's
 * key both produced by StringCipher.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore {
    private final PreferenceStore store;

    public JsonStore() {
        store = new PreferenceStore(SdkCore.getApplication(), StringCipher.encrypt(""));
    }

    public JSONObject load() {
        // A missing, empty or unparsable stored value loads as a new empty JSONObject, so load
        // never returns null.
        String value = store.getString(StringCipher.encrypt(""));
        if (value == null || value.isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void save(JSONObject json) {
        store.putString(StringCipher.encrypt(""), json == null ? null : json.toString());
    }
}
