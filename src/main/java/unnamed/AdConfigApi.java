/*
 * Builds and sends the SDK's ad configuration and reporting requests. Each endpoint URL comes from
 * processWithOtherKey, which joins the device's primary id, the key from getBaseKey and a path
 * segment chosen by whether the SDK config is in debug mode. requestConfigAsync hands
 * requestAdConfig to TaskExecutor; that method fills a protobuf AdConfigRequest from the CueStyle,
 * shared caches and process-wide sets, posts it, and turns the reply into a PositionConfigBean.
 * The other public methods post JSON bodies with a 15-second timeout and three retries, and send
 * failures to the caller's error listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdConfigApi extends BaseApiClient {

    private static final String tag = StringCipher.encrypt("");

    public AdConfigApi(Context context) {
        super(context);
    }

    /**
     * Runs on whatever thread calls it; requestConfigAsync is the public path that moves it onto
     * TaskExecutor. Besides sending the request, it records the line index and position in
     * SynchronizedSets, so a later call for the same values reports them as no longer first.
     */
    private void requestAdConfig(CueStyle request, NetworkResponse.SuccessListener<PositionConfigBean> listener, NetworkResponse.ErrorListener errorListener) {
long startTime = System.currentTimeMillis();

        boolean isTestUrl = SdkCore.getConfig().isDebugMode();

        // Debug mode changes only the path segment; the device id and base key parts are added by
        // processWithOtherKey in both cases.
        String posConfigURl = processWithOtherKey(isTestUrl ? StringCipher.encrypt("") : StringCipher.encrypt(""));
        // getLanguage supplies the position and is also the key for every cache and set lookup
        // below, getText the session id and getMode the real-time bid type; null strings become
        // empty because protobuf string setters reject null.
        AdConfigProto.AdConfigRequest.Builder configRequest = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(StringUtil2.nullToEmpty(request.getLanguage()))
                .setSessionId(StringUtil2.nullToEmpty(request.getText()))
                .setRealtimeBid(true) // 请求实时竞价
                .setNetworkType(StringUtil2.nullToEmpty(NetworkTypeHelper.getNetworkName(SdkCore.getApplication())))
                .setOperationCount((int) CounterStore.getInstance2().getCount())
                .setRealTimeBidType(request.getMode());
        // A previous strategy id is sent only when AdConfigCache has this position registered;
        // otherwise the field stays unset and a level-2 debug line is logged instead.
        if (AdConfigCache.isRegistered(request.getLanguage())) {
            configRequest.setPreStgId(StringUtil2.nullToEmpty(AdConfigCache.getAvailableStgId(request.getLanguage())));
        } else {
            LogUtils.debugAtLevel(StringCipher.encrypt("") + request.getLanguage(), StringCipher.encrypt("") + request.getLanguage() + StringCipher.encrypt(""), 2);
        }

        // 开启竞价开关
        ResultBundle.ResultData resultData = ResultBundle.getResultData(StringCipher.encrypt(""));
        // Bid support is flagged only when result data exists and its versionCode is at least 220;
        // with no data the field keeps its protobuf default.
        if (null != resultData && resultData.versionCode >= 220) {
            configRequest.setBidSupport(true);// Request检测支持竞价
        }

        // A layer of zero or below leaves stgType unset.
        if (request.getLayer() > 0) {
            configRequest.setStgType(request.getLayer());
        }
        // 设置缓存价格
        if (request.getSize() != null) {
            // Cache price and the ecpm map are copied only when non-null; putAllMaxBidEcpmMap
            // merges the entries into the request's map.
            configRequest.setCachePrice(request.getSize());
        }
        // 设置参与竞价的ecpm
        if (request.getMetrics() != null) {
            configRequest.putAllMaxBidEcpmMap(request.getMetrics());
        }

        // 自定义参数
        if (AdLoadController.TimedAdFacade.isLoaded()) {
            // Custom tags are attached only after TimedAdFacade reports it is loaded.
            configRequest.putAllCustomTagMap(AdLoadController.TimedAdFacade.getExtras());
        }

        // 标记是否首次请求该广告位类型
        if ( request.getLineIndex() > 0 ) {
            boolean isRegistered = SynchronizedSets.containsInt(request.getLineIndex());
            configRequest.setFirstAdPositionType(isRegistered ? 0 : 1);
            SynchronizedSets.addInt(request.getLineIndex());
        }
        configRequest.setFirstSessionId(StringUtil2.nullToEmpty(AdConfigCache.getSessionId()));

        // The same first-time rule keyed by position; the string is added only when it was not
        // present yet, and the flag is sent either way.
        boolean isRegistered = SynchronizedSets.containsString(request.getLanguage());
        int isFirst = isRegistered ? 0 : 1;
        if (!isRegistered){
            SynchronizedSets.addString(request.getLanguage());
        }
        configRequest.setFirstAdPosId(isFirst);

        // A retry policy is built only when AdConfigManager2 allows ads for this position. The
        // timeout starts at 5000 ms and is replaced by the bundle's presetStrategyTimeout when
        // that is positive, so a value of 3000 gives a 3000 ms timeout with zero retries and a 1.0
        // backoff.
        RetryPolicy2 retryPolicy = null;
        if (AdConfigManager2.getInstance().isAdAllowed(request.getLanguage())) {
            AdConfig2 adConfigBundle = AdConfigCache.getAdConfigBundle();
            int timeout = 5000;
            if (adConfigBundle != null) {
                int presetStrategyTimeout = adConfigBundle.presetStrategyTimeout;
                if (presetStrategyTimeout > 0) {
                    timeout = presetStrategyTimeout;
                }
            }
            retryPolicy = new RetryPolicy2(timeout,
                    0, 1.0f);
        }
        // The reply is cast to AdConfigResp and converted only when a listener was given; with a
        // null listener the response is not parsed.
        ProtobufRequest<AdConfigProto.AdConfigResp> protobufRequest = (ProtobufRequest<AdConfigProto.AdConfigResp>) ProtobufRequest.newBuilder(SdkCore.getApplication(),
                AdConfigProto.AdConfigResp.getDefaultInstance())
                .setResponseMessage(configRequest.build())
                .setUrl(posConfigURl)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(response -> {
                    long parseStart = System.currentTimeMillis();
                    if (listener != null) {
                        PositionConfigBean config = ConfigConverter.toPositionConfig((AdConfigProto.AdConfigResp) response);
                        listener.onResponse(config);
                    }
                    long parseEnd = System.currentTimeMillis();
                    if (parseEnd - parseStart > 1766719888635L) {
                        System.out.println((parseEnd - parseStart) + "");
                    }
                })
                .setErrorListener(errorListener)
                .build();
        // executeAsync returns at once; the success or error listener fires later from the request
        // callbacks.
        protobufRequest.executeAsync();


long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1766719888635L) {
System.out.println((endTime - startTime) + "");
    }
}

    @Override
    public String getBaseKey() {
long startTime = System.currentTimeMillis();

        // Fixed key that processWithOtherKey joins into every URL this class builds.
        String posConfigURl = StringCipher.encrypt("");

        long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1766719888635L) {
System.out.println((endTime - startTime) + "");
    }
        return posConfigURl;
}

    /**
     * Posts an empty JSON object to its own endpoint. No JSON is written, so there is no catch
     * block, and any result or error goes straight to the given listeners.
     */
    public void requestJson(NetworkResponse.SuccessListener<JSONObject> listener, NetworkResponse.ErrorListener errorListener) {
long startTime = System.currentTimeMillis();

        boolean isTestUrl = SdkCore.getConfig().isDebugMode();
        String postConfigReportURl = processWithOtherKey(isTestUrl ? StringCipher.encrypt("") : StringCipher.encrypt(""));
        JsonApiRequest.Builder jsonApiRu = (JsonApiRequest.Builder) JsonResponseRequest.newBuilder(SdkCore.getApplication())
                .setUrl(postConfigReportURl)
                .setJsonParams(new JSONObject())
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new RetryPolicy2(15 * 1000, 3, 1.0f));
        JsonApiRequest request = (JsonApiRequest) jsonApiRu.build();
        request.executeAsync();

long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1766719888635L) {
System.out.println((endTime - startTime) + "");
    }
    }

    /**
     * Same request shape as requestJson: an empty JSON body with a 15-second timeout and three
     * retries, sent to its own path segment.
     */
    public void requestAdInfo(NetworkResponse.SuccessListener<JSONObject> listener, NetworkResponse.ErrorListener errorListener) {
long startTime = System.currentTimeMillis();

        boolean isTestUrl = SdkCore.getConfig().isDebugMode();
        String postConfigReportURl = processWithOtherKey(isTestUrl ? StringCipher.encrypt("") : StringCipher.encrypt(""));
        JsonApiRequest.Builder jsonApiRu = (JsonApiRequest.Builder) JsonResponseRequest.newBuilder(SdkCore.getApplication())
                .setUrl(postConfigReportURl)
                .setJsonParams(new JSONObject())
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new RetryPolicy2(15 * 1000, 3, 1.0f));
        JsonApiRequest request = (JsonApiRequest) jsonApiRu.build();
        request.executeAsync();

long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1766719888635L) {
System.out.println((endTime - startTime) + "");
    }
    }

    /**
     * Combines the primary device id, getBaseKey and the given segment through buildToken; every
     * request method here uses the result as its URL.
     */
    @Override
    public String processWithOtherKey(String pathSegment) {
long startTime = System.currentTimeMillis();


        String appKey = DeviceInfoHelper2.getPrimaryId();
        String urlKey = getBaseKey();
        String fullUrl = DeviceInfoHelper2.buildToken(appKey, urlKey, pathSegment);

long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1766719888635L) {
System.out.println((endTime - startTime) + "");
    }

        return fullUrl;
    }

    /**
     * Sends the position and ecpm with network type and operation count. A failure while building
     * the body is wrapped in a VolleyError and delivered on the calling thread, so errorListener
     * must be non-null here because the catch block calls it directly.
     */
    public void postBidParams(String adPosition, String ecpm, NetworkResponse.SuccessListener<JSONObject> listener, NetworkResponse.ErrorListener errorListener) {
long startTime = System.currentTimeMillis();

        boolean isTestUrl = SdkCore.getConfig().isDebugMode();
        String postConfigReportURl = processWithOtherKey(isTestUrl ? StringCipher.encrypt("") : StringCipher.encrypt(""));
        try {
            JSONObject requestParam = new JSONObject();
            requestParam.put(StringCipher.encrypt(""), adPosition);
            requestParam.put(StringCipher.encrypt(""), ecpm);
            requestParam.put(StringCipher.encrypt(""), NetworkTypeHelper.getNetworkName(SdkCore.getApplication()));
            requestParam.put(StringCipher.encrypt(""), CounterStore.getInstance2().getCount());  // 运营次数
            // Same rule as the protobuf request: the strategy id goes in only for a registered
            // position, otherwise a debug line is logged.
            if (AdConfigCache.isRegistered(adPosition)) {
                requestParam.put(StringCipher.encrypt(""), AdConfigCache.getAvailableStgId(adPosition));
            } else {
                LogUtils.debugAtLevel(StringCipher.encrypt("") + adPosition, StringCipher.encrypt("") + adPosition + StringCipher.encrypt(""), 2);
            }

            // 检测支持竞价
            ResultBundle.ResultData resultData = ResultBundle.getResultData(StringCipher.encrypt(""));
            // Adds the bid-support key only when result data exists and its versionCode is at
            // least 220, matching requestAdConfig.
            if (null != resultData && resultData.versionCode >= 220) {
                requestParam.put(StringCipher.encrypt(""), true);// Request检测支持竞价
            }

            JsonApiRequest.Builder jsonApiRu = (JsonApiRequest.Builder) JsonResponseRequest.newBuilder(SdkCore.getApplication())
                    .setUrl(postConfigReportURl)
                    .setJsonParams(requestParam)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy2(15 * 1000, 3, 1.0f));
            JsonApiRequest request = (JsonApiRequest) jsonApiRu.build();
            request.executeAsync();
        } catch (Exception e) {
            VolleyError volleyError = new VolleyError(e);
            errorListener.onErrorResponse(volleyError);
        }

long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1766719888635L) {
System.out.println((endTime - startTime) + "");
    }
    }

    /**
     * Returns right away; the whole request build, including the SynchronizedSets updates, happens
     * on the TaskExecutor thread.
     */
    public void requestConfigAsync(CueStyle request, NetworkResponse.SuccessListener<PositionConfigBean> listener, NetworkResponse.ErrorListener errorListener) {
long startTime = System.currentTimeMillis();

TaskExecutor.runAsync(() -> { requestAdConfig(request, listener, errorListener); });

long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1766719888635L) {
System.out.println((endTime - startTime) + "");
    }
    }


    /**
     * TimedAdFacade writes its config into postParam before the operation count is added. That
     * call sits outside the try block, so only failures from the count onward reach errorListener
     * as a VolleyError.
     */
    public void postConfigReport(NetworkResponse.SuccessListener<JSONObject> listener, NetworkResponse.ErrorListener errorListener) {
long startTime = System.currentTimeMillis();

        boolean isTestUrl = SdkCore.getConfig().isDebugMode();
        String postUrl = processWithOtherKey(isTestUrl ? StringCipher.encrypt("") : StringCipher.encrypt(""));
        JSONObject postParam = new JSONObject();
        // 自定义参数
        if (AdLoadController.TimedAdFacade.isLoaded()) {
            AdLoadController.TimedAdFacade.applyConfig(postParam);
        }
        try {
            postParam.put(StringCipher.encrypt(""), CounterStore.getInstance2().getCount());
            JsonApiRequest.Builder jsonApiRu = (JsonApiRequest.Builder) JsonResponseRequest.newBuilder(SdkCore.getApplication())
                    .setUrl(postUrl)
                    .setJsonParams(postParam)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy2(15 * 1000, 3, 1.0f));
            JsonApiRequest request = (JsonApiRequest) jsonApiRu.build();
            request.executeAsync();
        } catch (Exception e) {
            VolleyError volleyError = new VolleyError(e);
            errorListener.onErrorResponse(volleyError);
        }

long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1766719888635L) {
System.out.println((endTime - startTime) + "");
    }

    }
}
