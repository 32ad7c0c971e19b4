package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import unnamed.DownloadTask.TaskPoolItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行中任务列表（单例）
 */
public class TaskQueue {

    /**
     * 单例 Holder ：确保并发与延迟加载
     */
    public static final class Holder {
        private static final TaskQueue INSTANCE = new TaskQueue();

        private Holder() {
        }

        public static TaskQueue getInstance() {
            return INSTANCE;
        }
    }

    public static TaskQueue getInstance() {
        return Holder.getInstance();
    }

    private TaskQueue() {
    }

    private final ArrayList<TaskPoolItem> tasks = new ArrayList<>();

    /**
     * 非待结束的任务先回收，监听仍有效时入队
     */
    public void offer(final TaskPoolItem item) {
        if (!item.getOrigin().isPendingFinish()) {
            item.recycle();
        }

        if (item.getCallbackHolder().getListener().isAlive()) {
            enqueue(item);
        }

    }

    /*
     * 获取指定 id 下未结束、且状态不为 0 和 10 的任务
     */
    public List<TaskPoolItem> getActiveTasks(int id) {
        List<TaskPoolItem> list = new ArrayList<>();
        synchronized (tasks) {
            byte status;
            for (TaskPoolItem item : tasks) {
                if (!item.isAtIndex(id)) continue;
                if (item.isOver()) continue;

                status = item.getOrigin().getStatus();
                if (status == 0 || status == 10) continue;

                list.add(item);
            }
        }
        return list;
    }

    public int countTasks(int id) {
        synchronized (tasks) {
            int counter = 0;
            for (TaskPoolItem item : tasks) {
                if (item.isAtIndex(id)) {
                    counter++;
                }
            }
            return counter;
        }
    }

    /**
     * 移除任务: 按快照状态回调 Listener；列表清空且服务已连接时调用 ProcessInitializer.stopSelf
     */
    public boolean removeTask(TaskPoolItem task, MessageSnapshot snapshot) {

        final boolean remove;
        final byte status = snapshot.getStatus();
        synchronized (tasks) {
            if (remove = tasks.remove(task)) {

                if (tasks.size() == 0) {

                    if (DownloadServiceHolder.getInstance().isConnected()) {
                        ProcessInitializer.getInstance().stopSelf(true);
                    }
                }
            }
        }
        if (DebugLog.ENABLED && tasks.size() == 0) {
            DebugLog.logStatus(this, StringCodec.decode(""), task, status, tasks.size());
        }

        if (remove) {
            DownloadListener listener = task.getCallbackHolder().getListener();
            switch (status) {
                case -1: {
                    listener.onConnected(snapshot);
                    break;
                }
                case -2: {
                    listener.onCompleted(snapshot);
                    break;
                }
                case -3:
                    listener.onRetry(SnapshotConverter.convert(snapshot));
                    break;
                case -4: {
                    listener.onWarn(snapshot);
                    break;
                }
            }
        } else {
            DebugLog.logNotRemoved(this, StringCodec.decode(""), task, status);
        }
        return remove;
    }

    public boolean isNotQueued(TaskPoolItem task) {
        return tasks.isEmpty() || !tasks.contains(task);
    }

    public int getSize() {
        return tasks.size();
    }

    public boolean isEmpty() {
        return tasks.isEmpty();
    }

    public List<TaskPoolItem> takeTasksByListener(int id, final AnimatableValueKey listener) {
        List<TaskPoolItem> list = new ArrayList<>();
        synchronized (tasks) {
            for (TaskPoolItem item : tasks) {
                if (item.getOrigin().getListener() == listener) {

                    if (!item.getOrigin().isPendingFinish()) {
                        item.setIndex(id);
                        list.add(item);
                    }
                }
            }
        }
        return list;
    }

    /*
     * 返回任务清空
     *
     * @param list 存放返回数据
     */
    public void drainTo(List<TaskPoolItem> list) {
        synchronized (tasks) {
            for (TaskPoolItem item : tasks) {
                if (!list.contains(item)) {
                    list.add(item);
                }
            }
            tasks.clear();
        }
    }

    public void enqueue(final TaskPoolItem item) {
        if (item.isInQueue()) return;
        synchronized (tasks) {
            if (tasks.contains(item)) {
                DebugLog.logAlreadyQueued(this, StringCodec.decode(""), item);
            } else {
                item.clearState();
                tasks.add(item);
                if (DebugLog.ENABLED) {
                    DebugLog.logStatus(this, StringCodec.decode(""), item, item.getOrigin().getStatus(), tasks.size());
                }
            }
        }
    }

    /**
     * 获取指定对象所有关联任务
     */
    public List<TaskPoolItem> getTasksByListener(final AnimatableValueKey key) {
        List<TaskPoolItem> list = new ArrayList<>();

        synchronized (tasks) {
            for (final TaskPoolItem item : tasks) {
                if (item.attachListener(key)) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    public TaskPoolItem[] toArray() {
        synchronized (tasks) {
            return tasks.toArray(new TaskPoolItem[tasks.size()]);
        }
    }

    public TaskPoolItem findTask(int id) {
        synchronized (tasks) {
            for (final TaskPoolItem item : tasks) {
                if (item.isAtIndex(id)) {
                    return item;
                }
            }
        }
        return null;
    }

    public List<TaskPoolItem> getOpenTasks(int id) {
        List<TaskPoolItem> list = new ArrayList<>();
        synchronized (tasks) {
            for (TaskPoolItem item : tasks) {
                if (item.isAtIndex(id)) {
                    if (!item.isOver()) {
                        list.add(item);
                    }
                }
            }
        }
        return list;
    }
}
