/*
 * Groups a Supplier that creates an A, a BiConsumer that feeds each T into it, and a Function that
 * maps A to R.
 */
package unnamed;
import com.annimon.stream.function.Supplier;
import com.annimon.stream.function.BiConsumer;
import com.annimon.stream.function.Function;

public interface Transformer<T, A, R> {
    Function<A, R> getMapper();

    BiConsumer<A, T> getConverter();

    Supplier<A> getPredicate();
}
