/*
 * Keeps every download record in an in-memory store and copies it to SQLite only after a delayed
 * per-task sync has run. onTaskStart posts a message whose what field is the task id; after
 * delayMillis the handler thread copies that task's model and connection rows into the database
 * and lists the id in handledIds. Update methods write memory first and write the database only
 * for listed ids, while reads use memory alone. Error and completion make a pending sync run now,
 * or wait for a running one, before writing the final state and unlisting the id.
 */
package com.liulishuo.filedownloader.database;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;
import unnamed.AppConfig;
import unnamed.DebugLog;
import unnamed.StringCipher;

public class DownloadMessageHandler implements FileDownloadDatabase {
    /**
     * Message code that carries no task and only wakes a parked caller; currentId holds this value
     * while no sync runs.
     */
    private static final int MSG_STOP = 0;
    /**
     * Ids already copied to the database; only these receive database writes. The handler thread
     * and callers both use it, hence the synchronized list.
     */
    private final List<Integer> handledIds = Collections.synchronizedList(new ArrayList<Integer>());
    private Handler handler;
    private AtomicInteger currentId;
    /**
     * Caller parked until a running sync ends; the finally block or MSG_STOP, whichever sees it
     * first, unparks it and clears it. It is volatile because it is written and read on different
     * threads.
     */
    private volatile Thread waitingThread;
    private final NoDatabaseImpl memoryTarget;
    private final SqliteDatabaseImpl dbTarget;
    private final long delayMillis;

    public DownloadMessageHandler() {
        this.currentId = new AtomicInteger();
        this.memoryTarget = new NoDatabaseImpl();
        this.dbTarget = new SqliteDatabaseImpl();
        // Delay between onTaskStart and that task's first database sync.
        this.delayMillis = AppConfig.getInstance().timeoutMillis;
        HandlerThread thread = new HandlerThread(FileDownloadUtils.formatString(StringCipher.encrypt("")));
        thread.start();
        this.handler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                final int what = msg.what;
                if (what == MSG_STOP) {
                    if (DownloadMessageHandler.this.waitingThread != null) {
                        LockSupport.unpark(DownloadMessageHandler.this.waitingThread);
                        DownloadMessageHandler.this.waitingThread = null;
                    }

                } else {
                    try {
                        // currentId is set before dispatch so a concurrent caller can see the
                        // running sync; the id is listed only after dispatch returns, so a
                        // throwing dispatch leaves it unlisted.
                        DownloadMessageHandler.this.currentId.set(what);
                        DownloadMessageHandler.this.dispatch(what);
                        DownloadMessageHandler.this.handledIds.add(Integer.valueOf(what));
                    } finally {
                        // Runs even if dispatch throws, so currentId returns to idle and a waiting
                        // caller is released.
                        DownloadMessageHandler.this.currentId.set(MSG_STOP);
                        if (DownloadMessageHandler.this.waitingThread != null) {
                            LockSupport.unpark(DownloadMessageHandler.this.waitingThread);
                            DownloadMessageHandler.this.waitingThread = null;
                        }

                    }

                }
                return false;
            }
        });
    }

    // 该 id 正在同步时等待同步结束，否则立即同步
    private void parkUntilDone(int id) {
        handler.removeMessages(id);
        // Removing the message first keeps the delayed sync from running later. If the handler
        // thread is syncing this id now, the caller registers itself, queues MSG_STOP and parks;
        // if the finally block unparks it first, the stored permit makes park return at once.
        // Otherwise the sync runs on the calling thread.
        if (currentId.get() == id) {
            waitingThread = Thread.currentThread();
            handler.sendEmptyMessage(MSG_STOP);
            LockSupport.park();
        } else {
            dispatch(id);
        }
    }

    // 尚未同步到数据库的 id
    private boolean isUnlisted(int id) {
        return !handledIds.contains(id);
    }

    @Override
    public void updateRetry(int targetId, Throwable error) {
        this.memoryTarget.updateRetry(targetId, error);
        // An unsynced task lives only in memory until dispatch copies its whole record, so the
        // database write is skipped here.
        if (this.isUnlisted(targetId)) {
            return;
        }
        this.dbTarget.updateRetry(targetId, error);
    }

    @Override
    public void onTaskStart(int id) {
        // Schedules the first sync; the message's what field carries the task id, so the id must
        // differ from MSG_STOP.
        this.handler.sendEmptyMessageDelayed(id, this.delayMillis);
    }

    @Override
    public void update(FileDownloadModel model) {
        this.memoryTarget.update(model);
        if (this.isUnlisted(model.getId())) {
            return;
        }
        this.dbTarget.update(model);
    }

    @Override
    public void updateConnected(int targetId, long totalBytes, String url, String tag) {
        this.memoryTarget.updateConnected(targetId, totalBytes, url, tag);
        if (this.isUnlisted(targetId)) {
            return;
        }
        this.dbTarget.updateConnected(targetId, totalBytes, url, tag);
    }

    @Override
    public void updateProgress(int targetId, long offset) {
        this.memoryTarget.updateProgress(targetId, offset);
        if (this.isUnlisted(targetId)) {
            return;
        }
        this.dbTarget.updateProgress(targetId, offset);
    }

    @Override
    public FileDownloadModel find(int targetId) {
        // Reads come only from memory, which every update method writes first.
        return this.memoryTarget.find(targetId);
    }

    @Override
    public void updateConnectionCount(int targetId, int status) {
        this.memoryTarget.updateConnectionCount(targetId, status);
        if (this.isUnlisted(targetId)) {
            return;
        }
        this.dbTarget.updateConnectionCount(targetId, status);
    }

    @Override
    public void clear() {
        this.memoryTarget.clear();
        this.dbTarget.clear();
    }

    @Override
    public List<ConnectionModel> findConnectionModel(int id) {
        return this.memoryTarget.findConnectionModel(id);
    }

    @Override
    public void updateError(int targetId, Throwable taskType, long code) {
        this.memoryTarget.updateError(targetId, taskType, code);
        // Terminal state: the task's record is put into the database before the final update, and
        // the id is then unlisted so later writes for it go to memory only.
        if (this.isUnlisted(targetId)) {
            this.parkUntilDone(targetId);
        }
        this.dbTarget.updateError(targetId, taskType, code);
        // Once unlisted, this id's writes reach the database again only after a fresh onTaskStart
        // sync.
        this.handledIds.remove(Integer.valueOf(targetId));
    }

    @Override
    public boolean remove(int targetId) {
        // Deletes from the database even for unsynced ids; the return value reflects only the
        // memory store.
        this.dbTarget.remove(targetId);
        return this.memoryTarget.remove(targetId);
    }

    @Override
    public Maintainer maintainer() {
        return this.dbTarget.maintainer(this.memoryTarget.downloaderModelMap, this.memoryTarget.connectionModelListMap);
    }

    @Override
    public void updatePause(int targetId, long downloadCode) {
        this.memoryTarget.updatePause(targetId, downloadCode);
        // For an unsynced id the pending sync is cancelled, and the pause reaches the database
        // only if a sync for this id was mid-run, after waiting for it; an id whose sync never
        // started stays out of the database.
        if (this.isUnlisted(targetId)) {
            this.handler.removeMessages(targetId);
            if (this.currentId.get() == targetId) {
                this.waitingThread = Thread.currentThread();
                this.handler.sendEmptyMessage(MSG_STOP);
                LockSupport.park();
                this.dbTarget.updatePause(targetId, downloadCode);
            }
        } else {
            this.dbTarget.updatePause(targetId, downloadCode);
        }
        this.handledIds.remove(Integer.valueOf(targetId));
    }

    private void dispatch(int targetId) {
        if (DebugLog.enabled) {
            DebugLog.log(this, StringCipher.encrypt(""), targetId);
        }
        // 将内存中的数据写入数据库
        this.dbTarget.update(this.memoryTarget.find(targetId));
        List<ConnectionModel> tasks = this.memoryTarget.findConnectionModel(targetId);
        // Connection rows are deleted and reinserted so the database matches the memory list
        // exactly, dropping rows that memory no longer holds.
        this.dbTarget.removeConnections(targetId);
        for (ConnectionModel model : tasks) {
            this.dbTarget.insertConnectionModel(model);
        }
    }

    @Override
    public void insertConnectionModel(ConnectionModel model) {
        memoryTarget.insertConnectionModel(model);
        if (isUnlisted(model.getId())) {
            return;
        }
        dbTarget.insertConnectionModel(model);
    }

    @Override
    public void updateCompleted(int targetId, long dataSize) {
        memoryTarget.updateCompleted(targetId, dataSize);
        // Same flow as updateError: sync first if needed, then write completion and unlist.
        if (isUnlisted(targetId)) {
            parkUntilDone(targetId);
        }
        dbTarget.updateCompleted(targetId, dataSize);
        handledIds.remove(Integer.valueOf(targetId));
    }

    @Override
    public void updateOldEtagOverdue(int targetId, String apiPath, long timeoutSeconds, long delayMillis, int retryCount) {
        this.memoryTarget.updateOldEtagOverdue(targetId, apiPath, timeoutSeconds, delayMillis, retryCount);
        if (this.isUnlisted(targetId)) {
            return;
        }
        this.dbTarget.updateOldEtagOverdue(targetId, apiPath, timeoutSeconds, delayMillis, retryCount);
    }

    @Override
    public void updatePending(int targetId) {
        this.memoryTarget.updatePending(targetId);
        if (this.isUnlisted(targetId)) {
            return;
        }
        this.dbTarget.updatePending(targetId);
    }

    @Override
    public void insert(FileDownloadModel model) {
        this.memoryTarget.insert(model);
        if (this.isUnlisted(model.getId())) {
            return;
        }
        this.dbTarget.insert(model);
    }

    @Override
    public void updateConnectionModel(int targetId, int filePath, long threadNum) {
        this.memoryTarget.updateConnectionModel(targetId, filePath, threadNum);
        if (this.isUnlisted(targetId)) {
            return;
        }
        this.dbTarget.updateConnectionModel(targetId, filePath, threadNum);
    }

    @Override
    public void removeConnections(int targetId) {
        this.memoryTarget.removeConnections(targetId);
        if (this.isUnlisted(targetId)) {
            return;
        }
        this.dbTarget.removeConnections(targetId);
    }

    public static class Factory2 implements FileDownloadHelper.DatabaseCustomMaker {
        public Factory2() {
        }

        @Override
        public FileDownloadDatabase customMake() {
            // Each call builds a new handler with its own HandlerThread and store instances.
            return new DownloadMessageHandler();
        }
    }
}
