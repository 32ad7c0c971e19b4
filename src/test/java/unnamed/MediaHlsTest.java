/*
 * Runs HLS playlists through three paths: the key-filtering parser factory, the package's own
 * multivariant model, and the downloader against a local MediaTestServer. In the first and third
 * tests the stream key (0, 1) picks the second variant listed in MASTER, high.m3u8. The downloader
 * test then checks which URLs ended up as keys in a SimpleCache and how many bytes one segment
 * holds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: HLS playlists parsed, filtered and downloaded through the copies. */
@RunWith(RobolectricTestRunner.class)
public class MediaHlsTest {

  /**
   * Two variants in a fixed order, so variant index 0 is low.m3u8 and index 1 is high.m3u8; their
   * relative URIs resolve against the master's own URL.
   */
  private static final String MASTER =
      "#EXTM3U\n"
          + "#EXT-X-STREAM-INF:BANDWIDTH=100000\nlow.m3u8\n"
          + "#EXT-X-STREAM-INF:BANDWIDTH=200000\nhigh.m3u8\n";
  /**
   * Media playlist served for both variants: one AES-128 key entry that points at key.bin and two
   * 4-second segments, closed by ENDLIST so the list is complete.
   */
  private static final String MEDIA =
      "#EXTM3U\n#EXT-X-TARGETDURATION:4\n"
          + "#EXT-X-KEY:METHOD=AES-128,URI=\"key.bin\"\n"
          + "#EXTINF:4.0,\nseg0.ts\n#EXTINF:4.0,\nseg1.ts\n#EXT-X-ENDLIST\n";

  @Test
  public void keyFilteringFactoryKeepsOnlyTheKeyedVariant() throws Exception {
    // Wraps the plain parser factory so that a parsed master playlist keeps only the variants its
    // stream keys name; key (0, 1) names variant index 1.
    KeyFilteringPlaylistParserFactory factory =
        new KeyFilteringPlaylistParserFactory(
            new HlsParserFactory(), Collections.singletonList(new StreamKey(0, 1)));
    HlsMasterPlaylist master =
        (HlsMasterPlaylist)
            factory
                .createPlaylistParser()
                .parse(
                    Uri.parse("http://127.0.0.1/master.m3u8"),
                    new ByteArrayInputStream(MASTER.getBytes(StandardCharsets.UTF_8)));
    assertEquals(1, master.variants.size());
    // The one variant left is high.m3u8, and its URL has been resolved against the master URI
    // given to parse.
    assertEquals("http://127.0.0.1/high.m3u8", master.variants.get(0).url.toString());
  }

  @Test
  public void ownMultivariantModelFiltersByStreamKeys() {
    // A one-variant model built from a bare media playlist URL; the lines below check its URL list
    // and its HLS container MIME type.
    MultivariantPlaylist single = MultivariantPlaylist.createSingleVariant("http://h/a.m3u8");
    assertEquals(Collections.singletonList(Uri.parse("http://h/a.m3u8")), single.allUrls);
    assertEquals("application/x-mpegURL", single.variants.get(0).format.containerMimeType);
    // A key with group index 0 and track 0 keeps the only variant, while a key with group index 1
    // matches nothing and leaves an empty variant list.
    assertEquals(1, single.copyWithStreamKeys(Collections.singletonList(new StreamKey(0, 0))).variants.size());
    assertEquals(0, single.copyWithStreamKeys(Collections.singletonList(new StreamKey(1, 0))).variants.size());
  }

  @Test
  public void downloaderCachesPlaylistsKeyAndSegmentsOfTheChosenVariant() throws Exception {
    // Bodies by request path; MediaTestServer answers any other path with 404, so a request for
    // the wrong resource makes the download fail.
    Map<String, byte[]> bodies = new HashMap<>();
    bodies.put("/master.m3u8", MASTER.getBytes(StandardCharsets.UTF_8));
    bodies.put("/low.m3u8", MEDIA.getBytes(StandardCharsets.UTF_8));
    bodies.put("/high.m3u8", MEDIA.getBytes(StandardCharsets.UTF_8));
    bodies.put("/key.bin", new byte[16]);
    bodies.put("/seg0.ts", new byte[1000]);
    bodies.put("/seg1.ts", new byte[2000]);
    // A fresh temp folder, so the cache starts empty; NoOpCacheEvictor never drops entries, so
    // every fetched resource stays visible to the assertions.
    File dir = Files.createTempDirectory("hls-cache").toFile();
    SimpleCache cache =
        new SimpleCache(dir, new NoOpCacheEvictor(), new ExoDatabaseProvider(RuntimeEnvironment.getApplication()));
    try (MediaTestServer server = new MediaTestServer(bodies)) {
      // Every read goes through the cache with HTTP underneath, so each fetched resource is stored
      // under a key built from its request URI.
      CacheDataSource.Factory cacheFactory =
          new CacheDataSource.Factory()
              .setCache(cache)
              .setUpstreamDataSourceFactory(new DefaultHttpDataSourceFactory("test"));
      MediaItem item =
          new MediaItem.Builder()
              .setUri(server.url("/master.m3u8"))
              .setStreamKeys(Collections.singletonList(new StreamKey(0, 1)))
              .build();

      // The null argument is the progress listener; the variant choice comes from the stream key
      // set on the MediaItem.
      new HlsPlaylistDownloader(item, cacheFactory).download(null);

      // Keys are full URLs that include the server's ephemeral port, which is why each expected
      // key is built with server.url.
      Set<String> keys = cache.getKeys();
      assertTrue(keys.contains(server.url("/high.m3u8")));
      assertTrue(keys.contains(server.url("/key.bin")));
      assertTrue(keys.contains(server.url("/seg0.ts")));
      assertTrue(keys.contains(server.url("/seg1.ts")));
      // The variant that was not chosen must not have its playlist fetched.
      assertTrue(!keys.contains(server.url("/low.m3u8")));
      // 2000 bytes is the whole seg1.ts body, so the segment was read to its end.
      assertEquals(2000, cache.getCachedBytes(server.url("/seg1.ts"), 0, Long.MAX_VALUE));
    } finally {
      // Runs even when an assertion fails, so the cache gives up its folder and its database
      // handle.
      cache.release();
    }
  }
}
