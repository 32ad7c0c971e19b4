package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import java.io.File;

/** Stand-in for the CSJ (Pangle) SDK's plugin helper: names the folder the SDK's plugin files live in (the app's files folder here). */
public class s_2 {

    public static File vf(Context context) {
        return context.getFilesDir();
    }
}
