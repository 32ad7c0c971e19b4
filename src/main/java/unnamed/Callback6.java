package unnamed;

/** Told a call's result. */
public interface Callback6<T> {
    void onSuccess(T result);
}
