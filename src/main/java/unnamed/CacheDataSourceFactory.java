/*
 * Builds CacheDataSource instances from a fixed set of collaborators. Each createDataSource call
 * asks the upstream and cache-read factories for sources and, when a sink factory is present, asks
 * it for a sink, then hands these over with the shared cache, flags, listener and key factory. The
 * shorter constructors chain down to the seven-argument one, which only stores its arguments, and
 * fill in defaults on the way. All fields are final and set once, so one factory can serve any
 * number of calls.
 */
package unnamed;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.upstream.DataSink;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

@Deprecated
public final class CacheDataSourceFactory implements DataSource.Factory {

  private final Cache cache;
  private final DataSource.Factory upstreamFactory;
  private final DataSource.Factory cacheReadDataSourceFactory;
  /**
   * When null, createDataSource passes a null sink, so the built CacheDataSource gets no write
   * sink.
   */
  @Nullable private final DataSink.Factory cacheWriteDataSinkFactory;
  private final int flags;
  @Nullable private final CacheDataSource.EventListener eventListener;
  @Nullable private final CacheKeyFactory cacheKeyFactory;

  /**
   * Uses flags 0; the three-argument constructor supplies the other defaults.
   */
  public CacheDataSourceFactory(Cache cache, DataSource.Factory upstreamFactory) {
    this(cache, upstreamFactory, 0);
  }

  /**
   * Reads cached data through a FileDataSource.Factory and writes through a CacheDataSink.Factory
   * bound to this same cache, with no event listener.
   */
  public CacheDataSourceFactory(Cache cache, DataSource.Factory upstreamFactory, int flags) {
    this(cache, upstreamFactory, new FileDataSource.Factory(), new CacheDataSink.Factory().setCache(cache), flags, null);
  }

  public CacheDataSourceFactory(
          Cache cache,
          DataSource.Factory upstreamFactory,
          DataSource.Factory cacheReadDataSourceFactory,
          @Nullable DataSink.Factory cacheWriteDataSinkFactory,
          int flags,
          @Nullable CacheDataSource.EventListener eventListener) {
    // Leaves the cache key factory null.
    this(
        cache,
        upstreamFactory,
        cacheReadDataSourceFactory,
        cacheWriteDataSinkFactory,
        flags,
        eventListener,
        /* cacheKeyFactory= */ null);
  }

  public CacheDataSourceFactory(
          Cache cache,
          DataSource.Factory upstreamFactory,
          DataSource.Factory cacheReadDataSourceFactory,
          @Nullable DataSink.Factory cacheWriteDataSinkFactory,
          int flags,
          @Nullable CacheDataSource.EventListener eventListener,
          @Nullable CacheKeyFactory cacheKeyFactory) {
    this.cache = cache;
    this.upstreamFactory = upstreamFactory;
    this.cacheReadDataSourceFactory = cacheReadDataSourceFactory;
    this.cacheWriteDataSinkFactory = cacheWriteDataSinkFactory;
    this.flags = flags;
    this.eventListener = eventListener;
    this.cacheKeyFactory = cacheKeyFactory;
  }

  @Override
  public CacheDataSource createDataSource() {
    // Both factories are called afresh on every invocation, rather than once at construction.
    return new CacheDataSource(
        cache,
        upstreamFactory.createDataSource(),
        cacheReadDataSourceFactory.createDataSource(),
        cacheWriteDataSinkFactory == null ? null : cacheWriteDataSinkFactory.createDataSink(),
        flags,
        eventListener,
        cacheKeyFactory);
  }

}
