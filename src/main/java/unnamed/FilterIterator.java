/*
 * Wraps a long iterator so that each step pulls one input element into next and sets hasNext from
 * the predicate.
 */
package unnamed;

import com.annimon.stream.iterator.PrimitiveExtIterator;

import com.annimon.stream.function.LongPredicate;

public class FilterIterator extends PrimitiveExtIterator.OfLong {
  private final PrimitiveIterators.LongIterator input;
  private final LongPredicate predicate;

  public FilterIterator(PrimitiveIterators.LongIterator input, LongPredicate predicate) {
    this.input = input;
    this.predicate = predicate;
  }

  @Override
  public void nextIteration() {
    boolean shouldContinue = input.hasNext();
    if (!shouldContinue) {
      hasNext = false;
      return;
    }
    // Yields elements only while the predicate holds; the first rejected one ends iteration.
    long element = input.next();
    next = element;
    // For input 1, 2, 5, 3 and the test x < 4, the output is 1, 2. The 5 is consumed but not
    // yielded, and 3 is never read.
    hasNext = predicate.test(element);
  }
}
