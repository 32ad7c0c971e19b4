package unnamed;

import com.annimon.stream.iterator.PrimitiveExtIterator;

import com.annimon.stream.function.IntPredicate;

/**
 * Yields the source's values but drops the leading run that the filter accepts; after that, values
 * pass unchecked.
 */
public class FilteringIterator4 extends PrimitiveExtIterator.OfInt {

    private final PrimitiveIterators.IntIterator source;
    private final IntPredicate filter;

    public FilteringIterator4(PrimitiveIterators.IntIterator source, IntPredicate filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override
    public void nextIteration() {
        // On the first pass, skip the leading elements accepted by the filter
        if (!isInit) {
            // An exhausted source leaves hasNext false here, so nothing is read past the end.
            while ((hasNext = source.hasNext())) {
                next = source.next();
                if (!filter.test(next)) return;
            }
        }
        // Once hasNext is false it stays false, even if the source later has more.
        hasNext = hasNext && source.hasNext();
        if (!hasNext) return;
        next = source.next();
    }

}
