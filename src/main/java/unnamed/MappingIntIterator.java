package unnamed;
import com.annimon.stream.iterator.PrimitiveExtIterator;

/**
 * Yields a running fold: initialValue first, then mapper.combine(previous, next) for each source
 * element. With addition, initial 0 and source 1, 2, 3, the values are 0, 1, 3, 6.
 */
public class MappingIntIterator extends PrimitiveExtIterator.OfInt {

    private final PrimitiveIterators.IntIterator iterator;
    private final int initialValue;
    private final IntPairFunction mapper;

    public MappingIntIterator(PrimitiveIterators.IntIterator iterator, int initialValue, IntPairFunction mapper) {
        this.iterator = iterator;
        this.initialValue = initialValue;
        this.mapper = mapper;
    }

    @Override
    public void nextIteration() {
        // The first element is the initial value, each later one combines the previous value with the next source element.
        if (!isInit) {
            hasNext = true;
            next = initialValue;
        } else {
            // hasNext takes the source's hasNext. Once the source is exhausted, value keeps its
            // previous result.
            hasNext = iterator.hasNext();
            if (hasNext) {
                int next = iterator.next();
                this.next = mapper.combine(this.next, next);
            }
        }
    }
}
