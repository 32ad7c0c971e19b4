package unnamed;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;

import com.blankj.utilcode.util.ActivityUtils;

/** The ad SDK's global state: the application, the init params, the test switch. */
public class SdkCore {
    private static final int SDK_VERSION_CODE = 31002;
    private static Application application;
    private static AdConfig5 config;
    private static boolean initialized;
    private static boolean androidIdDisabled;

    private static final CacheStore cacheStore = new CacheStore();

    /** The device ids the SDK keeps. */
    public static class CacheStore {
        private String deviceId;

        public String getDeviceId() {
            return deviceId;
        }

        public String getStoredOaid() {
            return new PreferenceStore(application, StringCipher.encrypt("")).getString(StringCipher.encrypt(""));
        }

        /** The device's region: its locale's country. */
        public String getRegion() {
            return java.util.Locale.getDefault().getCountry();
        }

        /** This install's id: made once, then kept. */
        public String getUuid() {
            PreferenceStore store = new PreferenceStore(application, "sdk_cache_store");
            String uuid = store.getString("uuid");
            if (uuid.isEmpty()) {
                uuid = java.util.UUID.randomUUID().toString();
                store.putString("uuid", uuid);
            }
            return uuid;
        }

        public String getChannel() {
            return SdkCore.getChannel();
        }

        /** The signed-in user's id, as the login service holds it ("" when none). */
        public String getUserId() {
            LoginApi api = ModuleRegistry.getInstance(LoginApi.class);
            com.talratra.guang.base.beans.UserInfo info = api == null ? null : api.getUserInfo();
            return info == null || info.getUserId() == 0 ? "" : String.valueOf(info.getUserId());
        }
    }

    public static CacheStore getCacheStore() {
        return cacheStore;
    }

    /** Makes the given device id the one the cache store holds. */
    public static void openCacheStore(String deviceId) {
        cacheStore.deviceId = deviceId;
    }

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

    public static boolean isDebug() {
        return config != null && config.isDebug();
    }

    /** Whether the SDK has been handed the application (initWithFlags) but not started yet (startSdk). */
    public static boolean getInitializing() {
        return application != null && !initialized;
    }

    /** 1 once the SDK has started, else 0. */
    public static int getState() {
        return initialized ? 1 : 0;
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

    public static String getConfigSecret() {
        return config == null ? null : config.getAppSecret();
    }

    public static String getConfigAppKey() {
        return config == null ? null : config.getAppKey();
    }

    public static String getChannel() {
        return config == null ? null : config.getChannel();
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    /** Takes the application early and whether the Android ID may be read. */
    public static void initWithFlags(Application app, boolean disableAndroidId) {
        application = app;
        androidIdDisabled = disableAndroidId;
    }

    /** Whether reading device ids (the Android ID and the like) has been switched off. */
    public static boolean isAdSwitchOn() {
        return androidIdDisabled;
    }

    /** The device's Android ID, or "" when reading it has been switched off. */
    public static String getChannelId(android.content.Context app) {
        if (androidIdDisabled || app == null) {
            return "";
        }
        String id = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The in-app purchase service the module registry holds (null before the services are registered). */
    public static com.talratra.guang.base.services.function.FunctionInnerBuy getInnerBuyFunction() {
        return ModuleRegistry.getInstance(InnerBuyService.class);
    }

    /** Hands an event to the registered app config's tracker. */
    public static void uploadEvent(String name, org.json.JSONObject data) {
        AppConfig3 appConfig = ModuleRegistry.getInstance(AppConfig3.class);
        if (appConfig != null) {
            appConfig.track(name, data);
        }
    }

    /** Whether the SDK is still busy with its start (handed the application but not started yet): work that needs it waits. */
    public static boolean isServiceReady() {
        return getInitializing();
    }
}
