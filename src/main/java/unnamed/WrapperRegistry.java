package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class WrapperRegistry {

    private final Map<Class<?>, Wrapper.Factory2<?>> factories = new HashMap<>();
    private static final Wrapper.Factory2<?> DEFAULT_FACTORY = new Wrapper.Factory2<Object>() {
        @NonNull
        @Override
        public Class<Object> getType() {
            throw new UnsupportedOperationException(
                    "Not implemented");
        }

        @NonNull
        @Override
        public Wrapper<Object> wrap(@NonNull final Object unwrapped) {
            return new SingletonHolder(unwrapped);
        }
    };

    @NonNull
    public synchronized <T> Wrapper<T> wrap(@NonNull T unwrapped) {
        ObjectChecks.requireNonNull(unwrapped);
        Wrapper.Factory2 factory = factories.get(unwrapped.getClass());
        if (factory == null) {
            for (Wrapper.Factory2<?> f : factories.values()) {
                if (f.getType().isAssignableFrom(unwrapped.getClass())) {
                    factory = f;
                    break;
                }
            }
        }

        return (Wrapper<T>) (factory != null ? factory : (Wrapper.Factory2) DEFAULT_FACTORY).wrap(unwrapped);
    }

    public synchronized void register(@NonNull final Wrapper.Factory2<?> factory) {
        factories.put(factory.getType(), factory);
    }

    public static final class SingletonHolder implements Wrapper<Object> {
        private final Object value;

        public SingletonHolder(@NonNull final Object value) {
            this.value = value;
        }

        @NonNull
        @Override
        public Object get() {
            return value;
        }

        @Override
        public void recycle() {
        }
    }
}
