/*
 * Reflection helpers that resolve a Type to its Class and recognize primitive, boxed or String
 * types.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils {
    /**
     * Unwraps parameterized types until a Class remains; for example, List<String> gives
     * List.class. Any other kind of Type, such as a wildcard or a type variable, throws
     * IllegalArgumentException.
     */
    public static Class<?> getRawClass(Type type) {
        while (!(type instanceof Class)) {
            if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            } else {
                throw new IllegalArgumentException("TODO");
            }
        }
        return (Class) type;
    }

    /**
     * True for primitives (including void), the eight wrapper classes, String and Void. For
     * example, int.class and Integer.class give true, and Object.class gives false.
     */
    public static boolean isPrimitiveOrWrapper(Class<?> cls) {
        return cls.isPrimitive()
                || cls.equals(String.class)
                || cls.equals(Integer.class)
                || cls.equals(Long.class)
                || cls.equals(Double.class)
                || cls.equals(Float.class)
                || cls.equals(Boolean.class)
                || cls.equals(Short.class)
                || cls.equals(Character.class)
                || cls.equals(Byte.class)
                || cls.equals(Void.class);
    }
}
