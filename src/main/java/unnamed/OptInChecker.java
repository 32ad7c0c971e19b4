package unnamed;

import android.content.Context;

/**
 * Asks whether the user has opted in to the optional services. No opt-in screen exists in this build, so the
 * answer is always "not opted in".
 */
public class OptInChecker {
    private Context context;

    public void requestPermission(Callback6<Boolean> callback) {
        callback.onSuccess(false);
    }

    public void initialize(Context context) {
        this.context = context;
    }
}
