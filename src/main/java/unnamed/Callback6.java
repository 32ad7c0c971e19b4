package unnamed;

/** Told a call's result. */
public interface Callback6<T> extends SuccessCallback<T> {
    void onSuccess(T result);
}
