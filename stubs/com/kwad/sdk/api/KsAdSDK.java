package com.kwad.sdk.api;

import android.content.Context;

/** Stand-in for the Kuaishou ad SDK's entry point: init and start succeed; no network. */
public class KsAdSDK {
    private static SdkConfig config;
    private static boolean started;
    private static boolean personalRecommend = true;

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return true;
    }

    public static void start() {
        started = config != null;
    }

    public static KsLoadManager getLoadManager() {
        return started ? new KsLoadManager() : null;
    }

    public static void setPersonalRecommend(boolean enable) {
        personalRecommend = enable;
    }
}
