package unnamed;

/**
 * Each value is passed to the sink before the caller gets it, so the sink sees values in iteration
 * order.
 */
public class TappingDoubleIterator extends NumericIterators.DoubleIterator {

    private final NumericIterators.DoubleIterator source;
    private final DoubleListener sink;

    public TappingDoubleIterator(final NumericIterators.DoubleIterator source, final DoubleListener sink) {
        this.source = source;
        this.sink = sink;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public double nextDouble() {
        final double next = source.nextDouble();
        // If the sink throws, the value has already been taken from the source and is lost.
        sink.accept(next);
        return next;
    }
}
