/*
 * Wraps an indexed double iterator and yields only the values whose index and value satisfy the
 * predicate, finding each match lazily on demand. For example, with a source of 1.0, 2.0, 3.0 and
 * the predicate value > 1.5, the first hasNext call skips 1.0 and nextDouble returns 2.0.
 */
package unnamed;

import com.annimon.stream.iterator.PrimitiveIndexedIterator;

import com.annimon.stream.function.IndexedDoublePredicate;

import java.util.NoSuchElementException;

public class FilteredDoubleIterator extends PrimitiveIterators.DoubleIterator {

    private final PrimitiveIndexedIterator.OfDouble source;
    private final IndexedDoublePredicate predicate;
    private double currentValue;
    private boolean nextFound;
    private boolean peeked;

    public FilteredDoubleIterator(PrimitiveIndexedIterator.OfDouble source, IndexedDoublePredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    /**
     * Reads the index before calling next so that the predicate sees the index matching that
     * value. It stops at the first match, and nextFound ends false once the source is exhausted.
     */
    private void advance() {
        while (source.hasNext()) {
            int index = source.getIndex();
            double value = source.next();
            currentValue = value;
            if (predicate.test(index, value)) {
                nextFound = true;
                return;
            }
        }
        nextFound = false;
    }

    @Override
    public boolean hasNext() {
        // The peeked flag means repeated hasNext calls look ahead only once and consume no further
        // source elements.
        if (!peeked) {
            advance();
            peeked = true;
        }
        return nextFound;
    }

    @Override
    public double nextDouble() {
        if (!peeked) {
            nextFound = hasNext();
        }
        if (!nextFound) {
            throw new NoSuchElementException();
        }
        // Clearing peeked makes the next hasNext call search for a new match.
        peeked = false;
        return currentValue;
    }
}
