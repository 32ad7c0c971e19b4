/*
 * Yields a source iterator's elements minus its leading run of elements that satisfy the
 * predicate, and passes every element after the first non-match through untested. nextIteration
 * fills the inherited next and hasNext fields, which hold the lookahead.
 */
package unnamed;

import com.annimon.stream.iterator.LsaExtIterator;

import com.annimon.stream.function.Predicate;

import java.util.Iterator;

public class FilteringIterator3<T> extends LsaExtIterator<T> {
    private final Iterator<? extends T> source;
    
    private final Predicate<? super T> predicate;
    
    public FilteringIterator3(Iterator<? extends T> iterator, Predicate<? super T> predicate) {
        this.source = iterator;
        this.predicate = predicate;
    }
    
    @Override
    public void nextIteration() {
        // On the first pass, skip leading elements that match the predicate.
        if (!this.isInit) {
            while(this.hasNext = this.source.hasNext()) {
                T value = this.next = this.source.next();
                // Example: with source 1,2,3,1 and predicate x < 2, the loop skips 1 and stops at
                // 2, so the iterator yields 2,3,1.
                if (!this.predicate.test(value)) {
                    return;
                }
            }
        }

        this.hasNext = this.hasNext && this.source.hasNext();
        if (!this.hasNext) {
            return;
        }
        this.next = this.source.next();
    }
}
