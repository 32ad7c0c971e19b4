// Stand-in for the ByteDance APM crash SDK's config source: the SDK can't be had, so there is no config.
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ConfigProvider {
    public static JSONObject getConfig(Context context) {
        return null;
    }
}
