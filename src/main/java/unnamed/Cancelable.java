/*
 * Declares a single cancel operation, marked deprecated.
 */
package unnamed;

@Deprecated
public interface Cancelable {

    void cancel();

}
