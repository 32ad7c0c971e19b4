package unnamed;

import android.app.Activity;

/** Told of each activity created once the SDK has started; logs it (the first commit routes nothing else through it). */
public class ActivityRouter {
    private static final ActivityRouter INSTANCE = new ActivityRouter();

    public static ActivityRouter getInstance() {
        return INSTANCE;
    }

    public void onActivityCreated(Activity activity) {
        LogUtils.debug("ActivityRouter", "created " + activity.getClass().getSimpleName());
    }
}
