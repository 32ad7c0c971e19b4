/*
 * Static helpers that decide whether a download can stop early. When it can, each helper pushes
 * one message snapshot into MessageSnapshotFlow and returns true; otherwise it returns false and
 * sends nothing. It also holds a process-wide Context and declares callback interfaces for
 * conflict checks, error reporting, file output, connections and database access.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshotTaker;

import com.liulishuo.filedownloader.message.MessageSnapshotFlow;

import com.liulishuo.filedownloader.database.FileDownloadDatabase;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;

import com.liulishuo.filedownloader.stream.FileDownloadOutputStream;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.IOException;

public class DownloadHelper {

    /**
     * Static, so it lives as long as the class. It stays null until setAppContext is called.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * force skips the reuse check entirely. A null path or a missing file also returns false. An
     * existing file is reported as reusable, carrying notifyCompleted.
     */
    public static boolean reportExistingFile(int id, String path, boolean force, boolean notifyCompleted) {
        File file;
        boolean reported = false;
        if (force) {
            reported = false;
        } else if (path != null && (file = new File(path)).exists()) {
            MessageSnapshotFlow.getImpl().inflow(MessageSnapshotTaker.catchCanReusedOldFile(id, file, notifyCompleted));
            reported = true;

        }
        return reported;

    }

    /**
     * Both paths must be non-null to check anything. findIndex returning 0 means no conflict. Any
     * other value becomes the error code of the PathConflictException sent along with soFarBytes.
     */
    public static boolean reportPathConflict(int id, long soFarBytes, String path, String targetPath, DownloadCallback callback) {
        boolean reported;
        if (path == null || targetPath == null) {
            reported = false;
        } else {
            int searchErrorCode = callback.findIndex(path, id);
            if (searchErrorCode == 0) {
                reported = false;
            } else {
                MessageSnapshotFlow.getImpl().inflow(MessageSnapshotTaker.catchException(id, soFarBytes, new PathConflictException(searchErrorCode, path, targetPath)));
                reported = true;
            }
        }
        return reported;

    }

    /**
     * When checkModel accepts the model, it sends a warning carrying the model's downloaded and
     * total byte counts plus the flag.
     */
    public static boolean reportModelConflict(int id, FileDownloadModel model, DownloadCallback callback, boolean flag) {
        boolean reported = false;
        if (callback.checkModel(model)) {
            MessageSnapshotFlow.getImpl().inflow(MessageSnapshotTaker.catchWarn(id, model.getSoFar(), model.getTotal(), flag));
            reported = true;
        }
        return reported;

    }

    public interface ConflictResolver {
        int checkConflict(String url, String path, boolean isDirectory);

        int resolveConflict(int id, String url, String path, boolean isDirectory);
    }

    public interface ErrorReporter {
        int report(int id, String url, String path, long total);
    }

    public interface FileProcessor {
        FileDownloadOutputStream process(File file) throws IOException;

        boolean isReady();
    }

    public interface FileOpener {
        FileDownloadConnection openStream(String url) throws IOException;
    }

    public interface TaskSupplier {
        FileDownloadDatabase get();
    }
}
