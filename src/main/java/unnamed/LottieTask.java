/*
 * Runs a callable that produces a LottieResult, either on the calling thread or on a shared cached
 * thread pool, and stores its result once. It then posts a notification to the main looper that
 * hands the value to success listeners or the exception to failure listeners. Listeners added
 * after a result is stored are called at once with the matching part. Listener sets are guarded by
 * the instance lock and copied before iteration.
 */
package unnamed;
import com.airbnb.lottie.LottieResult;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class LottieTask<T> {
    /**
     * Shared by all tasks; a cached pool reuses idle threads or creates new ones, so deferred
     * tasks do not queue behind each other.
     */
    public static Executor defaultExecutor = Executors.newCachedThreadPool();
    /**
     * Insertion-ordered, so listeners are called in the order they were added, and adding an equal
     * listener twice keeps one entry.
     */
    private final Set<Callback2<T>> successListeners = new LinkedHashSet(1);
    private final Set<Callback2<Throwable>> failureListeners = new LinkedHashSet(1);
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    @Nullable
    private volatile LottieResult<T> result = null;

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public LottieTask(Callable<LottieResult<T>> callable) {
        this(callable, false);
    }

    // Runs the callable on the calling thread when runNow is set, otherwise on the default executor.
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public LottieTask(Callable<LottieResult<T>> callable, boolean runNow) {
        if (runNow) {
            try {
                // Even when run now, listeners are not called here: setResult posts the
                // notification to the main looper.
                this.setResult(callable.call());
            } catch (Throwable e) {
                // Any throwable from the callable, including errors, becomes a failed result
                // instead of propagating to the caller.
                this.setResult(new LottieResult(e));
            }
        } else {
            // The future's done() later delivers the result, or wraps the failure in a
            // LottieResult.
            defaultExecutor.execute(new LottieTask.LottieFutureTask(callable));
        }

    }

    public static LottieResult getResult(LottieTask task) {
        return task.result;
    }

    private void setResult(@Nullable LottieResult<T> newResult) {
        // A second setResult throws; each construction path calls it once.
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        } else {
            this.result = newResult;
            this.postResultNotification();
        }
    }

    public static void deliverException(LottieTask task, Throwable e) {
        task.notifyFailure(e);
    }

    private synchronized void notifyFailure(Throwable e) {
        List listeners = new ArrayList(this.failureListeners);
        if (listeners.isEmpty()) {
            // With no failure listener the error is only logged, not rethrown.
            Log3.logInfo("Lottie encountered an error but no failure listener was added:", e);
        } else {
            Iterator iterator = listeners.iterator();

            while(iterator.hasNext()) {
                ((Callback2)iterator.next()).onResult(e);
            }

        }
    }

    public static void deliverValue(LottieTask task, Object value) {
        task.notifySuccessListeners(value);
    }

    public static void deliverResult(LottieTask task, LottieResult taskResult) {
        task.setResult(taskResult);
    }

    private void postResultNotification() {
        this.mainThreadHandler.post(new Runnable() {
            public void run() {
                // A callable that returned null leaves result null, so this runnable delivers
                // nothing.
                if (LottieTask.getResult(LottieTask.this) == null) {
                }
                else {
                    LottieResult taskResult = LottieTask.getResult(LottieTask.this);
                    // A non-null value counts as success; otherwise the result's exception goes to
                    // the failure listeners.
                    if (taskResult.getValue() != null) {
                        LottieTask.deliverValue(LottieTask.this, taskResult.getValue());
                    }
                    else {
                        LottieTask.deliverException(LottieTask.this, taskResult.getException());
                    }

                }
            }
        });
    }

    private synchronized void notifySuccessListeners(T value) {
        // Iterating a copy lets a listener add or remove listeners inside onResult without
        // breaking the loop.
        Iterator iterator = (new ArrayList(this.successListeners)).iterator();

        while(iterator.hasNext()) {
            ((Callback2)iterator.next()).onResult(value);
        }

    }

    public synchronized LottieTask<T> removeSuccessListener(Callback2<T> listener) {
        this.successListeners.remove(listener);
        return this;
    }

    public synchronized LottieTask<T> addSuccessListener(Callback2<T> listener) {
        // A listener added after success gets the value at once, on the caller's thread, and is
        // also kept in the set.
        if (this.result != null && this.result.getValue()!= null) {
            listener.onResult(this.result.getValue());
        }

        this.successListeners.add(listener);
        return this;
    }

    public synchronized LottieTask<T> removeFailureListener(Callback2<Throwable> listener) {
        this.failureListeners.remove(listener);
        return this;
    }

    public synchronized LottieTask<T> addFailureListener(Callback2<Throwable> listener) {
        // Same immediate delivery as for success listeners, but for a stored exception.
        if (this.result != null && this.result.getException() != null) {
            listener.onResult(this.result.getException());
        }

        this.failureListeners.add(listener);
        return this;
    }

    public class LottieFutureTask extends FutureTask<LottieResult<T>> {
        public LottieFutureTask(Callable<LottieResult<T>> callable) {
            super(callable);
        }

        @Override
        public void done() {
            // A cancelled future delivers nothing, so result stays null.
            if (this.isCancelled()) {
            }
            else {
                try {
                    // get() returns at once because done runs after completion; an exception from
                    // the callable arrives as ExecutionException and becomes a failed result.
                    LottieTask.deliverResult(LottieTask.this, (LottieResult)this.get());
                } catch (InterruptedException | ExecutionException e) {
                    LottieTask.deliverResult(LottieTask.this, new LottieResult(e));
                }

            }
        }
    }
}
