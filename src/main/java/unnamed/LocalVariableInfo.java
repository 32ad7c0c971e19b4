/*
 * Holds one local variable entry of a method (name, descriptor, signature, label range and slot
 * index) and can replay it onto an ASM MethodVisitor.
 */
package unnamed;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.LabelNode;

/**
 * local Variable attribute的封装
 */
public class LocalVariableInfo {

    public String name;

    public String descriptor;

    public String signature;

    public LabelNode start;

    public LabelNode end;

    public int index;

    public LocalVariableInfo(String name, String descriptor, String signature, LabelNode start, LabelNode end, int index) {
        this.name = name;
        this.descriptor = descriptor;
        this.signature = signature;
        this.start = start;
        this.end = end;
        this.index = index;
    }

    /**
     * getLabel converts the stored start and end LabelNodes into Labels, so both must be non-null
     * when this runs.
     */
    public void accept(MethodVisitor mv) {
        mv.visitLocalVariable(name, descriptor, signature, start.getLabel(), end.getLabel(), index);
    }
}
