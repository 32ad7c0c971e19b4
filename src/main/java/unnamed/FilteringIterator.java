package unnamed;

public class FilteringIterator<T> extends AbstractIterator2<T> {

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
    public void computeNext() {
        if (!initialized) {
            while (hasNextItem = source.hasNext()) {
                // The position is read before next() so the predicate sees the index of the
                // element it tests.
                int index = source.getPosition();
                T value = nextItem = source.next();
                if (!filter.test(index, value)) {
                    // nextItem already holds the first failing element, so it is returned without
                    // another advance.
                    return;
                }
            }
        }

        // Reached after initialization, or when skipping used up the source; then hasNextItem is
        // false and nothing is read.
        hasNextItem = hasNextItem && source.hasNext();
        if (!hasNextItem) {
            return;
        }
        nextItem = source.next();
    }
}
