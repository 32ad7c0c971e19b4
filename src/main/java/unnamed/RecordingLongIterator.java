/*
 * Passes each long drawn from the wrapped iterator to a consumer before returning it.
 */
package unnamed;
import com.annimon.stream.function.LongConsumer;
import com.annimon.stream.iterator.PrimitiveIterator;

public class RecordingLongIterator extends PrimitiveIterator.OfLong
{

    private final PrimitiveIterator.OfLong delegate;
    private final LongConsumer consumer;

    public RecordingLongIterator(PrimitiveIterator.OfLong delegate, LongConsumer consumer)
    {
        this.delegate = delegate;
        this.consumer = consumer;
    }

    @Override
    public boolean hasNext()
    {
        return delegate.hasNext();
    }

    @Override
    public long nextLong()
    {
        final long next = delegate.nextLong();
        // If the consumer throws, the value is already taken from the delegate and the caller
        // never gets it.
        consumer.accept(next);
        return next;
    }
}
