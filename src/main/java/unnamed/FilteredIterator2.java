/*
 * Wraps an indexed int iterator and yields only the values whose index and value pass the
 * predicate. hasNext looks ahead once and caches the outcome in current, ready and fetched.
 * nextInt hands back the cached value and clears fetched, so the next hasNext looks ahead again.
 */
package unnamed;

import com.annimon.stream.iterator.PrimitiveIndexedIterator;

import java.util.NoSuchElementException;

public class FilteredIterator2 extends PrimitiveIterators.IntIterator {
    private final PrimitiveIndexedIterator.OfInt source;
    private final IndexPredicate predicate;
    private int current;
    private boolean ready;
    private boolean fetched;

    public FilteredIterator2(final PrimitiveIndexedIterator.OfInt source, final IndexPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    // Moves to the next element accepted by the predicate
    private void advance() {
        while (source.hasNext()) {
            int index = source.getIndex();
            current = source.next();
            if (predicate.test(index, current)) {
                ready = true;
                return;
            }
        }
        // Reached when the source runs out with no match, so hasNext reports false from now on.
        ready = false;
    }

    @Override
    public boolean hasNext() {
        if (!fetched) {
            advance();
            fetched = true;
        }
        return ready;
    }

    @Override
    public int nextInt() {
        // Lets nextInt work without a prior hasNext call by running the look-ahead itself.
        if (!fetched) ready = hasNext();
        if (!ready) throw new NoSuchElementException();
        fetched = false;
        return current;
    }
}
