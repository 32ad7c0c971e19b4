package unnamed;

import com.bumptech.glide.util.Util;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Contains static {@link Executor}s. */
public final class DirectExecutors {

  private static final Executor mainThreadExecutor =
      new Executor() {
        @Override
        public void execute(@NonNull Runnable runnable) {
            Util.postOnUiThread(runnable);
        }
      };

  private static final Executor directExecutor =
      new Executor() {
        @Override
        public void execute(@NonNull Runnable runnable) {
          // Runs on the calling thread before execute returns, and exceptions from the task reach
          // the caller.
          runnable.run();
        }
      };

  private DirectExecutors() {}

  public static Executor getMainThreadExecutor() {
    return mainThreadExecutor;
  }

  public static Executor getDirectExecutor() {
    return directExecutor;
  }


  /**
   * Shuts an {@link ExecutorService} down and waits up to 5 seconds for all tasks to complete
   * shutting down. Will reattempt shutdown if not terminated yet, and throw an exception if still
   * not terminated.
   */
  @VisibleForTesting
  public static void shutdownAndAwait(ExecutorService executorService) {
    // shutdownNow interrupts running tasks and drops queued ones instead of letting them finish.
    executorService.shutdownNow();
    try {
      // Across the two attempts, the total wait is at most about ten seconds.
      if (!executorService.awaitTermination(5, TimeUnit.SECONDS)) {
        executorService.shutdownNow();
        if (!executorService.awaitTermination(5, TimeUnit.SECONDS)) {
          throw new RuntimeException("Failed to shutdown");
        }
      }
    } catch (InterruptedException ie) {
      executorService.shutdownNow();
      // Restores the interrupt flag before rethrowing so callers can still see the interruption.
      Thread.currentThread().interrupt();
      throw new RuntimeException(ie);
    }
  }
}
