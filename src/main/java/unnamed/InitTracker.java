package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the stage each of the SDK's parts has reached in its start. */
public class InitTracker {
    private static final Map<String, Integer> STAGES = new ConcurrentHashMap<>();

    public static void record(String name, int stage) {
        STAGES.put(name, stage);
        LogUtils.debug(null, "init " + name + ": " + stage);
    }
}
