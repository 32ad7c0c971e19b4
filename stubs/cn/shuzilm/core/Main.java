// Stand-in for the shuzilm device-id SDK: no id service exists here, so every query answers an empty id.
package cn.shuzilm.core;

import android.content.Context;

public class Main {
    public static void init(Context context, String key) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler("");
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        listener.handler("");
    }

    public static void getQueryID(Context context, String channel, String key, int mode, Listener listener) {
        listener.handler("");
    }

    public static void getDeviceLabel(int mode, Listener listener) {
        listener.handler("");
    }
}
