package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Map;

@GwtCompatible
public interface MapEntryProvider<K,V> extends EntryMap<K,V> {
    public EntryComparator<? super Map.Entry<K,V>> getEntryComparator();
    public EntryMap<K,V> getBackingMap();
}
