/*
 * A Set view of the keys whose mapped value equals one given value, computed live from the backing
 * map on each iteration or lookup; the constructor rejects a null map or value.
 */
package unnamed;

import com.google.common.base.Preconditions;

import com.google.common.collect.UnmodifiableIterator;

import com.google.common.collect.AbstractIterator;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public abstract class KeysWithValueSet<E> extends AbstractSet<E> {
    private final Map<E, ?> map;
    private final Object value;

    public KeysWithValueSet(Map<E, ?> map, Object value) {
        this.map = Preconditions.checkNotNull(map);
        this.value = Preconditions.checkNotNull(value);
    }

    @Override
    public UnmodifiableIterator<E> iterator() {
        // Walks entries in the map's own order, skipping those whose value differs, and ends
        // through endOfData when entries run out.
        Iterator entryIterator = this.map.entrySet().iterator();
        return new AbstractIterator<E>() {
            @Override
            public E computeNext() {
                while(true) {
                    if (entryIterator.hasNext()) {
                        Map.Entry<E, ?> entry = (Map.Entry)entryIterator.next();
                        if (!value.equals(entry.getValue())) {
                            continue;
                        }

                        return entry.getKey();
                    }

                    return endOfData();
                }
            }
        };
    }

    @Override
    public boolean contains(Object key) {
        // A missing key makes get return null, which never equals the non-null value, so absent
        // keys give false.
        return this.value.equals(this.map.get(key));
    }
}
