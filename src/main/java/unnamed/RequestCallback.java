package unnamed;

import com.android.volley.Request;
import com.android.volley.VolleyError;

public interface RequestCallback {
    /**
     * Each callback method receives the request, so one callback can serve several requests.
     */
    void onSuccess(Request<?> request, ParsedResponse<?> response);
    void onFailure(Request<?> request, VolleyError volleyError);

    void onIntermediate(Request<?> request, ParsedResponse<?> intermediateResponse, Runnable cancelRunnable);
}
