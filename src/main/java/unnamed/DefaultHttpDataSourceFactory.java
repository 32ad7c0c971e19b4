package unnamed;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.HttpDataSource;

@Deprecated
public final class DefaultHttpDataSourceFactory extends HttpDataSource.BaseFactory {

  @Nullable private final String userAgent;
  @Nullable private final TransferListener listener;
  private final int connectTimeoutMillis;
  private final int readTimeoutMillis;
  private final boolean allowCrossProtocolRedirects;

  public DefaultHttpDataSourceFactory() {
    // A null user agent is passed on as is to every DefaultHttpDataSource this factory creates.
    this(/* userAgent= */ null);
  }

  /**
   * Constructs a DefaultHttpDataSourceFactory.
   *
   * @param userAgent The User-Agent string that should be used.
   */
  public DefaultHttpDataSourceFactory(@Nullable String userAgent) {
    this(userAgent, /* listener= */ null);
  }

  /**
   * Constructs a DefaultHttpDataSourceFactory with 8000 ms connect and read timeouts.
   *
   * @param userAgent The User-Agent string that should be used.
   * @param listener An optional listener.
   */
  public DefaultHttpDataSourceFactory(
      @Nullable String userAgent, @Nullable TransferListener listener) {
    // Both timeouts default to 8000 ms, and redirects between HTTP and HTTPS stay disabled.
    this(
        userAgent,
        listener,
        8000,
        8000,
        false);
  }

  /**
   * Constructs a DefaultHttpDataSourceFactory.
   *
   * @param userAgent The User-Agent string that should be used.
   * @param connectTimeoutMillis The connection timeout that should be used when requesting remote
   *     data, in milliseconds.
   * @param readTimeoutMillis The read timeout that should be used when requesting remote data, in
   *     milliseconds.
   * @param allowCrossProtocolRedirects Whether cross-protocol redirects (i.e. redirects from HTTP
   *     to HTTPS and vice versa) are enabled.
   */
  public DefaultHttpDataSourceFactory(
      @Nullable String userAgent,
      int connectTimeoutMillis,
      int readTimeoutMillis,
      boolean allowCrossProtocolRedirects) {
    // Without a listener, created sources get no transfer listener attached.
    this(
        userAgent,
        /* listener= */ null,
        connectTimeoutMillis,
        readTimeoutMillis,
        allowCrossProtocolRedirects);
  }

  /**
   * @param userAgent The User-Agent string that should be used.
   * @param listener An optional listener.
   * @param connectTimeoutMillis The connection timeout that should be used when requesting remote
   *     data, in milliseconds.
   * @param readTimeoutMillis The read timeout that should be used when requesting remote data, in
   *     milliseconds.
   * @param allowCrossProtocolRedirects Whether cross-protocol redirects (i.e. redirects from HTTP
   *     to HTTPS and vice versa) are enabled.
   */
  public DefaultHttpDataSourceFactory(
      @Nullable String userAgent,
      @Nullable TransferListener listener,
      int connectTimeoutMillis,
      int readTimeoutMillis,
      boolean allowCrossProtocolRedirects) {
    this.userAgent = userAgent;
    this.listener = listener;
    this.connectTimeoutMillis = connectTimeoutMillis;
    this.readTimeoutMillis = readTimeoutMillis;
    this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
  }

  @Override
  public DefaultHttpDataSource createDataSourceInternal(
      HttpDataSource.RequestProperties defaultRequestProperties) {
    // Each call builds a new source from the fields fixed at construction, plus the request
    // properties the base factory passes in.
    DefaultHttpDataSource dataSource =
        new DefaultHttpDataSource(
            userAgent,
            connectTimeoutMillis,
            readTimeoutMillis,
            allowCrossProtocolRedirects,
            defaultRequestProperties);
    // The same listener instance is attached to every source this factory creates, so one listener
    // observes all their transfers.
    if (listener != null) {
      dataSource.addTransferListener(listener);
    }
    return dataSource;
  }
}
