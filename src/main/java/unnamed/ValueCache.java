package unnamed;

import androidx.annotation.NonNull;

public interface ValueCache<T, Y> {
    /**
     * Never returns null, as the annotation states.
     */
    @NonNull
    ModelLoader<T, Y> get(@NonNull CacheKey2 cacheKey);

    void clear();
}
