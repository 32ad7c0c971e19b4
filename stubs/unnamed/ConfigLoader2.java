// Stand-in for the outside SDK's config loader that ThrottledStarter reads before starting the SDK's service:
// the SDK can't be had, so there is no config to load.
package unnamed;

import android.content.Context;

public class ConfigLoader2 {
    private static final ConfigLoader2 INSTANCE = new ConfigLoader2();

    public static ConfigLoader2 getInstance() {
        return INSTANCE;
    }

    public void load(Context context) {
    }
}
