package org.objectweb.asm.tree;

import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;

import java.util.List;
import java.util.Map;

/**
 * A node that represents a LOOKUPSWITCH instruction.
 */
public class LookupSwitchNode extends AbstractInsnNode {

    /**
     * Beginning of the default handler block.
     */
    public LabelNode defaultLabel;

    /**
     * The values of the keys.
     */
    public List<Integer> keys;

    /**
     * Beginnings of the handler blocks.
     */
    public List<LabelNode> labels;

    /**
     * Constructs a new {@link LookupSwitchNode}.
     * 
     * @param defaultLabel beginning of the default handler block.
     * @param keys the values of the keys.
     * @param labels beginnings of the handler blocks.
     */
    public LookupSwitchNode(
        final LabelNode defaultLabel,
        final int[] keys,
        final LabelNode[] labels)
    {
        // 171 is the LOOKUPSWITCH opcode
        super(171);
        this.defaultLabel = defaultLabel;
        this.keys = Util.asArrayList(keys);
        this.labels = Util.asArrayList(labels);
    }

    @Override
    public void accept(final MethodVisitor methodVisitor) {
        int[] keys = new int[this.keys.size()];
        for (int i = 0; i < keys.length; ++i) {
            keys[i] = this.keys.get(i);
        }
        Label[] labels = new Label[this.labels.size()];
        for (int i = 0; i < labels.length; ++i) {
            labels[i] = this.labels.get(i).getLabel();
        }
        methodVisitor.visitLookupSwitchInsn(defaultLabel.getLabel(),
                keys, labels);
        acceptAnnotations(methodVisitor);
    }

    @Override
    public int getType() {
        return 12;
    }

    @Override
    public AbstractInsnNode clone(final Map<LabelNode, LabelNode> labels) {
        LookupSwitchNode clone = new LookupSwitchNode(
                 AbstractInsnNode.clone(defaultLabel, labels), null,
                 AbstractInsnNode.clone(this.labels, labels));
        clone.keys.addAll(keys);
        return clone.cloneAnnotations(this);
    }
}
