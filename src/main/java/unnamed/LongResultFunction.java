/*
 * Declares a long-to-result function whose helpers wrap a throwing function so that callers get a
 * plain result instead of a checked exception.
 */
package unnamed;
import com.annimon.stream.function.ThrowableLongFunction;

public interface LongResultFunction<R> {
    R apply(long l);

    /**
     * The private constructor means this holder only offers static factories.
     */
    class LongResultFunctions {
        private LongResultFunctions() {
        }

        public static <R> LongResultFunction<R> of(ThrowableLongFunction<? extends R, Throwable> function) {
            // The default is null, so any failure surfaces as a null result.
            return ofWithDefault(function, null);
        }

        // Any throwable from the wrapped function yields the default value.
        public static <R> LongResultFunction<R> ofWithDefault(ThrowableLongFunction<? extends R, Throwable> function, R defaultValue) {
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
