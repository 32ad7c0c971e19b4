package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A task that asks for one of the SDK's configs; its request names the module, the action and the SDK version. */
public abstract class BaseTask {
    public abstract JSONObject getConfigJson() throws JSONException;

    public abstract String getSdkVersion();

    /** The request for an action of a module, with this task's SDK version. */
    protected JSONObject fetchJson(String module, String action) throws JSONException {
        return new JSONObject().put("module", module).put("action", action).put("sdkVersion", getSdkVersion());
    }
}
