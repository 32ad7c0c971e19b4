/*
 * Takes two long values and returns a single long result.
 */
package unnamed;

public interface LongCombiner {
  long applyAsLong(long left, long right);
}
