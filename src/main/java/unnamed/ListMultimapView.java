package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.List;

@GwtCompatible
public final class ListMultimapView<K, V> extends MultimapWrapper<K, V> implements ListValuesMultimap<K, V> {
    public ListMultimapView(ListValuesMultimap<K, V> delegate, EntryComparator<? super K> entryComp) {
        super(delegate, entryComp);

    }

    @Override
    public ListValuesMultimap<K, V> delegate() {
        return (ListValuesMultimap<K, V>) super.delegate();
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
