package unnamed;

import android.app.Activity;

/** Something done to an Activity by its host. */
public interface ActivityHook {
    void onActivity(Activity activity);
}
