package com.qq.e.ads.nativ;

/** Stand-in for the GDT ad SDK's app-download disclosure (blank for the stand-in's plain ad). */
public class NativeUnifiedADAppMiitInfo {
    public String getAppName() {
        return "";
    }

    public String getAuthorName() {
        return "";
    }

    public String getPermissionsUrl() {
        return "";
    }

    public String getPrivacyAgreement() {
        return "";
    }

    public String getVersionName() {
        return "";
    }
}
