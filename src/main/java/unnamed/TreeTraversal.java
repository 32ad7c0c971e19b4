package unnamed;

import java.util.Stack;

public final class TreeTraversal {

    public BitSetChunk cursor;
    private Stack<Integer> pending;
    private int offset = 0;

    /**
     * Pushes each chunk's start offset; each chunk begins one past the end of the previous one.
     * After this, offset is at or past bitset.size().
     */
    public TreeTraversal(IntBitSet bitset) {
        cursor = new BitSetChunk(bitset, 0);

        pending = new Stack<>();
        pending.ensureCapacity(bitset.size());

        while (offset < bitset.size()) {
            pending.push(offset);
            cursor.startOffset = offset;
            offset += cursor.getLength() + 1;
        }
    }

    public IntBitSet getTree() {
        return cursor.bits;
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
    public BitSetChunk next() {
        offset = pending.pop();
        cursor.startOffset = offset;
        return cursor;
    }
}
