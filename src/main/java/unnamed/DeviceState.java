package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

/** The device's state when an ad is reported: whether its screen is on, and whether it is locked. */
public class DeviceState {
    public static boolean queryState(Context context) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return power != null && power.isInteractive();
    }

    public static boolean queryExtraState(Context context) {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardLocked();
    }
}
