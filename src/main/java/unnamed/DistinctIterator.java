/*
 * Lets each element through only the first time its key, as computed by the key function, appears
 * in the source. The base iterator calls nextIteration to fetch ahead. seenKeys keeps every
 * distinct key for the whole life of the iterator.
 */
package unnamed;

import com.annimon.stream.iterator.LsaExtIterator;

import com.annimon.stream.function.Function;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DistinctIterator<T, K> extends LsaExtIterator<T> {

    private final Iterator<? extends T> source;

    private final Function<? super T, ? extends K> keyFunction;
    private final Set<K> seenKeys;

    public DistinctIterator(Iterator<? extends T> source, Function<? super T, ? extends K> keyFunction) {
        this.source = source;
        this.keyFunction = keyFunction;
        this.seenKeys = new HashSet<>();
    }

    @Override
    public void nextIteration() {
        // stops at the first element whose key has not been seen yet
        while (this.hasNext = source.hasNext()) {
            T next = source.next();
            this.next = next;
            K key = keyFunction.apply(next);
            // HashSet.add returns false for a key it already holds, so for keys a, b, a the third
            // element is skipped. If the source runs out first, the loop ends with hasNext set to
            // false.
            if (seenKeys.add(key)) {
                break;
            }
        }
    }
}
