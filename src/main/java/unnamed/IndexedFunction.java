package unnamed;

import com.annimon.stream.Objects;

import com.annimon.stream.function.Function;

/**
 * Uniary transformation of an individual value into another value
 *
 * @param <T> the type of thingy that the method may be applied to
 * @param <R> the type of the result
 */
public interface IndexedFunction<T, R> {
    /**
     * Applies a transformation.
     *
     * @param index the index of the thingy
     * @param value the thingy
     * @return the result of the application of the function
     */
    R applyIndexed(int index, T value);

    /**
     * Factory class for creating IndexedFunctions.
     */
    static class IndexedFunctionFactory {

        /**
         * Private so the factory is used only through its static methods.
         */
        private IndexedFunctionFactory() {
            // Factory class
        }

        /**
         * Creates a new IndexedFunction that ignores the
         * provided index.
         *
         * @param operation the computation to apply
         * @return a new IndexedFunction wrapping operation
         */
        public static <T, R> IndexedFunction<T, R> of(
                final Function<? super T, ? extends R> operation) {
            // Checked once here, while wrapping, before any applyIndexed call.
            Objects.requireNonNull(operation);
            return new IndexedFunction<T, R>() {
                @Override
                public R applyIndexed(final int index, final T value) {
                    // The index is dropped, so operation sees only the value, and equal values at
                    // different indexes are handled alike.
                    return operation.apply(value);
                }
            };
        }
    }
}
