package unnamed;

import android.app.Application;

/**
 * The SDK's global state. Minimal form written by the services area (only the members its files call);
 * the ad layer's SdkCore replaces it.
 */
public class SdkCore {
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static boolean isTestMode() {
        return false;
    }
}
