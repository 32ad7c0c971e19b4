/*
 * Builds Volley requests that send a protobuf message as the body and turn the reply bytes into a
 * protobuf of the caller's chosen type. A Builder collects a request message, a prototype (the
 * default message) and a binary flag, and buildRequest checks the path before constructing
 * ProtoRequest, which copies those values. createRequest then wraps them in an InnerRequest whose
 * callbacks log and forward to the listener and options fields inherited from BaseRequest.
 * InnerRequest keeps the raw bytes in parseNetworkResponse and decodes them at delivery, either
 * directly (binary) or by unwrapping a NetProtobuf.Response envelope and checking its code first.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * T is the reply message type; the outgoing request message may be any Message type, independent
 * of T.
 */
public class ProtoRequest<T extends Message> extends BaseRequest<ProtoRequest<T>, T> {
    private final Message requestMessage;
    /**
     * Used only as a prototype: its newBuilderForType supplies an empty builder that reply bytes
     * are merged into, so none of its own field values carry into results.
     */
    private final T defaultMessage;
    /**
     * When true the reply body is the message itself; when false it is wrapped in a
     * NetProtobuf.Response envelope.
     */
    private boolean isBinary;

    public ProtoRequest(Builder<T> builder) {
        super(builder);
        requestMessage = Builder.getRequestMessage(builder);
        // Unchecked cast; createBuilder stores the T it was given, so the value matches unless a
        // raw Builder was fed some other Message.
        defaultMessage = (T) Builder.getDefaultMessage(builder);
        isBinary = Builder.isBinary(builder);
        // Runs after super(builder), so priority ends up 0 regardless of what the base constructor
        // assigned.
        priority = 0;
    }

    /**
     * Returns a builder bound to the queue from NetworkRequests.getSecureQueue with the prototype
     * already set; callers still add a path, optionally a request message or asBinary, then call
     * buildRequest.
     */
    public static <T extends Message> Builder<T> createBuilder(Context context, T defaultMessage) {
        long startTime = System.currentTimeMillis();
        Builder<T> builder = Builder.withDefaultMessage(new Builder<T>(context, NetworkRequests.getSecureQueue(context)), defaultMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719886849L) {
            System.out.println(elapsed + "");
        }
        return builder;
    }

    /**
     * Reached through the success lambda made in createRequest; logs the exchange when logging is
     * on, then forwards the decoded message to the inherited listener.
     */
    private void handleSuccess(String authorization, Message message) {
        long startTime = System.currentTimeMillis();
        if (LogUtils.isEnabled()) {
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + method);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + path);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + authorization);
            // The reply is printed as JSON only when it is non-null and its class's simple name
            // differs from two fixed names; otherwise a single fixed line is logged instead.
            if (message != null && !message.getClass().getSimpleName().equals(StringCipher.encrypt("")) && !message.getClass().getSimpleName().equals(StringCipher.encrypt(""))) {
                LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + JsonFormat.printToString(message));
            } else {
                LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
            }
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
        }

        // With no listener the decoded reply is simply dropped.
        if (listener != null) {
            ((NetworkResponse.SuccessListener) listener).onResponse(message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719886849L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reached through the error lambda, both for transport failures and for errors InnerRequest
     * delivers itself (server codes and parse failures).
     */
    private void handleError(String authorization, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (LogUtils.isEnabled()) {
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + method);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + path);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + authorization);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + (error != null ? error.getMessage() : ""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
        }
        // Errors go to the inherited options field; if it is null the error is only logged.
        if (options != null) {
            options.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719886849L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Request<?> createRequest(String authorization, JSONObject objects) {
        long startTime = System.currentTimeMillis();
        NetworkResponse.SuccessListener successListener = (NetworkResponse.SuccessListener<Message>) message -> handleSuccess(authorization, message);
        NetworkResponse.ErrorListener errorListener = error -> handleError(authorization, error);
        InnerRequest request = new InnerRequest<>(
                method,
                path,
                authorization,
                requestMessage,
                defaultMessage,
                isBinary,
                successListener,
                errorListener
        );
        // The inherited headers field is used here as the retry policy; when it is null a
        // RetryPolicy2 built with 10000, 1 and 1f is applied instead.
        if (headers != null) {
            request.setRetryPolicy(headers);
        } else {
            request.setRetryPolicy(new RetryPolicy2(10000, 1, 1f));
        }
        if (LogUtils.isEnabled()) {
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + method);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + path);
            // This only affects logging: jsonArray is printed when set, but the body actually sent
            // always comes from requestMessage through getBody.
            if (jsonArray != null) {
                LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + jsonArray.toString());
            } else {
                LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            }
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt("") + authorization);
            LogUtils.verbose(StringCipher.encrypt(""), StringCipher.encrypt(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719886849L) {
            System.out.println(elapsed + "");
        }
        return request;
    }

    /**
     * Typed on byte[] so Volley's network thread only captures raw bytes; all protobuf decoding
     * and envelope checks run in deliverResponse on Volley's delivery thread.
     */
    public static class InnerRequest<T extends Message> extends Request<byte[]> {
        private final Object lock = new Object();
        private final String authToken;
        private final NetworkResponse.SuccessListener<T> listener;
        /**
         * Serialized afresh on each getBody call; null means the request carries no body.
         */
        private final MessageLite requestBody;
        private final T prototype;
        private final boolean isBinary;

        public InnerRequest(
                int method,
                String url,
                String authToken,
                MessageLite requestBody,
                T prototype,
                boolean isBinary,
                NetworkResponse.SuccessListener<T> listener,
                @Nullable NetworkResponse.ErrorListener errorListener
        ) {
            super(method, url, errorListener);
            this.authToken = authToken;
            this.requestBody = requestBody;
            this.listener = listener;
            this.prototype = prototype;
            this.isBinary = isBinary;
        }

        /**
         * Merges the bytes into a new builder from the prototype. If listener is null nothing is
         * parsed, so malformed bytes then raise no error. InvalidProtocolBufferException, or a
         * NullPointerException from a null prototype, propagates to parseResponse, which turns it
         * into a ParseError.
         */
        private void parseBytes(ByteString bytes) throws InvalidProtocolBufferException {
            long startTime = System.currentTimeMillis();
            if (listener != null) {
                NetworkResponse.SuccessListener successListener;
                synchronized (lock) {
                    successListener = listener;
                }
                successListener.onResponse(prototype.newBuilderForType().mergeFrom(bytes).build());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719886849L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String encrypt = StringCipher.encrypt("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719886848L) {
                System.out.println(elapsed + "");
            }
            return encrypt;
        }

        @Override
        public void deliverResponse(byte[] response) {
            long startTime = System.currentTimeMillis();
            parseResponse(response);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719886849L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public Response<byte[]> parseNetworkResponse(com.android.volley.NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            Response<byte[]> success;
            try {
                success = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Response<byte[]> error = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719886849L) {
                    System.out.println(elapsed + "");
                }
                return error;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719886848L) {
                System.out.println(elapsed + "");
            }
            return success;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(authToken)) {
                HashMap<String, String> headers = new HashMap<>();
                headers.put(StringCipher.encrypt(""), authToken);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719886848L) {
                    System.out.println(elapsed + "");
                }
                return headers;
            }
            Map<String, String> headers = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719886848L) {
                System.out.println(elapsed + "");
            }
            return headers;
        }

        /**
         * Same value as Volley's Request.Method.GET.
         */
        public static final int METHOD_GET = 0;

        @Override
        public byte[] getBody() {
            long startTime = System.currentTimeMillis();
            if (requestBody != null) {
                byte[] bytes = requestBody.toByteArray();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719886848L) {
                    System.out.println(elapsed + "");
                }
                return bytes;
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719886848L) {
                    System.out.println(elapsed + "");
                }
                return null;
            }
        }

        /**
         * Public, so it can also be fed bytes directly; success and error always go through the
         * listener and deliverError of this request.
         */
        public void parseResponse(byte[] data) {
            long startTime = System.currentTimeMillis();
            try {
                if (isBinary) {
                    // Payload is the message itself, without the NetProtobuf.Response envelope
                    parseBytes(ByteString.copyFrom(data));
                } else {
                    // Envelope mode: the payload sits in the data field, with code and msg
                    // describing the outcome.
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(data);
                    if (LogUtils.isEnabled()) {
                        // Integer division by 1000: 7999 bytes of data gives 7, so the whole
                        // envelope is logged as JSON with the URL; 8000 bytes gives 8, so only
                        // that size figure is logged.
                        int size = response.getData().size() / 1000;
                        if (size <= 7) {
                            LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + JsonFormat.printToString(response) + StringCipher.encrypt("") + getUrl());
                        } else {
                            LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + size + StringCipher.encrypt(""));
                        }
                    }
                    // Code 0 is the only success value; any other code becomes a YGServerError
                    // carrying code and msg, and the success listener is not called.
                    if (response.getCode() == 0) {
                        parseBytes(response.getData());
                    } else {
                        YGServerError error = new YGServerError();
                        error.setErrorCode(response.getCode());
                        error.setMessage(response.getMsg());
                        deliverError(error);
                    }
                }
            } catch (Throwable e) {
                if (LogUtils.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError t = new ParseError(e);
                // Copying the stack trace makes the ParseError point at the original failure site
                // rather than at this catch block.
                t.setStackTrace(e.getStackTrace());
                deliverError(t);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719886849L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Fields are read by ProtoRequest's constructor through the static accessors below, so changes
     * after buildRequest do not reach an already built request.
     */
    public static class Builder<T extends Message> extends BaseRequest.Builder {
        private Message requestMessage;
        private T defaultMessage;
        /**
         * Stays false unless asBinary is called, which selects envelope parsing by default.
         */
        private boolean binary = false;

        /**
         * Static accessors take a raw Builder so the ProtoRequest constructor can read private
         * fields without generic constraints.
         */
        public static Message getRequestMessage(Builder builder) {
            long startTime = System.currentTimeMillis();
            Message message = builder.requestMessage;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719886848L) {
                System.out.println(elapsed + "");
            }
            return message;
        }

        /**
         * Returns the same builder instance; the raw types let it accept any Message, unlike the
         * typed setDefaultMessage.
         */
        public static Builder withDefaultMessage(Builder builder, Message message) {
            long startTime = System.currentTimeMillis();
            Builder builder1 = builder.setDefaultMessage(message);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719886848L) {
                System.out.println(elapsed + "");
            }
            return builder1;
        }

        public static boolean isBinary(Builder builder) {
            long startTime = System.currentTimeMillis();
            boolean binary = builder.binary;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719886848L) {
                System.out.println(elapsed + "");
            }
            return binary;
        }

        public static Message getDefaultMessage(Builder builder) {
            long startTime = System.currentTimeMillis();
            Message message = builder.defaultMessage;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719886848L) {
                System.out.println(elapsed + "");
            }
            return message;
        }

        /**
         * Private, so builders come only from createBuilder, which guarantees a prototype is set.
         */
        private Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        private Builder<T> setDefaultMessage(T defaultMessage) {
            long startTime = System.currentTimeMillis();
            this.defaultMessage = defaultMessage;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719886848L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Accepts any Message type; it is serialized as the body and also printed in the logs.
         */
        public <M extends Message> Builder<T> setRequestMessage(M requestMessage) {
            long startTime = System.currentTimeMillis();
            this.requestMessage = requestMessage;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719886848L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * A missing params object is replaced with an empty JSONObject before building. Only a
         * null path is rejected, with an IllegalArgumentException; otherwise the constructor
         * snapshots this builder's state into a new request.
         */
        public ProtoRequest<T> buildRequest() {
            long startTime = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }
            if (path == null) {
                IllegalArgumentException argumentException = new IllegalArgumentException(StringCipher.encrypt(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719886848L) {
                    System.out.println(elapsed + "");
                }
                throw argumentException;
            } else {
                ProtoRequest<T> tProtoRequest = new ProtoRequest<>(this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719886848L) {
                    System.out.println(elapsed + "");
                }
                return tProtoRequest;
            }
        }

        /**
         * Must be called before buildRequest, since the request copies the flag once at
         * construction.
         */
        public Builder<T> asBinary() {
            long startTime = System.currentTimeMillis();
            this.binary = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719886848L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        @Override
        public BaseRequest build3() {
            long startTime = System.currentTimeMillis();
            ProtoRequest<T> tProtoRequest = this.buildRequest();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719886848L) {
                System.out.println(elapsed + "");
            }
            return tProtoRequest;
        }
    }
}
