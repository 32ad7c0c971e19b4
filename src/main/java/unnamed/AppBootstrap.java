package unnamed;

import android.app.Application;

/** The SDK's full start: the facade's settings are taken, then the caller is told whether the SDK may be used. */
public class AppBootstrap {

    public static void setupDeviceCheckSimple(Application application, AdSourceSettings settings, DeviceStateCallback callback) {
        DebugConfig.startSdk(application, settings);
        callback.onDeviceStateResult(DebugConfig.isInitialized(), 0, "");
    }
}
