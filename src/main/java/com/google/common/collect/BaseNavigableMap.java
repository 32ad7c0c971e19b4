/*
 * Implements most NavigableMap navigation on top of two iterators and the inclusive-flag range
 * views headMap(K, boolean), tailMap(K, boolean) and subMap(K, boolean, K, boolean), which a
 * subclass supplies along with get. The ceiling, floor, higher and lower lookups each take a range
 * view and read its first or last entry, and their key forms unwrap that entry with
 * Maps.keyOrNull. The first and last entries come from the head of the ascending entryIterator or
 * of descendingEntryIterator, and the poll methods remove that head through the same iterator.
 * DescendingMap wraps this map and reads it through descendingEntryIterator.
 */
package com.google.common.collect;

import com.google.common.annotations.GwtIncompatible;

import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedMap;

@GwtIncompatible
public abstract class BaseNavigableMap<K, V> extends Maps.IteratorBasedAbstractMap<K, V> implements NavigableMap<K, V> {
    @Override
    public Map.Entry<K, V> ceilingEntry(K key) {
        // The smallest key at or above key is the first entry of the inclusive tail view: with
        // keys 1, 3, 5, ceilingEntry(3) gives 3, ceilingEntry(4) gives 5, and ceilingEntry(6) sees
        // an empty view and returns null.
        return this.tailMap(key, true).firstEntry();
    }

    @Override
    public K ceilingKey(K key) {
        return Maps.keyOrNull(this.ceilingEntry(key));
    }

    @Override
    public NavigableSet<K> descendingKeySet() {
        return this.descendingMap().navigableKeySet();
    }

    @Override
    public NavigableMap<K, V> descendingMap() {
        return new DescendingMap();
    }

    @Override
    public Map.Entry<K, V> firstEntry() {
        // Passing null as the default makes an empty map return null here instead of throwing;
        // firstKey turns that null into NoSuchElementException.
        return Iterators.getNext(this.entryIterator(), null);
    }

    @Override
    public K firstKey() {
        Map.Entry<K, V> entry = this.firstEntry();
        if (entry == null) {
            throw new NoSuchElementException();
        } else {
            return entry.getKey();
        }
    }

    @Override
    public Map.Entry<K, V> floorEntry(K key) {
        // The largest key at or below key is the last entry of the inclusive head view: with keys
        // 1, 3, 5, floorEntry(4) reads the view {1, 3} and gives 3.
        return this.headMap(key, true).lastEntry();
    }

    @Override
    public K floorKey(K key) {
        return Maps.keyOrNull(this.floorEntry(key));
    }

    @Override
    public SortedMap<K, V> headMap(K endKey) {
        // The SortedMap form always leaves endKey out of the view.
        return this.headMap(endKey, false);
    }

    @Override
    public Map.Entry<K, V> higherEntry(K key) {
        // The exclusive tail view skips key itself, so with keys 1, 3, 5, higherEntry(3) gives 5.
        return this.tailMap(key, false).firstEntry();
    }

    @Override
    public K higherKey(K key) {
        return Maps.keyOrNull(this.higherEntry(key));
    }

    @Override
    public Set<K> keySet() {
        return this.navigableKeySet();
    }

    @Override
    public Map.Entry<K, V> lastEntry() {
        // This is correct only if descendingEntryIterator starts at the greatest key.
        return Iterators.getNext(this.descendingEntryIterator(), null);
    }

    @Override
    public K lastKey() {
        Map.Entry<K, V> entry = this.lastEntry();
        if (entry == null) {
            throw new NoSuchElementException();
        } else {
            return entry.getKey();
        }
    }

    @Override
    public Map.Entry<K, V> lowerEntry(K key) {
        // The exclusive head view skips key itself, so with keys 1, 3, 5, lowerEntry(3) gives 1.
        return this.headMap(key, false).lastEntry();
    }

    @Override
    public K lowerKey(K key) {
        return Maps.keyOrNull(this.lowerEntry(key));
    }

    @Override
    public NavigableSet<K> navigableKeySet() {
        // Each call builds a new key-set view over this map, and keySet returns the same kind of
        // view.
        return new Maps.NavigableKeySet<K,V>(this);
    }

    @Override
    public Map.Entry<K, V> pollFirstEntry() {
        // Iterators.pollNext removes the entry through the iterator, so the entry iterator must
        // support remove; on an empty map it returns null.
        return Iterators.pollNext(this.entryIterator());
    }

    @Override
    public Map.Entry<K, V> pollLastEntry() {
        return Iterators.pollNext(this.descendingEntryIterator());
    }

    @Override
    public SortedMap<K, V> subMap(K fromKey, K toKey) {
        // As SortedMap requires, fromKey is included and toKey is left out.
        return this.subMap(fromKey, true, toKey, false);
    }

    @Override
    public SortedMap<K, V> tailMap(K fromKey) {
        return this.tailMap(fromKey, true);
    }


    /**
     * Must yield entries from the greatest key down; lastEntry, pollLastEntry and DescendingMap
     * all depend on that order.
     */
    public abstract Iterator<java.util.Map.Entry<K, V>> descendingEntryIterator();

    @Override
    public abstract V get(Object key);


    /**
     * Reverse-order view backed by the enclosing map; descendingMap builds a new one on each call,
     * and forward leads back to the outer map.
     */
    public final class DescendingMap extends Maps.DescendingMap<K, V> {
        private DescendingMap() {
        }

        @Override
        public NavigableMap<K, V> forward() {
            return BaseNavigableMap.this;
        }

        @Override
        public Iterator<java.util.Map.Entry<K, V>> entryIterator() {
            return BaseNavigableMap.this.descendingEntryIterator();
        }
    }
}
