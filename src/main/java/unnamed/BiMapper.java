/*
 * Two-argument function interface with composition helpers: andThen passes the pair's result
 * through a one-argument Function, and flip returns a mapper that takes the same two arguments in
 * swapped order.
 */
package unnamed;

import com.annimon.stream.function.Function;

public interface BiMapper<T, U, R> {

    R apply(T t, U u);

    public static class BiFunctions {

        private BiFunctions() {}

        public static <T, U, R, V> BiMapper<T, U, V> andThen(final BiMapper<? super T, ? super U, ? extends R> before, final Function<? super R, ? extends V> after) {
            return new BiMapper<T, U, V>() {
                @Override
                public V apply(T t, U u) {
                    return after.apply(before.apply(t, u));
                }
            };
        }

        public static <T, U, R> BiMapper<U, T, R> flip(final BiMapper<? super T, ? super U, ? extends R> original) {
            ObjectUtils.requireNonNull(original);
            return new BiMapper<U, T, R>() {
                @Override
                public R apply(U u, T t) {
                    // E.g. flipping a subtraction mapper makes (2, 5) yield 5 − 2 = 3.
                    return original.apply(t, u);
                }
            };
        }
    }
}
