package unnamed;

import android.content.Context;

/** Hands the push client's answer to setting an alias to the caller's callback. */
public final class SetAliasCallback implements PushClient.Task {
    public final PushManager manager;
    public final FloatAnimatable callback;
    public final Context context;

    public SetAliasCallback(PushManager manager, FloatAnimatable callback, Context context) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onResult(int code) {
        callback.onResult(new FloatValue(code, ""));
    }
}
