/*
 * Builds and queues Volley requests whose body is a signed JSON object of device data. A Builder
 * subclass collects the path, params or JSON array, listeners, retry policy, method, retry count
 * and cache flag, and its build3 yields the request, whose constructor copies all eleven builder
 * fields. Calling executeAsync, or any of its four aliases, hands enqueue2 to
 * TaskExecutor.runAsync. enqueue2 builds the body with buildBody(false), wraps the params with
 * buildParams, passes both to the subclass's createRequest and adds the result to the queue. Many
 * methods time themselves and print the elapsed milliseconds only above a fixed bound.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete request type a builder produces and U the result type given to the success
 * listener; subclasses supply createRequest, and their builders supply build3.
 */
public abstract class BaseRequest<T extends BaseRequest<T, U>, U> {
    /**
     * Used by buildParams only when jsonArray is null or empty.
     */
    public JSONObject jsonParams;

    /**
     * Takes precedence over jsonParams in buildParams whenever it holds at least one element.
     */
    public JSONArray jsonArray;

    public Context context;

    public RequestQueue requestQueue;

    /**
     * Called from enqueue2 with the finished body string and the wrapped params; whatever it
     * returns is added to requestQueue as is.
     */
    public abstract Request<?> createRequest(String content, JSONObject deviceInfo);

    @NonNull
    public String path;

    public NetworkResponse.SuccessListener<U> listener;

    /**
     * The error listener, kept under the name options; setOptions, setErrorListener,
     * withErrorListener, withError, onError and fail all set it.
     */
    public NetworkResponse.ErrorListener options;

    /**
     * A RetryPolicy2 despite the field name; set through setHeaders, setRetryPolicy or
     * retryPolicy.
     */
    public RetryPolicy2 headers;

    /**
     * True unless the builder's setShouldCache(false) ran, because the Builder constructor starts
     * it at true.
     */
    public boolean shouldCache;

    /**
     * Starting value of Builder.retryCount, so priority is 1 when no retry or priority setter
     * runs.
     */
    private static final int NONE_VALUE = 1;

    /**
     * Filled from Builder.retryCount; setRetryCount, withRetry, withPriority and setPriority all
     * write that one field.
     */
    public int priority;

    /**
     * Stays 0 when no method setter runs, since the builder field is a plain int.
     */
    public int method;

    public static final String nameKey = StringCipher.encrypt("");

    /**
     * Assigns references, so the JSONObject, JSONArray and listeners are the same objects the
     * builder holds, and later changes made to them through the builder show up here.
     */
    public BaseRequest(Builder<T, U> builder) {
        this.jsonParams = builder.params;
        this.jsonArray = builder.jsonArray;
        this.path = builder.path;
        this.listener = builder.listener;
        this.options = builder.options;
        this.context = builder.context;
        this.headers = builder.headers;
        this.requestQueue = builder.requestQueue;
        this.priority = builder.retryCount;
        this.method = builder.method;
        this.shouldCache = builder.shouldCache;
    }

    /**
     * 构建该API请求的基础字段
     *
     * @return 附带基础字段的JSONObject
     */
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();

        JSONObject deviceInfo;

        // A null or empty array falls to the object branch, which receives null when neither
        // setParams nor any of its aliases was called.
        if (jsonArray != null && jsonArray.length() > 0) {
            deviceInfo = DeviceInfoHelper2.wrapJsonArray(jsonArray);
        } else {
            deviceInfo = DeviceInfoHelper2.wrapJsonObject(jsonParams);
        }

        long executeTime = System.currentTimeMillis() - startTime;

        // The elapsed time is printed only when it exceeds this fixed bound; below it the
        // measurement has no effect.
        if (executeTime > 1766719886817L) {
            System.out.println(executeTime + "");
        }

        return deviceInfo;
    }

    /** The other names its callers give to {@link #executeAsync()}. */
    public void send() {
        executeAsync();
    }

    public void submit() {
        executeAsync();
    }

    public void execute() {
        executeAsync();
    }

    public void request() {
        executeAsync();
    }

    /**
     * Returns as soon as the task is handed over, so the timing here covers only the hand-off, not
     * building or sending the request.
     */
    public void executeAsync() {
        long startTime = System.currentTimeMillis();

        TaskExecutor.runAsync(this::enqueue2);

        long executeTime = System.currentTimeMillis() - startTime;

        if (executeTime > 1766719886817L) {
            System.out.println(executeTime + "");
        }
    }

    private void enqueue2() {
        long startTime = System.currentTimeMillis();

        // The body is built before the params, and passing false to buildBody selects
        // Convert.toDefaultString. A JSONException from buildBody skips createRequest and the
        // queue, is only printed, and reaches neither listener from here; other exceptions are not
        // caught and leave through TaskExecutor.
        try {
            //构建请求体
            String content = buildBody(false);

            //构建请求参数
            final JSONObject deviceInfo = buildParams();

            Request<?> request = createRequest(content, deviceInfo);

            // Volley dispatches the request from the queue; nothing here waits for the response.
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long executeTime = System.currentTimeMillis() - startTime;

        if (executeTime > 1766719886817L) {
            System.out.println(executeTime + "");
        }
    }

    /**
     * 构建请求体
     *
     * @return 请求体的JSON字符串
     */
    public String buildBody(boolean encoded) throws JSONException {
        // Adds two entries to the device-info object: first the ClockSource time, then a Convert
        // string of the object as it stands after that entry, so the string holds the time but not
        // itself. RequestSigner.sign runs last and sees both entries; its return value is not
        // used, so any effect it has must be on body. encoded picks toAlternateString over
        // toDefaultString, and enqueue2 always passes false.
        long startTime = System.currentTimeMillis();

        //构建请求体
        JSONObject body = DeviceInfoHelper2.buildDeviceInfo(context);

        body.put(StringCipher.encrypt(""), ClockSource.now());

        String message;
        if (encoded) {
            message = Convert.toAlternateString(body);
        } else {
            message = Convert.toDefaultString(body);
        }
        body.put(StringCipher.encrypt(""), message);

        RequestSigner.sign(body);

        // Serialized after signing, so the returned string includes whatever sign put into body.
        String result = body.toString();

        long executeTime = System.currentTimeMillis() - startTime;

        if (executeTime > 1766719886817L) {
            System.out.println(executeTime + "");
        }

        return result;
    }

    /**
     * Each setter returns Builder<T, U> rather than T, so a subclass's own setters cannot be
     * chained after a base setter without a cast.
     */
    public static abstract class Builder<T extends BaseRequest<T, U>, U> {
        public JSONObject params;

        public JSONArray jsonArray;

        public NetworkResponse.SuccessListener<U> listener;

        public NetworkResponse.ErrorListener options;

        public RetryPolicy2 headers;

        public int method;

        public int retryCount = NONE_VALUE;

        public boolean shouldCache;

        public RequestQueue requestQueue;

        public String path;

        public Context context;

        /**
         * Context and queue come from here; shouldCache starts true and retryCount at NONE_VALUE,
         * while the other fields stay null or 0 until a setter runs.
         */
        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true;
        }

        /**
         * Each setter only stores its argument and returns this builder, so calls chain in any
         * order and a repeated call keeps the last value.
         */
        public Builder<T, U> setOptions(NetworkResponse.ErrorListener options) {
            long startTime = System.currentTimeMillis();

            this.options = options;

            long executeTime = System.currentTimeMillis() - startTime;

            if (executeTime > 1766719886816L) {
                System.out.println(executeTime + "");
            }

            return this;
        }

        public Builder<T, U> setListener(NetworkResponse.SuccessListener<U> listener) {
            long startTime = System.currentTimeMillis();

            this.listener = listener;

            long executeTime = System.currentTimeMillis() - startTime;

            if (executeTime > 1766719886816L) {
                System.out.println(executeTime + "");
            }

            return this;
        }

        public Builder<T, U> setHeaders(RetryPolicy2 headers) {
            long startTime = System.currentTimeMillis();

            this.headers = headers;

            long executeTime = System.currentTimeMillis() - startTime;

            if (executeTime > 1766719886816L) {
                System.out.println(executeTime + "");
            }

            return this;
        }

        public Builder<T, U> setJsonArray(JSONArray jsonArray) {
            long startTime = System.currentTimeMillis();

            this.jsonArray = jsonArray;

            long executeTime = System.currentTimeMillis() - startTime;

            if (executeTime > 1766719886816L) {
                System.out.println(executeTime + "");
            }

            return this;
        }

        public Builder<T, U> setMethod(int method) {
            long startTime = System.currentTimeMillis();

            this.method = method;

            long executeTime = System.currentTimeMillis() - startTime;

            if (executeTime > 1766719886817L) {
                System.out.println(executeTime + "");
            }

            return this;
        }

        public Builder<T, U> setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();

            this.params = params;

            long executeTime = System.currentTimeMillis() - startTime;

            if (executeTime > 1766719886816L) {
                System.out.println(executeTime + "");
            }

            return this;
        }

        public Builder<T, U> setRetryCount(int retryCount) {
            long startTime = System.currentTimeMillis();

            this.retryCount = retryCount;

            long executeTime = System.currentTimeMillis() - startTime;

            if (executeTime > 1766719886817L) {
                System.out.println(executeTime + "");
            }

            return this;
        }

        public Builder<T, U> setShouldCache(boolean shouldCache) {
            long startTime = System.currentTimeMillis();

            this.shouldCache = shouldCache;

            long executeTime = System.currentTimeMillis() - startTime;

            if (executeTime > 1766719886816L) {
                System.out.println(executeTime + "");
            }

            return this;
        }

        public Builder<T, U> setPath(String path) {
            long startTime = System.currentTimeMillis();

            this.path = path;

            long executeTime = System.currentTimeMillis() - startTime;

            if (executeTime > 1766719886816L) {
                System.out.println(executeTime + "");
            }

            return this;
        }

        /**
         * Subclasses return the finished request here; build() only forwards to it.
         */
        public abstract T build3();

        /** The other names its callers give to the setters above and to build3. */
        public Builder<T, U> setJsonParams(JSONObject params) {
            return setParams(params);
        }

        public Builder<T, U> withParams(JSONObject params) {
            return setParams(params);
        }

        public Builder<T, U> setSuccessListener(NetworkResponse.SuccessListener<U> listener) {
            return setListener(listener);
        }

        public Builder<T, U> withSuccessListener(NetworkResponse.SuccessListener<U> listener) {
            return setListener(listener);
        }

        public Builder<T, U> setErrorListener(NetworkResponse.ErrorListener options) {
            return setOptions(options);
        }

        public Builder<T, U> withErrorListener(NetworkResponse.ErrorListener options) {
            return setOptions(options);
        }

        public Builder<T, U> withSuccess(NetworkResponse.SuccessListener<U> listener) {
            return setListener(listener);
        }

        public Builder<T, U> withError(NetworkResponse.ErrorListener options) {
            return setOptions(options);
        }

        public Builder<T, U> withRetry(int retryCount) {
            return setRetryCount(retryCount);
        }

        public Builder<T, U> setRetryPolicy(RetryPolicy2 headers) {
            return setHeaders(headers);
        }

        public Builder<T, U> withPriority(int retryCount) {
            return setRetryCount(retryCount);
        }

        public Builder<T, U> setPriority(int retryCount) {
            return setRetryCount(retryCount);
        }

        /**
         * Only sets the path, exactly as setPath does.
         */
        public Builder<T, U> processWithKeyB(String path) {
            return setPath(path);
        }

        public Builder<T, U> url(String path) {
            return setPath(path);
        }

        public T build() {
            return build3();
        }

        public Builder<T, U> setUrl(String path) {
            return setPath(path);
        }

        public Builder<T, U> setJsonBody(JSONObject params) {
            return setParams(params);
        }

        public Builder<T, U> json(JSONObject params) {
            return setParams(params);
        }

        public Builder<T, U> retryPolicy(RetryPolicy2 headers) {
            return setHeaders(headers);
        }

        public Builder<T, U> onSuccess(NetworkResponse.SuccessListener<U> listener) {
            return setListener(listener);
        }

        public Builder<T, U> onError(NetworkResponse.ErrorListener options) {
            return setOptions(options);
        }

        public Builder<T, U> method(int method) {
            return setMethod(method);
        }

        public Builder<T, U> success(NetworkResponse.SuccessListener<U> listener) {
            return setListener(listener);
        }

        public Builder<T, U> fail(NetworkResponse.ErrorListener options) {
            return setOptions(options);
        }

        public Builder<T, U> setRequestData(JSONObject params) {
            return setParams(params);
        }

        public Builder<T, U> withPath(String path) {
            return setPath(path);
        }

        public Builder<T, U> withMethod(int method) {
            return setMethod(method);
        }

        public Builder<T, U> setBody(JSONObject params) {
            return setParams(params);
        }
    }
}
