package unnamed;

import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.MimeTypes;

/**
 * Turns a download request into the downloader that caches it: HLS requests get an {@link
 * HlsPlaylistDownloader}, any other request a {@link CacheDownloader}.
 */
public final class CacheDownloadRequestConverter implements DownloadRequestConverter {

  private final CacheDataSource.Factory cacheDataSourceFactory;

  public CacheDownloadRequestConverter(CacheDataSource.Factory cacheDataSourceFactory) {
    this.cacheDataSourceFactory = cacheDataSourceFactory;
  }

  @Override
  public Downloader convert(DownloadRequest downloadRequest) {
    if (MimeTypes.APPLICATION_M3U8.equals(downloadRequest.mimeType)) {
      return new HlsPlaylistDownloader(downloadRequest.toMediaItem(), cacheDataSourceFactory);
    }
    return new CacheDownloader(downloadRequest.toMediaItem(), cacheDataSourceFactory);
  }
}
