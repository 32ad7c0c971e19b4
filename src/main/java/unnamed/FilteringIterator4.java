package unnamed;

/**
 * Yields the source's values but drops the leading run that the filter accepts; after that, values
 * pass unchecked.
 */
public class FilteringIterator4 extends ExtendedIterators.IntAbstractIterator {

    private final PrimitiveIterators.IntIterator source;
    private final IndexValidator filter;

    public FilteringIterator4(PrimitiveIterators.IntIterator source, IndexValidator filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override
    public void computeNext() {
        // On the first pass, skip the leading elements accepted by the filter
        if (!ready) {
            // An exhausted source leaves done false here, so nothing is read past the end.
            while ((done = source.hasNext())) {
                value = source.next();
                if (!filter.test(value)) return;
            }
        }
        // Once done is false it stays false, even if the source later has more.
        done = done && source.hasNext();
        if (!done) return;
        value = source.next();
    }

}
