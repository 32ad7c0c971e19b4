package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Returns each distinct element once, in first-seen order, using equals and hashCode.
 */
public class UniqueIterator<T> extends AbstractIterator2<T> {

    private final Iterator<? extends T> iterator;
    private final Set<T> seenItems;

    public UniqueIterator(Iterator<? extends T> iterator) {
        this.iterator = iterator;
        seenItems = new HashSet<>();
    }

    @Override
    public void computeNext() {
        // Ends with done false when the source runs out before an unseen value appears. The set
        // grows with every distinct value.
        while(done = iterator.hasNext()) {
            if (seenItems.add(value = iterator.next())) {
                break;
            }
        }
    }
}
