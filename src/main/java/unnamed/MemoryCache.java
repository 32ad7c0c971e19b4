package unnamed;

public interface MemoryCache {

  /** Default size in bytes. */
  int DEFAULT_MAX_SIZE = 64 * 1024;

  /**
   * Returns an object of the given class for the given {@code length}.
   *
   * @param length The minimum length of the requested object.
   * @param targetClass The class of the requested object.
   */
  <T> T acquire(int length, Class<T> targetClass);


  /**
   * Returns an object of the given class for the given {@code length}.
   *
   * @param length The length of the requested object.
   * @param targetClass The class of the requested object.
   */
  <T> T getTyped(int length, Class<T> targetClass);

  @Deprecated
  <T> void putTyped(T buffer, Class<T> targetClass);

  /**
   * Returns {@code buffer} to the cache.
   *
   * @param buffer The buffer to put back.
   */
  <T> void put(T buffer);

  /** Frees the cached memory. */
  void clear();

  /**
   * A hint that this cache might be available for trimming.
   *
   * @param level The trim level.
   */
  void trimMemory(int level);
}
