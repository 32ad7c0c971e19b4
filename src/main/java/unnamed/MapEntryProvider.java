/*
 * A Guava Multimap that also exposes a predicate over entries and a separate backing Multimap.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Predicate;
import com.google.common.collect.Multimap;

import java.util.Map;

@GwtCompatible
public interface MapEntryProvider<K,V> extends Multimap<K,V> {
    public Predicate<? super Map.Entry<K,V>> getEntryComparator();
    public Multimap<K,V> getBackingMap();
}
