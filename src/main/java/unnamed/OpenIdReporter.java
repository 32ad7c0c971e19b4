/*
 * Keeps one process-wide instance that passes statistics to a StatReporter and reports upload
 * progress on the default EventBus. sendReport stores a JSON object under a package name. submit
 * uploads an ID, posts a StatusEvent before the upload, and posts another from the success or
 * error callback.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenIdReporter {
    /**
     * Marked volatile so that the double-checked locking in getInstance never hands another thread
     * a partly built instance.
     */
    private volatile static OpenIdReporter instance;
    public static final String TAG = StringCipher.encrypt("");
    private Context appContext;
    private StatReporter client;

    private OpenIdReporter(Context ctx) {
        // Keeps the application context rather than the caller's, so a short-lived Context passed
        // in is not held by the singleton.
        this.appContext = ctx.getApplicationContext();
        this.client = new StatReporter(ctx);
    }

    public static OpenIdReporter getInstance(Context ctx) {
        long startTime = System.currentTimeMillis();
        try {
            // The outer check skips the lock once the instance exists. The inner check stops two
            // threads that both saw null from each building one. Any ctx passed after creation is
            // ignored.
            if (instance == null) {
                synchronized (OpenIdReporter.class) {
                    if (instance == null) {
                        instance = new OpenIdReporter(ctx);
                    }
                }
            }
            OpenIdReporter result = instance;
            return result;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888638L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public void sendReport(String packageName, JSONObject object) {
        long startTime = System.currentTimeMillis();
        this.client.saveStat(packageName, object);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888638L) {
            System.out.println(elapsed + "");
        }
    }

    public void submit(String oid) {
        long startTime = System.currentTimeMillis();
        // Status 1 is posted before the body is built, so listeners receive it even when building
        // fails.
        EventBus.getDefault().post(new StatusEvent(1));
        try {
            JSONObject body = new JSONObject();
            // A JSONException here is logged and no upload starts, which leaves status 1 as the
            // last event posted.
            body.put(StringCipher.encrypt(""), oid);
            this.client.uploadEvent(body, new ApiRequest.SuccessCallback() {
                public void handleResponse(JSONObject response) {
                    long startTime = System.currentTimeMillis();
                    // Status 2 marks a successful upload.
                    EventBus.getDefault().post(new StatusEvent(2));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1766719888637L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onSuccess(Object response) {
                    long startTime = System.currentTimeMillis();
                    handleResponse((JSONObject) response);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1766719888637L) {
                        System.out.println(elapsed + "");
                    }
                }
            }, new ApiRequest.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long startTime = System.currentTimeMillis();
                    // Status 3 marks a failed upload. Listeners get no details of the VolleyError.
                    EventBus.getDefault().post(new StatusEvent(3));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1766719888637L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        } catch (JSONException e) {
            LogUtils.logException(TAG, e);
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888638L) {
            System.out.println(elapsed + "");
        }
    }
}
