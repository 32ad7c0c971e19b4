package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;

public class CacheClearRequest extends Request<Object> {

    private final DataCache cache;
    private final Runnable postAction;

    public CacheClearRequest(DataCache cache, Runnable postAction) {
        super(0, null, null);
        this.cache = cache;
        this.postAction = postAction;
    }

    // Clears the cache as a side effect and posts the callback to the front of the main thread's queue.
    @Override
    public boolean O8bxxtc() {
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
    public ParsedResponse<Object> Oo〇bxxtc(RawResponse response) {
        return null;
    }

    @Override
    public Priority getPriority() {
        return Priority.IMMEDIATE;
    }
}
