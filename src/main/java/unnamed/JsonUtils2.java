package unnamed;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {
    /**
     * Null inputs are skipped, and on a key collision the value from second wins. If a
     * JSONException occurs, it is logged and the partly merged object is returned.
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
}
