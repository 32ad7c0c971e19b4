package unnamed;

/** A task that may throw; {@link #execute(TaskExecutor4)} runs one. */
public interface TaskExecutor4 {
    void run() throws Exception;

    static void execute(TaskExecutor4 task) throws Exception {
        task.run();
    }
}
