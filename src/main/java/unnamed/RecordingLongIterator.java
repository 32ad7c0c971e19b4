package unnamed;

public class RecordingLongIterator extends LongIterators.LongIterator
{

    private final LongIterators.LongIterator delegate;
    private final LongConsumer consumer;

    public RecordingLongIterator(LongIterators.LongIterator delegate, LongConsumer consumer)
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
        // Each value reaches the consumer before it is returned, in order; calling hasNext alone
        // records nothing.
        consumer.accept(next);
        return next;
    }
}
