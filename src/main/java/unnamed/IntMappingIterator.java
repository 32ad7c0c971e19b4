/*
 * Presents a double iterator as an int iterator. hasNext defers to the wrapped iterator, and each
 * nextInt pulls one double and converts it.
 */
package unnamed;

import com.annimon.stream.function.DoubleToIntFunction;

public class IntMappingIterator extends PrimitiveIterators.IntIterator {
  private final PrimitiveIterators.DoubleIterator delegate;
  private final DoubleToIntFunction converter;

  public IntMappingIterator(PrimitiveIterators.DoubleIterator delegate, DoubleToIntFunction converter) {
    this.delegate = delegate;
    this.converter = converter;
  }

  @Override
  public boolean hasNext() {
    return delegate.hasNext();
  }

  @Override
  public int nextInt() {
    // Consumes exactly one element of the delegate per call.
    return converter.applyAsInt(delegate.nextDouble());
  }
}
