/*
 * Abstract Iterator bases for double, long and int values: subclasses supply hasNext and a
 * primitive next method, and the shared next boxes that result for plain Iterator callers.
 */
package unnamed;

import java.util.Iterator;

public final class PrimitiveIterators {
    private PrimitiveIterators() {
    }

    public abstract static class DoubleIterator implements Iterator<Double> {
        @Override
        public Double next() {
            // Boxes via Double.valueOf; the Long and Integer versions box the same way through
            // autoboxing.
            return Double.valueOf(this.nextDouble());
        }

        @Override
        public void remove() {
            // Removal is unsupported in all three bases and always throws.
            throw new UnsupportedOperationException("remove");
        }

        public abstract double nextDouble();
    }

    public abstract static class LongIterator implements Iterator<Long> {
        @Override
        public Long next() {
            return this.nextLong();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }

        public abstract long nextLong();
    }

    public abstract static class IntIterator implements Iterator<Integer> {
        @Override
        public Integer next() {
            return this.nextInt();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }

        public abstract int nextInt();
    }
}
