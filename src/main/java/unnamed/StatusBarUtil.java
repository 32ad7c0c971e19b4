package unnamed;

import android.content.res.Resources;

/** The height of the system's status bar. */
public class StatusBarUtil {

    public static int getStatusBarHeight(Resources resources) {
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
