package unnamed;
import com.annimon.stream.iterator.LsaExtIterator;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Returns each distinct element once, in first-seen order, using equals and hashCode.
 */
public class UniqueIterator<T> extends LsaExtIterator<T> {

    private final Iterator<? extends T> iterator;
    private final Set<T> seenItems;

    public UniqueIterator(Iterator<? extends T> iterator) {
        this.iterator = iterator;
        seenItems = new HashSet<>();
    }

    @Override
    public void nextIteration() {
        // Ends with hasNext false when the source runs out before an unseen value appears. The set
        // grows with every distinct value.
        while(hasNext = iterator.hasNext()) {
            if (seenItems.add(next = iterator.next())) {
                break;
            }
        }
    }
}
