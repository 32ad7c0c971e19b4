/*
 * Returns the screen density in dpi as text. A null context or a failed lookup returns the last
 * cached value, which is "0" before any lookup succeeds.
 */
package app.device;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DisplayInfo {
    private static int densityDpi = 0;

    public static String getDensityDpiText(Context context) {
        if (context != null) {
            try {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                displayMetrics = context.getResources().getDisplayMetrics();
                densityDpi = displayMetrics.densityDpi;
            } catch (Throwable ignored) {
            }
        }
        return densityDpi + "";
    }
}
