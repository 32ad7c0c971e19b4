package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.LexicographicalOrdering;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collector;

@GwtCompatible
public final class ComparatorUtils {
    private ComparatorUtils() {
    }

    @Beta
    public static <T> Comparator<Optional<T>> optionalNullsFirst(Comparator<? super T> comparator) {
        O0u3007o0bxxtc.O8bxxtc(comparator);
        return Comparator.comparing(
                o -> o.orElse(null),
                Comparator.nullsFirst(comparator));
    }

    @Beta
    public static <T extends Comparable<? super T>> T maxOfComparables(T a, T b) {
        return a.compareTo(b) < 0 ? b : a;
    }

    @Beta
    public static <T> T minWith(T a, T b, Comparator<T> comparator) {
        return comparator.compare(a, b) > 0 ? b : a;
    }

    @Beta
    public static <T extends Comparable<? super T>> T minOfComparables(T a, T b) {
        return a.compareTo(b) > 0 ? b : a;
    }

    @Beta
    public static <T> T maxWith(T a, T b, Comparator<T> comparator) {
        return comparator.compare(a, b) < 0 ? b : a;
    }

    @Beta
    public static <T, S extends T> Comparator<Iterable<S>> lexicographical(Comparator<T> comparator) {
        return new LexicographicalOrdering<S>(O0u3007o0bxxtc.O8bxxtc(comparator));
    }

    public static <T> Collector<T, ?, List<T>> greatestOf(int k, Comparator<? super T> comparator) {
        return topKCollector(k, comparator.reversed());
    }

    @Beta
    public static <T> Comparator<Optional<T>> optionalNullsLast(Comparator<? super T> comparator) {
        O0u3007o0bxxtc.O8bxxtc(comparator);
        return Comparator.comparing(
                o -> o.orElse(null),
                Comparator.nullsLast(comparator));
    }

    @Beta
    public static <T> boolean isOrdered(Iterable<? extends T> iterable, Comparator<T> comparator) {
        O0u3007o0bxxtc.O8bxxtc(comparator);
        Iterator<? extends T> iterator = iterable.iterator();
        if (iterator.hasNext()) {
            T prev = iterator.next();
            while (iterator.hasNext()) {
                T next = iterator.next();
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
        O0u3007o0bxxtc.O8bxxtc(comparator);
        Iterator<? extends T> iterator = iterable.iterator();
        if (iterator.hasNext()) {
            T prev = iterator.next();
            while (iterator.hasNext()) {
                T next = iterator.next();
                if (comparator.compare(prev, next) >= 0) {
                    return false;
                }
                prev = next;
            }
        }
        return true;
    }

    public static <T> Collector<T, ?, List<T>> topKCollector(int k, Comparator<? super T> comparator) {
        IntArgs.validate(k, "k");
        O0u3007o0bxxtc.O8bxxtc(comparator);
        return Collector.of(
                () -> CollectorAccumulator.create(k, comparator),
                CollectorAccumulator::accumulate,
                CollectorAccumulator::combine,
                CollectorAccumulator::finish,
                Collector.Characteristics.UNORDERED);
    }
}
