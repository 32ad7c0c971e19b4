/*
 * Yields an endless sequence of doubles: the seed, then each value fed through the operator in
 * turn.
 */
package unnamed;

import com.annimon.stream.function.DoubleUnaryOperator;

public class DoubleSequenceIterator extends PrimitiveIterators.DoubleIterator {
    private double nextValue;
    private final DoubleUnaryOperator function;

    public DoubleSequenceIterator(double d, DoubleUnaryOperator doubleMapper) {
        this.function = doubleMapper;
        this.nextValue = d;
    }

    @Override
    public boolean hasNext() {
        return true;
    }

    @Override
    public double nextDouble() {
        // Returns the current value before advancing, so a seed of 1 with doubling yields 1, 2, 4.
        double result = this.nextValue;
        this.nextValue = this.function.applyAsDouble(this.nextValue);
        return result;
    }
}
