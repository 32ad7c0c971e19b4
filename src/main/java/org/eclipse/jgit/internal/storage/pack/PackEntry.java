/*
 * Nodes of a circular doubly linked list, each holding one object to pack together with its delta
 * index and cached bytes. createRing builds the ring, insertAfter moves nodes within it, and
 * setObject reuses a node for another object.
 */
package org.eclipse.jgit.internal.storage.pack;

public final class PackEntry {
    /** Object this entry represents in the pack. */
    public ObjectToPack object;

    public PackEntry next;

    /** Previous entry in the ring. */
    public PackEntry prev;

    public DeltaIndex deltaInfo;

    public byte[] cachedData;

    /**
     * Builds size + 1 nodes, the head plus size more: size 2 gives head, a, b, back to head; size
     * 0 gives a head linked to itself.
     */
    public static PackEntry createRing(int size) {
        PackEntry head = new PackEntry();
        PackEntry prev = head;
        for (int k = 0; k < size; k++) {
            PackEntry next = new PackEntry();
            next.prev = prev;
            prev.next = next;
            prev = next;
        }
        prev.next = head;
        head.prev = prev;
        return head;
    }

    /**
     * These getters delegate to object and throw NullPointerException when isEmpty is true.
     */
    public final int getWeight() {
        return object.getWeight();
    }

    public final boolean isEmpty() {
        return object == null;
    }

    public final int getType() {
        return object.getType();
    }

    public final int getDeltaDepth() {
        return object.getDeltaDepth();
    }

    /**
     * p is first unlinked from its current neighbours, so it must already sit in a ring, then
     * spliced in between this and its old next.
     */
    public final void insertAfter(PackEntry p) {
        p.prev.next = p.next;
        p.next.prev = p.prev;
        p.next = next;
        p.prev = this;
        next.prev = p;
        next = p;
    }

    /**
     * Clearing the delta index and cached bytes stops a reused node from carrying the previous
     * object's data.
     */
    public final void setObject(ObjectToPack obj) {
        object = obj;
        deltaInfo = null;
        cachedData = null;
    }
}
