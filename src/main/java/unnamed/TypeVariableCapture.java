package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.base.Preconditions;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * An instance of this class captures the type variable of the sub class and allows reflection on
 * T and it's declaration.
 *
 * <pre>{@code
 * TypeVariableCapture<T> a = new TypeVariableCapture<T>() {};
 * }</pre>
 */
@Beta
public abstract class TypeVariableCapture<T> extends GenericTypeCapture<T> {

    public final TypeVariable<?> typeVariable;

    /**
     * Constructs a new instance; the captured type must be a {@link TypeVariable}.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public TypeVariableCapture() {
        Type captured = capture();
        Preconditions.checkArgument(
                captured instanceof TypeVariable, "%s should be a type variable.", captured);
        typeVariable = (TypeVariable) captured;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TypeVariableCapture) {
            TypeVariableCapture<?> that = (TypeVariableCapture<?>) obj;
            return typeVariable.equals(that.typeVariable);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return typeVariable.hashCode();
    }

    @Override
    public String toString() {
        return typeVariable.toString();
    }
}
