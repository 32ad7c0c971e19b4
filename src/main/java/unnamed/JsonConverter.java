package unnamed;

/**
 * Turns an object met during a reflective search into the searched-for result, or null to search
 * deeper; shouldSkip tells which classes the search does not enter.
 */
public interface JsonConverter<T> {
    T convert(Object source, Class<?> type) throws Exception;

    boolean shouldSkip(Class<?> type);
}
