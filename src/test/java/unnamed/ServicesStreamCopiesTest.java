/*
 * Exercises the optional, Try and comparator helpers with small worked values and needs no Android
 * runtime, so it runs on the plain JUnit runner.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The Lightweight-Stream-API copies of the area (Maybe, IntOptional, OptionalBoolean, Try, ComparatorBuilder): their public calls. */
public class ServicesStreamCopiesTest {

    @Test
    public void optionalsMapFilterAndFallBack() {
        // "abc" maps to its length 3; filterNot drops values that match, so "abc", which starts
        // with "a", leaves an empty Maybe.
        assertEquals(Integer.valueOf(3), Maybe.ofNullable("abc").map(String::length).orElse(0));
        assertFalse(Maybe.of("abc").filterNot(s -> s.startsWith("a")).isPresent());
        // 4 maps to 5; filterPredicate keeps only values above 9, so 4 is dropped and nothing is
        // present.
        assertEquals(5, IntOptional.of(4).map(v -> v + 1).orElse(0));
        assertFalse(IntOptional.of(4).filterPredicate(v -> v > 9).isPresentValue());
        assertFalse(OptionalBoolean.of(true).filterNot(b -> b).isPresent());
        assertEquals("x", Maybe.<String>empty().orElseGet(() -> "x"));
    }

    @Test
    public void tryAndComparators() {
        // Parsing "no" throws; Try keeps the NumberFormatException instead of rethrowing it, and
        // orElse then returns the fallback 7.
        Try<Integer> failed = Try.attempt(() -> Integer.parseInt("no"));
        assertFalse(failed.isSuccess());
        assertTrue(failed.getException() instanceof NumberFormatException);
        assertEquals(Integer.valueOf(7), failed.orElse(7));

        List<String> words = Arrays.asList("ccc", "a", "bb");
        // Sorts by string length, 1, 2, 3; Arrays.asList supports sorting in place because sort
        // only sets elements.
        words.sort(ComparatorBuilder.comparingInt(String::length));
        assertEquals(Arrays.asList("a", "bb", "ccc"), words);
    }
}
