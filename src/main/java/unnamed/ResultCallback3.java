package unnamed;

/** Told a request's result or why it failed. */
public interface ResultCallback3<T> {
    void onSuccess(T result);

    void onFail(String error);
}
