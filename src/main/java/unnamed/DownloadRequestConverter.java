package unnamed;

import com.google.android.exoplayer2.offline.DownloadRequest;

/**
 * Converts a {@link DownloadRequest} to a {@link DownloadCommand}.
 */
public interface DownloadRequestConverter {
    /**
     * Converts the {@link DownloadRequest} to {@link DownloadCommand}.
     * @param downloadRequest the download request to be converted to {@link DownloadCommand}.
     * @return the converted {@link DownloadCommand}.
     */
    DownloadCommand convert(DownloadRequest downloadRequest);
}
