/*
 * One shared instance hands out the application context, which is fetched from Utils.getApp on
 * each call rather than stored.
 */
package app.device;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Gives the device helpers the application's context. */
public final class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return Utils.getApp();
    }
}
