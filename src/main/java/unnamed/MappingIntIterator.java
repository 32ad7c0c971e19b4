package unnamed;

/**
 * Yields a running fold: initialValue first, then mapper.combine(previous, next) for each source
 * element. With addition, initial 0 and source 1, 2, 3, the values are 0, 1, 3, 6.
 */
public class MappingIntIterator extends IteratorBases.IntAbstractIterator {

    private final PrimitiveIterators.IntIterator iterator;
    private final int initialValue;
    private final IntPairFunction mapper;

    public MappingIntIterator(PrimitiveIterators.IntIterator iterator, int initialValue, IntPairFunction mapper) {
        this.iterator = iterator;
        this.initialValue = initialValue;
        this.mapper = mapper;
    }

    @Override
    public void computeNext() {
        // The first element is the initial value, each later one combines the previous value with the next source element.
        if (!ready) {
            done = true;
            value = initialValue;
        } else {
            // done takes the result of hasNext. Once the source is exhausted, value keeps its
            // previous result.
            done = iterator.hasNext();
            if (done) {
                int next = iterator.next();
                value = mapper.combine(value, next);
            }
        }
    }
}
