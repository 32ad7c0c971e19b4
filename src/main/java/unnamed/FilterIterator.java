package unnamed;

public class FilterIterator extends IteratorBases.LongAbstractIterator {
  private final LongIterator input;
  private final Predicate3 predicate;

  public FilterIterator(LongIterator input, Predicate3 predicate) {
    this.input = input;
    this.predicate = predicate;
  }

  @Override
  public void computeNext() {
    boolean shouldContinue = input.hasNext();
    if (!shouldContinue) {
      done = false;
      return;
    }
    // Yields elements only while the predicate holds; the first rejected one ends iteration.
    long element = input.next();
    value = element;
    done = predicate.test(element);
  }
}
