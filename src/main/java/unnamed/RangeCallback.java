/*
 * Callback that receives a start and end integer pair through onRange.
 */
package unnamed;

public interface RangeCallback {

     void onRange(int start, int end);
}
