package com.googlecode.javaewah32;

import java.util.Stack;

public final class TreeTraversal {

    public RunningLengthWord32 cursor;
    private Stack<Integer> pending;
    private int offset = 0;

    /**
     * Pushes each chunk's start offset; each chunk begins one past the end of the previous one.
     * After this, offset is at or past bitset.sizeInWords().
     */
    public TreeTraversal(Buffer32 bitset) {
        cursor = new RunningLengthWord32(bitset, 0);

        pending = new Stack<>();
        pending.ensureCapacity(bitset.sizeInWords());

        while (offset < bitset.sizeInWords()) {
            pending.push(offset);
            cursor.position = offset;
            offset += cursor.getNumberOfLiteralWords() + 1;
        }
    }

    public Buffer32 getTree() {
        return cursor.buffer;
    }

    public int getOffset() {
        return offset;
    }

    public boolean hasNext() {
        return !pending.isEmpty();
    }

    /**
     * Chunks come back last first. The same cursor object is repositioned and returned each time,
     * so an earlier result changes too.
     */
    public RunningLengthWord32 next() {
        offset = pending.pop();
        cursor.position = offset;
        return cursor;
    }
}
