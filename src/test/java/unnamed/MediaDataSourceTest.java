/*
 * Exercises cache-backed downloading and reading over a local HTTP server, a cache download that
 * is preempted once by a higher priority and then retried, and the tee and AES
 * encrypt-then-decrypt data paths. Each cache test builds a SimpleCache in a fresh temp directory
 * with no eviction and releases it in a finally block, even when an assertion fails. Bytes are
 * read back through DataSourceLoader with READ_ALL, which returns the whole stream as one array.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.upstream.ByteArrayDataSink;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DummyDataSource;
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: data sources, cache and download through the copies, on files and a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class MediaDataSourceTest {

  /**
   * Parser that ignores the URI and returns every byte of the stream, so assertions compare
   * complete payloads.
   */
  private static final DataSourceLoader.Parser<byte[]> READ_ALL =
      (uri, inputStream) -> Util.toByteArray(inputStream);

  /**
   * Deterministic 5000-byte payload in which byte i is the low 8 bits of i * 31. For example, i =
   * 9 gives 279, which wraps to 23. The pattern repeats every 256 bytes, so any offset slip shows
   * up in the array comparisons.
   */
  private static byte[] clip() {
    byte[] data = new byte[5000];
    for (int i = 0; i < data.length; i++) {
      data[i] = (byte) (i * 31);
    }
    return data;
  }

  @Test
  public void downloadCachesOverHttpThenReadsFromCacheAndRemoves() throws Exception {
    byte[] clip = clip();
    ExoDatabaseProvider database = new ExoDatabaseProvider(RuntimeEnvironment.getApplication());
    File dir = Files.createTempDirectory("media-cache").toFile();
    // NoOpCacheEvictor keeps every span, so the later key checks see exactly what the download
    // wrote.
    SimpleCache cache = new SimpleCache(dir, new NoOpCacheEvictor(), database);
    // The server is closed by try-with-resources, while the cache is released in the outer
    // finally, so both are freed on failure.
    try (MediaTestServer server = new MediaTestServer(Collections.singletonMap("/clip.bin", clip))) {
      CacheDataSource.Factory cacheFactory =
          new CacheDataSource.Factory()
              .setCache(cache)
              .setUpstreamDataSourceFactory(new DefaultHttpDataSourceFactory("test"));
      Downloader downloader = new CacheDownloader(MediaItem.fromUri(server.url("/clip.bin")), cacheFactory);
      AtomicReference<Float> percent = new AtomicReference<>();
      // The listener keeps only the last reported percentage; after download returns it must be
      // exactly 100.
      downloader.download((length, downloaded, p) -> percent.set(p));
      assertEquals(100f, percent.get(), 0f);

      // Read back through the cache only: an upstream that always fails proves the bytes are cached.
      CacheDataSourceFactory readOnly =
          new CacheDataSourceFactory(cache, () -> DummyDataSource.INSTANCE);
      // The URL must be the same one the download used, so the read looks up the same cache key.
      byte[] read =
          DataSourceLoader.loadUri(readOnly.createDataSource(), READ_ALL, Uri.parse(server.url("/clip.bin")), 0);
      assertArrayEquals(clip, read);

      // remove is expected to delete every cached span for the item, leaving the cache with no
      // keys at all.
      downloader.remove();
      assertTrue(cache.getKeys().isEmpty());
    } finally {
      cache.release();
    }
  }

  @Test
  public void downloadOfAMissingResourceFails() throws Exception {
    File dir = Files.createTempDirectory("media-cache").toFile();
    SimpleCache cache =
        new SimpleCache(dir, new NoOpCacheEvictor(), new ExoDatabaseProvider(RuntimeEnvironment.getApplication()));
    // With an empty path map, the server knows no resource, so the download is expected to fail
    // with an IOException.
    try (MediaTestServer server = new MediaTestServer(Collections.emptyMap())) {
      CacheDataSource.Factory cacheFactory =
          new CacheDataSource.Factory()
              .setCache(cache)
              .setUpstreamDataSourceFactory(new DefaultHttpDataSourceFactory("test"));
      CacheDownloader downloader = new CacheDownloader(MediaItem.fromUri(server.url("/none")), cacheFactory);
      try {
        // A null progress listener is passed; the call must throw before returning normally.
        downloader.download(null);
        throw new AssertionError("expected an IOException");
      } catch (IOException expected) {
        // A failed download must leave no cache entry under the requested URL.
        assertFalse(cache.getKeys().contains(server.url("/none")));
      }
    } finally {
      cache.release();
    }
  }

  @Test
  public void downloadPreemptedOnceByAHigherPriorityRetriesAndFinishes() throws Exception {
    byte[] clip = new byte[200_000]; // more than one 128 KiB read
    File dir = Files.createTempDirectory("media-cache").toFile();
    SimpleCache cache =
        new SimpleCache(dir, new NoOpCacheEvictor(), new ExoDatabaseProvider(RuntimeEnvironment.getApplication()));
    // This one PriorityTaskManager is shared by the player sink, which adds priority 0, and the
    // cache factory, whose upstream checks it; that sharing is what lets a write in the tee
    // preempt the download.
    PriorityTaskManager priorities = new PriorityTaskManager();
    AtomicInteger playback = new AtomicInteger(); // 1 while a playback (priority 0) holds the network
    DataSink player =
        new DataSink() {
          @Override
          public void open(DataSpec dataSpec) {}

          @Override
          public void write(byte[] buffer, int offset, int length) {
            // compareAndSet from 0 lets only the first write ever register priority 0, so the
            // download is preempted once.
            if (playback.compareAndSet(0, 1)) {
              priorities.add(0);
            }
          }

          @Override
          public void close() {
            // Moving the state from 1 to 2 removes priority 0 exactly once; the state never
            // returns to 0, so writes during the retry do not preempt it again.
            if (playback.compareAndSet(1, 2)) {
              priorities.remove(0);
            }
          }
        };
    AtomicInteger runs = new AtomicInteger();
    // Runs each task inline and counts the runs; a sixth run throws, which bounds an endless
    // retry. For example, on the sixth call the message reports 5 runs. The test expects 2 runs:
    // the preempted one and the retry.
    Executor executor =
        task -> {
          if (runs.incrementAndGet() > 5) {
            throw new IllegalStateException("still retrying after " + (runs.get() - 1) + " runs");
          }
          task.run();
        };
    try {
      CacheDataSource.Factory cacheFactory =
          new CacheDataSource.Factory()
              .setCache(cache)
              .setUpstreamPriorityTaskManager(priorities)
              .setUpstreamDataSourceFactory(() -> new TeeDataSource(new ByteArrayDataSource(clip), player));
      AtomicReference<Float> percent = new AtomicReference<>();
      new CacheDownloader(MediaItem.fromUri("test://clip"), cacheFactory, executor)
          .download((length, downloaded, p) -> percent.set(p));
      assertEquals(2, runs.get());
      assertEquals(100f, percent.get(), 0f);
      // All 200000 bytes must be cached from offset 0 under the URI key after the retry.
      assertEquals(clip.length, cache.getCachedBytes("test://clip", 0, clip.length));
    } finally {
      cache.release();
    }
  }

  @Test
  public void teeCopiesWhatItReadsAndDecryptingSourceUndoesTheAesSink() throws Exception {
    byte[] clip = clip();
    ByteArrayDataSink copy = new ByteArrayDataSink();
    // The tee must pass every byte it reads through to the caller and also into the copy sink.
    TeeDataSource tee = new TeeDataSource(new ByteArrayDataSource(clip), copy);
    assertArrayEquals(clip, DataSourceLoader.loadUri(tee, READ_ALL, Uri.EMPTY, 0));
    assertArrayEquals(clip, copy.getData());

    // Sixteen ASCII bytes give a 128-bit AES key.
    byte[] secret = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
    ByteArrayDataSink encrypted = new ByteArrayDataSink();
    AesCipherDataSink sink = new AesCipherDataSink(secret, encrypted);
    // The same spec, key string included, is reused for decryption below, so both sides derive the
    // same cipher setup from it.
    DataSpec spec = new DataSpec.Builder().setUri(Uri.EMPTY).setKey("clip-key").build();
    sink.open(spec);
    sink.write(clip.clone(), 0, clip.length); // the sink encrypts the array it is given
    sink.close();
    // The ciphertext must differ from the clip, which shows the sink really encrypted the data.
    assertFalse(java.util.Arrays.equals(clip, encrypted.getData()));

    DecryptingDataSource decrypting =
        new DecryptingDataSource(secret, new ByteArrayDataSource(encrypted.getData()));
    // Decrypting the ciphertext with the same secret and spec must give back the original clip.
    assertArrayEquals(clip, DataSourceLoader.loadDataSpec(decrypting, READ_ALL, spec, 0));
  }
}
