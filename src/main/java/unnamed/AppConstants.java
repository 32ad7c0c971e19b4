/*
 * Holds fixed build values: a release build with debugging off, version name 1.0 with code 1, and
 * a device-identifier key string.
 */
package unnamed;

/**
 * 应用常量类
 */
public final class AppConstants {

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String MIUI_DEVICE_ID_KEY = "com.miui.deviceid";
    public static final String EMPTY = "";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
}
