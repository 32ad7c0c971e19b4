package unnamed;

import java.util.function.BinaryOperator;

/** Merges the second item into the first and returns the first. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MergeOperator implements BinaryOperator {
    public static final MergeOperator INSTANCE =
            new MergeOperator();

    // Changes and returns the first argument. Both arguments must be MergeItem, or the cast throws
    // ClassCastException.
    @Override
    public final Object apply(Object a, Object b) {
        MergeItem first = (MergeItem) a;
        Failures.merge(first, (MergeItem) b);
        return first;
    }
}
