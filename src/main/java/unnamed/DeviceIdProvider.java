package unnamed;

/** The device's id for reports (DeviceInfo2.getDeviceId of the app). */
public class DeviceIdProvider {

    public static String get() {
        return SdkCore.getApplication() == null ? "" : DeviceInfo2.getDeviceId(SdkCore.getApplication());
    }
}
