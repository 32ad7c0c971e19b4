/*
 * Static helpers over java.util.Comparator: Optional orderings that place empty values first or
 * last, two-argument min and max picks, checks that an Iterable is ascending or strictly
 * ascending, and stream Collectors that keep the k least or greatest elements. The Optional
 * comparators turn each Optional into its value or null and hand that to the JDK nullsFirst or
 * nullsLast wrapper. greatestOf reuses topKCollector with the order reversed, and topKCollector
 * builds its Collector from TopKSelector's factory, offer, combine and topK. The class keeps no
 * state.
 */
package com.google.common.collect;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collector;

@GwtCompatible
public final class ComparatorUtils {
    /**
     * A private constructor stops instances being made, so the class is used only through its
     * static methods.
     */
    private ComparatorUtils() {
    }

    @Beta
    public static <T> Comparator<Optional<T>> optionalNullsFirst(Comparator<? super T> comparator) {
        Preconditions.checkNotNull(comparator);
        // An empty Optional maps to null, which nullsFirst sorts before any present value; two
        // present values go to the given comparator.
        return Comparator.comparing(
                o -> o.orElse(null),
                Comparator.nullsFirst(comparator));
    }

    @Beta
    public static <T extends Comparable<? super T>> T maxOfComparables(T a, T b) {
        // On a tie (compareTo returns 0), a is returned.
        return a.compareTo(b) < 0 ? b : a;
    }

    @Beta
    public static <T> T minWith(T a, T b, Comparator<T> comparator) {
        // Only a strictly greater a loses, so for equal arguments the first one, a, is returned.
        return comparator.compare(a, b) > 0 ? b : a;
    }

    @Beta
    public static <T extends Comparable<? super T>> T minOfComparables(T a, T b) {
        // On a tie, a is returned, matching minWith.
        return a.compareTo(b) > 0 ? b : a;
    }

    @Beta
    public static <T> T maxWith(T a, T b, Comparator<T> comparator) {
        // On a tie, a is returned, matching maxOfComparables.
        return comparator.compare(a, b) < 0 ? b : a;
    }

    @Beta
    public static <T, S extends T> Comparator<Iterable<S>> lexicographical(Comparator<T> comparator) {
        return new LexicographicalOrdering<S>(Preconditions.checkNotNull(comparator));
    }

    /**
     * Reversing the order makes the least-k selection keep the k greatest; for example, k=2 over
     * 5, 1, 9, 3 in natural order keeps 9 and 5. A null comparator fails on reversed() before
     * topKCollector's own check runs.
     */
    public static <T> Collector<T, ?, List<T>> greatestOf(int k, Comparator<? super T> comparator) {
        return topKCollector(k, comparator.reversed());
    }

    @Beta
    public static <T> Comparator<Optional<T>> optionalNullsLast(Comparator<? super T> comparator) {
        Preconditions.checkNotNull(comparator);
        // An empty Optional maps to null, which nullsLast sorts after every present value.
        return Comparator.comparing(
                o -> o.orElse(null),
                Comparator.nullsLast(comparator));
    }

    @Beta
    public static <T> boolean isOrdered(Iterable<? extends T> iterable, Comparator<T> comparator) {
        Preconditions.checkNotNull(comparator);
        Iterator<? extends T> iterator = iterable.iterator();
        // An empty or one-element iterable skips the loop and returns true.
        if (iterator.hasNext()) {
            T prev = iterator.next();
            while (iterator.hasNext()) {
                T next = iterator.next();
                // Only a strict decrease fails, so equal neighbours pass: 1, 2, 2, 3 gives true,
                // while 1, 3, 2 stops at the pair (3, 2).
                if (comparator.compare(prev, next) > 0) {
                    return false;
                }
                prev = next;
            }
        }
        return true;
    }

    @Beta
    public static <T> boolean isStrictlyOrdered(Iterable<? extends T> iterable, Comparator<T> comparator) {
        Preconditions.checkNotNull(comparator);
        Iterator<? extends T> iterator = iterable.iterator();
        if (iterator.hasNext()) {
            T prev = iterator.next();
            while (iterator.hasNext()) {
                T next = iterator.next();
                // Using >= makes equal neighbours fail too, so 1, 2, 2 gives false here but true
                // in isOrdered.
                if (comparator.compare(prev, next) >= 0) {
                    return false;
                }
                prev = next;
            }
        }
        return true;
    }

    public static <T> Collector<T, ?, List<T>> topKCollector(int k, Comparator<? super T> comparator) {
        // k of 0 passes this check; a negative k fails here, before any stream is read.
        CollectPreconditions.checkNonnegative(k, "k");
        Preconditions.checkNotNull(comparator);
        // Each partition gets its own selector from the supplier; partial selectors are merged by
        // combine, and topK produces the final list. UNORDERED states that the encounter order of
        // the input does not change the result.
        return Collector.of(
                () -> TopKSelector.<T>least(k, comparator),
                TopKSelector::offer,
                TopKSelector::combine,
                TopKSelector::topK,
                Collector.Characteristics.UNORDERED);
    }
}
