/*
 * Runs a TaskExecutor4 as a Runnable so that exceptions thrown during execution are reported
 * rather than propagated.
 */
package unnamed;

/**
 * 安全的执行器
 */
public final class SafeRunnable implements Runnable {
    public final TaskExecutor4 target;

    /**
     * 构造函数初始化target
     *
     * @param target
     */
    public SafeRunnable(final TaskExecutor4 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        // Only Exception is caught; Errors still escape run.
        try {
            TaskExecutor4.execute(target);
        } catch (final Exception e) {
            ErrorReporter2.report(e);
        }
    }
}
