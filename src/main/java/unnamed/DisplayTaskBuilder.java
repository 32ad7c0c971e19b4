/*
 * Collects optional settings for a batch of download tasks. On runTasks it copies each set value
 * onto every task and enqueues each task, then hands the listener and a parallel flag to
 * ProcessInitializer. A settings field left null means the task keeps whatever value it already
 * has. One of setTaskList, setTasks, setTasksSequential or setTasksParallel must run before
 * runTasks, since the loop reads the tasks array; the last of these calls decides both the tasks
 * and the parallel flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * Fluent builder that applies shared settings to a group of tasks and starts them.
 */
public class DisplayTaskBuilder {

    /**
     * Required at construction and set on every task, then passed once to ProcessInitializer.
     */
    private FileDownloadListener listener;
    /**
     * Created lazily on the first addTask; each listener is added to every task in insertion
     * order, duplicates included.
     */
    private List<BaseDownloadTask.FinishListener> tasksList;
    private BaseDownloadTask[] tasks;
    private String tag;
    private Object tagValue;
    private Boolean syncCallback;
    private Boolean forceReDownload;
    /**
     * True after setTaskList or setTasksParallel, false after setTasks or setTasksSequential, and
     * false by default if none ran.
     */
    private boolean parallel;
    private Integer priority;
    private Integer limit;
    private Integer callbackInterval;
    private Boolean wifiRequired;

    /**
     * Rejects a null listener at once with IllegalArgumentException, so runTasks can set it
     * without checking.
     */
    public DisplayTaskBuilder(FileDownloadListener key) {
        if (key == null) {
            throw new IllegalArgumentException(StringCipher.encrypt(""));
        }
        this.listener = key;
    }

    public DisplayTaskBuilder setTaskList(List<BaseDownloadTask> taskList) {
        parallel = true;
        // Copies the list into a new array, so later changes to the list do not reach runTasks.
        tasks = new BaseDownloadTask[taskList.size()];
        taskList.toArray(tasks);
        return this;
    }

    /**
     * The value is passed to setCallbackProgressTimes on each task.
     */
    public DisplayTaskBuilder setDelay(int delayMs) {
        limit = delayMs;
        return this;
    }

    public DisplayTaskBuilder addTask(BaseDownloadTask.FinishListener action) {
        if (tasksList == null) tasksList = new ArrayList<BaseDownloadTask.FinishListener>();
        tasksList.add(action);
        return this;
    }

    /**
     * The value is passed to setAutoRetryTimes on each task.
     */
    public DisplayTaskBuilder setPriority(int value) {
        priority = value;
        return this;
    }

    /**
     * Keeps the varargs array itself, so a caller who passes an existing array and changes it
     * before runTasks changes which tasks run.
     */
    public DisplayTaskBuilder setTasks(BaseDownloadTask... tasks) {
        parallel = false;
        this.tasks = tasks;
        return this;
    }

    public DisplayTaskBuilder setForceReDownload(boolean value) {
        forceReDownload = value;
        return this;
    }

    public void runTasks() {
        for (BaseDownloadTask task : tasks) {
            task.setListener(listener);

            if (callbackInterval != null) {
                task.setCallbackProgressMinInterval(callbackInterval);
            }
            if (wifiRequired != null) {
                task.setWifiRequired(wifiRequired);
            }
            if (syncCallback != null) {
                task.setSyncCallback(syncCallback);
            }
            if (priority != null) {
                task.setAutoRetryTimes(priority);
            }
            if (limit != null) {
                task.setCallbackProgressTimes(limit);
            }
            if (tagValue != null) {
                task.setTag(tagValue);
            }

            if (tasksList != null) {
                for (BaseDownloadTask.FinishListener action : tasksList) {
                    task.addFinishListener(action);
                }
            }

            if (tag != null) {
                // Uses the value from setKey as each task's path, with true as the second argument
                // of setPath.
                task.setPath(tag, true);
            }

            if (forceReDownload != null) {
                task.setForceReDownload(forceReDownload);
            }

            // All settings and finish listeners are applied before this call, so each task is
            // queued already configured.
            task.asInQueueTask().enqueue();
        }

        // Runs once, after every task is queued, with the flag from the last task-setting call.
        ProcessInitializer.getInstance().enqueue(listener, parallel);
    }

    public DisplayTaskBuilder setTag(Object value) {
        tagValue = value;
        return this;
    }

    public DisplayTaskBuilder setKey(String key) {
        tag = key;
        return this;
    }

    public DisplayTaskBuilder setTasksSequential(List<BaseDownloadTask> list) {
        parallel = false;
        tasks = new BaseDownloadTask[list.size()];
        list.toArray(tasks);
        return this;
    }

    public DisplayTaskBuilder setTasksParallel(BaseDownloadTask... tasks) {
        parallel = true;
        this.tasks = tasks;
        return this;
    }

    /**
     * Same as setPriority(-1), so each task gets -1 auto-retry times.
     */
    public DisplayTaskBuilder setLowestPriority() {
        setPriority(-1);
        return this;
    }

    public DisplayTaskBuilder setDefaultPriority() {
        return setPriority(0);
    }

    /**
     * The value becomes each task's minimum progress-callback interval.
     */
    public DisplayTaskBuilder setLimit(int value) {
        callbackInterval = value;
        return this;
    }

    public DisplayTaskBuilder setWifiRequired(boolean value) {
        wifiRequired = value;
        return this;
    }

    public DisplayTaskBuilder setSyncCallback(boolean value) {
        syncCallback = value;
        return this;
    }

    /**
     * Reads each task's force-redownload flag and drops the result, then calls runTasks, whose
     * effects are the only ones that remain.
     */
    public void runSequence() {
        for (BaseDownloadTask task : tasks) {
            task.isForceReDownload();
        }
        runTasks();
    }
}
