package unnamed;

import java.util.Map;

/** Filters a map of refs. */
public interface RefFilter {
    Map filterRefs(Map refs);

    /** The map unchanged. */
    static Map identity(Map refs) {
        return refs;
    }
}
