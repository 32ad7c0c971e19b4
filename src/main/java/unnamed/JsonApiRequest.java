/*
 * Builds one JSON HTTP request from builder flags and sends it asynchronously through the OkHttp
 * client held by ErrorDispatcher. executeAsync moves work off the main thread, then executeRequest
 * builds the body, headers and retry tags and enqueues the call. createListeners wraps the outcome
 * in timed, logging listeners that forward to the inherited listener and to options. Responses
 * with a body go to parseResponse, whose default does nothing, so a subclass must override it to
 * report a result. Any exception during building or parsing is routed to options through
 * ErrorDispatcher.reportFailure.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * T is the type handed to the success listener; every body and header flag is final and fixed when
 * the builder is consumed.
 */
public class JsonApiRequest<T> extends BaseRequest<JsonApiRequest<T>, T> {

    /**
     * Copied from Builder.setResponseListener and null unless that setter was called; delivery in
     * deliverResponse uses the inherited listener field.
     */
    public final NetworkResponse.SuccessListener<T> responseListener;
    /**
     * When true, jsonParams is sent as-is, and buildParams, Convert.encode and compression are all
     * bypassed.
     */
    public final boolean prebuiltParams;
    /**
     * Only read when prebuiltParams is false; true sends plain JSON text instead of the
     * Convert.encode output.
     */
    public final boolean rawJsonBody;
    /**
     * When true, the body bytes pass through ByteCompressor.compress and one extra header is
     * added.
     */
    public final boolean compressBody;
    /**
     * When true, the header carrying formattedUri is omitted, because that header is the only one
     * added without OkHttp's ASCII check.
     */
    public final boolean asciiOnlyHeaders;

    /**
     * The superclass constructor runs first, so inherited fields such as path, method and options
     * are set before these flags are copied.
     */
    public JsonApiRequest(Builder<T, ?> builder) {
        super(builder);
        this.rawJsonBody = Builder.getRawJsonBody(builder);
        this.asciiOnlyHeaders = Builder.getAsciiOnlyHeaders(builder);
        this.prebuiltParams = Builder.getPrebuiltParams(builder);
        this.compressBody = Builder.getCompressBody(builder);
        this.responseListener = Builder.getResponseListener(builder);
    }

    @Override
    public Request<?> createRequest(String url, JSONObject jsonRequest) {
        // This Volley path ignores its url and jsonRequest arguments, using path, buildParams()
        // and options as the error listener.
        return new com.android.volley.toolbox.JsonObjectRequest(method, path, buildParams(), null, options);
    }

    /**
     * options serves as the error listener both here and in the catch blocks of executeRequest.
     */
    public static NetworkResponse.ErrorListener getErrorListener(JsonApiRequest request) {
        return request.options;
    }

    /**
     * Blocks only briefly because the call is enqueued, but it is meant for a non-main thread;
     * executeAsync enforces that.
     */
    @WorkerThread
    public void executeRequest() {
        try {
            // The same string is used for logging in the listeners and as a header value below.
            String formattedUri = buildBody(false);
            // serviceTag becomes the HTTP verb passed to OkHttp's method(), so it must be a name
            // OkHttp accepts.
            String serviceTag = ErrorDispatcher.methodName(method);
            Pair<NetworkResponse.SuccessListener<T>, NetworkResponse.ErrorListener> listeners
                    = createListeners(formattedUri, serviceTag);

            NetworkResponse.SuccessListener<T> successListener = listeners.first;
            NetworkResponse.ErrorListener errorListener = listeners.second;
            // With prebuiltParams the stored jsonParams is reused, otherwise buildParams
            // recomputes it; the chosen object is also passed on to parseResponse.
            JSONObject jsonParameters = prebuiltParams
                    ? this.jsonParams
                    : buildParams();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder().url(path);
            // OkHttp requires a body for POST, PUT and PATCH and rejects one for GET or HEAD,
            // hence the null body in the else branch.
            if (method == Request.Method.POST || method == Request.Method.PUT || method == Request.Method.PATCH
            ) {
                // If MediaType.parse returns null, the body is sent without a content type.
                MediaType contentType = MediaType.parse(StringCipher.encrypt(""));
                if (prebuiltParams) {
                    requestBuilder.method(serviceTag, RequestBody.create(contentType, jsonParameters.toString()));
                } else {
                    // For example params {"a":1} with rawJsonBody false are sent as
                    // Convert.encode("{\"a\":1}"), and with rawJsonBody true as the literal text.
                    String raw = rawJsonBody
                            ? jsonParameters.toString()
                            : Convert.encode(jsonParameters.toString());
                    // Compression works on the UTF-8 bytes of raw, so the compressed body is a
                    // byte array rather than a string.
                    requestBuilder.method(
                            serviceTag, compressBody
                                    ? RequestBody.create(contentType, ByteCompressor.compress(raw.getBytes(StandardCharsets.UTF_8)))
                                    : RequestBody.create(contentType, raw)
                    );
                }
            } else {
                requestBuilder.method(serviceTag, null);
            }
            // Two constant headers are sent on every request regardless of flags.
            Headers.Builder builder = new Headers.Builder()
                    .add(StringCipher.encrypt(""), StringCipher.encrypt(""))
                    .add(StringCipher.encrypt(""), StringCipher.encrypt(""));
            if (!asciiOnlyHeaders) {
                // Plain add throws IllegalArgumentException on non-ASCII characters;
                // addUnsafeNonAscii lets formattedUri carry them.
                builder.addUnsafeNonAscii(StringCipher.encrypt(""), formattedUri);
            }
            if (compressBody) {
                builder.add(StringCipher.encrypt(""), StringCipher.encrypt(""));
            }

            if (null != this.headers) {
                // The tag is keyed by class, so the client can read it back with
                // Request.tag(ContextTag.class); zero retries adds no tag.
                if (this.headers.getRetryCount() > 0) {
                    requestBuilder.tag(ErrorDispatcher.ContextTag.class, new ErrorDispatcher.ContextTag(this.headers.getRetryCount()));
                }
                // Read reflectively; stays 1 when the field cannot be read.
                Integer currentRetryCount = 1;
                try {
                    // Any failure, including a missing field or wrong type, is swallowed and
                    // leaves the default of 1; a null read is possible and skips the tag.
                    currentRetryCount = ReflectUtils.reflect(this.headers).field(StringCipher.encrypt("")).get();
                } catch (Throwable ignored) {

                }
                // With the default of 1, a PriorityTag(1, backoff) is still attached whenever
                // headers is non-null.
                if (null != currentRetryCount && currentRetryCount > 0) {
                    requestBuilder.tag(ErrorDispatcher.PriorityTag.class, new ErrorDispatcher.PriorityTag(currentRetryCount, this.headers.getBackoff()));
                }
            }

            // headers() replaces every header on the request builder with the set built above.
            requestBuilder.headers(builder.build());

            // 发起网络请求处理逻辑
            ErrorDispatcher.getClient().newCall(requestBuilder.build())
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                            ErrorDispatcher.reportFailure(errorListener, e);
                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull Response response)
                                throws IOException {
                            // A missing body is reported as status -1 and parseResponse is not
                            // called.
                            if (response.body() == null) {
                                ErrorDispatcher.reportStatus(errorListener, -1, StringCipher.encrypt(""));
                                return;
                            }
                            try {
                                JsonApiRequest.this.parseResponse(response.body(), jsonParameters, successListener, errorListener);
                            } catch (Throwable throwable) {
                                // Parsing failures go to options rather than to the wrapped
                                // errorListener, so they bypass the timing log in deliverError.
                                ErrorDispatcher.reportFailure(getErrorListener(JsonApiRequest.this), throwable);
                            }
                        }
                    });
        } catch (Throwable ignored) {
            // Covers failures before enqueue, such as an invalid URL in path or a rejected method
            // name.
            ErrorDispatcher.reportFailure(options, ignored);
        }
    }

    @Override
    public void executeAsync() {
        // Off the main thread, including on threads with no Looper, the request is built
        // synchronously on the caller's thread.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            TaskExecutor.runAsync(this::executeRequest);
        } else {
            executeRequest();
        }
    }

    /**
     * The default body is empty, so neither listener fires after a response unless a subclass
     * overrides this.
     */
    public void parseResponse(@NonNull ResponseBody body, JSONObject jsonParameters, NetworkResponse.SuccessListener<T> successListener, NetworkResponse.ErrorListener errorListener) throws Throwable {

    }

    public Pair<NetworkResponse.SuccessListener<T>, NetworkResponse.ErrorListener> createListeners(
            String formattedUri, String serviceTag) {
        // elapsedRealtime is monotonic, so the logged durations are unaffected by wall-clock
        // changes; timing starts before the call is built.
        long startMillis = SystemClock.elapsedRealtime();

        // Both lambdas capture startMillis, so the elapsed time in a log spans from listener
        // creation to delivery.
        NetworkResponse.SuccessListener<T> successListener = response ->
                deliverResponse(startMillis, serviceTag, formattedUri, response);

        NetworkResponse.ErrorListener errorListener = error ->
                deliverError(startMillis, serviceTag, formattedUri, error);

        // Logging runs only when enabled, and the string building is skipped otherwise.
        if (LogUtils.isEnabled()) {
            LogUtils.verboseAtLevel(StringCipher.encrypt(""), StringCipher.encrypt(""), 2);
            LogUtils.verboseAtLevel(StringCipher.encrypt(""), StringCipher.encrypt(""), 2);
            LogUtils.verboseAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + method + StringCipher.encrypt("") + serviceTag, 2);
            LogUtils.verboseAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + path, 2);
            // When jsonArray is set it is logged instead of jsonParams.
            if (null != this.jsonArray) {
                LogUtils.verboseAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + this.jsonArray.toString(), 2);
            } else {
                LogUtils.verboseAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + (null != this.jsonParams ? this.jsonParams.toString() : ""), 2);
            }
            LogUtils.verboseAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + formattedUri, 2);
            LogUtils.verboseAtLevel(StringCipher.encrypt(""), StringCipher.encrypt(""), 2);
        }

        return new Pair<>(successListener, errorListener);
    }

    @SuppressWarnings("unchecked")
    private void deliverResponse(long startMillis, String formattedUri, String serviceName, Object response) {
        if (LogUtils.isEnabled()) {
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
            LogUtils.verboseAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + (SystemClock.elapsedRealtime() - startMillis), 2);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + method + StringCipher.encrypt("") + formattedUri);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + path);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + (null != this.jsonParams ? this.jsonParams.toString() : ""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + serviceName);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + (response != null ? response.toString() : ""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
        }

        // A null listener silently drops the response after logging.
        if (this.listener != null) {
            this.listener.onResponse((T) response);
        }
    }

    private void deliverError(long startMillis, String formattedUri, String serviceName, VolleyError error) {
        if (LogUtils.isEnabled()) {
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
            LogUtils.verboseAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + (SystemClock.elapsedRealtime() - startMillis), 2);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + method + StringCipher.encrypt("") + formattedUri);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + path);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + (null != this.jsonParams ? this.jsonParams.toString() : ""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + serviceName);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + (error != null ? error.getMessage() : ""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
        }

        // Errors reach options only when it is non-null; otherwise they are only logged.
        if (this.options != null) {
            this.options.onErrorResponse(error);
        }
    }

    /**
     * The self-type InstBuilder lets the setters return the concrete subclass type, so chained
     * calls keep subclass methods.
     */
    public abstract static class Builder<T, InstBuilder extends Builder<T, InstBuilder>> extends BaseRequest.Builder<JsonApiRequest<T>, T> {

        private boolean rawJsonBody = false;
        private boolean compressBody = false;
        private boolean asciiOnlyHeaders = false;
        private boolean prebuiltParams = false;
        private NetworkResponse.SuccessListener<T> responseListener;

        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * These static accessors let the JsonApiRequest constructor copy the private flags; raw
         * Builder types are accepted.
         */
        public static boolean getRawJsonBody(Builder builder) {
            return builder.rawJsonBody;
        }

        public static boolean getAsciiOnlyHeaders(Builder builder) {
            return builder.asciiOnlyHeaders;
        }

        public static boolean getPrebuiltParams(Builder builder) {
            return builder.prebuiltParams;
        }

        public static NetworkResponse.SuccessListener getResponseListener(Builder builder) {
            return builder.responseListener;
        }

        public static boolean getCompressBody(Builder builder) {
            return builder.compressBody;
        }

        /**
         * An absent params defaults to an empty JSONObject, while a null path throws
         * IllegalArgumentException.
         */
        public void validate() {
            if (null == params) {
                params = new JSONObject();
            }
            if (null == path) {
                throw new IllegalArgumentException(StringCipher.encrypt(""));
            }
        }

        @SuppressWarnings("unchecked")
        public InstBuilder setPrebuiltParams() {
            // Each flag setter only switches a flag on; no setter here turns one back off.
            this.prebuiltParams = true;
            return (InstBuilder) this;
        }

        @SuppressWarnings("unchecked")
        public InstBuilder setAsciiOnlyHeaders() {
            this.asciiOnlyHeaders = true;
            return (InstBuilder) this;
        }

        @SuppressWarnings("unchecked")
        public InstBuilder setCompressBody() {
            this.compressBody = true;
            return (InstBuilder) this;
        }

        @SuppressWarnings("unchecked")
        public InstBuilder setRawJsonBody() {
            this.rawJsonBody = true;
            return (InstBuilder) this;
        }

        @SuppressWarnings("unchecked")
        public InstBuilder setResponseListener(NetworkResponse.SuccessListener<T> responseListener) {
            // A null argument is stored as-is and simply leaves the field null.
            this.responseListener = responseListener;
            return (InstBuilder) this;
        }
    }
}
