package unnamed;

import java.util.Map;

/** Filter that hands back the map it is given. */
public final class MapDefaults implements RefFilter {
    public static final MapDefaults INSTANCE = new MapDefaults();

    @Override
    public final Map filterRefs(Map toFilter) {
        RefFilter.identity(toFilter);
        return toFilter;
    }
}
