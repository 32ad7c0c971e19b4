/*
 * An instruction-tree node for an LDC of any constant object that is replayed through
 * visitLdcInsn.
 */
package unnamed;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.LabelNode;

import java.util.Map;

public class LdcValueInsn extends AbstractInsnNode {

    public Object value;

    public LdcValueInsn(Object value) {
        // LDC opcode
        super(18);
        this.value = value;
    }

    @Override
    public void accept(final MethodVisitor methodVisitor) {
        methodVisitor.visitLdcInsn(value);
        acceptAnnotations(methodVisitor);
    }

    @Override
    public AbstractInsnNode clone(final Map<LabelNode, LabelNode> clonedLabels) {
        // The clone shares the same value object and copies the annotations; the label map is not
        // consulted because an LDC refers to no labels.
        return new LdcValueInsn(value).cloneAnnotations(this);
    }

    /**
     * Returns 9 for every instance, whatever the kind of the constant.
     */
    @Override
    public int getType() {
        // type id of LDC instructions
        return 9;
    }
}
