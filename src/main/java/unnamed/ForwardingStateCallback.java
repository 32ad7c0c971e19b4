/*
 * Adapts StateObserver to FloatAnimatable: each state change is wrapped and passed to the stored
 * callback, while the PushManager is kept in a public field that is not used here.
 */
package unnamed;

public final class ForwardingStateCallback implements StateObserver {

    public final PushManager listener;
    public final FloatAnimatable callback;

    public ForwardingStateCallback(final PushManager pushManager, final FloatAnimatable floatAnimatable) {
        this.listener = pushManager;
        this.callback = floatAnimatable;
    }

    @Override
    public final void onStateChanged(final int permission) {
        // The int state becomes the FloatValue's first argument.
        callback.onResult(new FloatValue(permission, ""));
    }
}
