/*
 * Holds one exception-handler range of a method as ASM label nodes, plus the caught type and its
 * type annotations. accept replays the range to a MethodVisitor, then each visible and each
 * invisible type annotation on the catch type. setTypeRef rewrites those annotations' typeRef to
 * the block's index, so it must run before accept for the emitted annotations to carry that index.
 */
package unnamed;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.TypeAnnotationNode;
import org.objectweb.asm.tree.LabelNode;

import java.util.List;

/**
 * 表示方法字节码中的一个 try/catch 异常处理块
 */
public class TryCatchNode {

    /**
     * 异常处理范围的开始位置
     */
    public LabelNode start;

    /**
     * 异常处理范围的结束位置
     */
    public LabelNode end;

    /**
     * 异常处理程序的开始位置，可为 null
     */
    public LabelNode handler;

    /**
     * 异常类型的内部名称
     */
    public String type;

    /**
     * 附加到异常类型的可见类型注解列表，可为 null
     */
    public List<TypeAnnotationNode> visibleTypeAnnotations;

    /**
     * 附加到异常类型的不可见类型注解列表，可为 null
     */
    public List<TypeAnnotationNode> invisibleTypeAnnotations;

    /**
     * 用给定的异常句柄块数据构造一个新的{@link TryCatchNode}
     *
     * @param start   异常句柄范围的开始
     * @param end     异常句柄范围的结束位置
     * @param handler 异常处理程序的开头,可能为null
     * @param type    异常类型的内部名称
     */
    public TryCatchNode(final LabelNode start, final LabelNode end, final LabelNode handler, final String type) {
        this.start = start;
        this.end = end;
        this.handler = handler;
        this.type = type;
    }

    /**
     * 发送{@link MethodVisitor} 声明这个异常句柄块
     *
     * @param methodVisitor  接受此异常句柄块的visitor。
     */
    public void accept(final MethodVisitor methodVisitor) {
        int i;
        int n;
        // A null handler is passed on as a null label rather than dereferenced.
        methodVisitor.visitTryCatchBlock(start.getLabel(), end.getLabel(), handler == null ? null : handler.getLabel(), type);
        i = 0;
        // A null list counts as empty; visible annotations are emitted before invisible ones, and
        // the last argument tells them apart.
        n = visibleTypeAnnotations == null ? 0 : visibleTypeAnnotations.size();
        while (i < n) {
            TypeAnnotationNode typeAnnotation = visibleTypeAnnotations.get(i);
            // Each annotation's values are replayed onto the visitor returned for it.
            typeAnnotation.accept(methodVisitor.visitTryCatchAnnotation(typeAnnotation.typeRef, typeAnnotation.typePath, typeAnnotation.desc, true));
            ++i;
        }
        i = 0;
        n = invisibleTypeAnnotations == null ? 0 : invisibleTypeAnnotations.size();
        while (i < n) {
            TypeAnnotationNode typeAnnotation = invisibleTypeAnnotations.get(i);
            typeAnnotation.accept(methodVisitor.visitTryCatchAnnotation(typeAnnotation.typeRef, typeAnnotation.typePath, typeAnnotation.desc, false));
            ++i;
        }
    }

    /**
     * 将所有类型注解的类型引用更新为指向给定索引的 try/catch 块
     *
     * @param tryCatchBlockIndex  此try/catch块的索引。
     */
    public void setTypeRef(final int tryCatchBlockIndex) {
        // 块索引编码在第 8 位起，高位为固定的引用类别
        int tryCatchBlockTypeRef = tryCatchBlockIndex << 8 | 0x42000000;
        int i;
        int n;
        // Every annotation gets the same value; e.g. index 3 gives 3 << 8 = 0x300, or'ed with the
        // fixed bits gives 0x42000300. Indexes up to 65535 fit bits 8 to 23, below the fixed top
        // byte.
        n = visibleTypeAnnotations == null ? 0 : visibleTypeAnnotations.size();
        i = 0;
        while (i < n) {
            visibleTypeAnnotations.get(i).typeRef = tryCatchBlockTypeRef;
            ++i;
        }
        // Invisible annotations get the same value; a null list is skipped.
        n = invisibleTypeAnnotations == null ? 0 : invisibleTypeAnnotations.size();
        i = 0;
        while (i < n) {
            invisibleTypeAnnotations.get(i).typeRef = tryCatchBlockTypeRef;
            ++i;
        }
    }
}
