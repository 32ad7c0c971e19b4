/*
 * Picks a Glide DataRewinder.Factory for a value and builds a rewinder from it. wrap first looks
 * for a factory registered under the value's exact class. Failing that, it takes the first
 * factory, in HashMap iteration order, whose data class is a supertype, and otherwise falls back
 * to DEFAULT_FACTORY, whose rewinder just returns the value. Both methods synchronize on the
 * registry, so registration and lookup can run on different threads.
 */
package unnamed;
import com.google.common.base.Preconditions;
import com.bumptech.glide.load.data.DataRewinder;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class WrapperRegistry {

    private final Map<Class<?>, DataRewinder.Factory<?>> factories = new HashMap<>();
    private static final DataRewinder.Factory<?> DEFAULT_FACTORY = new DataRewinder.Factory<Object>() {
        @NonNull
        @Override
        public Class<Object> getDataClass() {
            // The default factory is never stored in the map, so wrap never calls this method.
            throw new UnsupportedOperationException(
                    "Not implemented");
        }

        @NonNull
        @Override
        public DataRewinder<Object> build(@NonNull final Object unwrapped) {
            return new SingletonHolder(unwrapped);
        }
    };

    @NonNull
    public synchronized <T> DataRewinder<T> wrap(@NonNull T unwrapped) {
        Preconditions.checkNotNull(unwrapped);
        DataRewinder.Factory factory = factories.get(unwrapped.getClass());
        if (factory == null) {
            for (DataRewinder.Factory<?> f : factories.values()) {
                if (f.getDataClass().isAssignableFrom(unwrapped.getClass())) {
                    factory = f;
                    break;
                }
            }
        }

        return (DataRewinder<T>) (factory != null ? factory : (DataRewinder.Factory) DEFAULT_FACTORY).build(unwrapped);
    }

    public synchronized void register(@NonNull final DataRewinder.Factory<?> factory) {
        // A factory whose data class is already registered replaces the earlier one.
        factories.put(factory.getDataClass(), factory);
    }

    public static final class SingletonHolder implements DataRewinder<Object> {
        private final Object value;

        public SingletonHolder(@NonNull final Object value) {
            this.value = value;
        }

        @NonNull
        @Override
        public Object rewindAndGet() {
            return value;
        }

        @Override
        public void cleanup() {
        }
    }
}
