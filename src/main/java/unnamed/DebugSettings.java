package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Per-tag log levels: a tag given a level logs only lines of that level or above. */
public class DebugSettings {
    private static final Map<String, Integer> levels = new HashMap<>();

    public static void setLevel(String tag, int level) {
        levels.put(tag, level);
    }

    public static boolean shouldLog(String tag, int level) {
        Integer min = levels.get(tag);
        return min == null || level >= min;
    }
}
