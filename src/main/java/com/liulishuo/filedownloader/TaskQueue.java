/*
 * Keeps the process-wide list of running download tasks behind a lazily created singleton, and
 * each synchronized read or change locks on the list itself. Tasks come in through offer, which
 * gives an unattached task a default attach key and enqueues it only when its messenger's
 * notifyBegin returns true. removeTask takes a task out, asks the service to leave the foreground
 * once the list becomes empty, and then passes the final snapshot to the task's messenger. The
 * query methods match tasks by id or by listener and return new lists, so callers can iterate the
 * results without holding the lock.
 */
package com.liulishuo.filedownloader;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import com.liulishuo.filedownloader.BaseDownloadTask.IRunningTask;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import unnamed.StringCodec;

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
        /**
         * INSTANCE is built when Holder is first loaded, which is on the first getInstance call;
         * class initialisation makes that happen once even when several threads call at the same
         * time.
         */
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

    /**
     * The shared list of running tasks; it is also the lock object for every synchronized block
     * below.
     */
    private final ArrayList<IRunningTask> tasks = new ArrayList<>();

    /**
     * 非待结束的任务先回收，监听仍有效时入队
     */
    public void offer(final IRunningTask item) {
        // A task that has no attach key yet gets a default one before the messenger sees it.
        if (!item.getOrigin().isAttached()) {
            item.setAttachKeyDefault();
        }

        // notifyBegin decides admission: when it returns false the task is never added to the
        // list.
        if (item.getMessageHandler().getMessenger().notifyBegin()) {
            enqueue(item);
        }

    }

    /*
     * 获取指定 id 下未结束、且状态不为 0 和 10 的任务
     */
    public List<IRunningTask> getActiveTasks(int id) {
        List<IRunningTask> list = new ArrayList<>();
        synchronized (tasks) {
            byte status;
            for (IRunningTask item : tasks) {
                // Checks run in this order: id, then isOver, then origin status, so an open task
                // whose status is 0 or 10 is still left out.
                if (!item.is(id)) continue;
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
            // Counts every task with this id, including ones that are already over.
            int counter = 0;
            for (IRunningTask item : tasks) {
                if (item.is(id)) {
                    counter++;
                }
            }
            return counter;
        }
    }

    /**
     * 移除任务: 按快照状态回调 Listener；列表清空且服务在前台运行时调用 FileDownloader.stopForeground
     */
    public boolean removeTask(IRunningTask task, MessageSnapshot snapshot) {

        final boolean remove;
        final byte status = snapshot.getStatus();
        synchronized (tasks) {
            // The assignment inside the condition records whether the task was found; the
            // callbacks below fire only for a task that was really in the list.
            if (remove = tasks.remove(task)) {

                // Only the removal that empties the list can stop the foreground; with two tasks
                // queued, the first removal leaves one and nothing is stopped.
                if (tasks.size() == 0) {

                    if (FileDownloadServiceProxy.getImpl().isRunServiceForeground()) {
                        FileDownloader.getImpl().stopForeground(true);
                    }
                }
            }
        }
        if (FileDownloadLog.NEED_LOG && tasks.size() == 0) {
            FileDownloadLog.v(this, StringCodec.decode(""), task, status, tasks.size());
        }

        // Callbacks run after the synchronized block, so listener code never runs while the list
        // lock is held.
        if (remove) {
            IFileDownloadMessenger listener = task.getMessageHandler().getMessenger();
            // Status picks the callback: -1 error, -2 paused, -3 block-complete built from the
            // snapshot by MessageSnapshotTaker, -4 warn; any other status removes the task with no
            // callback.
            switch (status) {
                case -1: {
                    listener.notifyError(snapshot);
                    break;
                }
                case -2: {
                    listener.notifyPaused(snapshot);
                    break;
                }
                case -3:
                    listener.notifyBlockComplete(MessageSnapshotTaker.takeBlockCompleted(snapshot));
                    break;
                case -4: {
                    listener.notifyWarn(snapshot);
                    break;
                }
            }
        } else {
            FileDownloadLog.e(this, StringCodec.decode(""), task, status);
        }
        return remove;
    }

    public boolean isNotQueued(IRunningTask task) {
        // Reads the list without its lock; gives true for an empty list or when the task is
        // absent.
        return tasks.isEmpty() || !tasks.contains(task);
    }

    public int getSize() {
        return tasks.size();
    }

    public boolean isEmpty() {
        return tasks.isEmpty();
    }

    public List<IRunningTask> takeTasksByListener(int id, final FileDownloadListener listener) {
        List<IRunningTask> list = new ArrayList<>();
        synchronized (tasks) {
            for (IRunningTask item : tasks) {
                // The listener is matched by identity (==), not by equals.
                if (item.getOrigin().getListener() == listener) {

                    // Only tasks still lacking an attach key are claimed and given the queue key
                    // id, so a second call with the same listener returns none of them again.
                    if (!item.getOrigin().isAttached()) {
                        item.setAttachKeyByQueue(id);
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
    public void drainTo(List<IRunningTask> list) {
        synchronized (tasks) {
            for (IRunningTask item : tasks) {
                // Items already in the caller's list are not added twice; the clear happens inside
                // the same lock, so no task can slip in between copying and clearing.
                if (!list.contains(item)) {
                    list.add(item);
                }
            }
            tasks.clear();
        }
    }

    public void enqueue(final IRunningTask item) {
        // A task already marked returns at once without locking; the mark is set just before the
        // add, so this method adds a task at most once.
        if (item.isMarkedAdded2List()) return;
        synchronized (tasks) {
            if (tasks.contains(item)) {
                FileDownloadLog.w(this, StringCodec.decode(""), item);
            } else {
                item.markAdded2List();
                tasks.add(item);
                if (FileDownloadLog.NEED_LOG) {
                    FileDownloadLog.v(this, StringCodec.decode(""), item, item.getOrigin().getStatus(), tasks.size());
                }
            }
        }
    }

    /**
     * 获取指定对象所有关联任务
     */
    public List<IRunningTask> getTasksByListener(final FileDownloadListener key) {
        List<IRunningTask> list = new ArrayList<>();

        synchronized (tasks) {
            for (final IRunningTask item : tasks) {
                if (item.is(key)) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    public IRunningTask[] toArray() {
        synchronized (tasks) {
            // The array is sized and filled under the lock, giving a snapshot of the tasks at that
            // moment.
            return tasks.toArray(new IRunningTask[tasks.size()]);
        }
    }

    public IRunningTask findTask(int id) {
        synchronized (tasks) {
            for (final IRunningTask item : tasks) {
                // Returns the first match in insertion order, or null after the loop when no task
                // has this id.
                if (item.is(id)) {
                    return item;
                }
            }
        }
        return null;
    }

    public List<IRunningTask> getOpenTasks(int id) {
        List<IRunningTask> list = new ArrayList<>();
        synchronized (tasks) {
            for (IRunningTask item : tasks) {
                // Unlike getActiveTasks, there is no status filter here, only the isOver check.
                if (item.is(id)) {
                    if (!item.isOver()) {
                        list.add(item);
                    }
                }
            }
        }
        return list;
    }
}
