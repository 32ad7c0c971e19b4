package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * JSON 响应请求类，基于 {@link JsonApiRequest} 扩展：解析响应 JSON 中的结果码，
 * 结果码为 0 时回调响应数据，否则通过 {@link ErrorDispatcher} 分发错误
 */
public class JsonResponseRequest extends JsonApiRequest<JSONObject> {

    /**
     * 构造方法：通过 JsonRequestBuilder 配置初始化
     *
     * @param builder JsonRequestBuilder 实例，包含请求配置
     */
    public JsonResponseRequest(JsonRequestBuilder builder) {
        super(builder);
    }

    /**
     * 内部方法：分发业务响应
     * <ol>
     *   <li>先调用父类保存的 {@code responseListener}</li>
     *   <li>再调用传入的 {@code listener}，回调响应 JSON 中的数据对象</li>
     * </ol>
     *
     * @param json     交给 {@code responseListener} 的 JSON 对象
     * @param listener 响应监听器，可为 null
     * @param url      解析后的完整响应 JSON
     */
    private void deliverResponse(JSONObject json, NetworkResponse.SuccessListener listener, JSONObject url) {
        long time0 = System.currentTimeMillis();
        if (responseListener != null) {
            responseListener.onResponse(json);
        }
        if (listener != null) {
            listener.onResponse(url.optJSONObject(StringCipher.encrypt("")));
        }
        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1766719886834L) System.out.println(time1 - time0 + "");
    }

    /**
     * 静态工厂方法：创建 JsonRequestBuilder 实例（Builder 模式入口）
     *
     * @param context Android 上下文
     * @return JsonRequestBuilder 实例，可继续链式配置其他参数
     */
    public static JsonRequestBuilder newBuilder(Context context) {
        long time0 = System.currentTimeMillis();
        JsonRequestBuilder jsonResponseRequest = new JsonRequestBuilder(context, null);
        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1766719886834L) System.out.println(time1 - time0 + "");
        return jsonResponseRequest;
    }

    /**
     * 核心方法：解析业务响应的 JSON 数据
     * <p>处理流程：
     * <ol>
     *   <li>若 {@link #prebuiltParams} 为 true，直接将响应体解析为 JSON 并回调给 {@code listener}</li>
     *   <li>否则读取响应体字符串：若 {@link #compressBody} 为 true，先解压缩响应体；否则直接读取字符串</li>
     *   <li>若 {@link #rawJsonBody} 为 false，先用 {@link Convert} 转换响应字符串</li>
     *   <li>日志打印：若日志已启用，记录响应字符串和请求路径</li>
     *   <li>结果码为 0 时调用 {@link #deliverResponse} 回调，否则通过 {@link ErrorDispatcher} 分发错误码和错误信息</li>
     * </ol>
     *
     * @param httpResponse  HTTP 响应体
     * @param defaultRsp    交给父类响应监听器的 JSON 对象
     * @param listener      响应监听器，可为 null
     * @param errorListener 错误监听器
     */
    @Override
    public void parseResponse(@NonNull ResponseBody httpResponse, JSONObject defaultRsp, NetworkResponse.SuccessListener<JSONObject> listener, NetworkResponse.ErrorListener errorListener) throws Throwable {
        long time0 = System.currentTimeMillis();
        super.parseResponse(httpResponse, defaultRsp, listener, errorListener);
        if (prebuiltParams) {
            if (listener != null) {
                JSONObject result = new JSONObject(httpResponse.string());
                ThreadPoster.runOnMainThread(() -> {
                    long time11 = System.currentTimeMillis();
                    listener.onResponse(result);
                    long time12 = System.currentTimeMillis();
                    if (time12 - time11 > 1766719886834L) System.out.println(time12 - time11 + "");
                });
            }
        } else {
            String body;
            if (compressBody) {
                body = ByteCompressor.decompress(httpResponse.bytes());
            } else {
                body = httpResponse.string();
            }
            if (!rawJsonBody) body = Convert.convert(body);
            if (LogUtils.isEnabled()) {
                LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + body + StringCipher.encrypt("") + path);
            }
            JSONObject jsonObject = new JSONObject(body);
            int errorCode = jsonObject.optInt(StringCipher.encrypt(""));
            if (errorCode != 0) {
                ErrorDispatcher.dispatch(errorListener, errorCode, jsonObject.optString(StringCipher.encrypt("")));
            } else {
                ThreadPoster.runOnMainThread(() -> deliverResponse(defaultRsp, listener, jsonObject));
            }
        }
        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1766719886834L) System.out.println(time1 - time0 + "");
    }

    /**
     * JSON 响应请求构建器，继承 {@link JsonApiRequest.Builder}，用于配置请求参数并生成 {@link JsonResponseRequest} 实例
     */
    public static class JsonRequestBuilder extends Builder {
        public JsonRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        @Override
        public Builder setPrebuiltParams() {
            long time0 = System.currentTimeMillis();
            Builder builder = super.setPrebuiltParams();
            long time1 = System.currentTimeMillis();
            if (time1 - time0 > 1766719886834L) System.out.println(time1 - time0 + "");
            return builder;
        }

        @Override
        public Builder setAsciiOnlyHeaders() {
            long time0 = System.currentTimeMillis();
            Builder builder = super.setAsciiOnlyHeaders();
            long time1 = System.currentTimeMillis();
            if (time1 - time0 > 1766719886834L) System.out.println(time1 - time0 + "");
            return builder;
        }

        /**
         * 构建 {@link JsonResponseRequest} 实例的核心方法
         * <p>流程：先通过 {@link #validate()} 校验请求参数，再使用当前 Builder 实例的配置创建 {@link JsonResponseRequest}
         *
         * @return JsonResponseRequest 实例
         */
        public JsonResponseRequest buildRequest() {
            long time0 = System.currentTimeMillis();
            validate();
            JsonResponseRequest jsonResponseRequest = new JsonResponseRequest(this);
            long time1 = System.currentTimeMillis();
            if (time1 - time0 > 1766719886834L) System.out.println(time1 - time0 + "");
            return jsonResponseRequest;
        }

        @Override
        public Builder setCompressBody() {
            long time0 = System.currentTimeMillis();
            Builder builder = super.setCompressBody();
            long time1 = System.currentTimeMillis();
            if (time1 - time0 > 1766719886834L) System.out.println(time1 - time0 + "");
            return builder;
        }

        /**
         * 返回由 {@link #buildRequest()} 创建的 {@link JsonResponseRequest}
         *
         * @return JsonResponseRequest 实例
         */
        @Override
        public BaseRequest build3() {
            long time0 = System.currentTimeMillis();
            JsonResponseRequest jsonResponseRequest = buildRequest();
            long time1 = System.currentTimeMillis();
            if (time1 - time0 > 1766719886834L) System.out.println(time1 - time0 + "");
            return jsonResponseRequest;
        }

        /**
         * 设置响应成功的监听器
         *
         * @param responseListener 响应成功的监听器
         * @return 父类设置方法返回的 Builder 实例（链式调用支持）
         */
        @Override
        public Builder setResponseListener(NetworkResponse.SuccessListener responseListener) {
            long time0 = System.currentTimeMillis();
            Builder builder = super.setResponseListener(responseListener);
            long time1 = System.currentTimeMillis();
            if (time1 - time0 > 1766719886834L) System.out.println(time1 - time0 + "");
            return builder;
        }

        @Override
        public Builder setRawJsonBody() {
            long time0 = System.currentTimeMillis();
            Builder builder = super.setRawJsonBody();
            long time1 = System.currentTimeMillis();
            if (time1 - time0 > 1766719886834L) System.out.println(time1 - time0 + "");
            return builder;
        }
    }
}
