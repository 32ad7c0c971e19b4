package unnamed;

/** A value computed once, from the parameters of the first call to get, and kept. */
public abstract class ParamTask<T> {
    private volatile T value;

    public abstract T compute(Object[] params);

    public T get(Object... params) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = compute(params);
                }
            }
        }
        return value;
    }
}
