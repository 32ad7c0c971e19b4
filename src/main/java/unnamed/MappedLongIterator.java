package unnamed;

import com.annimon.stream.iterator.PrimitiveIndexedIterator;

/**
 * Wraps a timestamp iterator and turns each element into a long using its position and value.
 */
public class MappedLongIterator extends PrimitiveIterators.LongIterator {

    private final PrimitiveIndexedIterator.OfLong iterator;
    private final LongByIntFunction mapper;

    public MappedLongIterator(PrimitiveIndexedIterator.OfLong iterator, LongByIntFunction mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public long nextLong() {
        // getIndex() is read before next() advances, so the mapper gets the position of the element
        // being returned.
        return mapper.applyAsLong(iterator.getIndex(), iterator.next());
    }

}
