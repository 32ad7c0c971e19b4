/*
 * Method-invocation instruction node for ASM trees, holding owner, name, descriptor and interface
 * flag. accept replays it to a MethodVisitor together with any attached annotations, and clone
 * builds an equal node. Unlike the standard node, its opcode can be changed after creation.
 */
package unnamed;

import java.util.Map;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.LabelNode;

public class MethodInsn extends AbstractInsnNode {

    public String owner;
    public String name;
    public String descriptor;
    public boolean isInterface;

    public MethodInsn(final int opcode, final String owner, final String name,
            final String descriptor) {
        // The interface flag is derived here and is true only for opcode 0xb9; every other opcode
        // gives false.
        this(opcode, owner, name, descriptor, opcode == 0xb9);// 0xb9 is INVOKEINTERFACE
    }

    public MethodInsn(final int opcode, final String owner, final String name,
            final String descriptor, final boolean isInterface) {
        super(opcode);
        this.owner = owner;
        this.name = name;
        this.descriptor = descriptor;
        this.isInterface = isInterface;
    }

    @Override
    public int getType() {
        // 5 is ASM's METHOD_INSN type constant, which tree consumers use to recognize this kind of
        // node.
        return 5;
    }

    @Override
    public void accept(final MethodVisitor methodVisitor) {
        methodVisitor.visitMethodInsn(opcode, owner, name, descriptor, isInterface);
        acceptAnnotations(methodVisitor);
    }

    public void setOpcode(int op)
    {
        // Only the opcode changes here; isInterface keeps its earlier value.
        opcode = op;
    }

    @Override
    public AbstractInsnNode clone(final Map<LabelNode, LabelNode> labels) {
        // The label map is not needed because a method call refers to no labels.
        return new MethodInsn(opcode, owner, name, descriptor, isInterface).cloneAnnotations(this);
    }
}
