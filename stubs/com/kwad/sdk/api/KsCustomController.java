package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK's privacy controller: the app says what the SDK may read. */
public abstract class KsCustomController {
    public boolean canUseNetworkState() {
        return true;
    }

    public boolean canReadLocation() {
        return true;
    }

    public boolean canUseMacAddress() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public String getImei() {
        return null;
    }

    public String getOaid() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public boolean canReadInstalledPackages() {
        return true;
    }

    public boolean canUseOaid() {
        return true;
    }
}
