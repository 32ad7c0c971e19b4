/*
 * Runnable that looks up a task by id on a PushClient and, if the lookup finds one, reports result
 * code 1003 to it.
 */
package unnamed;

public final class TaskActionRunnable implements Runnable {
    public final PushClient manager;

    public final String taskId;

    public TaskActionRunnable(PushClient managerVar, String taskIdVar) {
        manager = managerVar;
        taskId = taskIdVar;
    }

    @Override
    public final void run() {
        // A null lookup result is ignored, so running after the task has gone has no effect.
        PushClient.Task task = PushClient.getTask(manager, taskId);
        if (task != null) {
            task.onResult(1003);
        }
    }

}
