/*
 * Compares local ASM-based classes with ASM's own: SignatureWriter against TraceSignatureVisitor,
 * RemappingSignatureVisitor against SignatureRemapper, ScopeNode range splitting, ChainList
 * replay, and several nodes replayed into a MethodNode. A ModuleResolutionAttribute is also
 * written and read back through ClassWriter and ClassReader. Each case either feeds the same input
 * to the local class and the library class, or round-trips through real class bytes, so the
 * expected values come from ASM rather than from hand-written text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.ScopeNode;
import org.objectweb.asm.commons.SignatureRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.signature.SignatureReader;
import org.objectweb.asm.tree.ChainList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.LookupSwitchInsnNode;
import org.objectweb.asm.tree.LookupSwitchNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TryCatchBlockNode;
import org.objectweb.asm.util.TraceSignatureVisitor;

/** Job: bytecode copies (signature printing, tree nodes, a class attribute) on the real ASM. */
public class UtilBBytecodeTest {

    @Test
    public void signatureWriterPrintsAsAsmsTraceSignatureVisitor() {
        // The signature has bounded type parameters, a parameterized argument, a primitive array,
        // a type-variable return type and a thrown type, so the declaration, return and exception
        // outputs are all exercised.
        String sig = "<T:Ljava/lang/Number;U:Ljava/lang/Object;>(TT;Ljava/util/List<TU;>;[I)TT;^Ljava/io/IOException;";
        // Both visitors get the same access flags, 0, so any difference in output comes from how
        // each one walks the signature.
        SignatureWriter ours = new SignatureWriter(0);
        TraceSignatureVisitor asm = new TraceSignatureVisitor(0);
        new SignatureReader(sig).accept(ours);
        new SignatureReader(sig).accept(asm);
        assertEquals(asm.getDeclaration(), ours.getDeclaration());
        // The getter names differ between the two: getReturnType pairs with
        // getReturnTypeSignature, and getExceptions with getExceptionsSignature.
        assertEquals(asm.getReturnType(), ours.getReturnTypeSignature());
        assertEquals(asm.getExceptions(), ours.getExceptionsSignature());

        // Only java/util/List is renamed, to java/util/Set; both remappers write into fresh ASM
        // SignatureWriters, and their text is compared.
        SimpleRemapper names = new SimpleRemapper("java/util/List", "java/util/Set");
        org.objectweb.asm.signature.SignatureWriter remapped = new org.objectweb.asm.signature.SignatureWriter();
        org.objectweb.asm.signature.SignatureWriter expected = new org.objectweb.asm.signature.SignatureWriter();
        new SignatureReader(sig).accept(new RemappingSignatureVisitor(remapped, names));
        new SignatureReader(sig).accept(new SignatureRemapper(expected, names));
        assertEquals(expected.toString(), remapped.toString());
    }

    @Test
    public void removingARangeFromAScopeSplitsItAroundTheRange() {
        // Labels get offsets only once they are visited in a real method writer, so each label
        // comes before a one-byte NOP, giving offsets 0, 1, 2 and 3.
        MethodVisitor mv = new ClassWriter(0).visitMethod(Opcodes.ACC_STATIC, "m", "()V", null, null);
        Label[] at = {new Label(), new Label(), new Label(), new Label()};
        mv.visitCode();
        for (Label label : at) {
            mv.visitLabel(label);
            mv.visitInsn(Opcodes.NOP);
        }
        // Removing the range from 1 to 2 out of the scope from 0 to 3 leaves two pieces linked
        // through next: one ending at 1 and one from 2 to 3.
        ScopeNode split = ScopeNode.insert(new ScopeNode(at[0], at[3], at[3], 0, null), at[1], at[2]);
        assertEquals(2, ScopeNode.count(split));
        assertEquals(1, split.end.getOffset());
        assertEquals(2, split.next.start.getOffset());
        assertEquals(3, split.next.end.getOffset());
        assertEquals(18, ScopeNode.size(split));
    }

    @Test
    public void chainListKeepsOrderAndReplaysALookupSwitchIntoAMethod() {
        LabelNode dflt = new LabelNode(), seven = new LabelNode();
        ChainList list = new ChainList();
        // The addFirst that follows the two addLast calls puts ICONST_0 at the head, which moves
        // seven to index 2.
        list.addLast(new LookupSwitchNode(dflt, new int[] {7}, new LabelNode[] {seven}));
        list.addLast(seven);
        list.addFirst(new InsnNode(Opcodes.ICONST_0));
        assertEquals(3, list.size());
        assertEquals(2, list.indexOf(seven));
        MethodNode target = new MethodNode(Opcodes.ACC_PUBLIC, "m", "()V", null, null);
        // visitAll replays the nodes in list order, and the label counts as an instruction because
        // MethodNode stores visited labels in its instruction list.
        list.visitAll(target);
        assertEquals(Opcodes.ICONST_0, target.instructions.get(0).getOpcode());
        // keys is a list of boxed ints, so it compares by value with Arrays.asList(7).
        assertEquals(Arrays.asList(7), ((LookupSwitchInsnNode) target.instructions.get(1)).keys);
        assertEquals(3, target.instructions.size());
    }

    @Test
    public void nodesReplayIntoAMethodAndTheAttributeRoundTrips() {
        MethodNode target = new MethodNode(Opcodes.ACC_PUBLIC, "m", "()V", null, null);
        LabelNode start = new LabelNode(), end = new LabelNode(), handler = new LabelNode();
        // Each node's accept turns it back into the matching visit call, filling tryCatchBlocks,
        // instructions and localVariables of the target.
        new TryCatchNode(start, end, handler, "java/io/IOException").accept(target);
        new LdcValueInsn("x").accept(target);
        new LocalVariableInfo("v", "I", null, start, end, 1).accept(target);
        TryCatchBlockNode tcb = target.tryCatchBlocks.get(0);
        assertEquals("java/io/IOException", tcb.type);
        assertEquals("x", ((LdcInsnNode) target.instructions.getFirst()).cst);
        assertEquals("v", target.localVariables.get(0).name);
        // Passing true as the last argument sends the annotation to the visible list, where its
        // single local index is 1.
        new LocalVariableAnnotationNode(0x40000000, null, new LabelNode[] {start}, new LabelNode[] {end}, new int[] {1}, "LA;")
                .accept(target, true);
        assertEquals(Integer.valueOf(1), target.visibleLocalVariableAnnotations.get(0).index.get(0));
        // A clone made with an empty label map still carries the constant value.
        assertEquals("x", ((LdcValueInsn) new LdcValueInsn("x").clone(Collections.emptyMap())).value);

        ClassWriter cw = new ClassWriter(0);
        // The class is written as a module-info with a module, so the custom attribute is attached
        // to a module class.
        cw.visit(Opcodes.V9, Opcodes.ACC_MODULE, "module-info", null, null, null);
        cw.visitModule("m", 0, null).visitEnd();
        cw.visitAttribute(new ModuleResolutionAttribute(ModuleResolutionAttribute.WARN_INCUBATING));
        cw.visitEnd();
        final ModuleResolutionAttribute[] read = new ModuleResolutionAttribute[1];
        new ClassReader(cw.toByteArray()).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override public void visitAttribute(org.objectweb.asm.Attribute attribute) {
                read[0] = (ModuleResolutionAttribute) attribute;
            }
        }, new org.objectweb.asm.Attribute[] {new ModuleResolutionAttribute()}, 0);
        assertEquals(ModuleResolutionAttribute.WARN_INCUBATING, read[0].resolution);
    }
}
