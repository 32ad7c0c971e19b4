/*
 * Declares get, which must return a non-null ModelLoader for the given MultiModelLoaderFactory,
 * and a no-argument clear.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface ValueCache<T, Y> {
    @NonNull
    ModelLoader<T, Y> get(@NonNull MultiModelLoaderFactory cacheKey);

    void clear();
}
