/*
 * Adapts an ItemPredicate to ProbeContext's accept check; a null predicate rejects every event.
 */
package unnamed;

public class PredicateFilter extends ProbeContext {

    public interface ItemPredicate {

        boolean test(Event event);

    }

    private final ItemPredicate predicate;

    public PredicateFilter(ItemPredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean accept(Event evt) {
        ItemPredicate p = predicate;
        return p != null && p.test(evt);
    }

}
