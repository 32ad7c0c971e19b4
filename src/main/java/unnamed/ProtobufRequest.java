/*
 * Builds a protobuf request, sends it through the OkHttp client from ErrorDispatcher, and hands
 * the parsed reply to listeners. newBuilder stores the reply prototype, setResponseMessage
 * supplies the message that is serialized as the body, and build4 checks the path before
 * constructing the request. execute wraps the base listeners with timing and logging via
 * createListeners and enqueues the call. The callback either parses the whole body as T or unwraps
 * a NetProtobuf.Response envelope, delivering its data on code 0 and reporting code and message
 * otherwise.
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
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Protobuf 请求。
 */
public class ProtobufRequest<T extends Message> extends BaseRequest<ProtobufRequest<T>, T> {

    /**
     * Serialized as the HTTP body in execute; taken from the builder's setResponseMessage value,
     * so it is null when that was never called, and toByteArray then throws into the outer catch
     * of execute.
     */
    private final Message requestMessage;
    /**
     * Prototype whose newBuilderForType parses reply bytes; it is the message passed to
     * newBuilder.
     */
    private final T responseTemplate;
    /**
     * When true the HTTP body is parsed directly as T instead of being unwrapped from the
     * envelope; it comes from the builder's skipHeaders() flag.
     */
    private final boolean rawResponse;
    /**
     * When true execute sends no name header; it comes from the builder's enableCache() flag.
     */
    private final boolean skipHeaders;

    public ProtobufRequest(Builder<T> builder) {
        super(builder);
        this.requestMessage = Builder.getResponseMessage(builder);
        this.responseTemplate = (T) Builder.getRequestMessage(builder);
        this.rawResponse = Builder.isSkipHeaders(builder);
        this.skipHeaders = Builder.isCacheEnabled(builder);
    }

    /**
     * No RequestQueue is passed because execute posts through OkHttp; responseType is stored in
     * the builder's requestMessage slot and becomes responseTemplate.
     */
    public static <T extends Message> Builder<T> newBuilder(Context context, T responseType) {
        return Builder.withRequestMessage(new Builder<T>(context, null), responseType);
    }

    /**
     * Parsing starts from an empty builder of the prototype's type, so none of the prototype's
     * field values carry over. Parsing runs on the calling OkHttp thread and only the listener
     * call is posted to the main thread; a parse failure throws to the caller, which reports it.
     * With a null listener the bytes are not parsed at all.
     */
    private void parseAndDeliver(NetworkResponse.SuccessListener<T> listener, ByteString data) throws InvalidProtocolBufferException {
        if (listener != null) {
            final T result = (T) responseTemplate.newBuilderForType().mergeFrom(data).build();
            ThreadPoster.runOnMainThread(() -> listener.onResponse(result));
        }
    }

    /**
     * Logs elapsed milliseconds since createListeners, the method, path, request as JSON, request
     * type and error message, then forwards the error to options if it is set.
     */
    private void handleError(long startTime, String requestType, VolleyError error) {
        if (LogUtils.isEnabled()) {
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + (SystemClock.elapsedRealtime() - startTime));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + method);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + path);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + requestType);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + (error != null ? error.getMessage() : ""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
        }
        if (options != null)
            options.onErrorResponse(error);
    }

    /**
     * Runs on the main thread, posted by parseAndDeliver. The response is printed as JSON unless
     * it is null or its simple class name matches either of two names; it is then passed to the
     * base listener through a raw cast.
     */
    private void handleSuccess(long startTime, String requestType, Message responseData) {
        if (LogUtils.isEnabled()) {
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
            LogUtils.verboseAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + (SystemClock.elapsedRealtime() - startTime), 2);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + method);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + path);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + requestType);
            if (responseData != null && !responseData.getClass().getSimpleName().equals(StringCipher.encrypt("")) && !responseData.getClass().getSimpleName().equals(StringCipher.encrypt("")))
                LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + JsonFormat.printToString(responseData));
            else
                LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
        }
        if (listener != null)
            ((NetworkResponse.SuccessListener) listener).onResponse(responseData);
    }

    /**
     * Static accessors let the anonymous OkHttp callback reach the private field and method
     * through ProtobufRequest.this.
     */
    public static boolean isRawResponse(ProtobufRequest request) {
        return request.rawResponse;
    }

    public static void deliverRaw(ProtobufRequest request, NetworkResponse.SuccessListener listener, ByteString data) throws InvalidProtocolBufferException {
        request.parseAndDeliver(listener, data);
    }

    /**
     * Builds a Volley request from the same state for the queue-based path; the params argument is
     * not passed on.
     */
    @Override
    public Request<?> createRequest(String requestType, JSONObject params) {
        return new ProtoRequest.InnerRequest<>(method, path, requestType, requestMessage, responseTemplate, rawResponse, listener, options);
    }

    /**
     * Must run off the main thread; executeAsync arranges that. Errors thrown before enqueue go
     * straight to options, bypassing the logging wrappers from createListeners.
     */
    @WorkerThread
    public void execute() {
        try {
            // The string returned by buildBody(false) is used as the request name in the header
            // and in every log line.
            final String requestName = buildBody(false);
            final Pair<NetworkResponse.SuccessListener<T>, NetworkResponse.ErrorListener> listeners = createListeners(requestName, null);
            final NetworkResponse.SuccessListener<T> successListener = listeners.first;
            final NetworkResponse.ErrorListener errorListener = listeners.second;

            // 构建protobuf请求体
            RequestBody body = RequestBody.create(MediaType.parse(StringCipher.encrypt("")), requestMessage.toByteArray());
            // 构建请求
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder().url(path).method(ErrorDispatcher.methodName(method), body);
            // 添加请求头
            if (!skipHeaders) {
                // headers(...) replaces any headers already on the builder with this single entry;
                // addUnsafeNonAscii allows a non-ASCII request name.
                requestBuilder.headers(new Headers.Builder().addUnsafeNonAscii(StringCipher.encrypt(""), requestName).build());
            }
            // A retry count above zero is attached as a typed ContextTag on the OkHttp request.
            if (headers != null) {
                if (headers.getRetryCount() > 0) {
                    requestBuilder.tag(ErrorDispatcher.ContextTag.class, new ErrorDispatcher.ContextTag(headers.getRetryCount()));
                }
                // The priority is read reflectively from a field of headers; any failure, such as
                // a missing field or a non-Integer value, keeps the default 1, which still
                // produces a PriorityTag. A null field value skips the tag.
                Integer priority = 1;
                try {
                    priority = (Integer) ReflectUtils.reflect(headers).field(StringCipher.encrypt("")).get();
                } catch (Throwable ignored) {
                }
                if (priority != null && priority > 0) {
                    requestBuilder.tag(ErrorDispatcher.PriorityTag.class, new ErrorDispatcher.PriorityTag(priority, headers.getBackoff()));
                }
            }

            // 请求
            ErrorDispatcher.getClient().newCall(requestBuilder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    ErrorDispatcher.reportFailure(errorListener, e);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // A missing body is reported as status -1.
                    if (response.body() == null) {
                        ErrorDispatcher.reportStatus(errorListener, -1, StringCipher.encrypt(""));
                        return;
                    }
                    // The HTTP status code is not inspected here; any response with a body goes
                    // through the same parsing.
                    try {
                        if (isRawResponse(ProtobufRequest.this)) {
                            // bytes() reads the whole body into memory and copyFrom copies it once
                            // more before parsing.
                            deliverRaw(ProtobufRequest.this, successListener, ByteString.copyFrom(response.body().bytes()));
                        } else {
                            final NetProtobuf.Response resp = NetProtobuf.Response.parseFrom(response.body().bytes());
                            if (LogUtils.isEnabled()) {
                                // Integer division by 1000: 7999 bytes gives 7 and logs the full
                                // envelope as JSON, 8000 gives 8 and logs only the size.
                                int kb = resp.getData().size() / 1000;
                                if (kb <= 7) {
                                    LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + JsonFormat.printToString(resp) + StringCipher.encrypt("") + path);
                                } else {
                                    LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + kb + StringCipher.encrypt(""));
                                }
                            }
                            // Code 0 marks success; the envelope's data bytes are then parsed as
                            // T.
                            if (resp.getCode() == 0) {
                                // 请求成功
                                deliverRaw(ProtobufRequest.this, successListener, resp.getData());
                            } else {
                                // 请求失败
                                LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt(""));
                                // The server's code and message are forwarded as an error status.
                                ErrorDispatcher.reportStatus(errorListener, resp.getCode(), resp.getMsg());
                            }
                        }
                    } catch (Throwable t) {
                        // Catches parse failures in either mode; the success listener itself runs
                        // later on the main thread, so its exceptions do not reach this catch.
                        ErrorDispatcher.reportFailure(errorListener, t);
                    }
                }
            });
        } catch (Throwable e) {
            ErrorDispatcher.reportFailure(options, e);
        }
    }

    @Override
    public void executeAsync() {
        // Looper.myLooper() is null on threads without a looper, which then call execute directly;
        // only the main thread hands off to TaskExecutor.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            TaskExecutor.runAsync(this::execute);
        } else {
            execute();
        }
    }

    public Pair<NetworkResponse.SuccessListener<T>, NetworkResponse.ErrorListener> createListeners(String requestType, JSONObject requestParams) {
        // Captured once here, so the elapsed time logged later covers body building, queuing and
        // the network round trip.
        final long startTime = SystemClock.elapsedRealtime();
        final NetworkResponse.SuccessListener<T> successListener = responseData -> handleSuccess(startTime, requestType, responseData);
        final NetworkResponse.ErrorListener errorListener = error -> handleError(startTime, requestType, error);
        if (LogUtils.isEnabled()) {
            LogUtils.verboseAtLevel(StringCipher.encrypt(""), StringCipher.encrypt(""), 2);
            LogUtils.verboseAtLevel(StringCipher.encrypt(""), StringCipher.encrypt(""), 2);
            LogUtils.verboseAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + method, 2);
            LogUtils.verboseAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + path, 2);
            // When the base jsonArray is set it is logged in place of the protobuf request
            // message.
            if (jsonArray != null) {
                LogUtils.verboseAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + jsonArray.toString(), 2);
            } else {
                LogUtils.verboseAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""), 2);
            }
            LogUtils.verboseAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + requestType, 2);
            LogUtils.verboseAtLevel(StringCipher.encrypt(""), StringCipher.encrypt(""), 2);
        }
        return new Pair<>(successListener, errorListener);
    }

    /**
     * requestMessage holds the reply prototype given to newBuilder and responseMessage holds the
     * message to send; the request constructor reads them crosswise through the static accessors
     * below.
     */
    public static class Builder<T extends Message> extends BaseRequest.Builder {

        private T requestMessage;
        private Message responseMessage;
        private boolean skipHeaders = false;
        private boolean cacheEnabled = false;

        private Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * The value set here becomes the request's serialized body.
         */
        public <M extends Message> Builder<T> setResponseMessage(M responseMessage) {
            this.responseMessage = responseMessage;
            return this;
        }

        /**
         * params defaults to an empty JSONObject; a null path throws IllegalArgumentException,
         * while a null message to send is not checked.
         */
        public ProtobufRequest<T> build4() {
            if (params == null)
                params = new JSONObject();
            if (path == null)
                throw new IllegalArgumentException(StringCipher.encrypt(""));
            return new ProtobufRequest<>(this);
        }

        /**
         * This flag becomes the request's rawResponse, switching off envelope unwrapping.
         */
        public Builder<T> skipHeaders() {
            skipHeaders = true;
            return this;
        }

        /**
         * This flag becomes the request's skipHeaders, dropping the name header in execute.
         */
        public Builder<T> enableCache() {
            cacheEnabled = true;
            return this;
        }

        public static boolean isCacheEnabled(Builder builder) {
            return builder.cacheEnabled;
        }

        public static boolean isSkipHeaders(Builder builder) {
            return builder.skipHeaders;
        }

        @Override
        public BaseRequest build3() {
            // Delegates so the base build path yields the typed ProtobufRequest.
            return build4();
        }

        public static Message getResponseMessage(Builder builder) {
            return builder.responseMessage;
        }

        /**
         * Takes raw types and calls the private typed setter with an unchecked conversion.
         */
        public static Builder withRequestMessage(Builder builder, Message responseMessage) {
            return builder.setRequestMessage(responseMessage);
        }

        public static Message getRequestMessage(Builder builder) {
            return builder.requestMessage;
        }

        private Builder<T> setRequestMessage(T requestMessage) {
            this.requestMessage = requestMessage;
            return this;
        }

    }

}
