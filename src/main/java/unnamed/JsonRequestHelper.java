/*
 * Sends a JSON body as a network request and hands the outcome to optional success and error
 * listeners. postJsonRequest first fails fast with error 2000 when the network is unavailable and
 * 2001 when the body is null. It then picks a test or release token according to
 * SdkCore.isTestMode, builds the URL from it with DeviceInfoHelper2.buildToken, and executes a
 * JsonApiRequest with method code 1 and a retry policy. A null server response becomes error 2101,
 * while transport errors pass through unchanged.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class JsonRequestHelper {

    /**
     * 获取Token
     */
    private static String resolveToken() {
long startTime = java.lang.System.currentTimeMillis();

        // The token source depends only on the SDK's test-mode flag, so test and release builds
        // reach different tokens through the same call.
        String token = SdkCore.isTestMode() ?
                DeviceInfoHelper2.getTestToken() :
                DeviceInfoHelper2.getReleaseToken();
if(java.lang.System.currentTimeMillis() - startTime > 1766719888794L){System.out.println((java.lang.System.currentTimeMillis() - startTime) + "");
        }return token;
    }

    /**
     * 构造标准错误对象
     */
    private static YGServerError buildServerError(int errorCode, String detail) {
long startTime = java.lang.System.currentTimeMillis();

        // Every locally raised error (2000, 2001, 2101) is built here, pairing a numeric code with
        // a message string.
        YGServerError error = new YGServerError();

        error.setErrorCode(errorCode);
        error.setMessage(detail);
if(java.lang.System.currentTimeMillis() - startTime > 1766719888794L){System.out.println((java.lang.System.currentTimeMillis() - startTime) + "");
        }return error;
    }

    /**
     * 发送 JSON 请求（不返回 Promise）
     */
    public static void postJsonRequest(
            Context context,
            JSONObject jsonBody,
            final NetworkResponse.SuccessListener<JSONObject> successListener,
            final NetworkResponse.ErrorListener errorListener) {
long startTime = java.lang.System.currentTimeMillis();

        /* -------- 网络不可用拦截 -------- */
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            if (errorListener != null) {
                errorListener.onErrorResponse(
                        buildServerError(2000, StringCipher.encrypt(""))
                );
            }
if(java.lang.System.currentTimeMillis() - startTime > 1766719888794L){System.out.println((java.lang.System.currentTimeMillis() - startTime) + "");
            }return;
        }

        /* -------- JSON 非空拦截 -------- */
        if (jsonBody == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(
                        buildServerError(2001, StringCipher.encrypt(""))
                );
            }
if(java.lang.System.currentTimeMillis() - startTime > 1766719888794L){System.out.println((java.lang.System.currentTimeMillis() - startTime) + "");
            }return;
        }

        /* -------- Token 构建 -------- */
        String baseToken = resolveToken();

        // The cast assumes the builder produces a JsonApiRequest; any other type would throw
        // ClassCastException at runtime.
        JsonApiRequest request =
                (JsonApiRequest) JsonResponseRequest.newBuilder(context)
                        .setUrl(
                                DeviceInfoHelper2.buildToken(
                                        baseToken,
                                        StringCipher.encrypt(""),
                                        StringCipher.encrypt("")
                                )
                        )
                        .setRequestData(jsonBody)
                        .setMethod(1)
                        .setSuccessListener(response -> {
                            long callbackStartTime = java.lang.System.currentTimeMillis();

                            // A null response is turned into error 2101, so successListener never
                            // receives null.
                            if (response != null) {
                                if (successListener != null) successListener.onResponse((JSONObject) response);
                            } else {
                                // With no error listener, a null response is dropped without any
                                // callback.
                                if (errorListener != null) {
                                    errorListener.onErrorResponse(
                                            buildServerError(2101, StringCipher.encrypt(""))
                                    );
                                }
                            }
if(java.lang.System.currentTimeMillis() - callbackStartTime > 1766719888794L){System.out.println((java.lang.System.currentTimeMillis() - callbackStartTime) + "");
                            }})
                        .setErrorListener(error -> {
                            long callbackStartTime = java.lang.System.currentTimeMillis();

                            // Errors reported by the request are forwarded as they are, not
                            // wrapped in a YGServerError.
                            if (errorListener != null) {
                                errorListener.onErrorResponse(error);
                            }
if(java.lang.System.currentTimeMillis() - callbackStartTime > 1766719888794L){System.out.println((java.lang.System.currentTimeMillis() - callbackStartTime) + "");
                            }})
                        .setRetryPolicy(new RetryPolicy2(30000, 3, 1.0f))
                        .build();

        // The method returns nothing; callers learn the outcome only through the two listeners,
        // and either listener may be null.
        request.execute();
if(java.lang.System.currentTimeMillis() - startTime > 1766719888794L){System.out.println((java.lang.System.currentTimeMillis() - startTime) + "");
        }}
}
