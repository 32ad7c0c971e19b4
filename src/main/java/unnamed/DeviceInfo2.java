package unnamed;

import android.os.Build;

/** Facts about the device. */
public class DeviceInfo2 {
    /** Whether the device is a Huawei one, whose OAID comes from HMS. */
    public static boolean isManufacturerMatchB() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
