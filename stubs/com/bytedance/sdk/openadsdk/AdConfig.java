/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

import java.util.Map;

/** The SDK's start settings. */
public class AdConfig {
    /**
     * Nothing in this stub sets these fields, and several getters return fixed values, so reads
     * give defaults, not the app's init settings as in the SDK.
     */
    private String appId;
    private String appName;
    private boolean paid;
    private boolean debug;
    private boolean useMediation;
    private TTCustomController customController;
    private IMediationConfig mediationConfig;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isPaid() {
        return paid;
    }

    public String getKeywords() {
        return null;
    }

    public String getData() {
        return null;
    }

    public int getTitleBarTheme() {
        return 0;
    }

    public boolean isAllowShowNotify() {
        return true;
    }

    public boolean isDebug() {
        return debug;
    }

    public int[] getDirectDownloadNetworkType() {
        return null;
    }

    public boolean isSupportMultiProcess() {
        return false;
    }

    public TTCustomController getCustomController() {
        return customController;
    }

    public int getPluginUpdateConfig() {
        return 0;
    }

    public int getAgeGroup() {
        return 0;
    }

    public int getThemeStatus() {
        return 0;
    }

    public IMediationConfig getMediationConfig() {
        return mediationConfig;
    }

    public boolean isUseMediation() {
        return useMediation;
    }

    public Map<String, Object> getInitExtra() {
        return null;
    }
}
