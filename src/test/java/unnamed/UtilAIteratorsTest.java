/*
 * Checks the project's iterator classes against the annimon Stream library: each is fed the same
 * input as the matching library operation (concat, scan, distinct, indexed filter, dropWhile,
 * seedless scan), and the outputs must be equal. The ints and doubles helpers turn varargs into
 * the project's own PrimitiveIterators types. Each iterator is single-use and read to the end with
 * hasNext.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.annimon.stream.DoubleStream;
import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;
import com.annimon.stream.function.DoubleBinaryOperator;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.IndexedDoublePredicate;
import com.annimon.stream.iterator.PrimitiveIndexedIterator;
import com.annimon.stream.iterator.PrimitiveIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Job: primitive iterators and streams (map, filter, concat, scan, distinct) against the real annimon library. */
public class UtilAIteratorsTest {

    /**
     * The cursor starts at 0, and nextInt past the end throws ArrayIndexOutOfBoundsException, so
     * callers must check hasNext first.
     */
    private static PrimitiveIterators.IntIterator ints(final int... values) {
        return new PrimitiveIterators.IntIterator() {
            int i;
            @Override public boolean hasNext() { return i < values.length; }
            @Override public int nextInt() { return values[i++]; }
        };
    }

    private static PrimitiveIterators.DoubleIterator doubles(final double... values) {
        return new PrimitiveIterators.DoubleIterator() {
            int i;
            @Override public boolean hasNext() { return i < values.length; }
            @Override public double nextDouble() { return values[i++]; }
        };
    }

    @Test
    public void concatScanDistinctAndIndexedFilterGiveTheLibrarysResults() {
        // Concatenating [1, 2] and [3] should give 1, 2, 3, with the first iterator drained before
        // the second.
        ConcatenatedIntIterator concat = new ConcatenatedIntIterator(ints(1, 2), ints(3));
        List<Integer> got = new ArrayList<>();
        while (concat.hasNext()) got.add(concat.nextInt());
        assertEquals(IntStream.concat(IntStream.of(1, 2), IntStream.of(3)).boxed().toList(), got);

        DoubleBinaryOperator sum = (a, b) -> a + b;
        // The library's seeded scan emits the seed first, so with 1 and the values 2, 3 both sides
        // should give 1.0, 3.0, 6.0.
        DoubleScanIterator scan = new DoubleScanIterator(doubles(2, 3), 1, sum);
        List<Double> scanned = new ArrayList<>();
        while (scan.hasNext()) scanned.add(scan.nextDouble());
        assertEquals(DoubleStream.of(2, 3).scan(1, sum).boxed().toList(), scanned);

        Function<String, Integer> length = String::length;
        DistinctIterator<String, Integer> distinct =
                new DistinctIterator<>(Arrays.asList("a", "bb", "c", "dd", "eee").iterator(), length);
        List<String> kept = new ArrayList<>();
        while (distinct.hasNext()) kept.add(distinct.next());
        assertEquals(Arrays.asList("a", "bb", "eee"), kept);

        IndexedDoublePredicate evenIndex = (index, value) -> index % 2 == 0;
        // Only indexes 0 and 2 pass, so 5.0 and 7.0 remain.
        FilteredDoubleIterator filtered = new FilteredDoubleIterator(
                new PrimitiveIndexedIterator.OfDouble(DoubleStream.of(5, 6, 7).iterator()), evenIndex);
        List<Double> even = new ArrayList<>();
        while (filtered.hasNext()) even.add(filtered.nextDouble());
        assertEquals(DoubleStream.of(5, 6, 7).filterIndexed(evenIndex).boxed().toList(), even);
    }

    @Test
    public void dropWhileDropsOnlyTheLeadingRunAndFoldingStartsFromTheFirstValue() {
        // dropWhile drops only the leading 1 and 2. The trailing 1 stays even though it is below
        // 3.
        PrimitiveIterator.OfInt drop = new FilteringIterator4(ints(1, 2, 5, 1), v -> v < 3);
        List<Integer> rest = new ArrayList<>();
        while (drop.hasNext()) rest.add(drop.nextInt());
        assertEquals(IntStream.of(1, 2, 5, 1).dropWhile(v -> v < 3).boxed().toList(), rest);

        // With no seed, the first value comes out unchanged and each later one is added to the
        // running total: 1, 1+2 = 3, 3+3 = 6.
        IntStepper2 fold = new IntStepper2(ints(1, 2, 3), (a, b) -> a + b);
        int[] sums = new int[3];
        for (int i = 0; i < 3; i++) sums[i] = fold.nextInt();
        assertArrayEquals(new int[] {1, 3, 6}, sums);
        // After three values the input is exhausted.
        assertFalse(fold.hasNext());
        // This confirms that the library's seedless scan gives the same 1, 3, 6 used as the
        // expectation above.
        assertEquals(Stream.of(1, 2, 3).scan((a, b) -> a + b).toList(), Arrays.asList(1, 3, 6));
    }
}
