package unnamed;

import android.content.Context;

/** Facts about the running app. */
public final class AppInfo {
    private AppInfo() {
    }

    /** The seed of the app's AES key: its package name. */
    public static String getKeySeed(Context context) {
        return context.getPackageName();
    }

    public static Context resolveContext(Context context) {
        return context;
    }
}
