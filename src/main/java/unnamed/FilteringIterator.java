package unnamed;

import com.annimon.stream.iterator.LsaExtIterator;

import com.annimon.stream.function.IndexedPredicate;

public class FilteringIterator<T> extends LsaExtIterator<T> {

    private final SteppedIterator<? extends T> source;
    private final IndexedPredicate<? super T> filter;

    /**
     * Constructs an iterator that skips the leading elements of the provided stepped iterator
     * while the predicate holds.
     *
     * @param source the stepped iterator to read from
     * @param filter the predicate to evaluate elements
     */
    public FilteringIterator(SteppedIterator<? extends T> source, IndexedPredicate<? super T> filter) {
        this.source = source;
        this.filter = filter;
    }

    /**
     * Before initialization, skips elements while the predicate holds; afterwards advances to the next element.
     */
    @Override
    public void nextIteration() {
        if (!isInit) {
            while (hasNext = source.hasNext()) {
                // The position is read before next() so the predicate sees the index of the
                // element it tests.
                int index = source.getPosition();
                T value = next = source.next();
                if (!filter.test(index, value)) {
                    // next already holds the first failing element, so it is returned without
                    // another advance.
                    return;
                }
            }
        }

        // Reached after initialization, or when skipping used up the source; then hasNext is
        // false and nothing is read.
        hasNext = hasNext && source.hasNext();
        if (!hasNext) {
            return;
        }
        next = source.next();
    }
}
