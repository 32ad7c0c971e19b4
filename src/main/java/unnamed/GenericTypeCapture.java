package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Captures the type argument that a subclass gives for {@code T}. */
abstract class GenericTypeCapture<T> {
    /** The type argument of the direct generic superclass. */
    final Type capture() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalArgumentException(superclass + " isn't parameterized");
        }
        return ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }
}
