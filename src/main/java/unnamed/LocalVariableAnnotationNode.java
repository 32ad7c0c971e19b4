/*
 * Tree node for a type annotation on local variable ranges, holding parallel lists of start
 * labels, end labels and slot indices and replaying them into an ASM MethodVisitor.
 */
package unnamed;
import com.google.common.primitives.Ints;
import com.google.common.collect.Lists;
import org.objectweb.asm.tree.TypeAnnotationNode;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.TypePath;
import org.objectweb.asm.Label;
import org.objectweb.asm.tree.LabelNode;

import java.util.List;

public class LocalVariableAnnotationNode extends TypeAnnotationNode {
    public List<LabelNode> ends;
    public List<Integer> indices;
    public List<LabelNode> starts;

    public LocalVariableAnnotationNode(int typeRef, TypePath typePath, LabelNode[] start, LabelNode[] end, int[] index, String desc) {
        // Delegates to the full constructor with a fixed api value.
        this(458752, typeRef, typePath, start, end, index, desc);
    }

    public void accept(MethodVisitor methodVisitor, boolean visible) {
        // The loop runs over the size of starts and reads ends and indices at the same position,
        // so all three lists must be equally long.
        int size = this.starts.size();
        Label[] attribute2Arr = new Label[size];
        Label[] attribute2Arr2 = new Label[this.ends.size()];
        int[] iArr = new int[this.indices.size()];
        for (int i = 0; i < size; i++) {
            attribute2Arr[i] = this.starts.get(i).getLabel();
            attribute2Arr2[i] = this.ends.get(i).getLabel();
            iArr[i] = this.indices.get(i).intValue();
        }
        // The visitor returned for the annotation then receives this node's stored values through
        // the inherited accept.
        accept(methodVisitor.visitLocalVariableAnnotation(this.typeRef, this.typePath, attribute2Arr, attribute2Arr2, iArr, this.desc, visible));
    }

    public LocalVariableAnnotationNode(int api, int typeRef, TypePath typePath, LabelNode[] start, LabelNode[] end, int[] index, String desc) {
        super(api, typeRef, typePath, desc);
        // The start and end arrays are copied into growable lists, while indices stay a fixed-size
        // Guava view backed by the given array.
        this.starts = Lists.newArrayList(start);
        this.ends = Lists.newArrayList(end);
        this.indices = Ints.asList(index);
    }
}
