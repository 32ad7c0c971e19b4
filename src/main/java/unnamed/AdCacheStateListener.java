package unnamed;

/** Told of a position type's cached ad (or null when none is cached). */
public interface AdCacheStateListener {
    void onResult(AdCacheInfo info);
}
