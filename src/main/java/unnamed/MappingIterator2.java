/*
 * Adapts a SteppedIterator into an LsaIterator by passing each element, together with the source's
 * position, through an IndexedFunction; hasNext and nextIteration both delegate to the same
 * source, so the mapped sequence is exactly as long as the source.
 */
package unnamed;

import com.annimon.stream.iterator.LsaIterator;

public class MappingIterator2<T, R> extends LsaIterator<R> {
    private final SteppedIterator<? extends T> source;
    private final IndexedFunction<? super T, ? extends R> mapper;

    public MappingIterator2(SteppedIterator<? extends T> source, IndexedFunction<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public R nextIteration() {
        // Arguments evaluate left to right, so getPosition() is read before next() advances the
        // source.
        return mapper.applyIndexed(source.getPosition(), source.next());
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
