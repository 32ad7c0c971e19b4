/*
 * Runs download tasks one at a time on its own handler thread. Each turn message takes the next
 * task from a blocking queue, waiting while it is empty, and starts it; the finish listener clears
 * currentTask and sends the next turn. Pause parks the waiting tasks in a side list and pauses the
 * running one, resume reverses this, and stopAndDrain ends the thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class SerialTaskQueue {
    public static final int STATE_IDLE = 0;
    private static final int MSG_TRIGGER_NEXT = 1;
    private final Object lock = new Object();
    /**
     * Unbounded, so put in enqueue does not block, while take on the handler thread waits here for
     * work.
     */
    private final BlockingQueue<BaseDownloadTask> pendingTasks = new LinkedBlockingQueue();
    private final List<BaseDownloadTask> pausedTasks = new ArrayList();
    /**
     * Set in handleMessage when a task starts and cleared by over when it finishes; a paused task
     * stays here so resume can restart it.
     */
    public volatile BaseDownloadTask currentTask;
    public volatile boolean paused = false;
    private final Handler handler;
    private final HandlerThread thread;
    /**
     * Its monitor guards pause, enqueue, resume, stopAndDrain and the listener's synchronized
     * over, so finishing a task cannot interleave with a state change.
     */
    public final WeakFinishListener finishListener;

    public SerialTaskQueue() {
        this.thread = new HandlerThread(FileDownloadUtils.getThreadPoolName(StringCipher.encrypt("")));
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper(), new TaskHandlerCallback());
        this.finishListener = new WeakFinishListener(new WeakReference(this));
        this.scheduleNext();
    }

    public void pause() {
        synchronized(this.finishListener) {
            if (this.paused) {
                DebugLog.log(this, StringCipher.encrypt(""), this.pendingTasks.size());
                return;
            }

            this.paused = true;
            this.pendingTasks.drainTo(this.pausedTasks);
            if (this.currentTask != null) {
                // Removing the listener first keeps any finish callback caused by this pause from
                // clearing currentTask, which resume needs in order to restart the task.
                this.currentTask.removeFinishListener(this.finishListener);
                this.currentTask.pause();
            }

        }
    }

    public void enqueue(BaseDownloadTask task) {
        synchronized(this.finishListener) {
            if (this.paused) {
                // While paused, new tasks go to the side list so the handler thread's take cannot
                // start them.
                this.pausedTasks.add(task);
                return;
            } else {
                try {
                    this.pendingTasks.put(task);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public void resume() {
        synchronized(this.finishListener) {
            if (!this.paused) {
                DebugLog.log(this, StringCipher.encrypt(""), this.pendingTasks.size());
                return;
            }

            this.paused = false;
            // The task paused with the queue, read before the tasks go back: a turn waiting in take may start one
            BaseDownloadTask running = this.currentTask;
            this.pendingTasks.addAll(this.pausedTasks);
            this.pausedTasks.clear();
            if (running == null) {
                this.scheduleNext();
            } else {
                // The listener removed in pause is attached again before restarting, so this
                // task's finish schedules the next turn.
                running.addFinishListener(this.finishListener);
                running.start();
            }

        }
    }

    public int size() {
        // Counts only waiting tasks, not the running one; for example, 2 pending, 3 paused and one
        // running gives 5.
        return this.pendingTasks.size() + this.pausedTasks.size();
    }

    public int getCurrentId() {
        return this.currentTask != null ? this.currentTask.getId() : 0;
    }

    public List<BaseDownloadTask> stopAndDrain() {
        synchronized(this.finishListener) {
            if (this.currentTask != null) {
                this.pause();
            }

            // Holds pausedTasks only; pause above moves the pending tasks there first, but only
            // when a task is running.
            ArrayList all = new ArrayList(this.pausedTasks);
            this.pausedTasks.clear();
            this.handler.removeMessages(1);
            // interrupt breaks a take waiting on the handler thread, whose InterruptedException
            // handleMessage swallows, and quit then stops its looper.
            this.thread.interrupt();
            this.thread.quit();
            return all;
        }
    }

    private void scheduleNext() {
        this.handler.sendEmptyMessage(1);
    }

    public class TaskHandlerCallback implements android.os.Handler.Callback {
        private TaskHandlerCallback() {
        }

        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                try {
                    // A turn sent while a task already runs (resume's, while an earlier turn waited in take) is dropped.
                    if (!SerialTaskQueue.this.paused && SerialTaskQueue.this.currentTask == null) {
                        SerialTaskQueue.this.currentTask = SerialTaskQueue.this.pendingTasks.take();
                        SerialTaskQueue.this.currentTask.addFinishListener(SerialTaskQueue.this.finishListener).start();
                    }
                } catch (InterruptedException ignored) {
                }
            }

            return false;
        }
    }

    public static class WeakFinishListener implements BaseDownloadTask.FinishListener {
        /**
         * Weak, so a task still holding this listener does not keep a discarded queue alive; once
         * the queue is collected, over only detaches itself.
         */
        private final WeakReference<SerialTaskQueue> reference;

        public WeakFinishListener(WeakReference<SerialTaskQueue> reference) {
            this.reference = reference;
        }

        // Clears the finished task and, unless the queue is paused, schedules the next one.
        public synchronized void over(BaseDownloadTask task) {
            task.removeFinishListener(this);
            WeakReference<SerialTaskQueue> ref = this.reference;
            if (ref == null) {
                return;
            }

            SerialTaskQueue queue = ref.get();
            if (queue == null) {
                return;
            }

            queue.currentTask = null;
            if (queue.paused) {
                return;
            }

            queue.scheduleNext();
        }
    }
}
