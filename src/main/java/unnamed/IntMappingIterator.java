package unnamed;

/**
 * Each nextInt pulls exactly one double from the delegate and converts it. hasNext mirrors the
 * delegate.
 */
public class IntMappingIterator extends PrimitiveIterators.IntIterator {
  private final PrimitiveIterators.DoubleIterator delegate;
  private final IntMapper converter;

  public IntMappingIterator(PrimitiveIterators.DoubleIterator delegate, IntMapper converter) {
    this.delegate = delegate;
    this.converter = converter;
  }

  @Override
  public boolean hasNext() {
    return delegate.hasNext();
  }

  @Override
  public int nextInt() {
    return converter.apply(delegate.nextDouble());
  }
}
