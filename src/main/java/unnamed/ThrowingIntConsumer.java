/*
 * Int consumer whose accept may throw a checked exception of type E.
 */
package unnamed;

public interface ThrowingIntConsumer<E extends Throwable> {

    void accept(int param) throws E;
}
