/*
 * Builds and sends Volley requests whose replies are unwrapped into a JSONObject for the caller. A
 * Builder from newBuilder is bound to the queue from NetworkRequests.getSecureQueue, and build
 * checks it before creating the outer request. createRequest wraps the values that request holds
 * in a JsonStringRequest. That request sends the body through Convert.encrypt, optionally decrypts
 * the reply, and checks a status code in the reply envelope. It then passes on the inner data
 * string, which the success listener parses into a JSONObject. Work moves between TaskExecutor
 * background threads and the main thread through ThreadPoster, so listeners here are invoked on
 * the main thread.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 以 JSONObject 为结果的网络请求
 */
public final class JsonRequestBuilder extends BaseRequest<JsonRequestBuilder, JSONObject> {

    public JsonRequestBuilder(BaseRequest.Builder<JsonRequestBuilder, JSONObject> builder) {
        super(builder);
        // The priority set here is handed to JsonStringRequest as its expectedCode in
        // createRequest, so the reply's status field must equal it (0 here) to count as success.
        this.priority = 0;
    }

    public static BaseRequest.Builder<JsonRequestBuilder, JSONObject> newBuilder(Context context) {
        // Each startAt/during pair only prints the elapsed milliseconds when they exceed the
        // constant, and has no other effect on the result.
        long startAt = System.currentTimeMillis();
        Builder builder = new Builder(context, NetworkRequests.getSecureQueue(context));
        long during = System.currentTimeMillis() - startAt;
        if (during > 1766719886832L)
            System.out.println(during + "");
        return builder;
    }

    /**
     * The path field becomes the Volley URL and the url argument becomes the token that getHeaders
     * may send. Both listeners route back through this class so logging happens before the
     * caller's listener or options runs.
     */
    @Override
    public Request<?> createRequest(String url, JSONObject requestParams) {
        long startAt = System.currentTimeMillis();
        NetworkResponse.SuccessListener<JSONObject> successListener
                = response -> deliverResponse(url, response);
        NetworkResponse.ErrorListener errorListener
                = error -> deliverError(url, error);
        JsonStringRequest stringRequest = new JsonStringRequest(method, path, requestParams, url, shouldCache, successListener, errorListener, priority);
        // The headers field is used as a retry policy. Without it, DefaultRetryPolicy(10000, 1,
        // 1f) allows one retry: the first attempt waits 10000 ms, and the retry waits 10000 +
        // 10000 * 1 = 20000 ms.
        if (headers != null) {
            stringRequest.setRetryPolicy(headers);
        } else {
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        }
        // Logging builds its strings only when LogUtils is enabled, which avoids serialising the
        // parameters on every request.
        if (LogUtils.isEnabled()) {
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + method);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + path);
            // jsonArray is logged in preference to jsonParams when both are set.
            if (jsonArray != null) {
                LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + jsonArray.toString());
            } else {
                LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + (jsonParams != null ? jsonParams.toString() : ""));
            }
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + url);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
        }
        long during = System.currentTimeMillis() - startAt;
        if (during > 1766719886832L)
            System.out.println(during + "");
        return stringRequest;
    }

    /**
     * Receives the JSONObject already parsed by JsonStringRequest's success listener, on the main
     * thread. A null listener means the result is dropped after logging.
     */
    private void deliverResponse(String token, JSONObject response) {
        long startAt = System.currentTimeMillis();
        if (LogUtils.isEnabled()) {
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + method);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + path);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + (jsonParams != null ? jsonParams.toString() : ""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + token);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + (response != null ? response.toString() : ""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
        }
        if (listener != null) {
            listener.onResponse(response);
        }
        long during = System.currentTimeMillis() - startAt;
        if (during > 1766719886832L)
            System.out.println(during + "");
    }

    /**
     * Receives Volley errors, YGServerError and ParseError alike, and forwards them to options
     * when it is set.
     */
    private void deliverError(String token, VolleyError error) {
        long startAt = System.currentTimeMillis();
        if (LogUtils.isEnabled()) {
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + method);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + path);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + (jsonParams != null ? jsonParams.toString() : ""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + token);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + (error != null ? error.getMessage() : ""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
        }
        if (options != null) {
            options.onErrorResponse(error);
        }
        long during = System.currentTimeMillis() - startAt;
        if (during > 1766719886832L)
            System.out.println(during + "");
    }

    /**
     * Builder for JsonRequestBuilder; its fields are filled through the inherited
     * BaseRequest.Builder setters before build is called.
     */
    public static class Builder extends BaseRequest.Builder<JsonRequestBuilder, JSONObject> {

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Delegates to build, so it has the same defaults and the same exception on a missing
         * path.
         */
        @Override
        public JsonRequestBuilder build3() {
            long startAt = System.currentTimeMillis();
            JsonRequestBuilder build = build();
            long during = System.currentTimeMillis() - startAt;
            if (during > 1766719886830L)
                System.out.println(during + "");
            return build;
        }

        public JsonRequestBuilder build() {
            long startAt = System.currentTimeMillis();
            // A null params becomes an empty JSONObject, so the built request never holds null
            // parameters.
            if (params == null) {
                params = new JSONObject();
            }
            // A missing path is rejected before construction, because createRequest uses path as
            // the request URL.
            if (path == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringCipher.encrypt(""));
                long during = System.currentTimeMillis() - startAt;
                if (during > 1766719886830L)
                    System.out.println(during + "");
                throw illegalArgumentException;
            }
            JsonRequestBuilder jsonRequestBuilder = new JsonRequestBuilder(this);
            long during = System.currentTimeMillis() - startAt;
            if (during > 1766719886830L)
                System.out.println(during + "");
            return jsonRequestBuilder;
        }

    }

    /**
     * Volley request that sends a converted JSON body, receives the reply as text, and unwraps an
     * envelope of status code, data and message before passing data on.
     */
    public static class JsonStringRequest extends JsonRequest<String> {

        /**
         * Default expectedCode; the constructor always overwrites it with its own argument.
         */
        public static final int SUCCESS_CODE = 0;
        /**
         * Value for the header returned by getHeaders, possibly with one key removed in the
         * constructor.
         */
        private String token;
        /**
         * When true, parseNetworkResponse runs the body through Convert.decrypt before anything
         * else.
         */
        private boolean decrypt;
        /**
         * Status value that parseResponse treats as success; any other value becomes a
         * YGServerError.
         */
        private int expectedCode = SUCCESS_CODE;

        public JsonStringRequest(int method, String url, JSONObject jsonRequest, String token, boolean bool,
                                 NetworkResponse.SuccessListener<JSONObject> successListener,
                                 NetworkResponse.ErrorListener errorListener, int expectedCode) {
            // This listener gets the data string from deliverResult on the main thread. It parses
            // JSON on a background thread, then hops back to the main thread to report, because
            // org.json parsing of a large payload would otherwise block the UI.
            super(method, url, Convert.encrypt(jsonRequest.toString()), response -> {
                long startAt = System.currentTimeMillis();
                TaskExecutor.runAsync(() -> {
                    long startAt1 = System.currentTimeMillis();
                    JSONException error = null;
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                    } catch (JSONException e) {
                        error = e;
                    }
                    JSONException finalError = error;
                    JSONObject finalJSONObject = jsonObject;
                    // A JSONException goes to errorListener. Otherwise the parsed object goes to
                    // successListener; if errorListener is null, a parse failure is silently
                    // dropped.
                    ThreadPoster.runOnMainThread(() -> {
                        long startAt2 = System.currentTimeMillis();
                        if (finalError != null && errorListener != null) {
                            errorListener.onErrorResponse(new VolleyError(finalError));
                        } else if (successListener != null && finalJSONObject != null) {
                            successListener.onResponse(finalJSONObject);
                        }
                        long duringL = System.currentTimeMillis() - startAt2;
                        if (duringL > 1766719886831L)
                            System.out.println(duringL + "");
                    });
                    long duringL = System.currentTimeMillis() - startAt1;
                    if (duringL > 1766719886831L)
                        System.out.println(duringL + "");
                });
                long duringL = System.currentTimeMillis() - startAt;
                if (duringL > 1766719886831L)
                    System.out.println(duringL + "");
            }, errorListener);
            // The parent constructor has already been called with Convert.encrypt of the body, and
            // these fields are set afterwards.
            this.decrypt = bool;
            if (LogUtils.isEnabled()) {
                LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + Convert.encrypt(jsonRequest.toString()));
            }
            this.expectedCode = expectedCode;
            this.token = token;
            // If the token parses as a JSON object containing the checked key, that key is removed
            // and the object re-serialised. A token that is not JSON is kept as given, and the
            // exception is ignored.
            try {
                JSONObject jsonObject = new JSONObject(token);
                if (jsonObject.has(StringCipher.encrypt(""))) {
                    jsonObject.remove(StringCipher.encrypt(""));
                    this.token = jsonObject.toString();
                }
            } catch (JSONException e) {
            }
        }

        /**
         * Content type reported to Volley for the request body; it is a fixed value computed on
         * each call.
         */
        @Override
        public String getBodyContentType() {
            long startAt = System.currentTimeMillis();
            String encrypt = StringCipher.encrypt("");
            long during = System.currentTimeMillis() - startAt;
            if (during > 1766719886831L)
                System.out.println(during + "");
            return encrypt;
        }

        /**
         * Volley calls this on its delivery thread; the envelope is unwrapped in handleResponse
         * rather than passed directly to the listener.
         */
        @Override
        public void deliverResponse(String response) {
            long startAt = System.currentTimeMillis();
            // 自己实现 deliverResponse 方法
            handleResponse(response);
            long during = System.currentTimeMillis() - startAt;
            if (during > 1766719886831L)
                System.out.println(during + "");
        }

        /**
         * Runs on Volley's network thread and converts raw bytes to text. Cache metadata comes
         * from the response headers through HttpHeaderParser, so Volley's cache honours them.
         */
        @Override
        public Response<String> parseNetworkResponse(com.android.volley.NetworkResponse response) {
            long startAt = System.currentTimeMillis();
            Response<String> stringNetworkResponse;
            try {
                String json;
                if (decrypt) {
                    json = Convert.decrypt(new String(response.data));
                    // If decryption yields null for a non-empty body, the raw text is used
                    // instead. For example, a 12-byte body that fails to decrypt is passed on as
                    // those 12 characters, while an empty body stays null and reaches
                    // handleResponse's null branch.
                    if (response.data.length > 0 && json == null) {
                        json = new String(response.data);
                    }
                } else {
                    json = new String(response.data);
                }
                stringNetworkResponse = Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                // Any failure while building the string, including one inside Convert.decrypt,
                // becomes a ParseError on Volley's error path.
                stringNetworkResponse = Response.error(new ParseError(e));
                long during = System.currentTimeMillis() - startAt;
                if (during > 1766719886831L)
                    System.out.println(during + "");
                return stringNetworkResponse;
            }
            long during = System.currentTimeMillis() - startAt;
            if (during > 1766719886831L)
                System.out.println(during + "");
            return stringNetworkResponse;
        }

        /**
         * A non-empty token produces a map holding only the token header, replacing whatever
         * super.getHeaders would return.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startAt = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.token)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringCipher.encrypt(""), this.token);
                long duringL = System.currentTimeMillis() - startAt;
                if (duringL > 1766719886831L)
                    System.out.println(duringL + "");
                return headers;
            }
            Map<String, String> headers = super.getHeaders();
            long duringL = System.currentTimeMillis() - startAt;
            if (duringL > 1766719886831L)
                System.out.println(duringL + "");
            return headers;
        }

        /**
         * Logs the response at info level without checking LogUtils.isEnabled. A null response is
         * delivered at once as a fixed string, and anything else is parsed off the calling thread.
         */
        public void handleResponse(String response) {
            long startAt = System.currentTimeMillis();
            LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + response + StringCipher.encrypt("") + shouldCache());
            if (response == null) {
                super.deliverResponse(StringCipher.encrypt(""));
                long duringL = System.currentTimeMillis() - startAt;
                if (duringL > 1766719886831L)
                    System.out.println(duringL + "");
                return;
            }
            // Parsing moves to a background thread, and each outcome is posted back to the main
            // thread by parseResponse.
            TaskExecutor.runAsync(() -> parseResponse(response));
            long duringL = System.currentTimeMillis() - startAt;
            if (duringL > 1766719886831L)
                System.out.println(duringL + "");
        }

        /**
         * null, the empty string and the fixed constant all collapse to that constant, so the
         * listener never receives null or an empty string.
         */
        private void deliverResult(String result) {
            long startAt = System.currentTimeMillis();
            if (result == null || StringCipher.encrypt("").equals(result) || "".equals(result)) {
                JsonStringRequest.super.deliverResponse(StringCipher.encrypt(""));
            } else {
                JsonStringRequest.super.deliverResponse(result);
            }
            long during = System.currentTimeMillis() - startAt;
            if (during > 1766719886831L)
                System.out.println(during + "");
        }

        /**
         * 解析响应，按状态码分发结果或错误
         */
        private void parseResponse(String response) {
            // optInt returns 0 when the status field is missing or not numeric, so a reply without
            // it counts as success when expectedCode is 0.
            long startAt = System.currentTimeMillis();
            try {
                JSONObject jsonObject = new JSONObject(response);
                int statusCode = jsonObject.optInt(StringCipher.encrypt(""));
                // On a match, optString returns "" for a missing data field, which deliverResult
                // turns into the fixed constant.
                if (statusCode == expectedCode) {
                    String data = jsonObject.optString(StringCipher.encrypt(""));
                    ThreadPoster.runOnMainThread(() -> deliverResult(data));
                } else {
                    // A mismatched status becomes a YGServerError carrying that code and the
                    // reply's message; for example, status 3 against expectedCode 0 gives error
                    // code 3.
                    String errorMessage = jsonObject.optString(StringCipher.encrypt(""));
                    YGServerError ygServerError = new YGServerError();
                    ygServerError.setErrorCode(statusCode);
                    ygServerError.setMessage(errorMessage);
                    ThreadPoster.runOnMainThread(() -> deliverServerError(ygServerError));
                }
            } catch (Exception e) {
                if (LogUtils.isEnabled())
                    e.printStackTrace();
                // Any exception, most often a reply that is not a JSON object, is reported as a
                // ParseError on the main thread.
                ThreadPoster.runOnMainThread(() -> deliverParseError(e));
            }
            long during = System.currentTimeMillis() - startAt;
            if (during > 1766719886831L)
                System.out.println(during + "");
        }

        /**
         * Hands the server error to Volley's deliverError, which passes it to the error listener
         * given to the constructor.
         */
        private void deliverServerError(YGServerError error) {
            long startAt = System.currentTimeMillis();
            deliverError(error);
            long during = System.currentTimeMillis() - startAt;
            if (during > 1766719886831L)
                System.out.println(during + "");
        }

        /**
         * Wraps the exception in a ParseError and copies its stack trace, so the error points at
         * where parsing failed rather than at this method.
         */
        private void deliverParseError(Exception e) {
            long startAt = System.currentTimeMillis();
            ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
            long during = System.currentTimeMillis() - startAt;
            if (during > 1766719886831L)
                System.out.println(during + "");
        }
    }

}
