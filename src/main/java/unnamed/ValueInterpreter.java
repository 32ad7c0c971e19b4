package unnamed;

import java.util.List;

import org.objectweb.asm.tree.analysis.AnalyzerException;

public abstract class ValueInterpreter<V extends Sized> {
    public final int size;

    public ValueInterpreter(int size) {
        this.size = size;
    }

    public V newInsnValue(TryCatchNode tryCatchNode, Frame<V> frame, HashUtil2 type) {
        return this.newValue(type);
    }

    public V newEmptyValue(int local) {
        return this.newValue(null);
    }

    public V newParameterValue(boolean isInstanceMethod, int local, HashUtil2 type) {
        return this.newValue(type);
    }

    public V newOperationValue(HashUtil2 type) {
        return this.newValue(type);
    }

    public abstract V binaryOperation(AbstractInsnNode insn, V value1, V value2) throws AnalyzerException;

    public abstract void returnOperation(AbstractInsnNode insn, V value, V expected) throws AnalyzerException;

    public abstract V unaryOperation(AbstractInsnNode insn, V value) throws AnalyzerException;

    public abstract V ternaryOperation(AbstractInsnNode insn, V value1, V value2, V value3) throws AnalyzerException;

    public abstract V newValue(HashUtil2 type);

    public abstract V merge(V value1, V value2);

    public abstract V newOperation(AbstractInsnNode insn) throws AnalyzerException;

    public abstract V copyOperation(AbstractInsnNode insn, V value) throws AnalyzerException;

    public abstract V naryOperation(AbstractInsnNode insn, List<? extends V> values) throws AnalyzerException;
}
