/*
 * Callback contract: find an index by URL and session id, and check a FileDownloadModel.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface DownloadCallback {
    int findIndex(String url,int sessionId);

    boolean checkModel(FileDownloadModel model);
}
