package unnamed;

/**
 * local Variable attribute的封装
 */
public class LocalVariableInfo {

    public String name;

    public String descriptor;

    public String signature;

    public Label start;

    public Label end;

    public int index;

    public LocalVariableInfo(String name, String descriptor, String signature, Label start, Label end, int index) {
        this.name = name;
        this.descriptor = descriptor;
        this.signature = signature;
        this.start = start;
        this.end = end;
        this.index = index;
    }

    public void accept(MethodVisitor mv) {
        mv.visitLocalVariable(name, descriptor, signature, start.getOffset(), end.getOffset(), index);
    }
}
