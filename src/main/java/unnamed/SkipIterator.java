/*
 * Wraps a long iterator and discards its first skipCount values before yielding the rest.
 */
package unnamed;

public class SkipIterator extends PrimitiveIterators.LongIterator {
    private final PrimitiveIterators.LongIterator delegate;
    private final long skipCount;
    private long skippedCount;

    public SkipIterator(PrimitiveIterators.LongIterator delegate, long skipCount) {
        this.delegate = delegate;
        this.skipCount = skipCount;
        this.skippedCount = 0;
    }

    /**
     * Skipping happens lazily here, so a nextLong called before any hasNext returns unskipped
     * values; a delegate shorter than skipCount simply ends empty.
     */
    @Override
    public boolean hasNext() {
        while (this.delegate.hasNext() && this.skippedCount != this.skipCount) {
            this.delegate.nextLong();
            this.skippedCount++;
        }
        return this.delegate.hasNext();
    }

    @Override
    public long nextLong() {
        return this.delegate.nextLong();
    }
}
