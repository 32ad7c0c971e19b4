/*
 * Wraps a supplier so the first non-null result is stored in a volatile field and later calls
 * return it without locking. A null result makes checkNotNull throw and nothing is stored, so the
 * next call asks the wrapped supplier again.
 */
package unnamed;
import com.google.common.base.Preconditions;

public final class Memoizer {
    private Memoizer() {
    }

    public static <T> ValueSupplier<T> memoize(final ValueSupplier<T> supplier) {
        return new ValueSupplier<T>() {
            private volatile T value;

            @Override
            public T get() {
                // Double-checked locking so the wrapped supplier is asked only once
                if (value == null) {
                    synchronized (this) {
                        if (value == null) {
                            value = Preconditions.checkNotNull(supplier.get());
                        }
                    }
                }
                return value;
            }
        };
    }

    public interface ValueSupplier<T> {
        T get();
    }
}
