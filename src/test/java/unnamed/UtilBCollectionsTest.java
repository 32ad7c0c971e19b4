/*
 * Tests local collection helpers and classes placed in Guava's packages: array concatenation,
 * prepending and slicing, collectors that accept only one element, primitive default values, a
 * top-k collector, a strong interner, a filtered multimap view and an immutable graph copy. One
 * case checks normal results, another the exceptions for an out-of-range slice, too many elements
 * and a null entry, and the last the classes in Guava's packages.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ComparatorUtils;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners2;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.ListMultimapView;
import com.google.common.graph.GraphBuilder;
import com.google.common.graph.ImmutableValueGraph2;
import com.google.common.graph.MutableGraph;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Stream;
import org.junit.Test;

/** Job: collection helpers (array helpers, single-element collectors, defaults) as Guava's own. */
public class UtilBCollectionsTest {

    @Test
    public void arrayHelpersCollectorsAndDefaults() {
        assertArrayEquals(new String[] {"a", "b", "c"},
                ObjectArrayUtils.concatArrays(new String[] {"a"}, new String[] {"b", "c"}, String.class));
        assertArrayEquals(new String[] {"z", "a"}, ObjectArrayUtils.prependElement("z", new String[] {"a"}));
        // From start 1 the call yields b and c, so its last argument is not an exclusive end
        // index.
        assertArrayEquals(new Object[] {"b", "c"}, ObjectArrayUtils.subArray(new Object[] {"a", "b", "c"}, 1, 2));

        assertEquals("x", Stream.of("x").collect(SingleElementCollectors.collectingOnlyElement()));
        // An empty stream gives Optional.empty instead of an exception.
        assertEquals(Optional.empty(), Stream.empty().collect(SingleElementCollectors.collectingOptional()));

        assertEquals(Integer.valueOf(0), PrimitiveDefaults.defaultValue(int.class));
        assertFalse(PrimitiveDefaults.defaultValue(boolean.class));
    }

    @Test
    public void rangesAndElementCountsAreChecked() {
        // Start 1 lies past the end of a one-element array, so the slice is refused.
        assertThrows(IndexOutOfBoundsException.class, () -> ObjectArrayUtils.subArray(new Object[] {"a"}, 1, 2));
        assertThrows(IllegalArgumentException.class,
                () -> Stream.of("x", "y").collect(SingleElementCollectors.collectingOnlyElement()));
        // validateAll rejects a null among its arguments.
        assertThrows(NullPointerException.class, () -> ObjectArrayUtils.validateAll("a", null));
    }

    @Test
    public void copiesInGuavasPackagesCollectInternFilterAndFreeze() {
        // greatestOf(2) keeps the two largest values, 9 then 7, in descending order.
        assertEquals(Arrays.asList(9, 7),
                Stream.of(3, 9, 1, 7).collect(ComparatorUtils.greatestOf(2, Comparator.<Integer>naturalOrder())));

        Interner<String> interner = Interners2.newStrongInterner();
        String first = new String("k");
        // The strong interner returns the first instance stored for a value, so a later equal but
        // distinct string maps back to first.
        assertSame(first, interner.intern(first));
        assertSame(first, interner.intern(new String("k")));

        ListMultimap<String, Integer> all = ArrayListMultimap.create();
        all.put("a", 1);
        all.put("b", 2);
        all.put("a", 3);
        // The view keeps only keys the predicate accepts: a keeps its values in insertion order, b
        // reads as empty, and size counts just the two entries under a.
        ListMultimapView<String, Integer> onlyA = new ListMultimapView<>(all, key -> key.equals("a"));
        assertEquals(Arrays.asList(1, 3), onlyA.get("a"));
        assertTrue(onlyA.get("b").isEmpty());
        assertEquals(2, onlyA.size());

        MutableGraph<String> graph = GraphBuilder.directed().build();
        graph.putEdge("x", "y");
        // copyOf takes a snapshot, so the edge added to graph afterwards does not appear in
        // frozen.
        ImmutableValueGraph2<String> frozen = ImmutableValueGraph2.copyOf(graph);
        graph.putEdge("y", "x");
        assertTrue(frozen.hasEdgeConnecting("x", "y"));
        assertFalse(frozen.hasEdgeConnecting("y", "x"));
    }
}
