package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A node that represents a LOOKUPSWITCH instruction.
 */
public class LookupSwitchNode extends InsnNodeBase {

    /**
     * Beginning of the default handler block.
     */
    public LabelHolder defaultLabel;

    /**
     * The values of the keys.
     */
    public List<Integer> keys;

    /**
     * Beginnings of the handler blocks.
     */
    public List<LabelHolder> labels;

    /**
     * Constructs a new {@link LookupSwitchNode}.
     * 
     * @param defaultLabel beginning of the default handler block.
     * @param keys the values of the keys.
     * @param labels beginnings of the handler blocks.
     */
    public LookupSwitchNode(
        final LabelHolder defaultLabel,
        final int[] keys,
        final LabelHolder[] labels)
    {
        // 171 is the LOOKUPSWITCH opcode
        super(171);
        this.defaultLabel = defaultLabel;
        this.keys = ListUtil.toIntegerList(keys);
        this.labels = ListUtil.toList(labels);
    }

    @Override
    public void accept(final InsnVisitor methodVisitor) {
        int[] keys = new int[this.keys.size()];
        for (int i = 0; i < keys.length; ++i) {
            keys[i] = this.keys.get(i);
        }
        Attribute2[] labels = new Attribute2[this.labels.size()];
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
    public InsnNodeBase remap(final Map<LabelHolder, LabelHolder> labels) {
        LookupSwitchNode clone = new LookupSwitchNode(
                 InsnNodeBase.cloneLabel(defaultLabel, labels), null,
                 InsnNodeBase.cloneLabels(this.labels, labels));
        clone.keys.addAll(keys);
        return clone.cloneAnnotations(this);
    }
}
