package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DistinctIterator<T, K> extends AbstractIterator2<T> {

    private final Iterator<? extends T> source;

    private final Mapper<? super T, ? extends K> keyFunction;
    private final Set<K> seenKeys;

    public DistinctIterator(Iterator<? extends T> source, Mapper<? super T, ? extends K> keyFunction) {
        this.source = source;
        this.keyFunction = keyFunction;
        this.seenKeys = new HashSet<>();
    }

    @Override
    public void computeNext() {
        // stops at the first element whose key has not been seen yet
        while (this.hasNext = source.hasNext()) {
            T next = source.next();
            this.next = next;
            K key = keyFunction.apply(next);
            if (seenKeys.add(key)) {
                break;
            }
        }
    }
}
