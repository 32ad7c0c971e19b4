package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.List;

public class MessageDispatcher implements EventBus.MessageHandler {

    private boolean dispatchSnapshot(List<DownloadTask2.TaskPoolItem> list, MessageSnapshot messageSnapshot) {
        if (list.size() > 1 && messageSnapshot.getStatus() == -3) {
            for (DownloadTask2.TaskPoolItem taskPoolItem : list) {
                synchronized (taskPoolItem.getAttachment()) {
                    if (taskPoolItem.getCallbackHolder().handleCompleted(messageSnapshot)) {
                        DebugLog.debug(this, StringCipher.encrypt(""));
                        return true;
                    }
                }
            }
        }
        for (DownloadTask2.TaskPoolItem taskPoolItem2 : list) {
            synchronized (taskPoolItem2.getAttachment()) {
                if (taskPoolItem2.getCallbackHolder().handleOther(messageSnapshot)) {
                    DebugLog.debug(this, StringCipher.encrypt(""));
                    return true;
                }
            }
        }
        if (-4 == messageSnapshot.getStatus()) {
            for (DownloadTask2.TaskPoolItem taskPoolItem3 : list) {
                synchronized (taskPoolItem3.getAttachment()) {
                    if (taskPoolItem3.getCallbackHolder().handleWarn(messageSnapshot)) {
                        DebugLog.debug(this, StringCipher.encrypt(""));
                        return true;
                    }
                }
            }
        }
        if (list.size() == 1) {
            DownloadTask2.TaskPoolItem taskPoolItem4 = list.get(0);
            synchronized (taskPoolItem4.getAttachment()) {
                DebugLog.debug(this, StringCipher.encrypt(""));
                return taskPoolItem4.getCallbackHolder().handleSingle(messageSnapshot);
            }
        }
        return false;
    }

    @Override
    public void handleMessage(MessageSnapshot messageSnapshot) {
        synchronized (Integer.toString(messageSnapshot.getId()).intern()) {
            List<DownloadTask2.TaskPoolItem> activeTasks = TaskQueue.getInstance().getActiveTasks(messageSnapshot.getId());
            if (activeTasks.size() > 0) {
                DownloadTask2 origin = activeTasks.get(0).getOrigin();
                if (DebugLog.enabled) {
                    DebugLog.debug(this, StringCipher.encrypt(""), messageSnapshot.getId(), origin.getStatus(), messageSnapshot.getStatus(), activeTasks.size());
                }
                if (!dispatchSnapshot(activeTasks, messageSnapshot)) {
                    StringBuilder sb = new StringBuilder(StringCipher.encrypt("") + messageSnapshot.getId() + StringCipher.encrypt("") + ((int) messageSnapshot.getStatus()) + StringCipher.encrypt("") + activeTasks.size());
                    for (DownloadTask2.TaskPoolItem taskPoolItem : activeTasks) {
                        sb.append(StringCipher.encrypt(""));
                        sb.append(taskPoolItem.getOrigin().getStatus());
                    }
                    DebugLog.error(this, sb.toString());
                }
            } else {
                DebugLog.error(this, StringCipher.encrypt(""), messageSnapshot.getStatus());
            }
        }
    }
}
