package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

public class DownloadServiceBinder extends AidlBase.AidlBaseStub implements SnapshotDispatcher.MessageHandler, ServiceCallbacks {

    private final RemoteCallbackList<DownloadCallback2> callbacks;
    private final WeakReference<FileDownloadService> serviceRef;
    private final DownloadTaskManager taskManager;

    public DownloadServiceBinder(WeakReference<FileDownloadService> weakReference, DownloadTaskManager taskManager) {
        this.callbacks = new RemoteCallbackList<>();
        this.serviceRef = weakReference;
        this.taskManager = taskManager;
        SnapshotDispatcher.getInstance().setListener(this);
    }


    private synchronized int broadcastSnapshot(MessageSnapshot snapshot) {
        int beginBroadcast = this.callbacks.beginBroadcast();
        int i = 0;
        while (i < beginBroadcast) {
            try {
                try {
                    this.callbacks.getBroadcastItem(i).onSnapshot(snapshot);
                    i++;
                    continue;
                } catch (RemoteException e) {
                    TaskLog.error(this, e, StringCipher.encrypt(""));
                }
            } catch (Throwable th2) {
                this.callbacks.finishBroadcast();
                throw th2;
            }
            // Stop notifying after the first failed callback
            break;
        }

        this.callbacks.finishBroadcast();
        return beginBroadcast;
    }

    @Override
    public boolean isTaskRunning(int i) throws RemoteException {
        return this.taskManager.pause(i);
    }

    @Override
    public boolean isTaskPending(int i) throws RemoteException {
        return this.taskManager.isTaskRunning(i);
    }

    @Override
    public boolean checkTaskStatus(String str, String str2) throws RemoteException {
        return this.taskManager.isCompletedByPath(str, str2);
    }

    @Override
    public void unregisterCallback(DownloadCallback2 downloadCallback2) throws RemoteException {
        this.callbacks.unregister(downloadCallback2);
    }

    @Override
    public boolean isIdle() throws RemoteException {
        return this.taskManager.isIdle();
    }

    @Override
    public void dispatchSnapshot(MessageSnapshot messageSnapshot) {
        broadcastSnapshot(messageSnapshot);
    }

    @Override
    public void onDestroy() {
        SnapshotDispatcher.getInstance().setListener(null);
    }

    @Override
    public void pauseAllTasks() throws RemoteException {
        this.taskManager.pauseAll();
    }

    @Override
    public void startForeground(int i, Notification notification) throws RemoteException {
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            this.serviceRef.get().startForeground(i, notification);
        }
    }

    @Override
    public void stopForeground(boolean z) throws RemoteException {
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            this.serviceRef.get().stopForeground(z);
        }
    }

    @Override
    public void onStartCommand(Intent intent, int i, int i2) {

    }

    @Override
    public void registerCallback(DownloadCallback2 callback) throws RemoteException {
        this.callbacks.register(callback);
    }

    @Override
    public long getDownloadedBytes(int i) throws RemoteException {
        return this.taskManager.getSoFarBytes(i);
    }

    @Override
    public boolean isTaskDownloading(int taskId) throws RemoteException {
        return this.taskManager.remove(taskId);
    }

    @Override
    public void clearAllTasks() throws RemoteException {
        this.taskManager.clear();
    }

    @Override
    public byte getTaskStatus(int i) throws RemoteException {
        return this.taskManager.getStatus(i);
    }

    @Override
    public void startTask(String url, String path, boolean isDirectory, int downloadTimes, int headerResult, int callbackProgressTimes, boolean multi, FileDownloadHeader headers, boolean forceReDownload) throws RemoteException {
        this.taskManager.start(url, path, isDirectory, downloadTimes, headerResult, callbackProgressTimes, multi, headers, forceReDownload);
    }

    @Override
    public long getTaskTotalBytes(int i) throws RemoteException {
        return this.taskManager.getTotalBytes(i);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this;
    }
}
