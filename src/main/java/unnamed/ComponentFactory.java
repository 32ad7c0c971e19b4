/*
 * Adapts FileDownloader's DownloadMgrInitialParams to the helper interfaces DownloadHelper
 * declares, so one params object, built from defaults or from a ComponentConfig, supplies the
 * database, connection, output stream, id and thread settings. Each create method pulls one
 * component from params and wraps it in a method reference or an anonymous class. The notification
 * config is the only product built without params.
 */
package unnamed;

import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.liulishuo.filedownloader.stream.FileDownloadOutputStream;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.File;
import java.io.IOException;

/** Makes DownloadManager2's parts from FileDownloader's initial params (its defaults, or a config's choices). */
public class ComponentFactory {
    private final DownloadMgrInitialParams params;

    /** The choices a config can make are FileDownloader's own (database, creators, id generator, thread count). */
    public static class ComponentConfig extends DownloadMgrInitialParams.InitCustomMaker {
    }

    public ComponentFactory() {
        this.params = new DownloadMgrInitialParams();
    }

    public ComponentFactory(ComponentConfig componentConfig) {
        this.params = new DownloadMgrInitialParams(componentConfig);
    }

    /**
     * The bound method reference creates the count adapter once, here, and every later call on the
     * reporter goes to that same adapter.
     */
    public DownloadHelper.ErrorReporter createErrorReporter() {
        return params.createConnectionCountAdapter()::determineConnectionCount;
    }

    public DownloadHelper.FileOpener createFileOpener() {
        return params.createConnectionCreator()::create;
    }

    public DownloadHelper.FileProcessor createFileProcessor() {
        // The creator is fetched once and captured, so process and isReady on this processor both
        // use the same instance.
        FileDownloadHelper.OutputStreamCreator creator = params.createOutputStreamCreator();
        return new DownloadHelper.FileProcessor() {
            @Override
            public FileDownloadOutputStream process(File file) throws IOException {
                return creator.create(file);
            }

            @Override
            public boolean isReady() {
                // Ready means the creator's streams support seeking.
                return creator.supportSeek();
            }
        };
    }

    public FileDownloadDatabase createModelList() {
        return params.createDatabase();
    }

    public NotificationConfig createNotificationConfig() {
        return new NotificationConfig.ConfigBuilder().build();
    }

    public DownloadHelper.ConflictResolver createConflictResolver() {
        FileDownloadHelper.IdGenerator generator = params.createIdGenerator();
        return new DownloadHelper.ConflictResolver() {
            @Override
            public int checkConflict(String url, String path, boolean isDirectory) {
                // A conflict check becomes the generator's id for the url, path and directory
                // flag.
                return generator.generateId(url, path, isDirectory);
            }

            @Override
            public int resolveConflict(int id, String url, String path, boolean isDirectory) {
                // Resolving passes the existing id, with the same three inputs, to the generator's
                // transOldId.
                return generator.transOldId(id, url, path, isDirectory);
            }
        };
    }

    public int getPoolSize() {
        return params.getMaxNetworkThreadCount();
    }
}
