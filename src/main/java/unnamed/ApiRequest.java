/*
 * Builds and sends JSON requests on a Volley RequestQueue. ApiRequestBuilder collects the URL,
 * params or a param array, listeners, method, flags and retry policy, and build() copies them into
 * an ApiRequest. send() or sendSigned() then builds a body from device info and a timestamp, wraps
 * the params through DeviceInfoHelper2, creates a ServerJsonRequest and adds it to the queue.
 * Volley's callbacks reach handleSuccess or handleError, which log the exchange and pass the
 * result on to the listeners when they are set. The nested interfaces let callbacks written as
 * onSuccess/onError be passed wherever NetworkResponse listeners are expected.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One outgoing call whose public fields are filled once by the constructor from a builder; every
 * send path reads them from here.
 */
public class ApiRequest {
    public JSONObject params;
    public JSONArray paramArray;
    @NonNull
    public String url;
    public NetworkResponse.SuccessListener<JSONObject> successListener;
    public NetworkResponse.ErrorListener errorListener;
    public Context context;
    public RequestQueue requestQueue;
    /**
     * When left null, createRequest falls back to a default RetryPolicy2 instead of leaving the
     * request without one.
     */
    public RetryPolicy2 retryPolicy;
    /**
     * Holds a Volley Request.Method value; the builder starts it at POST.
     */
    public int method;
    /**
     * Handed to ServerJsonRequest unchanged; it starts at 0 unless setFlags is called.
     */
    public int flags;

    /**
     * Tag used by every verbose log call in this class.
     */
    public static final String LOG_TAG = StringCipher.encrypt("");

    /**
     * 获取 ApiRequestBuilder 实例
     *
     * @param context 上下文
     * @return ApiRequestBuilder 实例
     */
    public static ApiRequestBuilder builderFor(final Context context) {
        final long start = System.currentTimeMillis();
        // The builder is bound to the queue from NetworkRequests.getSecureQueue, so requests built
        // this way are enqueued there unless another queue is given through create().
        ApiRequestBuilder builder = ApiRequestBuilder.create(context, NetworkRequests.getSecureQueue(context));
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886823l) System.out.println(elapsed + "");
        return builder;
    }

    /**
     * Holds the settings while they are being chained; its fields are private and ApiRequest reads
     * them through the static getters below.
     */
    public static class ApiRequestBuilder {
        private JSONObject params;
        private JSONArray paramArray;
        private String url;
        private NetworkResponse.SuccessListener<JSONObject> successListener;
        private NetworkResponse.ErrorListener errorListener;
        private Context context;
        private RequestQueue requestQueue;
        private RetryPolicy2 retryPolicy;
        /**
         * POST is used when setMethod is never called.
         */
        private int method = Request.Method.POST;
        private int flags = 0;

        /**
         * Private, so a builder is obtained through create() or ApiRequest.builderFor rather than
         * constructed directly.
         */
        private ApiRequestBuilder(final Context context) {
            this.context = context;
        }

        /**
         * 创建 ApiRequestBuilder 实例
         *
         * @param context 上下文
         * @return ApiRequestBuilder 实例
         */
        public static ApiRequestBuilder create(final Context context, final RequestQueue requestQueue) {
            final long start = System.currentTimeMillis();
            ApiRequestBuilder builder = new ApiRequestBuilder(context);
            // The queue is fixed at creation; there is no setter for it, so the request is always
            // added to this queue.
            builder.requestQueue = requestQueue;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719886821l) System.out.println(elapsed + "");
            return builder;
        }

        /**
         * 设置请求成功的回调监听器
         *
         * @param successListener 成功回调监听器
         * @return ApiRequestBuilder 实例
         */
        public ApiRequestBuilder setSuccessListener(final NetworkResponse.SuccessListener<JSONObject> successListener) {
            final long start = System.currentTimeMillis();
            // Each setter returns the same builder for chaining, and a repeated call replaces the
            // earlier value.
            this.successListener = successListener;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719886821l) System.out.println(elapsed + "");
            return this;
        }

        /**
         * 设置请求失败的回调监听器
         *
         * @param errorListener 错误回调监听器
         * @return ApiRequestBuilder 实例
         */
        public ApiRequestBuilder setErrorListener(final NetworkResponse.ErrorListener errorListener) {
            final long start = System.currentTimeMillis();
            this.errorListener = errorListener;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719886821l) System.out.println(elapsed + "");
            return this;
        }

        /**
         * 设置请求的URL
         *
         * @param url 请求的URL
         * @return ApiRequestBuilder 实例
         */
        public ApiRequestBuilder setUrl(final String url) {
            final long start = System.currentTimeMillis();
            // A URL that is still null when build() runs makes build() throw.
            this.url = url;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719886821l) System.out.println(elapsed + "");
            return this;
        }

        /**
         * 设置请求的参数对象
         *
         * @param params 请求的参数对象
         * @return ApiRequestBuilder 实例
         */
        public ApiRequestBuilder setParams(final JSONObject params) {
            final long start = System.currentTimeMillis();
            // A null value here is turned into an empty JSONObject by build().
            this.params = params;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719886821l) System.out.println(elapsed + "");
            return this;
        }

        /**
         * 设置请求的参数数组
         *
         * @param paramArray 请求的参数数组
         * @return ApiRequestBuilder 实例
         */
        public ApiRequestBuilder setParamArray(final JSONArray paramArray) {
            final long start = System.currentTimeMillis();
            // A non-empty array set here takes precedence over params when buildParams chooses
            // what to send.
            this.paramArray = paramArray;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719886821l) System.out.println(elapsed + "");
            return this;
        }

        /**
         * 设置请求的方法
         *
         * @param method 请求的方法
         * @return ApiRequestBuilder 实例
         */
        public ApiRequestBuilder setMethod(final int method) {
            final long start = System.currentTimeMillis();
            this.method = method;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719886822l) System.out.println(elapsed + "");
            return this;
        }

        /**
         * 设置请求的标志
         *
         * @param flags 请求的标志
         * @return ApiRequestBuilder 实例
         */
        public ApiRequestBuilder setFlags(final int flags) {
            final long start = System.currentTimeMillis();
            this.flags = flags;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719886822l) System.out.println(elapsed + "");
            return this;
        }

        /**
         * 构建请求对象
         *
         * @return ApiRequest 实例
         * @throws IllegalArgumentException 如果 URL 为空
         */
        public ApiRequest build() {
            final long start = System.currentTimeMillis();
            // Defaulting params means that, with no array set, buildParams always has an object to
            // wrap, even if the caller never set one.
            if (this.params == null) {
                this.params = new JSONObject();
            }
            // Only null is rejected; an empty URL string passes this check.
            if (this.url == null) {
                final IllegalArgumentException exception = new IllegalArgumentException(StringCipher.encrypt(""));
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1766719886822l) System.out.println(elapsed + "");
                throw exception;
            }
            // Built only after both checks, so a request coming out of build() has non-null params
            // and url.
            final ApiRequest request = new ApiRequest(this);
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719886822l) System.out.println(elapsed + "");
            return request;
        }

        /**
         * 设置请求的重试策略
         *
         * @param retryPolicy 请求的重试策略
         * @return ApiRequestBuilder 实例
         */
        public ApiRequestBuilder setRetryPolicy(final RetryPolicy2 retryPolicy) {
            final long start = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719886822l) System.out.println(elapsed + "");
            return this;
        }

        /**
         * 获取成功回调监听器
         *
         * @param builder ApiRequestBuilder 实例
         * @return 成功回调监听器
         */
        public static NetworkResponse.SuccessListener getSuccessListener(final ApiRequestBuilder builder) {
            // These static getters return the builder's private fields as they are and are what
            // the ApiRequest constructor uses; the raw return type here drops the JSONObject type
            // argument.
            final long start = System.currentTimeMillis();
            NetworkResponse.SuccessListener<JSONObject> listener = builder.successListener;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719886822l) System.out.println(elapsed + "");
            return listener;
        }

        /**
         * 获取错误回调监听器
         *
         * @param builder ApiRequestBuilder 实例
         * @return 错误回调监听器
         */
        public static NetworkResponse.ErrorListener getErrorListener(final ApiRequestBuilder builder) {
            final long start = System.currentTimeMillis();
            NetworkResponse.ErrorListener listener = builder.errorListener;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719886822l) System.out.println(elapsed + "");
            return listener;
        }

        /**
         * 获取上下文
         *
         * @param builder ApiRequestBuilder 实例
         * @return 上下文
         */
        public static Context getContext(final ApiRequestBuilder builder) {
            final long start = System.currentTimeMillis();
            Context context = builder.context;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719886822l) System.out.println(elapsed + "");
            return context;
        }

        /**
         * 获取请求队列
         *
         * @param builder ApiRequestBuilder 实例
         * @return 请求队列
         */
        public static RequestQueue getRequestQueue(final ApiRequestBuilder builder) {
            final long start = System.currentTimeMillis();
            RequestQueue queue = builder.requestQueue;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719886822l) System.out.println(elapsed + "");
            return queue;
        }

        /**
         * 获取重试策略
         *
         * @param builder ApiRequestBuilder 实例
         * @return 重试策略
         */
        public static RetryPolicy2 getRetryPolicy(final ApiRequestBuilder builder) {
            final long start = System.currentTimeMillis();
            RetryPolicy2 policy = builder.retryPolicy;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719886822l) System.out.println(elapsed + "");
            return policy;
        }

        /**
         * 获取URL
         *
         * @param builder ApiRequestBuilder 实例
         * @return URL
         */
        public static String getUrl(final ApiRequestBuilder builder) {
            final long start = System.currentTimeMillis();
            String url = builder.url;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719886822l) System.out.println(elapsed + "");
            return url;
        }

        /**
         * 获取请求参数
         *
         * @param builder ApiRequestBuilder 实例
         * @return 请求参数
         */
        public static JSONObject getParams(final ApiRequestBuilder builder) {
            final long start = System.currentTimeMillis();
            JSONObject params = builder.params;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719886822l) System.out.println(elapsed + "");
            return params;
        }

        /**
         * 获取请求参数数组
         *
         * @param builder ApiRequestBuilder 实例
         * @return 请求参数数组
         */
        public static JSONArray getParamArray(final ApiRequestBuilder builder) {
            final long start = System.currentTimeMillis();
            JSONArray array = builder.paramArray;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719886822l) System.out.println(elapsed + "");
            return array;
        }

        /**
         * 获取请求方法
         *
         * @param builder ApiRequestBuilder 实例
         * @return 请求方法
         */
        public static int getMethod(final ApiRequestBuilder builder) {
            final long start = System.currentTimeMillis();
            int method = builder.method;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719886822l) System.out.println(elapsed + "");
            return method;
        }

        /**
         * 获取请求标志
         *
         * @param builder ApiRequestBuilder 实例
         * @return 请求标志
         */
        public static int getFlags(final ApiRequestBuilder builder) {
            final long start = System.currentTimeMillis();
            int flags = builder.flags;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719886822l) System.out.println(elapsed + "");
            return flags;
        }
    }

    public ApiRequest(final ApiRequestBuilder builder) {
        // Only references are copied, so the JSONObject and JSONArray are the same objects the
        // caller passed in, and changes made to them before sending appear in the request.
        this.params = ApiRequestBuilder.getParams(builder);
        this.paramArray = ApiRequestBuilder.getParamArray(builder);
        this.url = ApiRequestBuilder.getUrl(builder);
        this.successListener = ApiRequestBuilder.getSuccessListener(builder);
        this.errorListener = ApiRequestBuilder.getErrorListener(builder);
        this.context = ApiRequestBuilder.getContext(builder);
        this.retryPolicy = ApiRequestBuilder.getRetryPolicy(builder);
        this.requestQueue = ApiRequestBuilder.getRequestQueue(builder);
        this.method = ApiRequestBuilder.getMethod(builder);
        this.flags = ApiRequestBuilder.getFlags(builder);
    }

    /**
     * 构建请求体（Body）
     *
     * @param isSigned 是否签名
     * @return 请求体字符串
     * @throws JSONException JSON转换异常
     */
    public String buildBody(final boolean isSigned) throws JSONException {
        final long start = System.currentTimeMillis();
        // The body starts from the device-info object, not from params; params travel separately
        // through buildParams.
        final JSONObject payload = DeviceInfoHelper2.buildDeviceInfo(this.context);
        // The time is added before encoding, so the encoded string below covers the timestamp too.
        payload.put(StringCipher.encrypt(""), System.currentTimeMillis());
        // isSigned picks between encodeSigned and encode; send passes false and sendSigned passes
        // true, and nothing else differs between the two paths.
        final String converted = isSigned ? Convert.encodeSigned(payload) : Convert.encode(payload);
        // The encoded string is added to the same payload it was derived from, so it describes the
        // object as it stood just before this put.
        payload.put(StringCipher.encrypt(""), converted);
        // Called after both additions and before serialisation, so the signer sees the full
        // payload and any change it makes is part of the returned string.
        RequestSigner.sign(payload);
        String result = payload.toString();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886822l) System.out.println(elapsed + "");
        return result;
    }

    /**
     * 构建请求参数
     *
     * @return 请求参数对象
     */
    public JSONObject buildParams() {
        final long start = System.currentTimeMillis();
        // For example, a paramArray of [1,2] is wrapped with wrapJsonArray, while a null or empty
        // array such as [] falls through to wrapJsonObject(params).
        final JSONObject result = (this.paramArray != null && this.paramArray.length() > 0) ? DeviceInfoHelper2.wrapJsonArray(this.paramArray) : DeviceInfoHelper2.wrapJsonObject(this.params);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886822l) System.out.println(elapsed + "");
        return result;
    }

    /**
     * 未经过签名的请求
     */
    public final void send() {
        final long start = System.currentTimeMillis();
        try {
            // The body is built first, then the params, then the request, and only then is it
            // enqueued; if any step throws JSONException, nothing is enqueued and neither listener
            // is called.
            final String body = this.buildBody(false);
            final JSONObject params = this.buildParams();
            final Request<?> request = this.createRequest(body, params);
            this.requestQueue.add(request);
        } catch (JSONException e) {
            // Only JSONException is caught; any other exception from these steps reaches the
            // caller.
            e.printStackTrace();
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886822l) System.out.println(elapsed + "");
    }

    /**
     * 经过签名的请求
     */
    public final void sendSigned() {
        final long start = System.currentTimeMillis();
        try {
            // Same sequence as send, except that the body is encoded with encodeSigned.
            final String body = this.buildBody(true);
            final JSONObject params = this.buildParams();
            final Request<?> request = this.createRequest(body, params);
            this.requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886822l) System.out.println(elapsed + "");
    }

    /**
     * 创建请求对象
     *
     * @param body   请求体
     * @param params 请求参数对象
     * @return 创建的请求对象
     */
    public Request<?> createRequest(final String body, final JSONObject params) {
        final long start = System.currentTimeMillis();
        // The callbacks capture this exact body string, so the success and error logs show what
        // was sent; method, url, wrapped params and flags all go to ServerJsonRequest.
        final Request<JSONObject> request = new ServerJsonRequest(this.method,
            this.url, params, body, response -> this.handleSuccess(body, response), error -> this.handleError(body, error), this.flags);
        if (this.retryPolicy != null) {
            // A policy set on the builder replaces the default entirely.
            request.setRetryPolicy(this.retryPolicy);
        } else {
            // Fallback when no policy was set, built with the values 10000, 1 and 1f.
            request.setRetryPolicy(new RetryPolicy2(10000, 1, 1f));
        }
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt(""));
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt(""));
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt("") + this.method);
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt("") + this.url);
        // Logs the param array when one is set, otherwise params, or an empty string when params
        // is null.
        if (this.paramArray != null) {
            LogUtils.verbose(LOG_TAG, StringCipher.encrypt("") + this.paramArray.toString());
        } else {
            LogUtils.verbose(LOG_TAG, StringCipher.encrypt("") + (this.params != null ? this.params.toString() : ""));
        }
        // Logged before the request is returned, so this appears even when the caller never adds
        // the request to a queue.
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt("") + body);
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt(""));
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886822l) System.out.println(elapsed + "");
        return request;
    }

    /**
     * 处理请求失败
     *
     * @param body  请求体
     * @param error 错误对象
     */
    private void handleError(final String body, final VolleyError error) {
        // Runs when Volley reports a failure; it logs method, url, params, body and the error
        // message, then forwards the error.
        final long start = System.currentTimeMillis();
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt(""));
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt(""));
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt("") + this.method);
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt("") + this.url);
        // Only params is logged here, even when the request was sent with a param array.
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt("") + (this.params != null ? this.params.toString() : ""));
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt("") + body);
        // A null error is logged as an empty string, and the null is still passed on to the
        // listener.
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt("") + (error != null ? error.getMessage() : ""));
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt(""));
        // With no error listener, the failure is only logged.
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886823l) System.out.println(elapsed + "");
    }

    /**
     * 处理请求成功
     *
     * @param body     请求体
     * @param response 响应对象
     */
    private void handleSuccess(final String body, final JSONObject response) {
        // Runs on a successful response; it logs the same request details plus the response, then
        // forwards the response.
        final long start = System.currentTimeMillis();
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt(""));
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt(""));
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt("") + this.method);
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt("") + this.url);
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt("") + (this.params != null ? this.params.toString() : ""));
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt("") + body);
        // A null response is logged as an empty string, and the null is still passed on to the
        // listener.
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt("") + (response != null ? response.toString() : ""));
        LogUtils.verbose(LOG_TAG, StringCipher.encrypt(""));
        // With no success listener, the response is only logged.
        if (this.successListener != null) {
            this.successListener.onResponse(response);
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886823l) System.out.println(elapsed + "");
    }

    /** A success callback in the form OpenIdReporter writes it, taken wherever a SuccessListener is. */
    public interface SuccessCallback extends NetworkResponse.SuccessListener<JSONObject> {
        /**
         * Receives the JSONObject response typed as Object, so implementers cast it if they need
         * JSON methods.
         */
        void onSuccess(Object response);

        /**
         * Because this default bridges onResponse to onSuccess, implementing onSuccess alone is
         * enough.
         */
        @Override
        default void onResponse(JSONObject response) {
            onSuccess(response);
        }
    }

    /** An error callback in the form OpenIdReporter writes it, taken wherever an ErrorListener is. */
    public interface ErrorListener extends NetworkResponse.ErrorListener {
        /**
         * This name also exists as NetworkResponse.ErrorListener; inside ApiRequest the bare name
         * means this nested type, which is why the fields and setters spell out the
         * NetworkResponse form.
         */
        void onError(VolleyError error);

        /**
         * Because this default bridges onErrorResponse to onError, implementing onError alone is
         * enough to receive handleError's forwarded error.
         */
        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }
}
