package unnamed;

import org.eclipse.jgit.storage.pack.PackStatistics;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

/** Hook told before an upload starts and after its pack was sent. */
public interface UploadHook {
    /** The hook that does nothing. */
    UploadHook NULL = new UploadHook() {
        @Override
        public void onPreUpload(UploadPack up) {
        }

        @Override
        public void onPostUpload(PackStatistics stats) {
        }
    };

    void onPreUpload(UploadPack up) throws ServiceMayNotContinueException;

    void onPostUpload(PackStatistics stats) throws ServiceMayNotContinueException;
}
