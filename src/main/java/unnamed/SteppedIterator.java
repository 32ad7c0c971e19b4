package unnamed;

import java.util.Iterator;

/**
 * An {@code Iterator} that delegates to a source iterator and advances a position counter by
 * {@code step} for every element returned.
 */
public class SteppedIterator<T> implements Iterator<T> {

  private final Iterator<? extends T> source;
  private final int step;
  /**
   * Starts at the given position and grows by step only after a successful next().
   */
  private int position;

  public SteppedIterator(Iterator<? extends T> source) {
    this(0, 1, source);
  }

  public SteppedIterator(int position, int step, Iterator<? extends T> source) {
    this.source = source;
    this.step = step;
    this.position = position;
  }

  public int getPosition() {
    return position;
  }

  @Override
  public boolean hasNext() {
    return source.hasNext();
  }

  @Override
  public T next() {
    // The element is fetched before advancing, so a next() that throws leaves position unchanged.
    T result = source.next();
    position += step;
    return result;
  }

  @Override
  public void remove() {
    source.remove();
  }
}
