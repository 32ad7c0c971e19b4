/*
 * Receives a single result of type R through one callback method.
 */
package unnamed;

public interface ResultCallback8<R> {
    void onResult(R result);
}
