/*
 * Narrows a key-filtered multimap view to set-typed results: it wraps a SetMultimap, each override
 * casts what the parent returns back to Set, and the entry view it builds gets set equality and
 * hashing.
 */
package com.google.common.collect;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Predicate;

import java.util.Map;
import java.util.Set;

@GwtCompatible
public final class FilteredSetMultimap2<K, V> extends FilteredKeyMultimap<K, V>
        implements FilteredSetMultimap<K, V> {
    public FilteredSetMultimap2(SetMultimap<K, V> unfiltered,
                               Predicate<? super K> entryComparator) {
        super(unfiltered, entryComparator);
    }

    @Override
    public SetMultimap<K, V> unfiltered() {
        // The cast holds because the only constructor accepts a SetMultimap.
        return (SetMultimap<K, V>) unfiltered;
    }

    @Override
    public Set<Map.Entry<K, V>> createEntries() {
        return new FilteredEntrySet();
    }

    @Override
    public Set<Map.Entry<K, V>> entries() {
        return (Set<Map.Entry<K, V>>) super.entries();
    }

    @Override
    public Set<V> get(K key) {
        return (Set<V>) super.get(key);
    }

    @Override
    public Set<V> removeAll(Object key) {
        return (Set<V>) super.removeAll(key);
    }

    @Override
    public Set<V> replaceValues(K key, Iterable<? extends V> values) {
        return (Set<V>) super.replaceValues(key, values);
    }

    public class FilteredEntrySet extends FilteredKeyMultimap<K, V>.Entries implements Set<Map.Entry<K, V>> {
        public FilteredEntrySet() {
            super();
        }

        /**
         * Compares by Set rules, so this view equals any Set holding the same entries, whatever
         * its class.
         */
        @Override public boolean equals(Object o) {
            return Sets.equalsImpl(this, o);
        }
        @Override public int hashCode() {
            return Sets.hashCodeImpl(this);
        }
    }

}
