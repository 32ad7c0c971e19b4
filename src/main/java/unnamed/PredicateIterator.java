package unnamed;

public class PredicateIterator extends ExtIterators.LongAbstractIterator {

    private final PrimitiveIterators.LongIterator source;
    private final Predicate3 predicate;

    public PredicateIterator(PrimitiveIterators.LongIterator source, Predicate3 predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    // Ends right after the first value that matches the predicate.
    @Override
    public void computeNext() {
        boolean computed = false;
        if (source.hasNext() && (!ready || !predicate.test(value))) {
            computed = true;
        }
        done = computed;
        if (computed) {
            value = source.next();
        }
    }
}
