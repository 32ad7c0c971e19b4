/*
 * Tests a value of type T and may throw the declared Throwable type E.
 */
package unnamed;

public interface ThrowingPredicate<T, E extends Throwable> {
    boolean test(T t) throws E;
}
