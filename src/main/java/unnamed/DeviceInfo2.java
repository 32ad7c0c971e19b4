package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** Facts about the device. */
public class DeviceInfo2 {
    /** Whether the device is a Huawei one, whose OAID comes from HMS. */
    public static boolean isManufacturerMatchB() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Whether the device is of the maker whose devices skip the config refresh just after midnight. The code does not
     * say which maker that is, so no device is taken for it.
     */
    public static boolean isManufacturerMatchD() {
        return false;
    }

    /** The device's id: its Android id, which the app may read. */
    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The device's IMEI, or "" where the app may not read it. */
    public static String getImei(Context context) {
        try {
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getImei();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getDeviceIdentifier(Context context) {
        return getAndroidId(context);
    }

    /** The system's HTTP user agent. */
    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    /** Whether the device has a connected network. */
    public static boolean isNetworkConnected(Context context) {
        try {
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
