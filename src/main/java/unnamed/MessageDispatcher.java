/*
 * Routes each incoming download message snapshot to the running tasks registered under its id,
 * trying handler updates in a fixed order until one accepts it. receive serialises work per id,
 * fetches the active tasks from the TaskQueue singleton and hands them to dispatchSnapshot. If no
 * task is active, or no handler accepts the snapshot, an error is logged. Each handler call is
 * made while holding that task's pause lock.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.TaskQueue;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.util.FileDownloadLog;

import java.util.List;

public class MessageDispatcher implements MessageSnapshotFlow.MessageReceiver {

    /**
     * Returns true as soon as any handler accepts the snapshot. Status -3 with several tasks tries
     * updateMoreLikelyCompleted first, then every snapshot tries updateKeepFlow, and status -4
     * tries updateSameFilePathTaskRunning. A lone task finally gets updateKeepAhead, whose result
     * is returned as is.
     */
    private boolean dispatchSnapshot(List<BaseDownloadTask.IRunningTask> list, MessageSnapshot messageSnapshot) {
        if (list.size() > 1 && messageSnapshot.getStatus() == -3) {
            for (BaseDownloadTask.IRunningTask taskPoolItem : list) {
                synchronized (taskPoolItem.getPauseLock()) {
                    if (taskPoolItem.getMessageHandler().updateMoreLikelyCompleted(messageSnapshot)) {
                        DebugLog.debug(this, StringCipher.encrypt(""));
                        return true;
                    }
                }
            }
        }
        for (BaseDownloadTask.IRunningTask taskPoolItem2 : list) {
            synchronized (taskPoolItem2.getPauseLock()) {
                if (taskPoolItem2.getMessageHandler().updateKeepFlow(messageSnapshot)) {
                    DebugLog.debug(this, StringCipher.encrypt(""));
                    return true;
                }
            }
        }
        if (-4 == messageSnapshot.getStatus()) {
            for (BaseDownloadTask.IRunningTask taskPoolItem3 : list) {
                synchronized (taskPoolItem3.getPauseLock()) {
                    if (taskPoolItem3.getMessageHandler().updateSameFilePathTaskRunning(messageSnapshot)) {
                        DebugLog.debug(this, StringCipher.encrypt(""));
                        return true;
                    }
                }
            }
        }
        // A single task has already been tried by the earlier loops, so updateKeepAhead is its
        // last chance, while two or more tasks fall through to false.
        if (list.size() == 1) {
            BaseDownloadTask.IRunningTask taskPoolItem4 = list.get(0);
            synchronized (taskPoolItem4.getPauseLock()) {
                DebugLog.debug(this, StringCipher.encrypt(""));
                return taskPoolItem4.getMessageHandler().updateKeepAhead(messageSnapshot);
            }
        }
        return false;
    }

    @Override
    public void receive(MessageSnapshot messageSnapshot) {
        // Interning makes equal id strings the same object, so snapshots for one id are handled
        // one at a time across threads.
        synchronized (Integer.toString(messageSnapshot.getId()).intern()) {
            List<BaseDownloadTask.IRunningTask> activeTasks = TaskQueue.getInstance().getActiveTasks(messageSnapshot.getId());
            if (activeTasks.size() > 0) {
                BaseDownloadTask origin = activeTasks.get(0).getOrigin();
                if (DebugLog.enabled) {
                    DebugLog.debug(this, StringCipher.encrypt(""), messageSnapshot.getId(), origin.getStatus(), messageSnapshot.getStatus(), activeTasks.size());
                }
                if (!dispatchSnapshot(activeTasks, messageSnapshot)) {
                    // The error text lists the id, the snapshot status and the task count,
                    // followed by each task's own status.
                    StringBuilder sb = new StringBuilder(StringCipher.encrypt("") + messageSnapshot.getId() + StringCipher.encrypt("") + ((int) messageSnapshot.getStatus()) + StringCipher.encrypt("") + activeTasks.size());
                    for (BaseDownloadTask.IRunningTask taskPoolItem : activeTasks) {
                        sb.append(StringCipher.encrypt(""));
                        sb.append(taskPoolItem.getOrigin().getStatus());
                    }
                    FileDownloadLog.e(this, sb.toString());
                }
            } else {
                FileDownloadLog.e(this, StringCipher.encrypt(""), messageSnapshot.getStatus());
            }
        }
    }
}
