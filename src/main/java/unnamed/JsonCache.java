package unnamed;

/**
 * Searches an object's fields, and its superclasses' fields, for what the converter accepts,
 * keeping the path that found it for the next object of the same class.
 */
public interface JsonCache<T> {
    Object serialize(Object target, JsonConverter<T> converter);
}
