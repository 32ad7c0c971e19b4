/*
 * Contract for cancelling pending work and releasing what it holds.
 */
package unnamed;

public interface Cancellable {
    boolean cancel(boolean mayInterruptIfRunning);
    void release();
}
