/*
 * Pools values by key. put files a value under its key's entry, and a new entry goes first after
 * the sentinel. get pops the latest value for a key and moves that entry to the tail. removeLast
 * walks from the front, so keys only put and never fetched give up values before recently fetched
 * ones. When a key equal to a stored one arrives, the incoming object is released and the stored
 * key kept.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A multimap that keeps several values per key, with its entries held in a
 * circular doubly linked list ordered by use.
 *
 * @param <K> The key type.
 * @param <V> The value type.
 */
public class GroupedLinkedMap<K extends Releasable, V> {

    /**
     * Sentinel with a null key; head.next is where removeLast starts and head.prev is the entry
     * most recently moved by get.
     */
    private final LinkedEntry<K, V> head = new LinkedEntry<>();
    private final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

    public static class LinkedEntry<K, V> {

        public final K key;
        private List<V> values;

        /**
         * A fresh entry links to itself, so removeEntry on it before linking leaves the list
         * untouched.
         */
        public LinkedEntry<K, V> prev = this;

        public LinkedEntry<K, V> next = this;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K key) {
            this.key = key;
        }

        public void add(V value) {
            // The list is made lazily on first add, and size and pop treat a null list as empty.
            if (values == null) {
                values = new ArrayList<>();
            }
            values.add(value);
        }

        public int size() {
            return values != null ? values.size() : 0;
        }

        @Nullable
        public V pop() {
            final int size = size();
            // Takes from the end, so values under one key come back last in, first out.
            return size > 0 ? values.remove(size - 1) : null;
        }
    }

    private void makeHead(LinkedEntry<K, V> entry) {
        // Unlinks first so an entry already in the list is never linked twice.
        removeEntry(entry);
        entry.next = head.next;
        entry.prev = head;
        linkEntry(entry);
    }

    private static <K, V> void linkEntry(LinkedEntry<K, V> entry) {
        // Needs prev and next already set by the caller.
        entry.prev.next = entry;
        entry.next.prev = entry;
    }

    private void makeTail(LinkedEntry<K, V> entry) {
        removeEntry(entry);
        entry.next = head;
        entry.prev = head.prev;
        linkEntry(entry);
    }

    private static <K, V> void removeEntry(LinkedEntry<K, V> entry) {
        entry.next.prev = entry.prev;
        entry.prev.next = entry.next;
    }

    @Nullable
    public V get(K key) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            keyToEntry.put(key, entry);
        } else {
            // An equal key is already stored, so the caller's key object is released and the
            // stored one kept.
            key.release();
        }

        // Moved to the tail even with no values, so a miss leaves an empty entry for removeLast to
        // clear.
        makeTail(entry);

        return entry.pop();
    }

    public void put(K key, V value) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            makeHead(entry);
            keyToEntry.put(key, entry);
        } else {
            key.release();
        }

        entry.add(value);
    }

    @Nullable
    public V removeLast() {
        LinkedEntry<K, V> last = head.next;
        // Example: with A empty and B holding one value, A is unlinked and forgotten, then B's
        // value is returned.
        while (!last.equals(head)) {
            V removed = last.pop();
            if (removed != null) {
                return removed;
            } else {
                // Entries without values are unlinked, forgotten and their key released.
                removeEntry(last);
                keyToEntry.remove(last.key);
                last.key.release();
            }

            // removeEntry leaves last.next pointing at its old successor, so the walk carries on.
            last = last.next;
        }

        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;
        // Walks backward from the tail, the reverse of removeLast's order.
        LinkedEntry<K, V> current = head.prev;
        while (!current.equals(head)) {
            hadAtLeastOneItem = true;
            sb.append('{').append(current.key).append(':').append(current.size()).append("}, ");
            current = current.prev;
        }
        if (hadAtLeastOneItem) {
            // Drops the trailing comma and space after the last item.
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }
}
