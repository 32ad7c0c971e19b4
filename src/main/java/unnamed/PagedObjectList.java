/*
 * Stores a list of revision objects in a tree of 256-slot blocks, where leaf blocks have shift 0
 * and each level above adds 8 bits of shift. set adds levels above the root until the index fits,
 * creating missing blocks on the way down. get walks the same path and returns null where a block
 * is absent. add accepts only appends at size.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.AbstractList;

import org.eclipse.jgit.revwalk.RevObject;

public class PagedObjectList<E extends RevObject> extends AbstractList<E> {

    public static class Block {

        public final int shift;

        public final Object[] slots = new Object[BLOCK_SIZE];

        public Block(final int shift) {
            this.shift = shift;
        }
    }

    public static final int BITS_PER_LEVEL = 8;

    public static final int BLOCK_SIZE = 1 << BITS_PER_LEVEL;

    public Block root = new Block(0);

    public int size = 0;

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        Block r = root;
        if (index >> r.shift >= 1024) {
            return null;
        }

        while (r != null && r.shift > 0) {
            int i = index >> r.shift;
            // Example: index 300 under a shift-8 root picks slot 300 >> 8 = 1 and continues in
            // that child with 300 - 256 = 44.
            index -= i << r.shift;
            r = (Block) r.slots[i];
        }
        return r != null ? (E) r.slots[index] : null;

    }

    @Override
    public void clear() {
        root = new Block(0);
        size = 0;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void add(int index, E element) {
        if (index != size) {
            throw new UnsupportedOperationException(MessageFormat.format(StringConstants3.getInstance().addNotAtEndUnsupported, Integer.valueOf(index)));
        }
        set(index, element);
        size++;
    }

    @Override
    public E set(int index, E element) {
        Block r = root;

        while (index >> r.shift >= BLOCK_SIZE) {
            // The old root moves to slot 0 of the new root, since every index it already covered
            // is below the new level's first slot.
            final Block n = new Block(r.shift + BITS_PER_LEVEL);
            n.slots[0] = root;
            r = n;
            root = r;
        }

        while (r.shift > 0) {
            final int i = index >> r.shift;
            index -= i << r.shift;
            if (r.slots[i] == null) {
                r.slots[i] = new Block(r.shift - BITS_PER_LEVEL);
            }
            r = (Block) r.slots[i];
        }
        @SuppressWarnings("unchecked")
        final
        E prior = (E) r.slots[index];
        r.slots[index] = element;
        return prior;
    }
}
