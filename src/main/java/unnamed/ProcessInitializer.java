package unnamed;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * Starts the queued download tasks bound to a listener, all at once or one after another.
 */
public class ProcessInitializer {
    private static final ProcessInitializer INSTANCE = new ProcessInitializer();

    public static ProcessInitializer getInstance() {
        return INSTANCE;
    }

    public void enqueue(FileDownloadListener listener, boolean parallel) {
        FileDownloader.getImpl().start(listener, !parallel);
    }
}
