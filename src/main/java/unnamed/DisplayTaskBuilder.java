package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Fluent builder that applies shared settings to a group of tasks and starts them.
 */
public class DisplayTaskBuilder {

    private AnimatableValueKey listener;
    private List<DownloadTask2.TaskAction> tasksList;
    private DownloadTask2[] tasks;
    private String tag;
    private Object tagValue;
    private Boolean syncCallback;
    private Boolean forceReDownload;
    private boolean parallel;
    private Integer priority;
    private Integer limit;
    private Integer callbackInterval;
    private Boolean wifiRequired;

    public DisplayTaskBuilder(AnimatableValueKey key) {
        if (key == null) {
            throw new IllegalArgumentException(StringCipher.encrypt(""));
        }
        this.listener = key;
    }

    public DisplayTaskBuilder setTaskList(List<DownloadTask2> taskList) {
        parallel = true;
        tasks = new DownloadTask2[taskList.size()];
        taskList.toArray(tasks);
        return this;
    }

    public DisplayTaskBuilder setDelay(int delayMs) {
        limit = delayMs;
        return this;
    }

    public DisplayTaskBuilder addTask(DownloadTask2.TaskAction action) {
        if (tasksList == null) tasksList = new ArrayList<DownloadTask2.TaskAction>();
        tasksList.add(action);
        return this;
    }

    public DisplayTaskBuilder setPriority(int value) {
        priority = value;
        return this;
    }

    public DisplayTaskBuilder setTasks(DownloadTask2... tasks) {
        parallel = false;
        this.tasks = tasks;
        return this;
    }

    public DisplayTaskBuilder setForceReDownload(boolean value) {
        forceReDownload = value;
        return this;
    }

    public void runTasks() {
        for (DownloadTask2 task : tasks) {
            task.setListener(listener);

            if (callbackInterval != null) {
                task.setCallbackInterval(callbackInterval);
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
                task.setDownloadQueueIndex(limit);
            }
            if (tagValue != null) {
                task.setTag2(tagValue);
            }

            if (tasksList != null) {
                for (DownloadTask2.TaskAction action : tasksList) {
                    task.setCompletionCallback(action);
                }
            }

            if (tag != null) {
                task.setPath(tag, true);
            }

            if (forceReDownload != null) {
                task.setForceReDownload(forceReDownload);
            }

            task.getSizeHolder().start();
        }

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

    public DisplayTaskBuilder setTasksSequential(List<DownloadTask2> list) {
        parallel = false;
        tasks = new DownloadTask2[list.size()];
        list.toArray(tasks);
        return this;
    }

    public DisplayTaskBuilder setTasksParallel(DownloadTask2... tasks) {
        parallel = true;
        this.tasks = tasks;
        return this;
    }

    public DisplayTaskBuilder setLowestPriority() {
        setPriority(-1);
        return this;
    }

    public DisplayTaskBuilder setDefaultPriority() {
        return setPriority(0);
    }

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

    public void runSequence() {
        for (DownloadTask2 task : tasks) {
            task.isForceReDownload();
        }
        runTasks();
    }
}
