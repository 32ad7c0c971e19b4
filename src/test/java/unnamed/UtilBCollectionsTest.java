package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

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
        assertArrayEquals(new Object[] {"b", "c"}, ObjectArrayUtils.subArray(new Object[] {"a", "b", "c"}, 1, 2));

        assertEquals("x", Stream.of("x").collect(SingleElementCollectors.collectingOnlyElement()));
        assertEquals(Optional.empty(), Stream.empty().collect(SingleElementCollectors.collectingOptional()));

        assertEquals(Integer.valueOf(0), PrimitiveDefaults.defaultValue(int.class));
        assertFalse(PrimitiveDefaults.defaultValue(boolean.class));
    }

    @Test
    public void rangesAndElementCountsAreChecked() {
        assertThrows(IndexOutOfBoundsException.class, () -> ObjectArrayUtils.subArray(new Object[] {"a"}, 1, 2));
        assertThrows(IllegalArgumentException.class,
                () -> Stream.of("x", "y").collect(SingleElementCollectors.collectingOnlyElement()));
        assertThrows(NullPointerException.class, () -> ObjectArrayUtils.validateAll("a", null));
    }
}
