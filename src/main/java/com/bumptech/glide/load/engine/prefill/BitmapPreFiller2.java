/*
 * Drains a queue of bitmap sizes and configs in short time-boxed batches, putting each bitmap into
 * the memory cache or handing it back to the bitmap pool. run calls prefill once per batch and,
 * while keys remain and cancel has not been called, reposts itself on the handler. The repost
 * delay grows from 40 ms toward 1 s. The queue, the allocatedKeys set and the delay are mutated
 * across batches, and the default handler runs later batches on the main looper.
 */
package com.bumptech.glide.load.engine.prefill;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import unnamed.CacheKey;

public final class BitmapPreFiller2 implements Runnable {
  @VisibleForTesting
  public static final String tag = "PreFillRunner";

  /** Initial delay between prefill batches. */
  public static final long initialDelayMs = 40L;

  /** Factor by which the delay between prefill batches grows after each batch. */
  public static final int delayGrowthFactor = 4;

  /** The upper bound for the delay between prefill batches. */
  public static final long maxDelayMs = TimeUnit.SECONDS.toMillis(1);

  /**
   * The maximum number of milliseconds to spend allocating bitmaps. This is not a strict maximum
   * any allocation currently in progress will be allowed to complete, but additional allocations
   * will not be started once this limit is exceeded.
   */
  public static final long timeBudgetMs = 32L;

  private static final Clock defaultClock = new Clock();

  private final BitmapPool bitmapPool;
  private final MemoryCache memoryCache;
  private final PreFillQueue keyPool;
  private final Clock clock;
  private final Handler handler;
  /**
   * Keys whose first bitmap came from the pool; a repeated key in the queue gets a newly created
   * bitmap instead.
   */
  private final Set<PreFillType> allocatedKeys = new HashSet<>();

  private long delayMs = initialDelayMs;
  private boolean cancelled;


  public BitmapPreFiller2(
      BitmapPool bitmapPool, MemoryCache memoryCache, PreFillQueue keyPool) {
    this(bitmapPool, memoryCache, keyPool, defaultClock, new Handler(Looper.getMainLooper()));
  }

  @VisibleForTesting
  public BitmapPreFiller2(
      BitmapPool bitmapPool,
      MemoryCache memoryCache,
      PreFillQueue keyPool, Clock clock,
      Handler handler) {

    this.bitmapPool = bitmapPool;
    this.memoryCache = memoryCache;
    this.keyPool = keyPool;
    this.clock = clock;
    this.handler = handler;
  }

  @Override
  public void run() {
    if (prefill()) {
      handler.postDelayed(this, getNextDelay());
    }
  }

  public void cancel() {
    // Checked only after a batch finishes, so a running batch still uses its full time budget;
    // cancelling only stops the next repost.
    cancelled = true;
  }

  /**
   * Returns the current delay, then multiplies the stored one by four, capped at maxDelayMs:
   * successive calls yield 40, 160, 640, 1000, 1000 ms.
   */
  private long getNextDelay() {
    long result = delayMs;
    delayMs = Math.min(delayGrowthFactor * delayMs, maxDelayMs);
    return result;
  }

  private long getFreeMemoryCacheBytes() {
    return memoryCache.getMaxSize() - memoryCache.getCurrentSize();
  }

  private boolean isTimeBudgetExceeded(long start) {
    // Elapsed time is this thread's CPU time from Clock, and 32 ms equals timeBudgetMs; an
    // allocation that starts under budget completes even if it overruns.
    return clock.now() - start >= 32L;
  }

  @VisibleForTesting
  public boolean prefill() {
    long start = clock.now();

    while (!keyPool.isEmpty() && !isTimeBudgetExceeded(start)) {
      PreFillType key = keyPool.remove();
      final Bitmap bitmap;
      if (!allocatedKeys.contains(key)) {
        allocatedKeys.add(key);
        bitmap = bitmapPool.get(key.getWidth(), key.getHeight(), key.getConfig());
      } else {
        bitmap =
            Bitmap.createBitmap(key.getWidth(), key.getHeight(), key.getConfig());
      }

      final int size = Util.getBitmapByteSize(bitmap);
      // A 100x100 ARGB_8888 bitmap is 40,000 bytes; it enters the memory cache only if that much
      // room is free, otherwise it goes back to the pool for reuse.
      if (getFreeMemoryCacheBytes() >= size) {
        // Each entry gets a fresh key with identity equality, so prefilled entries never replace
        // one another.
        memoryCache.put(
            new NonDiskCacheKey(), BitmapResource.obtain(bitmap, bitmapPool));
      } else {
        bitmapPool.put(bitmap);
      }

      if (Log.isLoggable("PreFillRunner", Log.DEBUG)) {
        Log.d(
            "PreFillRunner",
            "allocated " + "[" + key.getWidth() + "x" + key.getHeight() + "] "
                    + key.getConfig() + " size: " + size);
      }

    }
    // True tells run to schedule another batch.
    return !cancelled && !keyPool.isEmpty();
  }

  @VisibleForTesting
  public static class Clock {
    public long now() {
      // Thread CPU time, so time this thread spends blocked or descheduled does not count toward
      // the budget.
      return SystemClock.currentThreadTimeMillis();
    }
  }

  public static final class NonDiskCacheKey implements CacheKey {
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
      throw new UnsupportedOperationException();
    }

  }
}
