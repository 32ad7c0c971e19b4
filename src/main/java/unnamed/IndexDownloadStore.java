package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadIndex;

import java.io.IOException;

/** A {@link DownloadStore} that reads the downloads kept in a {@link DownloadIndex}. */
public final class IndexDownloadStore implements DownloadStore {

  private final DownloadIndex downloadIndex;

  public IndexDownloadStore(DownloadIndex downloadIndex) {
    this.downloadIndex = downloadIndex;
  }

  @Override
  public DownloadCursor getDownloads(int... states) throws IOException {
    return downloadIndex.getDownloads(states);
  }

  @Nullable
  @Override
  public Download getDownload(String contentId) throws IOException {
    return downloadIndex.getDownload(contentId);
  }
}
