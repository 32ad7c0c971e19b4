/*
 * Holds one shared instance that lazily builds download components from a ComponentFactory and
 * hands them out: connections for a source, task reports, output streams for files, the model
 * database, the notification config and the conflict resolver. Each getter creates its component
 * on first use under the instance lock and caches it in a field. When the model database is first
 * created, syncModels sweeps its stored models once, removing unusable records and re-resolving
 * ids through the conflict resolver. resetComponents installs a factory built from a config and
 * clears some cached components so they are rebuilt from it.
 */
package unnamed;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.stream.FileDownloadOutputStream;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

public class DownloadManager2 {
    private ComponentFactory components;
    private DownloadHelper.ErrorReporter executor;
    private DownloadHelper.FileOpener fileStore;
    private NotificationConfig modelStore;
    private DownloadHelper.ConflictResolver settings;

    private DownloadHelper.FileProcessor fileHelper;
    /**
     * Created and swept once by getModelList; null until then and again after resetComponents.
     */
    private FileDownloadDatabase modelList;


    /**
     * The JVM builds the single instance when this holder class is initialized, which happens on
     * the first getInstance call.
     */
    public static final class InstanceHolder {
        private static final DownloadManager2 instance = new DownloadManager2();

        public static DownloadManager2 getInstance() {
            return instance;
        }

        private InstanceHolder() {
        }
    }

    // Walks the stored models: unusable ones are removed, the others are kept and get their id re-resolved.
    private static void syncModels(FileDownloadDatabase.Maintainer modelSnapshot) {
        Iterator<FileDownloadModel> iterator = modelSnapshot.iterator();
        DownloadHelper.ConflictResolver settings = getInstance().getSettings();
        long startTime = System.currentTimeMillis();
        long keptCount = 0;
        long removedCount = 0;
        long changedIdCount = 0;
        try {
            while (iterator.hasNext()) {
                FileDownloadModel model = iterator.next();
                // Statuses 3, 2 and -1 all become -2, as does status 1 once bytes are recorded;
                // status 1 with soFar 0 stays 1 and is rejected by the check further down.
                if (model.getStatus() == 3 || model.getStatus() == 2 || model.getStatus() == -1) {
                    model.setStatus((byte) -2);
                } else if (model.getStatus() == 1 && model.getSoFar() > 0) {
                    model.setStatus((byte) -2);
                }
                boolean invalid;
                String targetPath = model.getTargetFilePath();
                if (targetPath == null) {
                    invalid = true;
                } else {
                    File targetFile = new File(targetPath);
                    // Only a -2 model whose breakpoint check passes can have its target file moved
                    // back, and only when the temp file is missing and the target exists; the
                    // rename result is only logged.
                    if (model.getStatus() == -2
                            && FileDownloadUtils.isBreakpointAvailable(model.getId(), model, model.getPath(), null)) {
                        File tempFile = new File(model.getTempFilePath());
                        // Move the finished file back to the temporary location so the download can go on
                        if (!tempFile.exists() && targetFile.exists()) {
                            boolean renamed = targetFile.renameTo(tempFile);
                            if (FileDownloadLog.NEED_LOG) {
                                FileDownloadLog.d(FileDownloadDatabase.class, StringCipher.encrypt(""), renamed,
                                        targetFile.getPath(), tempFile.getPath());
                            }
                        }
                    }
                    // A model is kept only if it is not a status-1 record with nothing downloaded,
                    // its breakpoint is available and no file sits at the target path. Example:
                    // status 3 with soFar 500 becomes -2, and if the rename above cleared the
                    // target path it is kept.
                    if ((model.getStatus() != 1 || model.getSoFar() > 0)
                            && FileDownloadUtils.isBreakpointAvailable(model.getId(), model) && !targetFile.exists()) {
                        invalid = false;
                    } else {
                        invalid = true;
                    }
                }
                if (invalid) {
                    // Removing through the iterator keeps the iteration valid, and the maintainer
                    // is told of each removed model.
                    iterator.remove();
                    modelSnapshot.onRemovedInvalidData(model);
                    removedCount++;
                } else {
                    int oldId = model.getId();
                    // When the resolver maps the stored id to another, the model takes the new id
                    // and the maintainer receives the old id so it can re-key the record.
                    int newId = settings.resolveConflict(oldId, model.getUrl(), model.getPath(), model.isPathAsDirectory());
                    if (newId != oldId) {
                        if (FileDownloadLog.NEED_LOG) {
                            FileDownloadLog.d(FileDownloadDatabase.class, StringCipher.encrypt(""), oldId, newId);
                        }
                        model.setId(newId);
                        modelSnapshot.changeFileDownloadModelId(oldId, model);
                        changedIdCount++;
                    }
                    modelSnapshot.onRefreshedValidData(model);
                    keptCount++;
                }
            }
        } finally {
            // Runs even if the loop throws, so the conversion mark and the end of maintenance are
            // still recorded.
            FileDownloadUtils.markConverted(DownloadHelper.getAppContext());
            modelSnapshot.onFinishMaintain();
            if (FileDownloadLog.NEED_LOG) {
                FileDownloadLog.d(FileDownloadDatabase.class, StringCipher.encrypt(""), keptCount, removedCount, changedIdCount,
                        System.currentTimeMillis() - startTime);
            }
        }
    }

    public static DownloadManager2 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Reads the field once; on null it locks the instance and creates the factory only if the
     * field is still null, so concurrent first callers share one object. The getters below follow
     * the same pattern and build from this factory.
     */
    private ComponentFactory getComponents() {
        ComponentFactory componentFactory = this.components;
        if (componentFactory != null) {
            return componentFactory;
        }
        synchronized (this) {
            if (this.components == null) {
                this.components = new ComponentFactory();
            }
        }
        return this.components;
    }

    private DownloadHelper.ErrorReporter getExecutor() {
        DownloadHelper.ErrorReporter errorReporter = this.executor;
        if (errorReporter != null) {
            return errorReporter;
        }
        synchronized (this) {
            if (this.executor == null) {
                this.executor = getComponents().createErrorReporter();
            }
        }
        return this.executor;
    }

    private DownloadHelper.FileOpener getFileStore() {
        DownloadHelper.FileOpener fileOpener = this.fileStore;
        if (fileOpener != null) {
            return fileOpener;
        }
        synchronized (this) {
            if (this.fileStore == null) {
                this.fileStore = getComponents().createFileOpener();
            }
        }
        return this.fileStore;
    }

    private DownloadHelper.FileProcessor getFileHelper() {
        DownloadHelper.FileProcessor fileProcessor = this.fileHelper;
        if (fileProcessor != null) {
            return fileProcessor;
        }
        synchronized (this) {
            if (this.fileHelper == null) {
                this.fileHelper = getComponents().createFileProcessor();
            }
        }
        return this.fileHelper;
    }

    /**
     * Delegates to the lazily created file opener; an IOException from opening reaches the caller.
     */
    public FileDownloadConnection openReader(String source) throws IOException {
        return getFileStore().openStream(source);
    }

    /**
     * Returns whatever int the error reporter gives for the id, url, path and total.
     */
    public int addTask(int id, String url, String path, long total) {
        return getExecutor().report(id, url, path, total);
    }

    public FileDownloadOutputStream readFileInfo(File file) throws IOException {
        return getFileHelper().process(file);
    }

    public FileDownloadDatabase getModelList() {
        FileDownloadDatabase modelList = this.modelList;
        if (modelList != null) {
            return modelList;
        }
        synchronized (this) {
            if (this.modelList == null) {
                FileDownloadDatabase modelList2 = getComponents().createModelList();
                this.modelList = modelList2;
                // The sweep runs inside the lock right after the database is stored; syncModels
                // calls getSettings, which re-enters this instance's lock, allowed because Java
                // monitors are reentrant.
                syncModels(modelList2.maintainer());
            }
        }
        return this.modelList;
    }

    public NotificationConfig getModelStore() {
        NotificationConfig notificationConfig = this.modelStore;
        if (notificationConfig != null) {
            return notificationConfig;
        }
        synchronized (this) {
            if (this.modelStore == null) {
                this.modelStore = getComponents().createNotificationConfig();
            }
        }
        return this.modelStore;
    }

    public DownloadHelper.ConflictResolver getSettings() {
        DownloadHelper.ConflictResolver conflictResolver = this.settings;
        if (conflictResolver != null) {
            return conflictResolver;
        }
        synchronized (this) {
            if (this.settings == null) {
                this.settings = getComponents().createConflictResolver();
            }
        }
        return this.settings;
    }

    /**
     * Asked of the factory on each call rather than cached.
     */
    public int getPoolSize() {
        return getComponents().getPoolSize();
    }

    /**
     * Reports whether the file processor is ready, creating the processor first if needed.
     */
    public boolean isRunning() {
        return getFileHelper().isReady();
    }

    /**
     * The file opener, file processor, model list and conflict resolver are cleared so their
     * getters rebuild them from the new factory; a rebuilt model list is swept again.
     */
    public void resetComponents(ComponentFactory.ComponentConfig componentConfig) {
        synchronized (this) {
            this.components = new ComponentFactory(componentConfig);
            this.fileStore = null;
            this.fileHelper = null;
            this.modelList = null;
            this.settings = null;
        }
    }
}
