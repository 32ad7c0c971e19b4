/*
 * Turns an asynchronous request mechanism into Volley's blocking perform call. Subclasses
 * implement performAsync and report the outcome through a ResponseListener. perform blocks the
 * calling thread on a latch until either callback fires, then returns the response or throws the
 * error. The three executors are only stored here and exposed through getters and setters; nothing
 * in this class creates or shuts them down.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AsyncRequestHelper implements RequestPerformer {
    private ExecutorService networkExecutor;
    private ScheduledExecutorService scheduledExecutor;
    private ExecutorService callbackExecutor;
    
    /**
     * Implementations must eventually call onResponse or onError. Otherwise perform waits forever,
     * because its await has no timeout.
     */
    public abstract void performAsync(final Request<?> request, final ResponseListener responseListener);
    
    @Override
    public NetworkResponse perform(final Request<?> request) throws VolleyError {
        // A count of one means the first callback releases the waiting thread. A later callback
        // only writes its own reference.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final AtomicReference<Object> ref = new AtomicReference<Object>();
        final AtomicReference<Object> ref2 = new AtomicReference<Object>();
        this.performAsync(request, new ResponseListener() {
            @Override
            public void onResponse(final NetworkResponse responseInfo) {
                ref.set(responseInfo);
                countDownLatch.countDown();
            }
            
            @Override
            public void onError(final VolleyError volleyError) {
                ref2.set(volleyError);
                countDownLatch.countDown();
            }
        });
        try {
            countDownLatch.await();
        }
        catch (InterruptedException ex) {
            VolleyLog.e(ex, "while waiting for CountDownLatch");
            // The interrupt flag is restored before wrapping, so code further up still sees the
            // thread as interrupted.
            Thread.currentThread().interrupt();
            throw new VolleyError(ex);
        }
        // If both references are set by the time the latch opens, the response is returned and the
        // error is ignored.
        if (ref.get() != null) {
            return (NetworkResponse)ref.get();
        }
        if (ref2.get() != null) {
            throw (VolleyError)ref2.get();
        }
        // Reached only when a callback was given null, because a null argument leaves its
        // reference empty even though the latch opened.
        throw new VolleyError("Neither response entry was set");
    }
    
    @RestrictTo({ RestrictTo.Scope.LIBRARY_GROUP })
    public void setNetworkExecutor(final ExecutorService networkExecutor) {
        this.networkExecutor = networkExecutor;
    }
    
    public ExecutorService getCallbackExecutor() {
        return this.callbackExecutor;
    }
    
    @RestrictTo({ RestrictTo.Scope.LIBRARY_GROUP })
    public void setCallbackExecutor(final ExecutorService callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
    
    public ExecutorService getNetworkExecutor() {
        return this.networkExecutor;
    }
    
    public ScheduledExecutorService getScheduledExecutor() {
        return this.scheduledExecutor;
    }
    
    @RestrictTo({ RestrictTo.Scope.LIBRARY_GROUP })
    public void setScheduledExecutor(final ScheduledExecutorService scheduledExecutor) {
        this.scheduledExecutor = scheduledExecutor;
    }
    
    /**
     * Each call to either method counts the latch down once in perform's listener.
     */
    public interface ResponseListener {
        void onError(final VolleyError error);
        
        void onResponse(final NetworkResponse response);
    }
}
