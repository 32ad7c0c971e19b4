package unnamed;

import java.util.List;

public class LocalVariableAnnotationNode extends TypeAnnotationNode {
    public List<Label> ends;
    public List<Integer> indices;
    public List<Label> starts;

    public LocalVariableAnnotationNode(int typeRef, Owner typePath, Label[] start, Label[] end, int[] index, String desc) {
        this(458752, typeRef, typePath, start, end, index, desc);
    }

    public void accept(MethodVisitor methodVisitor, boolean visible) {
        int size = this.starts.size();
        Attribute2[] attribute2Arr = new Attribute2[size];
        Attribute2[] attribute2Arr2 = new Attribute2[this.ends.size()];
        int[] iArr = new int[this.indices.size()];
        for (int i = 0; i < size; i++) {
            attribute2Arr[i] = this.starts.get(i).getLabel();
            attribute2Arr2[i] = this.ends.get(i).getLabel();
            iArr[i] = this.indices.get(i).intValue();
        }
        accept(methodVisitor.visitLocalVariableAnnotation(this.typeRef, this.typePath, attribute2Arr, attribute2Arr2, iArr, this.desc, visible));
    }

    public LocalVariableAnnotationNode(int api, int typeRef, Owner typePath, Label[] start, Label[] end, int[] index, String desc) {
        super(api, typeRef, typePath, desc);
        this.starts = ArrayUtils.asList(start);
        this.ends = ArrayUtils.asList(end);
        this.indices = ArrayUtils.asIntList(index);
    }
}
