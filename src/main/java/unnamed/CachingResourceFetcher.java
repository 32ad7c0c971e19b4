/*
 * A Glide TransitionFactory that gives a view-property animation to resources that are cacheable
 * and not served from the memory cache. Every other case gets the no-op transition. The animation
 * transition is created on first need and the same instance is returned afterwards.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.ViewPropertyTransition;
import com.bumptech.glide.request.transition.NoTransition;

/**
 * 缓存的 Fetcher
 */
public class CachingResourceFetcher<R> implements TransitionFactory<R> {

    private final ViewPropertyTransition.Animator factory;

    private ViewPropertyTransition<R> cachedResource;

    public CachingResourceFetcher(ViewPropertyTransition.Animator factory) {
        this.factory = factory;
    }

    @Override
    public Transition<R> build(DataSource dataSource, boolean isMemoryCacheable) {
        // Both conditions must hold. A memory-cache hit, or any request with isMemoryCacheable
        // false, gets NoTransition.
        if (dataSource != DataSource.MEMORY_CACHE && isMemoryCacheable) {
            // Lazy creation without locking: the single shared instance wraps the animator given
            // to the constructor.
            if (cachedResource == null) {
                cachedResource = new ViewPropertyTransition<>(this.factory);
            }
            return cachedResource;
        }

        return NoTransition.get();
    }

}
