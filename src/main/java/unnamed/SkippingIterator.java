package unnamed;
import com.annimon.stream.iterator.PrimitiveIterator;

/**
 * Drops the first count elements lazily. With count 3 over 1..5 it yields 4 and 5, and a negative
 * count drops everything.
 */
public class SkippingIterator extends PrimitiveIterator.OfInt {
  final private PrimitiveIterator.OfInt iterator;
  final private long count;

  private long skipped;

  public SkippingIterator(final PrimitiveIterator.OfInt iterator, final long count) {
    this.iterator = iterator;
    this.count = count;
    skipped = 0;
  }

  @Override
  public boolean hasNext() {
    // Skip up to count elements before reporting availability
    while (iterator.hasNext() && skipped != count) {
      iterator.nextInt();
      skipped++;
    }

    return iterator.hasNext();
  }

  @Override
  public int nextInt() {
    // This does not skip; the skipping happens only inside hasNext.
    return iterator.nextInt();
  }
}
