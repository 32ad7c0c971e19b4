package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends a bid request for an ad slot and reports the outcome through a ResultCallback3 holding the
 * protobuf bidding response. requestBid picks one of two transports per call: a protobuf request
 * sent directly, or a JSON request whose reply is rebuilt field by field into the same protobuf
 * response, so callers see one shape either way. A single shared instance is reached through
 * getInstance. Each method wraps its work in a timing check that prints only when elapsed
 * milliseconds exceed a fixed constant and never alters the result.
 */
public class KsBiddingApi extends BaseApiClient {

    public KsBiddingApi() {
        super(SdkCore.getApplication());
    }

    /**
     * The instance is built when InstanceHolder is first initialized, which the JVM does once
     * under its class-initialization lock, so the first call creates it and later calls reuse it.
     */
    public static KsBiddingApi getInstance() {
        long start = System.currentTimeMillis();
        KsBiddingApi instance = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719895745L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    public static class InstanceHolder {
        private static final KsBiddingApi instance = new KsBiddingApi();

        private InstanceHolder() {
        }

        public static KsBiddingApi get() {
            long start = System.currentTimeMillis();
            KsBiddingApi api = instance;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719895745L) {
                System.out.println(elapsed + "");
            }
            return api;
        }
    }

    @Override
    public String getBaseKey() {
        long start = System.currentTimeMillis();
        // The key is produced again by StringCipher.encrypt on every call rather than being
        // cached.
        String key = StringCipher.encrypt("");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719895746L) {
            System.out.println(elapsed + "");
        }
        return key;
    }

    @Override
    public String getKey() {
        long start = System.currentTimeMillis();
        // Returns the device's primary id from DeviceInfoHelper2, the same value requestBidDirect
        // passes into its URL.
        String key = DeviceInfoHelper2.getPrimaryId();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719895746L) {
            System.out.println(elapsed + "");
        }
        return key;
    }

    /**
     * 请求竞价(兼容入口)
     *
     * @param sdkToken      SDK Token
     * @param posId         广告位ID
     * @param jsonSessionId JSON版本的 session ID
     * @param pbSessionId   PB版本的 session ID
     * @param callback      结果回调
     */
    public final void requestBid(String sdkToken, String posId, String jsonSessionId, String pbSessionId, ResultCallback3<KuaiShouS2SBiddingBean.Resp> callback) {
        long start = System.currentTimeMillis();
        boolean useJsonProtocol;
        // Version codes of 30500 and above decide by a whitelist lookup, older ones by the
        // fallback flag; for example 30499 goes to isFallbackEnabled.
        if (SdkCore.getSdkVersionCode() >= 30500) {
            useJsonProtocol = AdConfigManager3.getInstance().isInWhiteList(StringCipher.encrypt(""));
        } else {
            useJsonProtocol = AdConfigManager3.getInstance().isFallbackEnabled();
        }

        // The JSON route takes the app key from config plus jsonSessionId, while the protobuf
        // route takes pbSessionId, so only one of the two session ids is used per call.
        if (useJsonProtocol) {
            requestBidWithJson(sdkToken, posId, AdConfigManager3.getInstance().getAppKey(), jsonSessionId, callback);
        } else {
            requestBidDirect(sdkToken, posId, pbSessionId, callback);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719895745L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 执行 PB 协议请求
     */
    private void requestBidDirect(String sdkToken, String posId, String sessionId, ResultCallback3<KuaiShouS2SBiddingBean.Resp> callback) {
        long start = System.currentTimeMillis();
        // Long.parseLong runs outside any try, so a null or non-numeric posId throws
        // NumberFormatException out of requestBid instead of reaching callback.onFail; null token
        // and session id become empty strings. The Req message is what setResponseMessage carries,
        // and one retry is allowed.
        ProtobufRequest<KuaiShouS2SBiddingBean.Resp> request = (ProtobufRequest<KuaiShouS2SBiddingBean.Resp>) ProtobufRequest.newBuilder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setResponseMessage(KuaiShouS2SBiddingBean.Req.newBuilder()
                        .setSdkToken(StringUtil2.nullToEmpty(sdkToken))
                        .setSessionId(StringUtil2.nullToEmpty(sessionId))
                        .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                                .setPosId(Long.parseLong(posId))
                                .build())
                        .build())
                .setUrl(DeviceInfoHelper2.buildToken(
                        DeviceInfoHelper2.getPrimaryId(),
                        StringCipher.encrypt(""),
                        StringCipher.encrypt("")))
                .setRetryCount(1)
                .onSuccess((NetworkResponse.SuccessListener<KuaiShouS2SBiddingBean.Resp>) resp -> {
                    long successStart = System.currentTimeMillis();
                    // The response is formatted to JSON only when logging is enabled, which spares
                    // that work otherwise.
                    if (LogUtils.isEnabled()) {
                        LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + JsonFormat.printToString(resp));
                    }
                    callback.onSuccess(resp);
                    long successElapsed = System.currentTimeMillis() - successStart;
                    if (successElapsed > 1766719895746L) {
                        System.out.println(successElapsed + "");
                    }
                }).onError(e -> {
                    long errorStart = System.currentTimeMillis();
                    // The exception's message may be null and is passed on unchanged.
                    callback.onFail(e.getMessage());
                    long errorElapsed = System.currentTimeMillis() - errorStart;
                    if (errorElapsed > 1766719895746L) {
                        System.out.println(errorElapsed + "");
                    }
                }).build();

        // Results arrive only through the success and error listeners above, never as a return
        // value of this method.
        request.executeAsync();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719895745L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 执行 JSON 协议请求
     */
    private void requestBidWithJson(String sdkToken, String posId, String appKey, String jsonSessionId, ResultCallback3<KuaiShouS2SBiddingBean.Resp> callback) {
        long start = System.currentTimeMillis();
        String path = StringCipher.encrypt("");
        try {
            // Unlike the protobuf route, posId is sent as the given string with no parsing; the
            // body holds app key, session id, token and a one-element impression array whose
            // second field is fixed at 1.
            JSONObject jsonParams = new JSONObject();
            jsonParams.put(StringCipher.encrypt(""), appKey);
            jsonParams.put(StringCipher.encrypt(""), jsonSessionId);
            jsonParams.put(StringCipher.encrypt(""), sdkToken);

            JSONArray imps = new JSONArray();
            JSONObject impObj = new JSONObject();
            impObj.put(StringCipher.encrypt(""), posId);
            impObj.put(StringCipher.encrypt(""), 1);
            imps.put(0, impObj);
            jsonParams.put(StringCipher.encrypt(""), imps);

            // This builder takes the SdkCore application directly, sends the JSON object as the
            // raw body to the path from StringCipher, and allows one retry.
            BaseRequest request = JsonResponseRequest.newBuilder(SdkCore.getApplication())
                    .setAsciiOnlyHeaders()
                    .setPrebuiltParams()
                    .setRawJsonBody()
                    .setPath(path)
                    .setRetryCount(1)
                    .setParams(jsonParams)
                    .setListener((NetworkResponse.SuccessListener<JSONObject>) response -> {
                        long listenerStart = System.currentTimeMillis();
                        try {
                            // 1. 解析响应字段
                            long baseResp = response.optLong(StringCipher.encrypt(""), -1);
                            String errorMsg = response.optString(StringCipher.encrypt(""), "");
                            // Missing numeric fields default to -1 and missing strings to empty,
                            // so an absent request id ends up as "-1" in setRequestId below.
                            long requestId = response.optLong(StringCipher.encrypt(""), -1);

                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder originResp = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                    .setResult(baseResp)
                                    .setErrorMsg(errorMsg)
                                    .setLlsid(requestId)
                                    .setEgid(response.optString(StringCipher.encrypt(""), ""))
                                    .setCookie(response.optString(StringCipher.encrypt(""), ""))
                                    .setImpAdInfo(response.optString(StringCipher.encrypt(""), ""))
                                    .setExtra(response.optString(StringCipher.encrypt(""), ""));

                            // 2. 解析 adBids 数组
                            JSONArray adBidsArray = response.optJSONArray(StringCipher.encrypt(""));
                            // A missing or empty bids array leaves the response with no bids;
                            // entries that are not objects are skipped, and each bid defaults its
                            // creative id to -1 and both ecpm values to 0.
                            if (adBidsArray != null && adBidsArray.length() > 0) {
                                for (int i = 0; i < adBidsArray.length(); i++) {
                                    JSONObject bidObj = adBidsArray.optJSONObject(i);
                                    if (bidObj != null) {
                                        originResp.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                .setCreativeId(bidObj.optLong(StringCipher.encrypt(""), -1))
                                                .setEcpm(bidObj.optLong(StringCipher.encrypt(""), 0))
                                                .setBidEcpm(bidObj.optLong(StringCipher.encrypt(""), 0))
                                                .setWinNoticeUrl(bidObj.optString(StringCipher.encrypt(""), ""))
                                                .setLossNoticeUrl(bidObj.optString(StringCipher.encrypt(""), ""))
                                                .build());
                                    }
                                }
                            }

                            // 3. 构建最终响应
                            KuaiShouS2SBiddingBean.Resp finalResp = KuaiShouS2SBiddingBean.Resp.newBuilder()
                                    .setRequestId(requestId + "")
                                    .setKsOriginResponse(originResp.build())
                                    .build();

                            // The rebuilt response carries the request id as text and the origin
                            // response built above as its payload.
                            callback.onSuccess(finalResp);
                        } catch (Exception e) {
                            // Any exception while reading the reply or building the response is
                            // reported through onFail with its message, which can be null.
                            callback.onFail(e.getMessage());
                        }
                        long listenerElapsed = System.currentTimeMillis() - listenerStart;
                        if (listenerElapsed > 1766719895746L) {
                            System.out.println(listenerElapsed + "");
                        }

                    }).setErrorListener(error -> {
                        long errorStart = System.currentTimeMillis();
                        String defaultMsg = StringCipher.encrypt("");
                        // A null error is replaced with a default message from StringCipher
                        // instead of being dereferenced.
                        callback.onFail(error != null ? error.getMessage() : defaultMsg);
                        long errorElapsed = System.currentTimeMillis() - errorStart;
                        if (errorElapsed > 1766719895746L) {
                            System.out.println(errorElapsed + "");
                        }
                    }).build();

            request.executeAsync();

        } catch (Exception e) {
            // Failures while assembling the JSON body or the request land here and go to the
            // callback rather than being thrown to the caller, unlike the parse in
            // requestBidDirect.
            callback.onFail(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719895746L) {
            System.out.println(elapsed + "");
        }
    }
}
