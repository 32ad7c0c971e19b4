/*
 * Gathers independent device checks. Each is a static method that answers true or false from one
 * system source and keeps no state, so the checks can be called in any order.
 */
package com.talratra.guang.ext;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/** The device-environment checks that the risk report sends (root, debugging, SIM, hooks, VPN, charging). */
public final class WCUtils {

    /**
     * Looks for an su binary in each of these six directories and answers true on the first one
     * found; su placed anywhere else reads false.
     */
    public static boolean isRoot() {
        String[] dirs = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sbin/", "/vendor/bin/", "/su/bin/"};
        for (String dir : dirs) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAccessibilityEnabled(Context context) {
        // A missing setting defaults to 0 and counts as disabled; only the value 1 returns true.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1;
    }

    public static boolean isUSBDebugSetting(Context context) {
        // Any value above 0 counts as enabled, and a missing setting defaults to 0.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    public static boolean isSimCardReady() {
        // Uses the app context from Utils instead of a passed one; a missing service or any SIM
        // state other than ready gives false.
        TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean isXposedExist() {
        // Answers true if the class loads by name; catching Throwable also turns class-loading
        // errors into false.
        try {
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isVpnConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // Only the active network is checked: no active network, no capabilities, or no VPN
        // transport gives false.
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static boolean isUSBCharged(Context context) {
        // Registering a null receiver for the sticky battery broadcast returns its last intent
        // without subscribing. Only USB power counts, so AC or wireless charging returns false.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) == BatteryManager.BATTERY_PLUGGED_USB;
    }
}
