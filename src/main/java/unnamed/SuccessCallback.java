package unnamed;

/** Told a pay call's result. */
public interface SuccessCallback<T> {
    void onSuccess(T result);
}
