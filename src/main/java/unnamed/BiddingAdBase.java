/*
 * Runs a server-side bid for one ad slot through the KsAdSDK and turns the answer into either a
 * priced win or a failure. startBidding gets a bid token from the SDK load manager for a scene
 * built from posId, sends it with KsBiddingApi, and handleResponse either stores the rebuilt
 * response as JSON in bidResponse and calls applyBidResult, or posts a failure. buildSceneBuilder
 * reads bidResponse, so a scene built after a successful bid carries that response while the token
 * request's scene does not. Failures are handled on the main thread and passed on at most once,
 * guarded by resultSent. onWinSuccess and onLoseSuccess fill placeholders in the notice URLs and
 * send them asynchronously.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 竞价广告基类
 */
public abstract class BiddingAdBase extends AbstractBiddingLoader {

    /**
     * JSON text of the response rebuilt in handleResponse; stays null until a bid succeeds, and
     * buildSceneBuilder attaches it to the scene only when non-empty.
     */
    public String bidResponse;

    /** The bid's outcome has been passed on (a second answer is dropped). */
    private boolean resultSent;

    public BiddingAdBase(Context pContext, AdProvider pAdLoadListener, PositionConfigBean.PositionConfigItem pPositionConfigItem, AdListener listener,  ViewParams pAdContainer, String ecpmType) {
        super(pContext, pAdLoadListener, pPositionConfigItem, listener, pAdContainer, ecpmType);
    }

    @Override
    public void startBidding() {
        if (isEnabledForBidding()) {
            String bidToken = getBidRequestToken2();
            // 获取token
            if (TextUtils.isEmpty(bidToken)) {
                // No token, including when the SDK load manager is absent, fails at once with code
                // 504 and sends no network request.
                postOnMainThread(String.valueOf(504), StringDecoder.decode(""));
                return;
            }
            // 获取参数
            String extra = getMediaExtra();
            // 发送竞价请求
            KsBiddingApi.getInstance().requestBid(bidToken, posId, appId, extra, new BidCallback<KuaiShouS2SBiddingBean.Resp>() {
                @Override
                public void onSuccess(@Nullable KuaiShouS2SBiddingBean.Resp resp) {
                    handleResponse(resp);
                }

                @Override
                public void onFail(@NonNull String message) {
                    // Transport failures are reported with code 510 and the callback's message.
                    notifyBidFailure(BiddingAdBase.this, String.valueOf(510), message);
                }

                public void handleResponse(@Nullable KuaiShouS2SBiddingBean.Resp resp) {
                    // 处理响应
                    if (resp == null) {
                        // A null response body counts as a failure with code 512.
                        notifyBidFailure(BiddingAdBase.this, String.valueOf(512), StringDecoder.decode(""));
                        return;
                    }
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                    String errorCode = String.valueOf(ksOriginResponse.getResult());
                    String errorMsg = ksOriginResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBids = ksOriginResponse.getAdBidsList();
                    // Only result 1 with at least one bid counts as a win, and only the first bid
                    // is used; anything else falls through to the failure path with the response's
                    // own result code and message.
                    if (ksOriginResponse.getResult() == 1L && !adBids.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids adBid = adBids.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(adBid.getBidEcpm()))) {//成功
                            String winNoticeUrl = adBid.getWinNoticeUrl();
                            long bidEcpm = adBid.getEcpm();
                            // 替换出价
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                // The placeholder in the win notice URL is replaced with the bid's
                                // ecpm before the URL is stored and sent.
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(""), String.valueOf(bidEcpm));
                            }
                            try {
                                // 构建完整的响应对象
                                KuaiShouS2SBiddingBean.KsOriginResponse response = ksOriginResponse.toBuilder()
                                        .setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder()
                                                .setBidEcpm(bidEcpm)
                                                .setWinNoticeUrl(winNoticeUrl).build()).build();
                                // The response is rebuilt with the first bid's bidEcpm set to its
                                // ecpm and its updated win URL, then printed as JSON; this is the
                                // text later passed to the scene builder.
                                bidResponse = JsonFormat.printToString(response);
                                // ecpm is divided by 100, so an ecpm of 1234 gives a bid price of
                                // 12.34.
                                Double bidPrice = adBid.getEcpm() / 100.0;
                                notifyBidSuccess(BiddingAdBase.this, bidResponse, bidPrice, winNoticeUrl, adBid.getLossNoticeUrl());
                                return;
                            } catch (Exception e) {
                                // If building or printing the response throws, the bid is reported
                                // as failed with code 512 instead of succeeding.
                                errorCode = String.valueOf(512);
                                errorMsg = StringDecoder.decode("");
                            }
                        }
                    }
                    // 处理错误
                    if (TextUtils.isEmpty(errorCode)) {
                        errorCode = String.valueOf(512);
                    }
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = StringDecoder.decode("");
                    }
                    notifyBidFailure(BiddingAdBase.this, errorCode, errorMsg);
                }
            });
        } else {
            // When bidding is not enabled, no request is sent and the loader is told the bid is
            // over.
            onBidFinished();
        }
    }

    /**
     * 是否可以请求竞价
     */
    @Override
    public boolean isReady() {
        return isEnabledForBidding();
    }

    /**
     * 获取经过计算的最终价格
     */
    @Override
    public int computeFinalPrice() {
        // Math.random() * 5 + 1 lies in [1, 6), so the floor is a whole number from 1 to 5, giving
        // a cut of 0.01 to 0.05.
        double randomDiff = Math.floor(Math.random() * 5.0 + 1.0);
        double differAmount = 0.01 * randomDiff;
        //出价减去1-5分的随机
        double resultPrice = BigDecimal.valueOf(getBidPrice() - differAmount).multiply(BigDecimal.valueOf(100)).intValue();
        //不会低于0分
        return Math.max(0, (int) resultPrice);
    }

    /**
     * 构建快手广告场景
     */
    public KsScene.Builder buildSceneBuilder() {
        // posId must parse as a long; otherwise Long.parseLong throws NumberFormatException.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(posId));
        Map<String, String> rewardExtraData = new HashMap<>();
        // The reward callback extra data carries the ad id and the request id under two fixed
        // keys.
        rewardExtraData.put(StringDecoder.decode(""), getAdId());
        rewardExtraData.put(StringDecoder.decode(""), getRequestId());
        builder.rewardCallbackExtraData(rewardExtraData);
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }

    private String getBidRequestToken2() {
        if (KsAdSDK.getLoadManager() == null) {
            // A null token here makes startBidding fail with code 504.
            return null;
        }
        return KsAdSDK.getLoadManager().getBidRequestToken(buildSceneBuilder().build());
    }

    @Override
    public void onWinSuccess() {
        // 广告竞胜时上报竞胜通知
        if (winUrl != null) {
            // Two placeholders in the win URL are replaced, one with this ad's bid price and one
            // with winPrice.
            double newPrice = getBidPrice();
            String newWinUrl = winUrl.replace(StringDecoder.decode(""), String.valueOf(newPrice))
                    .replace(StringDecoder.decode(""), String.valueOf(winPrice));
            LogUtils.debug(logTag + StringDecoder.decode(""), StringDecoder.decode("") + newPrice
                    + StringDecoder.decode("") + winPrice + newWinUrl);
            // The notice is sent fire-and-forget; success and error only produce debug logs.
            JsonApiRequest jsonApiRequest = (JsonApiRequest) ObservableFactory.create(SdkCore.getApplication())
                    .withBody(newWinUrl)
                    .onSuccess(result -> {
                        reportEvent(result);
                    })
                    .onError(error -> {
                        reportLoadError(error);
                    }).subscribe();
            jsonApiRequest.executeAsync();
        }
    }

    private void reportEvent(String s) {
        LogUtils.debug(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void reportLoadError(VolleyError error) {
        LogUtils.debug(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void onLoseSuccess() {
        // 广告竞败时上报竞败通知
        if (lossUrl != null) {
            // With no winner the adapter type is treated as an empty string, which getStatusCode
            // maps to 2 unless it matches its one constant.
            String winAdapter = winner != null ? winner.getSource().getSourceType() : "";
            int roomCode = getStatusCode(winAdapter);
            String roomStr = StringDecoder.decode("");
            // The extra replacement text is resolved only for code 2; for code 1 the default
            // decoded constant is kept.
            if (roomCode == 2) {
                roomStr = resolveReplacement(winAdapter);
            }
            // Three placeholders in the loss URL are filled with lossPrice, the status code and
            // the replacement text, in that order.
            String newLossUrl = lossUrl.replace(StringDecoder.decode(""), String.valueOf(lossPrice))
                    .replace(StringDecoder.decode(""), String.valueOf(roomCode)).replace(StringDecoder.decode(""), roomStr);
            LogUtils.debug(logTag + StringDecoder.decode(""), StringDecoder.decode("") + lossUrl);
            LogUtils.debug(logTag + StringDecoder.decode(""), StringDecoder.decode("") + lossPrice + StringDecoder.decode("") + roomCode + StringDecoder.decode("") + roomStr);
            LogUtils.debug(logTag + StringDecoder.decode(""), StringDecoder.decode("") + newLossUrl);
            JsonApiRequest jsonApiRequest = (JsonApiRequest) ObservableFactory.create(SdkCore.getApplication())
                    .withBody(newLossUrl)
                    .onSuccess(result -> {
                        reportLoadSuccess(result);
                    })
                    .onError(error -> {
                        reportNetworkError(error);
                    }).subscribe();
            jsonApiRequest.executeAsync();
        }
    }

    /**
     * Maps the winning adapter type to one of three fixed strings, with a fourth as the default
     * for any other type.
     */
    private String resolveReplacement(String winAdapter) {
        if (StringDecoder.decode("").equals(winAdapter)) {
            return StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(winAdapter)) {
            return StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(winAdapter)) {
            return StringDecoder.decode("");
        } else {
            return StringDecoder.decode("");
        }
    }

    /**
     * Returns 1 for one specific adapter type and 2 for every other value, including an empty one.
     */
    private int getStatusCode(String winAdapter) {
        if (StringDecoder.decode("").equals(winAdapter)) {
            return 1;
        } else {
            return 2;
        }
    }

    private void reportLoadSuccess(String s) {
        LogUtils.debug(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void reportNetworkError(VolleyError error) {
        LogUtils.debug(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public void setExtraData(Map<String, Object> pExtraData) {
        // A null map or a missing or null value leaves adExtraInfo unchanged; otherwise the value
        // is stored through toString.
        if (pExtraData != null) {
            Object extraObj = pExtraData.get(StringDecoder.decode(""));
            if (extraObj != null) {
                adExtraInfo.setExtraValue(extraObj.toString());
            }
        }

    }

    @Override
    public boolean isSupported() {
        // Always true, whatever the configuration.
        return true;
    }

    /**
     * 执行竞价失败
     */
    public static void notifyBidFailure(BiddingAdBase bidAd, String errorCode, String errorMsg) {
        // Failures are not handled on the caller's thread but posted to the main thread first.
        bidAd.postOnMainThread(errorCode, errorMsg);
    }

    /**
     * 执行竞价成功
     */
    public static void notifyBidSuccess(BiddingAdBase bidAd, String bidResponse, Double bidPrice, String winUrl, String lossUrl) {
        // Success is applied directly on the calling thread, unlike failure.
        bidAd.applyBidResult(bidResponse, bidPrice, winUrl, lossUrl);
    }

    /**
     * 回调竞价失败
     */
    private void postOnMainThread(@NonNull String errorCode, @NonNull String errorMsg) {
        // Reaching dispatchResult only through the main thread keeps the resultSent check and the
        // failure callbacks on one thread.
        ThreadPoster.runOnMainThread(() -> dispatchResult(errorCode, errorMsg));
    }

    /**
     * 执行竞价结果
     */
    private void dispatchResult(@NonNull String errorCode, @NonNull String errorMsg) {
        // Only the first failure is passed on; later calls return here once resultSent is set.
        if (resultSent) {
            return;
        }
        markResultSent();
        sendBidResult(errorCode + StringDecoder.decode("") + errorMsg);

        // After a failed bid the loss notice path also runs, which sends only when lossUrl is set.
        onLoseSuccess();
    }

    private void markResultSent() {
        resultSent = true;
    }

    /** A bid that did not come through ends the load as failed, with its reason. */
    private void sendBidResult(String message) {
        reportLoadError(message);
        notifyFailure();
    }

    /**
     * 检测快手竞价SDK是否可用
     */
    public void runIfSdkReady(Runnable pRunnable) {
        if (KsAdSDK.getLoadManager() == null) {
            // Setting resultSent here means any later failure from dispatchResult is ignored,
            // since this one has already been reported.
            markResultSent();
            sendBidResult(StringDecoder.decode(""));
        } else {
            pRunnable.run();
        }
    }

    @Override
    public void applyBidResponse() {
        AdInfo adInfo;
        try {
            // Any Throwable from getAdData or the cast to AdInfo is logged and ends the method
            // without touching adExtraInfo.
            adInfo = (AdInfo) getAdData();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            LogUtils.error(null, StringDecoder.decode(""));
            return;
        }
        if (adInfo != null) {
            AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
            if (adBaseInfo != null) {
                // When appName is present it is copied together with corporation and package name;
                // otherwise productName stands in as the app name.
                if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                    adExtraInfo.setAppName(adInfo.adBaseInfo.appName);
                    adExtraInfo.setCorporationName(adInfo.adBaseInfo.corporationName);
                    adExtraInfo.setAppPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    adExtraInfo.setAppName(adInfo.adBaseInfo.productName);
                }
                // The description is copied whenever adBaseInfo exists, whichever name branch ran.
                adExtraInfo.setAdDescription(adInfo.adBaseInfo.adDescription);
            }
        }
    }
}
