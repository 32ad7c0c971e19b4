/*
 * Maps a value of type T to a primitive long, avoiding boxing.
 */
package unnamed;

public interface LongValueExtractor<T> {
    long applyAsLong(T t);
}
