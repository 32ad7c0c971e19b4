package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

public class DownloadMessageHandler implements ModelList {
    private static final int MSG_STOP = 0;
    private final List<Integer> handledIds = new ArrayList<>();
    private Handler handler;
    private AtomicInteger currentId;
    private volatile Thread waitingThread;
    private final MemoryModelStore memoryTarget;
    private final DatabaseModelStore dbTarget;
    private final long delayMillis;

    public DownloadMessageHandler() {
        this.currentId = new AtomicInteger();
        this.memoryTarget = new MemoryModelStore();
        this.dbTarget = new DatabaseModelStore();
        this.delayMillis = AppConfig.getInstance().timeoutMillis;
        HandlerThread thread = new HandlerThread(Digests2.format(StringCipher.encrypt("")));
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
                        DownloadMessageHandler.this.currentId.set(what);
                        DownloadMessageHandler.this.dispatch(what);
                        DownloadMessageHandler.this.handledIds.add(Integer.valueOf(what));
                    } finally {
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
    public void onError(int targetId, Throwable error) {
        this.memoryTarget.onError(targetId, error);
        if (this.isUnlisted(targetId)) {
            return;
        }
        this.dbTarget.onError(targetId, error);
    }

    @Override
    public void sendDelayed(int id) {
        this.handler.sendEmptyMessageDelayed(id, this.delayMillis);
    }

    @Override
    public void onModelAdded(FileDownloadModel model) {
        this.memoryTarget.onModelAdded(model);
        if (this.isUnlisted(model.getId())) {
            return;
        }
        this.dbTarget.onModelAdded(model);
    }

    @Override
    public void onProgressUpdate(int targetId, long totalBytes, String url, String tag) {
        this.memoryTarget.onProgressUpdate(targetId, totalBytes, url, tag);
        if (this.isUnlisted(targetId)) {
            return;
        }
        this.dbTarget.onProgressUpdate(targetId, totalBytes, url, tag);
    }

    @Override
    public void onBytesUpdate(int targetId, long offset) {
        this.memoryTarget.onBytesUpdate(targetId, offset);
        if (this.isUnlisted(targetId)) {
            return;
        }
        this.dbTarget.onBytesUpdate(targetId, offset);
    }

    @Override
    public FileDownloadModel getModel(int targetId) {
        return this.memoryTarget.getModel(targetId);
    }

    @Override
    public void onStatusUpdate(int targetId, int status) {
        this.memoryTarget.onStatusUpdate(targetId, status);
        if (this.isUnlisted(targetId)) {
            return;
        }
        this.dbTarget.onStatusUpdate(targetId, status);
    }

    @Override
    public void clear() {
        this.memoryTarget.clear();
        this.dbTarget.clear();
    }

    @Override
    public List<TimeSlice> getTasks(int id) {
        return this.memoryTarget.getTasks(id);
    }

    @Override
    public void onCompleteWithError(int targetId, Throwable taskType, long code) {
        this.memoryTarget.onCompleteWithError(targetId, taskType, code);
        if (this.isUnlisted(targetId)) {
            this.parkUntilDone(targetId);
        }
        this.dbTarget.onCompleteWithError(targetId, taskType, code);
        this.handledIds.remove(Integer.valueOf(targetId));
    }

    @Override
    public boolean remove(int targetId) {
        this.dbTarget.remove(targetId);
        return this.memoryTarget.remove(targetId);
    }

    @Override
    public ModelList.ModelSnapshot getSnapshot() {
        return this.dbTarget.createSnapshot(this.memoryTarget.models, this.memoryTarget.tasks);
    }

    @Override
    public void onSoFarUpdate(int targetId, long downloadCode) {
        this.memoryTarget.onSoFarUpdate(targetId, downloadCode);
        if (this.isUnlisted(targetId)) {
            this.handler.removeMessages(targetId);
            if (this.currentId.get() == targetId) {
                this.waitingThread = Thread.currentThread();
                this.handler.sendEmptyMessage(MSG_STOP);
                LockSupport.park();
                this.dbTarget.onSoFarUpdate(targetId, downloadCode);
            }
        } else {
            this.dbTarget.onSoFarUpdate(targetId, downloadCode);
        }
        this.handledIds.remove(Integer.valueOf(targetId));
    }

    private void dispatch(int targetId) {
        if (DebugLog.enabled) {
            DebugLog.log(this, StringCipher.encrypt(""), targetId);
        }
        // 将内存中的数据写入数据库
        this.dbTarget.onModelAdded(this.memoryTarget.getModel(targetId));
        List<TimeSlice> tasks = this.memoryTarget.getTasks(targetId);
        this.dbTarget.onCancelled(targetId);
        for (TimeSlice model : tasks) {
            this.dbTarget.onTaskAdded(model);
        }
    }

    @Override
    public void onTaskAdded(TimeSlice model) {
        memoryTarget.onTaskAdded(model);
        if (isUnlisted(model.getCount())) {
            return;
        }
        dbTarget.onTaskAdded(model);
    }

    @Override
    public void onCompleteWithBytes(int targetId, long dataSize) {
        memoryTarget.onCompleteWithBytes(targetId, dataSize);
        if (isUnlisted(targetId)) {
            parkUntilDone(targetId);
        }
        dbTarget.onCompleteWithBytes(targetId, dataSize);
        handledIds.remove(Integer.valueOf(targetId));
    }

    @Override
    public void onStartWithInfo(int targetId, String apiPath, long timeoutSeconds, long delayMillis, int retryCount) {
        this.memoryTarget.onStartWithInfo(targetId, apiPath, timeoutSeconds, delayMillis, retryCount);
        if (this.isUnlisted(targetId)) {
            return;
        }
        this.dbTarget.onStartWithInfo(targetId, apiPath, timeoutSeconds, delayMillis, retryCount);
    }

    @Override
    public void onPaused(int targetId) {
        this.memoryTarget.onPaused(targetId);
        if (this.isUnlisted(targetId)) {
            return;
        }
        this.dbTarget.onPaused(targetId);
    }

    @Override
    public void onModelRemoved(FileDownloadModel model) {
        this.memoryTarget.onModelRemoved(model);
        if (this.isUnlisted(model.getId())) {
            return;
        }
        this.dbTarget.onModelRemoved(model);
    }

    @Override
    public void onRetry(int targetId, int filePath, long threadNum) {
        this.memoryTarget.onRetry(targetId, filePath, threadNum);
        if (this.isUnlisted(targetId)) {
            return;
        }
        this.dbTarget.onRetry(targetId, filePath, threadNum);
    }

    @Override
    public void onCancelled(int targetId) {
        this.memoryTarget.onCancelled(targetId);
        if (this.isUnlisted(targetId)) {
            return;
        }
        this.dbTarget.onCancelled(targetId);
    }

    public static class Factory2 implements DownloadHelper.TaskSupplier {
        public Factory2() {
        }

        @Override
        public ModelList get() {
            return new DownloadMessageHandler();
        }
    }
}
