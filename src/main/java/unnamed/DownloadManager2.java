package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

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
    private ModelList modelList;


    public static final class InstanceHolder {
        private static final DownloadManager2 instance = new DownloadManager2();

        public static DownloadManager2 getInstance() {
            return instance;
        }

        private InstanceHolder() {
        }
    }

    // Walks the stored models: unusable ones are removed, the others are kept and get their id re-resolved.
    private static void syncModels(ModelList.ModelSnapshot modelSnapshot) {
        Iterator<FileDownloadModel> iterator = modelSnapshot.iterator();
        DownloadHelper.ConflictResolver settings = getInstance().getSettings();
        long startTime = System.currentTimeMillis();
        long keptCount = 0;
        long removedCount = 0;
        long changedIdCount = 0;
        try {
            while (iterator.hasNext()) {
                FileDownloadModel model = iterator.next();
                if (model.O〇80Oo0Obxxtc() == 3 || model.O〇80Oo0Obxxtc() == 2 || model.O〇80Oo0Obxxtc() == -1) {
                    model.O8bxxtc((byte) -2);
                } else if (model.O〇80Oo0Obxxtc() == 1 && model.OO〇8bxxtc() > 0) {
                    model.O8bxxtc((byte) -2);
                }
                boolean invalid;
                String targetPath = model.o0o8〇bxxtc();
                if (targetPath == null) {
                    invalid = true;
                } else {
                    File targetFile = new File(targetPath);
                    if (model.O〇80Oo0Obxxtc() == -2
                            && DownloadUtils.isResumable(model.〇o〇0O〇0Obxxtc(), model, model.〇00oOOobxxtc(), null)) {
                        File tempFile = new File(model.O〇o8ooOo〇bxxtc());
                        // Move the finished file back to the temporary location so the download can go on
                        if (!tempFile.exists() && targetFile.exists()) {
                            boolean renamed = targetFile.renameTo(tempFile);
                            if (DownloadLog.enabled) {
                                DownloadLog.log(ModelList.class, StringCipher.encrypt(""), renamed,
                                        targetFile.getPath(), tempFile.getPath());
                            }
                        }
                    }
                    if ((model.O〇80Oo0Obxxtc() != 1 || model.OO〇8bxxtc() > 0)
                            && DownloadUtils.isUsable(model.〇o〇0O〇0Obxxtc(), model) && !targetFile.exists()) {
                        invalid = false;
                    } else {
                        invalid = true;
                    }
                }
                if (invalid) {
                    iterator.remove();
                    modelSnapshot.onRemoved(model);
                    removedCount++;
                } else {
                    int oldId = model.〇o〇0O〇0Obxxtc();
                    int newId = settings.resolveId(oldId, model.〇8〇0bxxtc(), model.〇00oOOobxxtc(), model.o〇0〇8o〇bxxtc());
                    if (newId != oldId) {
                        if (DownloadLog.enabled) {
                            DownloadLog.log(ModelList.class, StringCipher.encrypt(""), oldId, newId);
                        }
                        model.〇o8OOoO0bxxtc(newId);
                        modelSnapshot.onIdChanged(oldId, model);
                        changedIdCount++;
                    }
                    modelSnapshot.onKept(model);
                    keptCount++;
                }
            }
        } finally {
            DownloadUtils.markMaintained(DownloadHelper.getContext());
            modelSnapshot.finish();
            if (DownloadLog.enabled) {
                DownloadLog.log(ModelList.class, StringCipher.encrypt(""), keptCount, removedCount, changedIdCount,
                        System.currentTimeMillis() - startTime);
            }
        }
    }

    public static DownloadManager2 getInstance() {
        return InstanceHolder.getInstance();
    }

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

    public HttpRequest openReader(String source) throws IOException {
        return getFileStore().openStream(source);
    }

    public int addTask(int id, String url, String path, long total) {
        return getExecutor().report(id, url, path, total);
    }

    public FileInfo readFileInfo(File file) throws IOException {
        return getFileHelper().process(file);
    }

    public ModelList getModelList() {
        ModelList modelList = this.modelList;
        if (modelList != null) {
            return modelList;
        }
        synchronized (this) {
            if (this.modelList == null) {
                ModelList modelList2 = getComponents().createModelList();
                this.modelList = modelList2;
                syncModels(modelList2.createSnapshot());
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

    public int getPoolSize() {
        return getComponents().getPoolSize();
    }

    public boolean isRunning() {
        return getFileHelper().isReady();
    }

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
