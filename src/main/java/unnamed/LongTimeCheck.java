/*
 * Expiry test for a check id that may throw a chosen exception type E.
 */
package unnamed;

public interface LongTimeCheck<E extends Throwable> {
    boolean isExpired(long checkId) throws E;
}
