/*
 * Passes each double pulled from a source iterator to a consumer, then returns it unchanged.
 */
package unnamed;
import com.annimon.stream.function.DoubleConsumer;
import com.annimon.stream.iterator.PrimitiveIterator;

public class TappingDoubleIterator extends PrimitiveIterator.OfDouble {

    private final PrimitiveIterator.OfDouble source;
    private final DoubleConsumer sink;

    public TappingDoubleIterator(final PrimitiveIterator.OfDouble source, final DoubleConsumer sink) {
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
        // The consumer sees only values actually pulled, in order, before the caller gets them;
        // hasNext never calls it.
        sink.accept(next);
        return next;
    }
}
