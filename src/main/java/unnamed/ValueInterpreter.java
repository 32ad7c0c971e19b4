/*
 * Base for ASM-style abstract interpreters over values of type V: subclasses define how each kind
 * of instruction produces a value and how two values merge. The four factory hooks each default to
 * newValue, passing the given type, or null for an empty local slot. A subclass therefore needs
 * only newValue unless it wants values that depend on context.
 */
package unnamed;

import java.util.List;

import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.analysis.AnalyzerException;
import org.objectweb.asm.tree.analysis.Frame;
import org.objectweb.asm.tree.analysis.Value;

public abstract class ValueInterpreter<V extends Value> {
    /**
     * Stored as given at construction; nothing in this class reads it.
     */
    public final int size;

    public ValueInterpreter(int size) {
        this.size = size;
    }

    /**
     * The try-catch node and frame are ignored; only the type decides the value.
     */
    public V newInsnValue(TryCatchNode tryCatchNode, Frame<V> frame, Type type) {
        return this.newValue(type);
    }

    /**
     * The local index is ignored, and the empty slot gets a value built from a null type.
     */
    public V newEmptyValue(int local) {
        return this.newValue(null);
    }

    public V newParameterValue(boolean isInstanceMethod, int local, Type type) {
        return this.newValue(type);
    }

    public V newOperationValue(Type type) {
        return this.newValue(type);
    }

    public abstract V binaryOperation(AbstractInsnNode insn, V value1, V value2) throws AnalyzerException;

    public abstract void returnOperation(AbstractInsnNode insn, V value, V expected) throws AnalyzerException;

    public abstract V unaryOperation(AbstractInsnNode insn, V value) throws AnalyzerException;

    public abstract V ternaryOperation(AbstractInsnNode insn, V value1, V value2, V value3) throws AnalyzerException;

    public abstract V newValue(Type type);

    public abstract V merge(V value1, V value2);

    public abstract V newOperation(AbstractInsnNode insn) throws AnalyzerException;

    public abstract V copyOperation(AbstractInsnNode insn, V value) throws AnalyzerException;

    public abstract V naryOperation(AbstractInsnNode insn, List<? extends V> values) throws AnalyzerException;
}
