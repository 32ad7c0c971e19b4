/*
 * Builds fixed-size executors whose daemon threads are named prefix-1, prefix-2 and so on, counted
 * separately for each pool.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Thread pools whose threads carry a name prefix and end when idle. */
public final class ThreadPools {
    private ThreadPools() {
    }

    public static ThreadPoolExecutor newThreadPool(int threads, String prefix) {
        AtomicInteger n = new AtomicInteger();
        ThreadFactory factory = r -> {
            Thread t = new Thread(r, prefix + "-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
        // Core and maximum sizes are equal and the queue is unbounded, so extra work waits in the
        // queue. allowCoreThreadTimeOut lets even core threads end after 15 idle seconds.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 15, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), factory);
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }
}
