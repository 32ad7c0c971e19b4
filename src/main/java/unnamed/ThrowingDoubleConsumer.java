/*
 * Functional interface consuming a double that may throw the declared Throwable subtype.
 */
package unnamed;

public interface ThrowingDoubleConsumer<E extends Throwable> {
    void accept(double value) throws E;
}
