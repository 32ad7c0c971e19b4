package unnamed;

/** Tells the receiver that a crash-context command was registered. */
public final class CrashContextRunnable implements Runnable {
    private final CrashContextTask task;
    private final CrashCommand command;

    public CrashContextRunnable(CrashContextTask task, CrashCommand command) {
        this.task = task;
        this.command = command;
    }

    @Override
    public void run() {
        task.callback.onCommand(CrashContextTask.getContext(task), command);
    }
}
