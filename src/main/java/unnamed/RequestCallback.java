/*
 * Reports a Volley request's success response, its VolleyError failure, or an intermediate
 * response passed with a cancel Runnable.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface RequestCallback {
    void onSuccess(Request<?> request, Response<?> response);
    void onFailure(Request<?> request, VolleyError volleyError);

    void onIntermediate(Request<?> request, Response<?> intermediateResponse, Runnable cancelRunnable);
}
