/*
 * Yields a running fold of a double iterator: first the initial value, then each step combines the
 * last emitted value with the next source element, e.g. initial 0 with addition over 1, 2 gives 0,
 * 1, 3.
 */
package unnamed;

import com.annimon.stream.iterator.PrimitiveExtIterator;

import com.annimon.stream.function.DoubleBinaryOperator;

public class DoubleScanIterator extends PrimitiveExtIterator.OfDouble {
    private final PrimitiveIterators.DoubleIterator source;
    private final double initialValue;
    private final DoubleBinaryOperator operator;

    public DoubleScanIterator(PrimitiveIterators.DoubleIterator doubleIterator, double initialValue, DoubleBinaryOperator doubleOperator) {
        this.source = doubleIterator;
        this.initialValue = initialValue;
        this.operator = doubleOperator;
    }

    @Override
    public void nextIteration() {
        // Before the first step isInit is false, so initialValue is emitted without reading the
        // source.
        if (!isInit) {
            hasNext = true;
            next = initialValue;
            return;
        }
        boolean hasNext = source.hasNext();
        this.hasNext = hasNext;
        if (hasNext) {
            double next = source.nextDouble();
            this.next = operator.applyAsDouble(this.next, next);
        }
    }
}
