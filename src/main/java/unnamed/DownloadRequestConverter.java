package unnamed;
import com.google.android.exoplayer2.offline.Downloader;

import com.google.android.exoplayer2.offline.DownloadRequest;

/**
 * Converts a {@link DownloadRequest} to a {@link Downloader}.
 */
public interface DownloadRequestConverter {
    /**
     * Converts the {@link DownloadRequest} to {@link Downloader}.
     * @param downloadRequest the download request to be converted to {@link Downloader}.
     * @return the converted {@link Downloader}.
     */
    Downloader convert(DownloadRequest downloadRequest);
}
