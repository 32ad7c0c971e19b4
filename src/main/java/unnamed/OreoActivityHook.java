/*
 * An ActivityHook for Android 8.0 (API 26) and above whose onActivity does nothing with the
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.O)
public final class OreoActivityHook implements ActivityHook {
    @Override
    public void onActivity(Activity activity) {
    }
}
