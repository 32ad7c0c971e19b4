/*
 * Supplies configuration JSON by calling the inherited fetchJson with "sdkConfig" and "obtain",
 * and reports the SDK version "5.0.0".
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfigTask extends BaseTask {

    @Override
    public JSONObject getConfigJson() throws JSONException {
        return fetchJson("sdkConfig", "obtain");
    }

    @Override
    public String getSdkVersion() {
        return "5.0.0";
    }

}
