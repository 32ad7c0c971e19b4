package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the GDT ad SDK's global privacy settings: keeps what the app sets. */
public class GlobalSetting {
    /**
     * These settings are only stored and never read here, whereas the SDK acts on them when it
     * collects data.
     */
    private static final Map<String, Boolean> convOptimizeInfo = new HashMap<>();
    private static final Map<String, Boolean> privacyInfo = new HashMap<>();
    private static boolean collectAppInstallStatus = true;
    private static boolean agreePrivacyStrategy = true;

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        convOptimizeInfo.putAll(info);
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        privacyInfo.putAll(info);
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }
}
