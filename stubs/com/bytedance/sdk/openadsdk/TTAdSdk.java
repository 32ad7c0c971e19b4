package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the CSJ (Pangle) ad SDK's entry point: init and start succeed; no network. */
public class TTAdSdk {
    private static TTAdConfig config;
    private static boolean started;

    /** Told whether the SDK started. */
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /**
     * Calls back at once on the caller's thread; the SDK's start finishes its setup asynchronously
     * first.
     */
    public static void start(Callback callback) {
        if (config == null) {
            if (callback != null) {
                callback.fail(-1, "not initialised");
            }
            return;
        }
        started = true;
        if (callback != null) {
            callback.success();
        }
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        if (config != null && adConfig != null) {
            config.data = adConfig.data;
        }
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public static boolean isInitSuccess() {
        return started;
    }
}
