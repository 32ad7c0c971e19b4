/*
 * Lazily maps each element of a source iterator through a function as it is requested.
 */
package unnamed;
import com.annimon.stream.function.Function;
import com.annimon.stream.iterator.LsaIterator;

import java.util.Iterator;

public class TransformingIterator2<T, R> extends LsaIterator<R> {
    private final Iterator<? extends T> iterator;
    private final Function<? super T, ? extends R> function;

    public TransformingIterator2(Iterator<? extends T> iterator, Function<? super T, ? extends R> function) {
        this.iterator = iterator;
        this.function = function;
    }

    @Override
    public R nextIteration() {
        // The function runs once per element fetched, never in hasNext; exhaustion is reported by
        // the source iterator's next().
        return function.apply(iterator.next());
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }
}
