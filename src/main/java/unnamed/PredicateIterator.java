/*
 * Long iterator that passes source values through until one satisfies the predicate, including
 * that value.
 */
package unnamed;
import com.annimon.stream.function.LongPredicate;
import com.annimon.stream.iterator.PrimitiveExtIterator;

public class PredicateIterator extends PrimitiveExtIterator.OfLong {

    private final PrimitiveIterators.LongIterator source;
    private final LongPredicate predicate;

    public PredicateIterator(PrimitiveIterators.LongIterator source, LongPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    // Ends right after the first value that matches the predicate.
    @Override
    public void nextIteration() {
        boolean computed = false;
        // isInit is false on the first call, so the predicate is skipped; later, next still holds
        // the previous value, and a match there ends iteration.
        if (source.hasNext() && (!isInit || !predicate.test(next))) {
            computed = true;
        }
        hasNext = computed;
        if (computed) {
            next = source.next();
        }
    }
}
