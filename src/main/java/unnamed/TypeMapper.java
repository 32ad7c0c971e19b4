/*
 * Declares a per-class support check and a conversion of a primitive value.
 */
package unnamed;

public interface TypeMapper {
        boolean isSupported(Class<?> featureType);
        Object convert(Object primitiveValue);
    }
