package unnamed;

import android.app.Application;

/** The SDK's full start: the facade's settings are taken, then the caller is told whether the SDK may be used. */
public class AppBootstrap {

    public static void setupDeviceCheckSimple(Application application, AdSourceSettings settings, DeviceStateCallback callback) {
        DebugConfig.startSdk(application, settings);
        callback.onDeviceStateResult(DebugConfig.isInitialized(), 0, "");
    }

    /** The preference key of the day's reward-video count; the indicator query clears it on a new day. */
    public static String getTimestamp() {
        return "ext_reward_video_count";
    }
}
