/*
 * Exposes the download service over Binder IPC: remote calls such as start, pause, getStatus and
 * getSofar go straight to the DownloadTaskManager, and progress flows back the other way. The
 * constructor makes this object the receiver of the MessageSnapshotFlow singleton. Each snapshot
 * then arrives in receive and is pushed to every callback added through registerCallback.
 * onDestroy detaches the receiver again, so it must run before the binder is dropped. Foreground
 * requests reach the service through a weak reference and are skipped once that service is gone.
 */
package com.liulishuo.filedownloader.services;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.liulishuo.filedownloader.i.IFileDownloadIPCCallback;
import com.liulishuo.filedownloader.i.IFileDownloadIPCService;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadLog;

import java.lang.ref.WeakReference;
import unnamed.StringCipher;

public class DownloadServiceBinder extends IFileDownloadIPCService.Stub implements MessageSnapshotFlow.MessageReceiver, IFileDownloadServiceHandler {

    /**
     * Remote clients to notify; RemoteCallbackList drops entries whose process dies, and each of
     * its broadcasts must pair beginBroadcast with finishBroadcast.
     */
    private final RemoteCallbackList<IFileDownloadIPCCallback> callbacks;
    /**
     * Held weakly, so this binder does not keep the service reachable; it may be null or cleared,
     * which both foreground methods check.
     */
    private final WeakReference<FileDownloadService> serviceRef;
    private final DownloadTaskManager taskManager;

    public DownloadServiceBinder(WeakReference<FileDownloadService> serviceRef, DownloadTaskManager taskManager) {
        this.callbacks = new RemoteCallbackList<>();
        this.serviceRef = serviceRef;
        this.taskManager = taskManager;
        // Replaces any earlier receiver on the shared flow, so snapshots emitted from now on reach
        // receive on this instance.
        MessageSnapshotFlow.getImpl().setReceiver(this);
    }


    /**
     * Returns the count from beginBroadcast, not how many calls succeeded. synchronized stops two
     * broadcasts overlapping, because RemoteCallbackList rejects a second beginBroadcast before
     * finishBroadcast. Example: with three callbacks where the second throws RemoteException, the
     * first is notified, the error is logged, the third is skipped and 3 is returned.
     */
    private synchronized int broadcastSnapshot(MessageSnapshot snapshot) {
        int callbackCount = this.callbacks.beginBroadcast();
        int i = 0;
        while (i < callbackCount) {
            try {
                try {
                    this.callbacks.getBroadcastItem(i).callback(snapshot);
                    i++;
                    continue;
                } catch (RemoteException e) {
                    // A RemoteException is logged, not rethrown, so control falls through to the
                    // break below.
                    FileDownloadLog.e(this, e, StringCipher.encrypt(""));
                }
            } catch (Throwable t) {
                // Any other throwable still ends the broadcast before it propagates; otherwise the
                // list stays in broadcast mode and the next beginBroadcast fails.
                this.callbacks.finishBroadcast();
                throw t;
            }
            // Stop notifying after the first failed callback
            break;
        }

        // Reached both after a full pass and after the early break, so every successful
        // beginBroadcast is closed.
        this.callbacks.finishBroadcast();
        return callbackCount;
    }

    @Override
    public boolean pause(int downloadId) throws RemoteException {
        return this.taskManager.pause(downloadId);
    }

    @Override
    public boolean setMaxNetworkThreadCount(int count) throws RemoteException {
        return this.taskManager.setMaxNetworkThreadCount(count);
    }

    @Override
    public boolean checkDownloading(String url, String path) throws RemoteException {
        return this.taskManager.isCompletedByPath(url, path);
    }

    @Override
    public void unregisterCallback(IFileDownloadIPCCallback callback) throws RemoteException {
        this.callbacks.unregister(callback);
    }

    @Override
    public boolean isIdle() throws RemoteException {
        return this.taskManager.isIdle();
    }

    @Override
    public void receive(MessageSnapshot messageSnapshot) {
        // Runs on whatever thread the flow delivers on; the synchronized broadcast serialises
        // concurrent snapshots.
        broadcastSnapshot(messageSnapshot);
    }

    @Override
    public void onDestroy() {
        // Clears the flow's receiver so snapshots stop reaching this binder after the service is
        // destroyed.
        MessageSnapshotFlow.getImpl().setReceiver(null);
    }

    @Override
    public void pauseAllTasks() throws RemoteException {
        this.taskManager.pauseAll();
    }

    @Override
    public void startForeground(int id, Notification notification) throws RemoteException {
        // Does nothing when no service reference was supplied or the service has been collected.
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            this.serviceRef.get().startForeground(id, notification);
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) throws RemoteException {
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            this.serviceRef.get().stopForeground(removeNotification);
        }
    }

    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {

    }

    @Override
    public void registerCallback(IFileDownloadIPCCallback callback) throws RemoteException {
        // Registered callbacks receive every later snapshot through broadcastSnapshot until
        // unregistered or until their process dies.
        this.callbacks.register(callback);
    }

    @Override
    public long getTotal(int downloadId) throws RemoteException {
        return this.taskManager.getTotal(downloadId);
    }

    @Override
    public boolean clearTaskData(int taskId) throws RemoteException {
        return this.taskManager.remove(taskId);
    }

    @Override
    public void clearAllTaskData() throws RemoteException {
        this.taskManager.clear();
    }

    @Override
    public byte getStatus(int downloadId) throws RemoteException {
        return this.taskManager.getStatus(downloadId);
    }

    @Override
    public void start(String url, String path, boolean isDirectory, int downloadTimes, int headerResult, int callbackProgressTimes, boolean multi, FileDownloadHeader headers, boolean forceReDownload) throws RemoteException {
        this.taskManager.start(url, path, isDirectory, downloadTimes, headerResult, callbackProgressTimes, multi, headers, forceReDownload);
    }

    @Override
    public long getSofar(int downloadId) throws RemoteException {
        return this.taskManager.getSoFar(downloadId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The binder itself is the IBinder handed to clients, so bound clients invoke these
        // methods directly.
        return this;
    }
}
