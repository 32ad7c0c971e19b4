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
}
