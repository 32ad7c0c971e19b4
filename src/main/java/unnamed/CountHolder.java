/*
 * Holds one process-wide int, created lazily by double-checked locking on a volatile field.
 */
package unnamed;

/**
 * 描述：计数器持有者，单例模式。
 */
public class CountHolder {
    private static volatile CountHolder instance;
    private int value;

    private CountHolder() {
    }

    public static CountHolder getInstance() {
        if (instance == null) {
            synchronized (CountHolder.class) {
                if (instance == null) {
                    instance = new CountHolder();
                }
            }
        }
        return instance;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int length) {
        // Zero and negative lengths are ignored, so the value stays at its default 0 or at its
        // last positive setting.
        if (length <= 0) return;
        this.value = length;
    }
}
