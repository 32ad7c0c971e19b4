package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ ad SDK's privacy controller: the app says what the SDK may read. */
public abstract class TTCustomController {
    public boolean alist() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public String getAndroidId() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }

    public com.bytedance.sdk.openadsdk.LocationProvider getTTLocation() {
        return null;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public String getMacAddress() {
        return null;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig getMediationPrivacyConfig() {
        return null;
    }

    public boolean isCanUsePermissionRecordAudio() {
        return true;
    }

    public java.util.Map<String, Object> userPrivacyConfig() {
        return null;
    }

    public boolean isCanUseMessage() {
        return true;
    }
}
