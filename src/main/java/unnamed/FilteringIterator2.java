/*
 * Wraps a source iterator and yields only the values the predicate accepts, looking one match
 * ahead. hasNext calls advance, which pulls from the source until it finds a match or runs out,
 * and caches the outcome in fetched, hasMatch and current. next hands out that cached value and
 * clears fetched, so the following hasNext fetches again. Removal throws.
 */
package unnamed;

import com.annimon.stream.function.Predicate;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator filtering another iterator's values based on a predicate.
 *
 */
public class FilteringIterator2<T> implements Iterator<T> {

    private final Iterator<? extends T> source;
    private final Predicate<? super T> predicate;
    private boolean fetched;
    private boolean hasMatch;
    private T current;


    public FilteringIterator2(Iterator<? extends T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }


    private void advance() {
        while (source.hasNext()) {
            current = source.next();
            if (predicate.test(current)) {
                hasMatch = true;
                return;
            }
        }
        // The source ran dry. current may still hold the last rejected value, but with hasMatch
        // false, next throws instead of returning it.
        hasMatch = false;
    }

    @Override
    public boolean hasNext() {
        // Because fetched is set, repeated hasNext calls before next do not skip elements.
        if (!fetched) {
            advance();
            fetched = true;
        }
        return hasMatch;
    }

    @Override
    public T next() {
        if (!fetched) {
            hasMatch = hasNext();
        }
        if (!hasMatch) {
            throw new NoSuchElementException();
        }
        fetched = false;
        return current;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }




}
