package unnamed;

/**
 * Folds source elements through the combiner; an exhausted source clears hasNext and leaves value
 * as it was.
 */
public class IntStepper2 extends IteratorBases.IntAbstractIterator {
    private final AbstractIntIterator.IntIterator source;
    private final IntPairFunction combiner;

    public IntStepper2(AbstractIntIterator.IntIterator source, IntPairFunction combiner) {
        this.source = source;
        this.combiner = combiner;
    }

    @Override
    public void computeNext() {
        this.hasNext = this.source.hasNext();
        if (!this.hasNext) {
            return;
        }
        int next = this.source.next();
        // Once a value has been produced, fold the next element into it.
        if (this.ready) {
            this.value = this.combiner.combine(this.value, next);
        } else {
            // Before ready is set, the element is taken unchanged.
            this.value = next;
        }
    }
}
