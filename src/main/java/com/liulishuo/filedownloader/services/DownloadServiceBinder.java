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

    private final RemoteCallbackList<IFileDownloadIPCCallback> callbacks;
    private final WeakReference<FileDownloadService> serviceRef;
    private final DownloadTaskManager taskManager;

    public DownloadServiceBinder(WeakReference<FileDownloadService> weakReference, DownloadTaskManager taskManager) {
        this.callbacks = new RemoteCallbackList<>();
        this.serviceRef = weakReference;
        this.taskManager = taskManager;
        MessageSnapshotFlow.getImpl().setReceiver(this);
    }


    private synchronized int broadcastSnapshot(MessageSnapshot snapshot) {
        int beginBroadcast = this.callbacks.beginBroadcast();
        int i = 0;
        while (i < beginBroadcast) {
            try {
                try {
                    this.callbacks.getBroadcastItem(i).callback(snapshot);
                    i++;
                    continue;
                } catch (RemoteException e) {
                    FileDownloadLog.e(this, e, StringCipher.encrypt(""));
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
    public boolean pause(int i) throws RemoteException {
        return this.taskManager.pause(i);
    }

    @Override
    public boolean setMaxNetworkThreadCount(int i) throws RemoteException {
        return this.taskManager.setMaxNetworkThreadCount(i);
    }

    @Override
    public boolean checkDownloading(String str, String str2) throws RemoteException {
        return this.taskManager.isCompletedByPath(str, str2);
    }

    @Override
    public void unregisterCallback(IFileDownloadIPCCallback downloadCallback2) throws RemoteException {
        this.callbacks.unregister(downloadCallback2);
    }

    @Override
    public boolean isIdle() throws RemoteException {
        return this.taskManager.isIdle();
    }

    @Override
    public void receive(MessageSnapshot messageSnapshot) {
        broadcastSnapshot(messageSnapshot);
    }

    @Override
    public void onDestroy() {
        MessageSnapshotFlow.getImpl().setReceiver(null);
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
    public void registerCallback(IFileDownloadIPCCallback callback) throws RemoteException {
        this.callbacks.register(callback);
    }

    @Override
    public long getTotal(int i) throws RemoteException {
        return this.taskManager.getTotal(i);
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
    public byte getStatus(int i) throws RemoteException {
        return this.taskManager.getStatus(i);
    }

    @Override
    public void start(String url, String path, boolean isDirectory, int downloadTimes, int headerResult, int callbackProgressTimes, boolean multi, FileDownloadHeader headers, boolean forceReDownload) throws RemoteException {
        this.taskManager.start(url, path, isDirectory, downloadTimes, headerResult, callbackProgressTimes, multi, headers, forceReDownload);
    }

    @Override
    public long getSofar(int i) throws RemoteException {
        return this.taskManager.getSoFar(i);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this;
    }
}
