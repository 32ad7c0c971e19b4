package unnamed;

import com.bumptech.glide.load.DataSource;

/**
 * 缓存的 Fetcher
 */
public class CachingResourceFetcher<R> implements ResourceFetcher<R> {

    private final ResourceWrapper.Factory2 factory;

    private ResourceWrapper<R> cachedResource;

    public CachingResourceFetcher(ResourceWrapper.Factory2 factory) {
        this.factory = factory;
    }

    /**
     * Memory-cacheable data that did not come from the memory cache gets one shared wrapper,
     * created on first use and then reused. Everything else gets EmptyResource.
     */
    @Override
    public Resource<R> fetch(DataSource dataSource, boolean isMemoryCacheable) {
        if (dataSource != DataSource.MEMORY_CACHE && isMemoryCacheable) {
            if (cachedResource == null) {
                cachedResource = new ResourceWrapper<>(this.factory);
            }
            return cachedResource;
        }

        return EmptyResource.getInstance();
    }

}
