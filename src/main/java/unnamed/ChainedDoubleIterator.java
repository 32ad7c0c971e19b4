/*
 * Yields every double from one iterator and then every double from a second, switching over once
 * the first reports no more elements.
 */
package unnamed;

/**
 * Iterates over the first iterator until it is exhausted, then over the second.
 */
public class ChainedDoubleIterator extends PrimitiveIterators.DoubleIterator {
    private final PrimitiveIterators.DoubleIterator first;
    private final PrimitiveIterators.DoubleIterator second;
    private boolean useFirst;

    public ChainedDoubleIterator(PrimitiveIterators.DoubleIterator inner1, PrimitiveIterators.DoubleIterator inner2) {
        this.first = inner1;
        this.second = inner2;
        this.useFirst = true;
    }

    @Override
    public boolean hasNext() {
        if (this.useFirst) {
            if (this.first.hasNext()) {
                return true;
            }
            // The switch is one-way. Once the first iterator is empty it is never asked again,
            // even if it later gains elements.
            this.useFirst = false;
        }
        return this.second.hasNext();
    }

    @Override
    public double nextDouble() {
        // This depends on hasNext having flipped useFirst. Calling nextDouble without hasNext
        // after the first iterator is drained still reads from the first.
        if (this.useFirst) {
            return this.first.nextDouble();
        }
        return this.second.nextDouble();
    }
}
