/*
 * Adapts an object iterator into a primitive int iterator by applying a mapper to each element as
 * it is requested.
 */
package unnamed;
import com.annimon.stream.function.ToIntFunction;

import java.util.Iterator;

public class MappedIntIterator<T> extends PrimitiveIterators.IntIterator {

    private final Iterator<? extends T> iterator;
    private final ToIntFunction<? super T> mapper;

    public MappedIntIterator(Iterator<? extends T> iterator, ToIntFunction<? super T> mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public int nextInt() {
        // Mapping is lazy, one element per call. Once the source is exhausted, its next() failure
        // propagates unchanged.
        return mapper.applyAsInt(iterator.next());
    }
}
