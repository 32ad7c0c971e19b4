package com.qq.e.comm.managers;

import android.content.Context;

/** Stand-in for the GDT (Tencent) ad SDK's entry point: init and start succeed; no network. */
public class GDTAdSdk {
    private static String appId;

    /** Told whether the SDK started. */
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        if (listener != null) {
            listener.onStartSuccess();
        }
    }
}
