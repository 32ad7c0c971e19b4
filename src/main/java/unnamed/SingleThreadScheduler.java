/*
 * Provides one process-wide scheduled executor with a single core thread, created when
 * InstanceHolder is first used. DiscardPolicy drops rejected tasks silently instead of throwing.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * 单线程调度器
 */
public final class SingleThreadScheduler extends ScheduledThreadPoolExecutor {

    public static final class InstanceHolder {

        private InstanceHolder() {

        }

        private static final SingleThreadScheduler instance = new SingleThreadScheduler();

        public static SingleThreadScheduler getInstance() {
            return instance;
        }
    }

    public static SingleThreadScheduler getInstance() {
        return InstanceHolder.getInstance();
    }

    private SingleThreadScheduler() {
        super(1, new DiscardPolicy());
    }
}
