/*
 * Callback that hands a single boolean outcome back to its implementer.
 */
package unnamed;

public interface BooleanListener {

    void onResult(boolean result);
}
