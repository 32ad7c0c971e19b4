/*
 * Declares a test that takes both a value and its position, and a factory that adapts a plain int
 * predicate into such a test, one that ignores the value and checks only the position.
 */
package unnamed;

import com.annimon.stream.function.IntPredicate;

public interface IndexPredicate {

    boolean test(int value, int index);

    class IndexPredicateFactory {

        private IndexPredicateFactory() {
        }

        /**
         * Wraps a validator so that only the index is tested.
         */
        public static IndexPredicate create(final IntPredicate filter) {
            ObjectUtils.requireNonNull(filter);
            return new IndexPredicate() {
                @Override
                public boolean test(int value, int index) {
                    return filter.test(index);
                }

            };
        }
    }
}
