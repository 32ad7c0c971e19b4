package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The position types and position ids this run has already asked configs for (one thread-safe set each). */
public class SynchronizedSets {
    private static final Set<Integer> ints = Collections.synchronizedSet(new HashSet<>());
    private static final Set<String> strings = Collections.synchronizedSet(new HashSet<>());

    public static boolean containsInt(int value) {
        return ints.contains(value);
    }

    public static void addInt(int value) {
        ints.add(value);
    }

    public static boolean containsString(String value) {
        return strings.contains(value);
    }

    public static void addString(String value) {
        strings.add(value);
    }
}
