/*
 * Loads and parses one object. load opens the wrapped DataSource as an InputStream for the stored
 * DataSpec and hands the stream and the opened URI to the caller's Parser. It then keeps the
 * parsed value for getResult. The StatsDataSource wrapper lets byte count, response headers and
 * last opened URI be queried afterwards. loadUri and loadDataSpec run this synchronously on the
 * calling thread.
 */
package unnamed;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.StatsDataSource;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public final class DataSourceLoader<T> implements Loader.Loadable {

  /**
   * The parser must consume what it needs before returning, because load closes the stream as soon
   * as parse returns or throws.
   */
  public interface Parser<T> {

    T parse(Uri uri, InputStream inputStream) throws IOException;
  }

  /**
   * Set once in the constructor, so it marks when the loader was built rather than when load ran.
   */
  public final long loadStartTimeMs;

  public final int type;

  public final DataSpec dataSpec;

  private final StatsDataSource dataSource;

  private final Parser<? extends T> parser;

  /**
   * Written by load and read by getResult, possibly on another thread; volatile makes the write
   * visible there. It stays null until a parse completes, or if the parser returns null.
   */
  @Nullable private volatile T result;

  /**
   * Creates a data source loader.
   *
   * @param dataSource A {@link DataSource} to use when loading the data.
   * @param uri The {@link Uri} to load the object from.
   * @param type See {@link #type}.
   * @param parser Parses the object from the response.
   */
  public DataSourceLoader(DataSource dataSource, Uri uri, int type, Parser<? extends T> parser) {
    this(dataSource, new DataSpec.Builder().setUri(uri).setFlags(DataSpec.FLAG_ALLOW_GZIP).build(),
        type, parser);
  }

  public static <T> T loadUri(
      DataSource dataSource, Parser<? extends T> parser, Uri uri, int type) throws IOException {
    DataSourceLoader<T> loader = new DataSourceLoader<>(dataSource, uri, type, parser);
    loader.load();
    // checkNotNull throws when the parser produced null, so these helpers never return null.
    T result = Assertions.checkNotNull(loader.getResult());
    return result;
  }

  public static <T> T loadDataSpec(
      DataSource dataSource, Parser<? extends T> parser, DataSpec dataSpec, int type)
      throws IOException {
    DataSourceLoader<T> loader = new DataSourceLoader<>(dataSource, dataSpec, type, parser);
    loader.load();
    T result = Assertions.checkNotNull(loader.getResult());
    return result;
  }

  public DataSourceLoader(
      DataSource dataSource, DataSpec dataSpec, int type, Parser<? extends T> parser) {
    this.dataSource = new StatsDataSource(dataSource);
    this.dataSpec = dataSpec;
    this.type = type;
    this.parser = parser;
    loadStartTimeMs = Clock.DEFAULT.elapsedRealtime();
  }

  public long getBytesRead() {
    long result = dataSource.getBytesRead();
    return result;
  }

  @Override
  public final void cancelLoad() {}

  @Override
  public final void load() throws IOException {
    // Resetting the counter makes getBytesRead cover only the latest call to load.
    dataSource.resetBytesRead();
    DataSourceInputStream inputStream = new DataSourceInputStream(dataSource, dataSpec);
    try {
      inputStream.open();
      Uri uri = Assertions.checkNotNull(dataSource.getUri());
      T result = parser.parse(uri, inputStream);
      this.result = result;
    } finally {
      // Runs whether parsing succeeds or throws; closeQuietly swallows close errors so they cannot
      // replace an exception from parse.
      Util.closeQuietly(inputStream);
    }
  }

  public Map<String, List<String>> getResponseHeaders() {
    Map<String, List<String>> result = dataSource.getResponseHeaders();
    return result;
  }

  @Nullable
  public final T getResult() {
    return result;
  }

  /**
   * Uses the last opened URI, which stays available after load has closed the stream.
   */
  public Uri getUri() {
    Uri result = dataSource.getLastOpenedUri();
    return result;
  }
}
