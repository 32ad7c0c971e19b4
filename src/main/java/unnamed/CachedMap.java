/*
 * Wraps a map and remembers the entry most recently returned by its key-set iterator. A lookup
 * with that same key object can then answer from the remembered entry without asking the map. get
 * and containsKey try the remembered entry first and fall back to the delegate. put, remove and
 * clear drop the remembered entry before changing the map. Iterating the keys is the only way an
 * entry gets remembered.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import com.google.common.base.Preconditions;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CachedMap<K, V> {
    private final Map<K, V> delegate;
    /**
     * Volatile, so an entry recorded by an iterating thread is visible to threads that call get or
     * containsKey.
     */
    private transient volatile Map.Entry<K, V> lastEntry;

    public CachedMap(Map<K, V> map) {
        // checkNotNull throws NullPointerException on a null map, so delegate is never null
        // afterwards.
        this.delegate = Preconditions.checkNotNull(map);
    }

    public final Set<K> keySet() {
        // A new live view is built on each call; size and iteration read the delegate at the
        // moment they are used.
        return new AbstractSet<K>() {
            @Override
            public boolean contains(Object obj) {
                return CachedMap.this.containsKey(obj);
            }

            @Override
            public UnmodifiableIterator<K> iterator() {
                final Iterator it = CachedMap.this.delegate.entrySet().iterator();
                // Guava's UnmodifiableIterator rejects remove, so the key view cannot delete
                // entries without the cached entry being cleared.
                return new UnmodifiableIterator<K>() {
                    @Override
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    @Override
                    public K next() {
                        Map.Entry entry = (Map.Entry) it.next();
                        // Each entry is remembered as it is visited; the last one visited stays
                        // cached until the next put, remove or clear.
                        CachedMap.this.lastEntry = entry;
                        return (K) entry.getKey();
                    }
                };
            }

            @Override
            public int size() {
                return CachedMap.this.delegate.size();
            }
        };
    }

    public V get(Object obj) {
        V lastValue = getLastValue(obj);
        // A null from the cache means either a miss or a cached null value; in both cases the
        // delegate decides.
        return lastValue == null ? getFromDelegate(obj) : lastValue;
    }

    @CanIgnoreReturnValue
    public final V remove(Object obj) {
        clearLastEntry();
        return this.delegate.remove(obj);
    }

    public final void clear() {
        clearLastEntry();
        this.delegate.clear();
    }

    // Only the entry last returned by the key iterator is cached, matched by identity.
    public V getLastValue(Object obj) {
        Map.Entry<K, V> entry = this.lastEntry;
        return (entry == null || entry.getKey() != obj) ? null : entry.getValue();
    }

    public void clearLastEntry() {
        this.lastEntry = null;
    }

    public final boolean containsKey(Object obj) {
        // A cached non-null value proves the key is present; otherwise the delegate answers.
        return getLastValue(obj) != null || this.delegate.containsKey(obj);
    }

    public final V getFromDelegate(Object obj) {
        return this.delegate.get(obj);
    }

    @CanIgnoreReturnValue
    public final V put(K k, V v) {
        // Cleared before the write, so a later get of the same key cannot return the old cached
        // value.
        clearLastEntry();
        return this.delegate.put(k, v);
    }
}
