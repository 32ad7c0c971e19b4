/*
 * Keeps one process-wide LRU cache of LottieComposition objects keyed by string, reached through
 * getInstance. Null keys are ignored on both read and write, and the entry limit can be changed at
 * run time.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;
import com.airbnb.lottie.LottieComposition;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LoaderLruCache {

  private static final LoaderLruCache instance = new LoaderLruCache();

  public static LoaderLruCache getInstance() {
    return instance;
  }

  /**
   * androidx LruCache counts each entry as size 1 by default, so 20 means twenty compositions.
   */
  private final LruCache<String, LottieComposition> cache = new LruCache<>(20);

  @VisibleForTesting
  public LoaderLruCache() {
  }

  public void clear() {
    cache.evictAll();
  }

  @Nullable
  public LottieComposition getLoader(@Nullable String key) {
    if (key == null) {
      return null;
    }
    return cache.get(key);
  }

  public void putLoader(@Nullable String key, LottieComposition comp) {
    if (key == null) {
      return;
    }
    cache.put(key, comp);
  }

  /**
   * Set the maximum number of compositions to keep cached in memory.
   * Default size is 20.
   */
  public void resize(int size) {
    cache.resize(size);
  }
}
