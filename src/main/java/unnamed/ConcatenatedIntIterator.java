/*
 * Yields every int from the first iterator, then every int from the second, switching over once
 * and never returning to the first.
 */
package unnamed;

public class ConcatenatedIntIterator extends PrimitiveIterators.IntIterator {
  private final PrimitiveIterators.IntIterator first;
  private final PrimitiveIterators.IntIterator second;
  private boolean firstActive;

  public ConcatenatedIntIterator(PrimitiveIterators.IntIterator first, PrimitiveIterators.IntIterator second) {
    this.first = first;
    this.second = second;
    this.firstActive = true;
  }

  @Override
  public boolean hasNext() {
    if (this.firstActive) {
      if (this.first.hasNext()) {
        return true;
      }
      this.firstActive = false;
    }
    return this.second.hasNext();
  }

  @Override
  public int nextInt() {
    // Switching happens only in hasNext, so callers call hasNext before nextInt at the boundary
    // between the two iterators.
    return (this.firstActive ? this.first : this.second).nextInt();
  }
}
