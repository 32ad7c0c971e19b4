/*
 * Iterates every long from one iterator and then every long from a second, as one sequence.
 */
package unnamed;

public class ChainedLongIterator extends PrimitiveIterators.LongIterator {
    private final PrimitiveIterators.LongIterator first;
    private final PrimitiveIterators.LongIterator second;
    /**
     * Set to false only inside hasNext, once first is exhausted, and never set back.
     */
    private boolean firstActive;

    public ChainedLongIterator(PrimitiveIterators.LongIterator first, PrimitiveIterators.LongIterator second) {
        this.first = first;
        this.second = second;
        firstActive = true;
    }

    @Override
    public boolean hasNext() {
        if (firstActive) {
            if (first.hasNext()) {
                return true;
            }
            firstActive = false;
        }
        return second.hasNext();
    }

    @Override
    public long nextLong() {
        // Relies on hasNext having run: if first is drained but hasNext was not called, nextLong
        // still reads from first.
        return firstActive ? first.nextLong() : second.nextLong();
    }
}
