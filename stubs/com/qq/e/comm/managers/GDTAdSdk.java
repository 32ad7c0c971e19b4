package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;
import java.util.Objects;

/** Stand-in for the GDT (Tencent) ad SDK's entry point: init and start succeed; no network. */
public class GDTAdSdk {
    private static String appId;

    /** Told whether the SDK started. */
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    /** The SDK's manager: buyer id, SDK info and the app dialog (no dialog in the stand-in). */
    public static class Manager {
        /** A buyer id made from the request: its parameters and the started app id (no server is asked). */
        public String getBuyerId(Map<String, Object> params) {
            return Integer.toHexString(Objects.hash(appId, params));
        }

        public String getSDKInfo(String posId) {
            return "";
        }

        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            return 0;
        }
    }

    public static Manager getGDTAdManger() {
        return new Manager();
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
