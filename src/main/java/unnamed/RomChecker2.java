package unnamed;

import android.os.Build;

/** Android release checks. */
public final class RomChecker2 {
    private RomChecker2() {
    }

    /** Whether the device runs Android 13 (API 33) or later. */
    public static boolean isAtLeastTiramisu() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
