package unnamed;

public class DoubleScanIterator extends IteratorBases.AbstractIterator2 {
    private final PrimitiveIterators.DoubleIterator source;
    private final double initialValue;
    private final DoubleOperator operator;

    public DoubleScanIterator(PrimitiveIterators.DoubleIterator doubleIterator, double initialValue, DoubleOperator doubleOperator) {
        this.source = doubleIterator;
        this.initialValue = initialValue;
        this.operator = doubleOperator;
    }

    @Override
    public void computeNext() {
        // While ready is false, this returns initialValue without reading the source. Each later
        // step folds the next source value into the previous result. For example, initial 1 with
        // source 2, 3 and addition gives 3, then 6.
        if (!ready) {
            done = true;
            value = initialValue;
            return;
        }
        boolean hasNext = source.hasNext();
        this.done = hasNext;
        if (hasNext) {
            double next = source.next();
            this.value = operator.applyAsDouble(value, next);
        }
    }
}
