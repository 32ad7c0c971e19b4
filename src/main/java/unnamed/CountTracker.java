package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Counts kept per key (a position's load count). */
public class CountTracker {
    private final ConcurrentHashMap<String, Integer> counts = new ConcurrentHashMap<>();

    public void put(String key, int count) {
        counts.put(key, count);
    }
}
