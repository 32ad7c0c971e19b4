/*
 * Runs submitted functions on one shared thread pool, built on first use, and returns a Future for
 * each result.
 */
package app.task

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import unnamed.FunctionCallable

object AsyncExecutor {
    object PoolFactory : () -> ThreadPoolExecutor {
        override fun invoke(): ThreadPoolExecutor {
            // With eight processors the pool keeps four core threads and grows to six. Idle extra
            // threads stop after ten seconds. Once six threads are busy and eight tasks are
            // queued, further submissions are rejected.
            return ThreadPoolExecutor(poolSize, 6, 10, TimeUnit.SECONDS, ArrayBlockingQueue(8))
        }
    }

    // Core pool size: half of the available processors, at most the pool's maximum of six.
    @JvmField
    val poolSize: Int = (Runtime.getRuntime().availableProcessors() * 0.5).toInt().coerceAtMost(6)

    /**
     * The pool is built once, the first time value is read.
     */
    @JvmField
    val executor: Lazy<ThreadPoolExecutor> = lazy(PoolFactory)

    /**
     * The first call creates the pool.
     */
    fun <V> submit2(runnable: () -> V): Future<V> {
        return executor.value.submit(FunctionCallable(runnable)) as Future<V>
    }
}
