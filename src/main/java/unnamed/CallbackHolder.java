/*
 * Keeps one Callback2 for download lifecycle events in a static field, so it is shared by all
 * callers in the process. setCallback replaces any earlier callback, clearCallback drops it, and
 * hasCallback tells whether one is set before it is used.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public class CallbackHolder {
    /**
     * Holds only one callback; a later setCallback overwrites the earlier one without notice.
     */
    private static Callback2 callback;

    public static Callback2 getCallback() {
        return callback;
    }

    public static void clearCallback() {
        callback = null;
    }

    public static void setCallback(Callback2 callback) {
        CallbackHolder.callback = callback;
    }

    public static boolean hasCallback() {
        return getCallback() != null;
    }

    public interface Callback2 {
        void onStop(BaseDownloadTask task);
        void onError(int error, boolean cancel, FileDownloadListener entry);
        void onResume(BaseDownloadTask task);
        void onPause(BaseDownloadTask task);
        void onStart(BaseDownloadTask task);
    }
}
