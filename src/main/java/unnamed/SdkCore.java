package unnamed;

import android.app.Application;

/** The ad SDK's global state: the application, the init params, the test switch. */
public class SdkCore {
    private static final int SDK_VERSION_CODE = 31002;
    private static Application application;
    private static AdConfig5 config;
    private static boolean initialized;

    /** Told when the SDK's start has finished. */
    public interface CompleteCallback {
        void onComplete();
    }

    public static void startSdk(Application app, AdConfig5 params) {
        application = app;
        config = params;
        initialized = true;
    }

    public static Application getApplication() {
        return application;
    }

    public static AdConfig5 getConfig() {
        return config;
    }

    public static boolean getInitialized() {
        return initialized;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isTestMode() {
        return config != null && config.isTestMode();
    }

    public static int getSdkVersionCode() {
        return SDK_VERSION_CODE;
    }

    public static String getSdkVersion() {
        return String.valueOf(SDK_VERSION_CODE);
    }

    public static String getInfo() {
        return getSdkVersion();
    }
}
