/*
 * Declares callbacks for each stage of a download (pending, started, connected, progress, block
 * complete, retry, warning, completed, paused, error), each given a MessageSnapshot of the task.
 * It also has hooks to bind to a running task, release and stop, and queries for paused, alive and
 * running state.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.BaseDownloadTask;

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

    void onTaskBound(BaseDownloadTask.IRunningTask task, BaseDownloadTask.LifeCycleCallback callback);

    void onStop();

    boolean isRunning();

}
