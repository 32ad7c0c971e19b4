/*
 * Maps an integer index to a long position, with the mapping left to implementers.
 */
package unnamed;

public interface SeekPositionFunction {
  long getPosition(int index);
}
