package unnamed;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import okhttp3.OkHttpClient;

/** The OkHttp side of the request builders: the shared client, the method names, and error delivery. */
public class ErrorDispatcher {
    private static OkHttpClient client;

    /** How many times a request may be retried. */
    public static class ContextTag {
        public final int retryCount;

        public ContextTag(int retryCount) {
            this.retryCount = retryCount;
        }
    }

    /** The retry a request is on, and its backoff. */
    public static class PriorityTag {
        public final int currentRetryCount;
        public final float backoff;

        public PriorityTag(int currentRetryCount, float backoff) {
            this.currentRetryCount = currentRetryCount;
            this.backoff = backoff;
        }
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** The HTTP method name of a volley method number. */
    public static String methodName(int method) {
        switch (method) {
            case Request.Method.POST:
                return "POST";
            case Request.Method.PUT:
                return "PUT";
            case Request.Method.DELETE:
                return "DELETE";
            case Request.Method.HEAD:
                return "HEAD";
            case Request.Method.OPTIONS:
                return "OPTIONS";
            case Request.Method.TRACE:
                return "TRACE";
            case Request.Method.PATCH:
                return "PATCH";
            default:
                return "GET";
        }
    }

    /** Hands a failure to the error listener on the main thread. */
    public static void reportFailure(NetworkResponse.ErrorListener listener, Throwable error) {
        if (listener != null) {
            ThreadPoster.runOnMainThread(() -> listener.onErrorResponse(
                    error instanceof VolleyError ? (VolleyError) error : new VolleyError(error)));
        }
    }

    /** Hands the server's failure code and message to the error listener on the main thread. */
    public static void reportStatus(NetworkResponse.ErrorListener listener, int code, String message) {
        YGServerError error = new YGServerError();
        error.setErrorCode(code);
        error.setMessage(message);
        reportFailure(listener, error);
    }

    public static void dispatch(NetworkResponse.ErrorListener listener, int code, String message) {
        reportStatus(listener, code, message);
    }
}
