/*
 * Volley request used only for its cancellation check: when a dispatcher asks whether it is
 * canceled, it clears the cache, schedules the callback on the main thread, and answers true so
 * the queue drops it unsent. Each such check repeats the clear and the post.
 */
package unnamed;

import com.android.volley.Response;

import com.android.volley.NetworkResponse;

import com.android.volley.Cache;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;

public class CacheClearRequest extends Request<Object> {

    private final Cache cache;
    private final Runnable postAction;

    public CacheClearRequest(Cache cache, Runnable postAction) {
        // Method 0 is GET; the URL and error listener stay null since the request is never
        // executed.
        super(0, null, null);
        this.cache = cache;
        this.postAction = postAction;
    }

    // Clears the cache as a side effect and posts the callback to the front of the main thread's queue.
    @Override
    public boolean isCanceled() {
        cache.clear();
        if (postAction != null) {
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(postAction);
        }
        return true;
    }

    @Override
    public void deliverResponse(Object response) {

    }

    @Override
    public Response<Object> parseNetworkResponse(NetworkResponse response) {
        return null;
    }

    @Override
    public Priority getPriority() {
        return Priority.IMMEDIATE;
    }
}
