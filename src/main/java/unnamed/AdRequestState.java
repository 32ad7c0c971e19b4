package unnamed;

import com.blankj.utilcode.util.AppUtils;

/** The app's state when an ad request is reported: whether the app is in the foreground. */
public class AdRequestState {
    public static boolean current() {
        return AppUtils.isAppForeground();
    }
}
