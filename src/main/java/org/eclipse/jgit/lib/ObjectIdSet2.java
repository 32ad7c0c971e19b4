/*
 * Keeps a set of object ids in one open-addressed array that is probed linearly from the low bits
 * of each id's w1 word, wrapping at the end. intern and find stop at an equal entry or an empty
 * slot, while insert only looks for an empty slot. When the count reaches half the capacity, the
 * array doubles and every entry is placed again. The iterator walks the slots in order and skips
 * empty ones.
 */
package org.eclipse.jgit.lib;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ObjectIdSet2<V extends ObjectId> implements Iterable<V>, ObjectIdSet {

    /**
     * Slots are indexed by w1 & mask, and null marks an empty slot. allocate only receives 2048 or
     * a doubled length, so masking always gives a valid index.
     */
    public V[] table;

    public int size;

    private int mask;

    /**
     * Set to half the capacity, so reaching it doubles the table. This leaves empty slots in
     * place, which lets every probe loop end.
     */
    private int threshold;

    private static final int DEFAULT_CAPACITY = 2048;

    public ObjectIdSet2() {
        allocate(DEFAULT_CAPACITY);
    }

    private void allocate(int capacity) {
        threshold = capacity >> 1;
        mask = capacity - 1;
        table = newTable(capacity);
    }

    private void placeInTable(V obj) {
        final int mask = this.mask;
        // For example, with 2048 slots the mask is 2047, so w1 = 5000 starts at slot 904; a
        // negative w1 also lands in range after masking.
        int i = obj.w1 & mask;
        final V[] t = table;

        for (; t[i] != null; i = (i + 1) & mask)
            ;
        t[i] = obj;
    }

    private void grow() {
        final V[] old = table;
        final int oldLen = old.length;
        // allocate first replaces mask, threshold and table. Each old entry must then be placed
        // again, because its slot depends on the new mask.
        allocate(oldLen << 1);

        for (int i = 0; i < oldLen; i++) {
            V obj = old[i];
            if (obj != null)
                placeInTable(obj);
        }
    }

    private final V[] newTable(int sz) {
        return (V[]) new ObjectId[sz];
    }

    public <Q extends V> V intern(Q obj) {
        final int mask = this.mask;
        int i = obj.w1 & mask;
        final V[] t = table;

        for (;;) {
            V e = t[i];
            if (e == null) {
                // size counts the new entry before the check, so the 1024th entry in a 2048-slot
                // table triggers growth. After grow, the local t still points at the old array, so
                // the entry is placed through placeInTable instead.
                if (++size == threshold) {
                    grow();
                    placeInTable(obj);
                } else {
                    t[i] = obj;
                }
                return obj;
            }
            if (AnyObjectId.isEqual(e, obj))
                return e;
            i = (i + 1) & mask;
        }
    }

    /** Empty this set. */
    public void clear() {
        size = 0;
        allocate(DEFAULT_CAPACITY);
    }

    /** @return true if any objects are present in this set */
    public boolean isEmpty() {
        return size == 0;
    }

    public Iterator<V> iterator() {
        return new Iterator<V>() {
            private int cursor;

            private int returned;

            public boolean hasNext() {
                return returned < size;
            }

            public V next() {
                V obj;
                do {
                    int next = cursor;
                    final V[] arr = table;
                    if (next >= arr.length)
                        throw new NoSuchElementException();
                    cursor = next + 1;
                    obj = arr[next];
                } while (obj == null);
                returned++;
                return obj;
            }

            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    /** @return the number of objects in this set. */
    public int size() {
        return size;
    }

    public V find(final AnyObjectId objId) {
        final int mask = this.mask;
        int i = objId.w1 & mask;
        final V[] t = table;
        for (;;) {
            final V obj = t[i];
            if (obj == null)
                return null;
            if (AnyObjectId.isEqual(obj, objId))
                return obj;
            i = (i + 1) & mask;
        }
    }

    /**
     * No equality check is made here, so an element already present is stored and counted a second
     * time.
     */
    public <Q extends V> void insert(Q newElem) {
        if (++size == threshold) {
            grow();
        }
        placeInTable(newElem);
    }

    @Override
    public boolean contains(final AnyObjectId toFind) {
        return find(toFind) != null;
    }

}
