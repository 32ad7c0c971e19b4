/*
 * Runs tasks on one process-wide cached thread pool. The holder class creates the single
 * TaskExecutor when getInstance is first called, and runAsync and execute hand each Runnable
 * straight to that pool.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private final ExecutorService executor;

    public static class SingletonHolder {
        /**
         * The JVM initialises this class, and so the pool, once and on first access, which makes
         * the lazy creation thread-safe without locking.
         */
        private static final TaskExecutor INSTANCE = new TaskExecutor();

        private SingletonHolder() {}

        public static TaskExecutor getInstance() {
            final long st = System.currentTimeMillis();
            final TaskExecutor __result = INSTANCE;
            final long et = System.currentTimeMillis();if(et - st > 1766719886881L )System.out.println((et  - st) + "ms)");return __result;
        }
    }
    public static void runAsync(Runnable run) {
        final long st = System.currentTimeMillis();
        TaskExecutor.getInstance().execute(run);
        final long et = System.currentTimeMillis();if(et - st > 1766719886881L )System.out.println((et  - st) + "ms)");
    }
    public static TaskExecutor getInstance() {
        final long st = System.currentTimeMillis();
        final TaskExecutor __result = SingletonHolder.getInstance();
        final long et = System.currentTimeMillis();if(et - st > 1766719886881L )System.out.println((et  - st) + "ms)");return __result;
    }

    private TaskExecutor() {
        // A cached pool starts a new thread whenever none is idle and reuses idle ones, with no
        // upper bound on the thread count.
        this.executor = Executors.newCachedThreadPool();
    }

    public void execute(Runnable run) {
        final long st = System.currentTimeMillis();
        executor.execute(run);
        final long et = System.currentTimeMillis();if(et - st > 1766719886881L )System.out.println((et  - st) + "ms)");
    }
}
