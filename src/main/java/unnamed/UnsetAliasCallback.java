package unnamed;

/** Hands the push client's answer to removing the alias to the caller's callback. */
public final class UnsetAliasCallback implements PushClient.Task {
    public final PushManager manager;
    public final ResultCallback callback;

    public UnsetAliasCallback(PushManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int code) {
        callback.onResult(new ValueHolder(code));
    }
}
