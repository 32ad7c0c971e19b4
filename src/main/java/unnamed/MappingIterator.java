/*
 * Presents a long iterator as an int iterator, converting each element through the mapper only
 * when nextInt is called, while hasNext and exhaustion follow the source directly.
 */
package unnamed;

public class MappingIterator extends PrimitiveIterators.IntIterator {
    private final PrimitiveIterators.LongIterator iterator;
    private final IntMapper mapper;

    public MappingIterator(PrimitiveIterators.LongIterator iterator, IntMapper mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public int nextInt() {
        return this.mapper.map(this.iterator.nextLong());
    }
}
