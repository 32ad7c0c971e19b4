// Stand-in for the ByteDance APM crash SDK's per-package settings loader: the SDK can't be had, so there is nothing to load.
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class PackageSettingsLoader {
    public PackageSettingsLoader(Context context) {
    }

    public void load(JSONObject config) {
    }
}
