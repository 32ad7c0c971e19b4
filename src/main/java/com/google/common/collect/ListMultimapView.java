/*
 * Narrows a key-filtered multimap view to the ListMultimap interface: the constructor hands the
 * delegate and key predicate to the parent, and each override calls the parent's version and casts
 * its result to the list-based type.
 */
package com.google.common.collect;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Predicate;

import java.util.List;

@GwtCompatible
public final class ListMultimapView<K, V> extends FilteredKeyMultimap<K, V> implements ListMultimap<K, V> {
    /**
     * The delegate is typed as a ListMultimap, which is what the List and ListMultimap casts in
     * the overrides below rely on.
     */
    public ListMultimapView(ListMultimap<K, V> delegate, Predicate<? super K> entryComp) {
        super(delegate, entryComp);

    }

    @Override
    public ListMultimap<K, V> unfiltered() {
        return (ListMultimap<K, V>) super.unfiltered();
    }

    @Override
    public List<V> get(K key) {
        return (List<V>) super.get(key);
    }

    @Override
    public List<V> removeAll(Object key) {
        return (List<V>) super.removeAll(key);
    }

    @Override
    public List<V> replaceValues(K key, Iterable<? extends V> values) {
        return (List<V>) super.replaceValues(key, values);
    }
}
