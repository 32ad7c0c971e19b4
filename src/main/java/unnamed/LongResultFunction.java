package unnamed;

public interface LongResultFunction<R> {
    R apply(long l);

    class LongResultFunctions {
        private LongResultFunctions() {
        }

        public static <R> LongResultFunction<R> of(ThrowingLongFunction<? extends R, Throwable> function) {
            // With a null default, any failure comes back as null.
            return ofWithDefault(function, null);
        }

        // Any throwable from the wrapped function yields the default value.
        public static <R> LongResultFunction<R> ofWithDefault(ThrowingLongFunction<? extends R, Throwable> function, R defaultValue) {
            return new LongResultFunction<R>() {
                @Override
                public R apply(long l) {
                    try {
                        return function.apply(l);
                    } catch (Throwable e) {
                        return defaultValue;
                    }
                }
            };
        }
    }
}
