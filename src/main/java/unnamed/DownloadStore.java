/*
 * Declares worker-thread read access to stored downloads: a cursor over many through getDownloads,
 * or one by content id, possibly null. Both may throw IOException.
 */
package unnamed;
import com.google.android.exoplayer2.offline.DownloadCursor;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.exoplayer2.offline.Download;

import java.io.IOException;

/**
 * Stores and provides access to download state.
 */
@WorkerThread
public interface DownloadStore {

  DownloadCursor getDownloads(int... vararg) throws IOException;

  @Nullable
  Download getDownload(String contentId) throws IOException;
}
