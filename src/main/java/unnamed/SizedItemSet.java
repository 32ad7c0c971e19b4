package unnamed;
import org.objectweb.asm.tree.AbstractInsnNode;

import java.util.Set;

/**
 * A set of AbstractInsnNode, where the size is known (and might be different from
 * the size of {@link #items}).
 */
public class SizedItemSet implements Sized {
    public final int size;
    public final Set<AbstractInsnNode> items;

    public SizedItemSet(int size, AbstractInsnNode items) {
        this.size = size;
        this.items = new TwoElementSet<>(items);

    }
    public SizedItemSet(int size, Set<AbstractInsnNode> items) {
        this.size = size;
        this.items = items;
    }

    /**
     * Creates an object with the given size and no item nodes.
     */
    public SizedItemSet(int size) {
        this(size, new TwoElementSet<AbstractInsnNode>());
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof SizedItemSet)) {
            return false;
        }

        SizedItemSet other = (SizedItemSet) object;
        return this.size == other.size && this.items.equals(other.items);
    }
}
