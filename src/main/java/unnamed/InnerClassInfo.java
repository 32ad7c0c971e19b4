/*
 * Holds one inner-class entry and replays it to an ASM ClassVisitor through visitInnerClass,
 * passing name, outer name, simple name and access flags unchanged.
 */
package unnamed;

import org.objectweb.asm.ClassVisitor;

public class InnerClassInfo {
    public String name;
    public String outerName;
    public String simpleName;
    public int access;
    public InnerClassInfo(String name, String outerName, String simpleName, int access) {
        this.name = name;
        this.outerName = outerName;
        this.simpleName = simpleName;
        this.access = access;
    }

    public void accept(ClassVisitor visitor) {
        visitor.visitInnerClass(name, outerName, simpleName, access);
    }
}
