/*
 * Compares local iterator adapters with annimon's stream operators on the same input: limit,
 * distinct, map, scan with a seed, take-until and skip. Adapters with no library counterpart are
 * checked against hand-written lists. The helpers build primitive iterators over fixed arrays and
 * drain any iterator into a list, so each adapter is exercised only through hasNext and next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.annimon.stream.IntStream;
import com.annimon.stream.LongStream;
import com.annimon.stream.Stream;
import com.annimon.stream.iterator.PrimitiveIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;

/** Job: primitive iterators (limit, distinct, scan, take-until, skip, map) against annimon's own operators. */
public class UtilBIteratorsTest {

    /**
     * Pulls values until hasNext is false; an adapter whose hasNext never turns false would loop
     * here forever.
     */
    private static <T> List<T> drain(Iterator<T> it) {
        List<T> out = new ArrayList<>();
        while (it.hasNext()) out.add(it.next());
        return out;
    }

    /**
     * Each call gets its own counter, so each returned iterator makes one fresh pass over the
     * values in array order.
     */
    private static PrimitiveIterators.LongIterator longs(final long... values) {
        return new PrimitiveIterators.LongIterator() {
            int i;
            @Override public boolean hasNext() { return i < values.length; }
            @Override public long nextLong() { return values[i++]; }
        };
    }

    private static PrimitiveIterators.IntIterator ints(final int... values) {
        return new PrimitiveIterators.IntIterator() {
            int i;
            @Override public boolean hasNext() { return i < values.length; }
            @Override public int nextInt() { return values[i++]; }
        };
    }

    @Test
    public void copiesGiveTheLibrarysResults() {
        List<Integer> src = Arrays.asList(3, 1, 3, 2, 1);
        assertEquals(Stream.of(src).limit(2).toList(), drain(new LimitedIterator<>(src.iterator(), 2)));
        // distinct keeps first occurrences in encounter order: 3, 1, 2.
        assertEquals(Stream.of(src).distinct().toList(), drain(new UniqueIterator<>(src.iterator())));
        assertEquals(Stream.of(src).map(x -> x * 10).toList(),
                drain(new TransformingIterator2<Integer, Integer>(src.iterator(), x -> x * 10)));

        // scan with a seed: the seed first, then each running sum
        assertEquals(IntStream.of(2, 3).scan(1, (a, b) -> a + b).boxed().toList(),
                drain(new MappingIntIterator(ints(2, 3), 1, (a, b) -> a + b)));
        // take until: ends right after the first match
        assertEquals(LongStream.of(1, 5, 2, 7).takeUntil(v -> v > 4).boxed().toList(),
                drain(new PredicateIterator(longs(1, 5, 2, 7), v -> v > 4)));
        // skip(3) on four values leaves only 4.
        assertEquals(LongStream.of(1, 2, 3, 4).skip(3).boxed().toList(), drain(new SkipIterator(longs(1, 2, 3, 4), 3)));

        PrimitiveIterator.OfInt base = IntStream.of(4, 5, 6).iterator();
        // The adapter drops the first two values of the annimon iterator, leaving 6.
        assertEquals(Arrays.asList(6), drain(new SkippingIterator(base, 2)));
        assertEquals(Arrays.asList(1, 2), drain(new MappedIntIterator<String>(Arrays.asList("a", "bb").iterator(), String::length)));
        // Each long is halved as a double: 1 gives 0.5 and 2 gives 1.0.
        assertEquals(Arrays.asList(0.5, 1.0), drain(new MappedDoubleIterator(longs(1, 2), v -> v / 2.0)));

        List<Long> seen = new ArrayList<>();
        // The recorder passes values on unchanged and hands each one to the callback as it goes,
        // so seen fills in the same order.
        assertEquals(Arrays.asList(8L, 9L), drain(new RecordingLongIterator(LongStream.of(8, 9).iterator(), seen::add)));
        assertEquals(Arrays.asList(8L, 9L), seen);
    }

    @Test
    public void limitStopsOnAShortSourceAndZeroLimitGivesNothing() {
        // A limit above the source length stops when the source runs out, and a limit of 0 yields
        // nothing even from a non-empty source.
        assertEquals(Arrays.asList(1), drain(new LimitedIterator<>(Arrays.asList(1).iterator(), 5)));
        assertEquals(new ArrayList<Integer>(), drain(new LimitedIterator<>(Arrays.asList(1, 2).iterator(), 0)));
    }
}
