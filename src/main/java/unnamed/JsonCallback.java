package unnamed;

import org.json.JSONObject;

/** Takes a JSON object that is ready to be sent (the stats chain hands its batches to it). */
public interface JsonCallback {
    void accept(JSONObject json);
}
