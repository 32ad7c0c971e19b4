/*
 * One shared instance builds a POST request for each call and sends it at once. The response and
 * any error message go only to the debug and error logs, and nothing comes back to the caller.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Sends one event's JSON to an upload address; the answer is only logged. */
public class UploadManager {
    private static final UploadManager INSTANCE = new UploadManager();

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public void execUpload(Context context, String url, JSONObject json) {
        ((JsonApiRequest) JsonResponseRequest.newBuilder(context).url(url).method(BaseApiClient.METHOD_POST).json(json)
                .onSuccess(response -> LogUtils.debug(null, String.valueOf(response)))
                .onError(error -> LogUtils.error(null, String.valueOf(error.getMessage()))).build()).send();
    }
}
