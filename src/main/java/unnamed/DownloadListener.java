package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadListener {

    void onPending(MessageSnapshot snapshot);

    void onStarted(MessageSnapshot snapshot);

    boolean isPaused();

    boolean isAlive();

    void onProgress(MessageSnapshot snapshot);

    void onRetry(MessageSnapshot snapshot);

    void onWarn(MessageSnapshot snapshot);

    void onBlockComplete(MessageSnapshot snapshot);

    void onConnected(MessageSnapshot snapshot);

    void onCompleted(MessageSnapshot snapshot);

    void onRelease();

    void onPaused(MessageSnapshot snapshot);

    void onError(MessageSnapshot snapshot);

    void onTaskBound(DownloadTask2.TaskPoolItem task, DownloadTask2.TaskCallback callback);

    void onStop();

    boolean isRunning();

}
