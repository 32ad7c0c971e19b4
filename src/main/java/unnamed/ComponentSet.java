package unnamed;

import org.objectweb.asm.tree.LabelNode;

import org.objectweb.asm.tree.JumpInsnNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of marked node indices together with the successors recorded for one node.
 */
public final class ComponentSet {

    /**
     * Whether each node index is in this set or not. If {@link #marked}[i] = true, the i-th
     * node is part of this set.
     */
    public final boolean[] marked;

    /**
     * The successors recorded in this set.
     */
    public final List<JumpInsnNode> members;

    /**
     * The node this set belongs to. Successors are only merged between sets with the same node.
     */
    public final LabelNode node;

    /**
     * Initializes a component set which contains a single successor.
     *
     * @param node The node this set belongs to.
     * @param nodeIndex The number of node indices that can be marked.
     * @param successor The first successor of this set.
     */
    public ComponentSet(LabelNode node, int nodeIndex, JumpInsnNode successor) {
        this.node = node;

        this.marked = new boolean[nodeIndex];

        // init successors
        members = new ArrayList<JumpInsnNode>();
        members.add(successor);
    }

    /**
     * Initializes a component set which is the same as another.
     *
     * @param other Another component set.
     */
    public ComponentSet(ComponentSet other) {
        this.node = other.node;

        this.marked = new boolean[other.marked.length];
        this.members = new ArrayList<JumpInsnNode>(other.members);
        System.arraycopy(other.marked, 0, this.marked, 0, other.marked.length);
    }

    /**
     * Merges all marked nodes from another component set into this one, and its successors
     * too if both sets belong to the same node.
     *
     * @param other The set to merge from.
     * @return true if this set has changed, otherwise false.
     */
    public boolean mergeFrom(ComponentSet other) {
        boolean modify = false;

        // merge marked nodes
        for (int i = 0; i < marked.length; i++) {
            if (other.marked[i] && !marked[i]) {
                marked[i] = true;
                modify = true;
            }
        }

        if (other.node == this.node) {
            for (int i = 0; i < other.members.size(); i++) {
                JumpInsnNode another = other.members.get(i);
                if (!members.contains(another)) {
                    members.add(another);
                    modify = true;
                }
            }
        }

        return modify;
    }
}
