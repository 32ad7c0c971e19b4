package unnamed;

import java.util.Iterator;

public class FilteringIterator3<T> extends AbstractIterator2<T> {
    private final Iterator<? extends T> source;
    
    private final FilterPredicate<? super T> predicate;
    
    public FilteringIterator3(Iterator<? extends T> iterator, FilterPredicate<? super T> predicate) {
        this.source = iterator;
        this.predicate = predicate;
    }
    
    @Override
    public void computeNext() {
        // On the first pass, skip leading elements that match the predicate.
        if (!this.isInit) {
            while(this.hasNext = this.source.hasNext()) {
                T value = (T) (this.next = this.source.next());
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
