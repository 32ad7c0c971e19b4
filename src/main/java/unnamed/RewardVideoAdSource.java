/*
 * Runs server-to-server bidding for GDT reward-video ads and creates the SDK's RewardVideoAD
 * objects for subclasses. startBidding either starts requestBid on a background task or clears
 * sourceId and price and calls onBidFinished. The bid response is handled on the main thread: a
 * usable first bid goes to applyBidResult, and any other outcome goes through loadTemplate, which
 * reports the failure and sends the loss notice. The inherited winUrl and lossUrl hold price,
 * rank, token and level macros; onWinSuccess and fillTemplate fill them in place and send them
 * with async requests. Most paths depend on biddingType, which is read once in the constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class RewardVideoAdSource extends AbstractBiddingLoader {

    /**
     * Read once from AdConfigManager3 when the object is built and never reassigned, so a later
     * config change does not reach this loader. Equality with AdState.BIDDING (1) selects the
     * server-bidding branches in startBidding, reportPrice, canRequestAd, onWinSuccess and
     * fillTemplate.
     */
    public final int biddingType;
    /**
     * Placeholders found in the notice URLs. The price macro is replaced in both winUrl and
     * lossUrl, the rank macro only in winUrl, and the token and level macros only in lossUrl.
     */
    private static final String priceMacro = StringCipher.encrypt("");
    private static final String rankMacro = StringCipher.encrypt("");
    private static final String tokenMacro = StringCipher.encrypt("");
    private static final String levelMacro = StringCipher.encrypt("");
    /**
     * Held weakly so this loader does not keep an Activity alive. getActivity rebuilds it when it
     * is unset or has been cleared.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Calls getActivity during construction, so activityRef is filled before any bid or load
     * starts.
     */
    public RewardVideoAdSource(Context context, AdProvider owner, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, ViewParams adContainer, String serverExtra) {
        super(context, owner, configItem, adListener, adContainer, serverExtra);
        biddingType = AdConfigManager3.getInstance().getBidType();
        getActivity();
    }

    /**
     * Called from onLoseBid with one of two fixed codes, chosen by the winning source's name, and
     * the inherited lossPrice. It is only reached when bidding is enabled and biddingType is not
     * BIDDING.
     */
    public abstract void onPricingFailed(String errorCode, int templateLevel);

    /**
     * Called from onWinBid only when bidding is enabled and canRequestAd is false, that is, when
     * biddingType is not BIDDING.
     */
    public abstract void onBidReady();

    /**
     * Static bridge that lets the anonymous bid callback call applyBidResult on the outer
     * instance. The price it receives has already been divided by 100.
     */
    public static void reportBid(RewardVideoAdSource source, String bidToken, Double bidPrice, String nurl, String lurl) {
        long millis = System.currentTimeMillis();
        source.applyBidResult(bidToken, bidPrice, nurl, lurl);
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Error callback of the win-notice request in onWinSuccess. It logs a fixed text and does not
     * read the error.
     */
    private void logBidError(VolleyError error) {
        long millis = System.currentTimeMillis();
        LogUtils.debug(TAG, StringCipher.encrypt(""));
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Forwards a failure message to reportLoadError. loadTemplate passes the joined code and
     * message here through updateTemplate.
     */
    private void setTemplate(String message) {
        reportLoadError(message);
    }

    /**
     * Forwards to notifyFailure. Both retryBidding and loadTemplate use it to end a failed bid.
     */
    private void clearTemplate() {
        notifyFailure();
    }

    /**
     * Handles a missing buyer id. It reports a fixed load error first and then calls
     * notifyFailure. loadTemplate uses the opposite order.
     */
    private void retryBidding() {
        long millis = System.currentTimeMillis();
        setTemplate(StringCipher.encrypt(""));
        clearTemplate();
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Runs on the background task started by startBidding. Without a GDT buyer id no request is
     * sent: the failure is posted to the main thread and the method returns.
     */
    private void requestBid() {
        long millis = System.currentTimeMillis();
        String gdtExt = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
        if (TextUtils.isEmpty(gdtExt)) {
            ThreadPoster.runOnMainThread(RewardVideoAdSource.this::retryBidding);
            long delta = System.currentTimeMillis() - millis;
            if (delta > 1766719887890L) {
                System.out.println(delta + "");
            }
            return;
        }
        // The first argument comes from getRequestId, which returns the ad source's getAppIdForLog
        // value. The video flag is sent as its decimal string, for example 1 becomes "1".
        GdtBidRequester.getInstance().requestBidding(getRequestId(), slotId, gdtExt, getAppId(), String.valueOf(getVideoFlag()), new ResultCallback3() {
            // The response is cast to GDTS2SBiddingBean.Resp, so the requester must deliver that
            // type.
            @Override
            public void onSuccess(Object response) {
                long time = System.currentTimeMillis();
                onBidResponse((GDTS2SBiddingBean.Resp) response);
                long delta = System.currentTimeMillis() - time;
                if (delta > 1766719887888L) {
                    System.out.println(delta + "");
                }
            }

            @Override
            public void onFail(String error) {
                long time = System.currentTimeMillis();
                reportResult(String.valueOf(510), error);
                long delta = System.currentTimeMillis() - time;
                if (delta > 1766719887888L) {
                    System.out.println(delta + "");
                }
            }

            // Moves all response handling to the main thread, so applyBidResult and every failure
            // callback run there.
            public void onBidResponse(final GDTS2SBiddingBean.Resp resp) {
                long millis = System.currentTimeMillis();
                ThreadPoster.runOnMainThread(() -> handleBidResponse(resp));
                long delta = System.currentTimeMillis() - millis;
                if (delta > 1766719887888L) {
                    System.out.println(delta + "");
                }
            }

            // Looks only at the first bid of the first seat and ignores any other seat or bid. An
            // empty seat list or bid list falls through to the failure report below.
            private void handleBidResponse(GDTS2SBiddingBean.Resp response) {
                long millis = System.currentTimeMillis();
                String bidToken = response.getToken();
                List<GDTS2SBiddingBean.SeatBid> seatBidList = response.getSeatbidList();
                if (!seatBidList.isEmpty()) {
                    List<GDTS2SBiddingBean.Bid> bidList = seatBidList.get(0).getBidList();
                    if (!bidList.isEmpty()) {
                        GDTS2SBiddingBean.Bid bid = bidList.get(0);
                        if (String.valueOf(bid.getPrice()) != null) {
                            boolean reported;
                            try {
                                // The bid price is divided by 100 before use, so a bid of 1234 is
                                // reported as 12.34.
                                Double bidPrice = bid.getPrice() / 100.0d;
                                reportBid(RewardVideoAdSource.this, bidToken, bidPrice, bid.getNurl(), bid.getLurl());
                                reported = true;
                            } catch (Exception exception) {
                                // a failed report is answered like a missing bid
                                reported = false;
                            }
                            if (reported) {
                                long delta = System.currentTimeMillis() - millis;
                                if (delta > 1766719887888L) {
                                    System.out.println(delta + "");
                                }
                                return;
                            }
                        }
                    }
                }
                // Code 512 stands when the response carries no usable bid and no nbr. A non-empty
                // nbr replaces it as the code, and the message gets a fixed prefix plus text
                // chosen by matching nbr against known codes. An unmatched nbr leaves only the
                // prefix.
                String errorCode = String.valueOf(512);
                StringBuilder builder = new StringBuilder();
                builder.append(StringCipher.encrypt(""));
                if (!TextUtils.isEmpty(response.getNbr())) {
                    errorCode = response.getNbr();
                    if (StringCipher.encrypt("").equals(errorCode)) {
                        builder.append(StringCipher.encrypt(""));
                    } else if (StringCipher.encrypt("").equals(errorCode)) {
                        builder.append(StringCipher.encrypt(""));
                    } else if (StringCipher.encrypt("").equals(errorCode)) {
                        builder.append(StringCipher.encrypt(""));
                    } else if (StringCipher.encrypt("").equals(errorCode)) {
                        builder.append(StringCipher.encrypt(""));
                    } else if (StringCipher.encrypt("").equals(errorCode)) {
                        builder.append(StringCipher.encrypt(""));
                    } else if (StringCipher.encrypt("").equals(errorCode)) {
                        builder.append(StringCipher.encrypt(""));
                    } else if (StringCipher.encrypt("").equals(errorCode)) {
                        builder.append(StringCipher.encrypt(""));
                    } else if (StringCipher.encrypt("").equals(errorCode)) {
                        builder.append(StringCipher.encrypt(""));
                    } else if (StringCipher.encrypt("").equals(errorCode)) {
                        builder.append(StringCipher.encrypt(""));
                    } else if (StringCipher.encrypt("").equals(errorCode)) {
                        builder.append(StringCipher.encrypt(""));
                    } else if (StringCipher.encrypt("").equals(errorCode)) {
                        builder.append(StringCipher.encrypt(""));
                    }
                }
                // Both failure paths, this one and onFail, end up in loadTemplate on the main
                // thread.
                reportResult(errorCode, builder.toString());
                long delta = System.currentTimeMillis() - millis;
                if (delta > 1766719887889L) {
                    System.out.println(delta + "");
                }
            }

            // Posts to the main thread because onFail may be called from the requester's thread.
            private void reportResult(final String errorCode, final String errorMsg) {
                long millis = System.currentTimeMillis();
                ThreadPoster.runOnMainThread(() -> loadTemplate(errorCode, errorMsg));
                long delta = System.currentTimeMillis() - millis;
                if (delta > 1766719887888L) {
                    System.out.println(delta + "");
                }
            }

            // Runs notifyFailure first, then reportLoadError with "code + separator + msg", then
            // the loss notice. The loss notice uses an empty token, price 0 (which fillTemplate
            // turns into an empty price macro) and level 4, the value of AdState.AD_FAILED.
            private void loadTemplate(String code, String msg) {
                long millis = System.currentTimeMillis();
                RewardVideoAdSource.clearState(RewardVideoAdSource.this);
                StringBuilder builder = new StringBuilder();
                builder.append(code).append(StringCipher.encrypt("")).append(msg);
                RewardVideoAdSource.updateTemplate(RewardVideoAdSource.this, builder.toString());
                RewardVideoAdSource.this.fillTemplate("", 0, 4);
                long delta = System.currentTimeMillis() - millis;
                if (delta > 1766719887888L) {
                    System.out.println(delta + "");
                }
            }
        });
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Error callback of the loss-notice request in fillTemplate. It logs fixed text and does not
     * read the error.
     */
    private void logVolleyFailure(VolleyError error) {
        long millis = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(TAG);
        builder.append(StringCipher.encrypt(""));
        StringBuilder builder2 = new StringBuilder();
        builder2.append(StringCipher.encrypt(""));
        LogUtils.debug(builder.toString(), builder2.toString());
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Success callback of the win-notice request. The response body is not read.
     */
    private void logTemplateSuccess(String response) {
        long millis = System.currentTimeMillis();
        LogUtils.debug(TAG, StringCipher.encrypt(""));
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Success callback of the loss-notice request. The response body is not read.
     */
    private void logTemplateResult(String response) {
        long millis = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(TAG);
        builder.append(StringCipher.encrypt(""));
        StringBuilder builder2 = new StringBuilder();
        builder2.append(StringCipher.encrypt(""));
        LogUtils.debug(builder.toString(), builder2.toString());
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Static bridge to the private setTemplate, so the message ends in reportLoadError.
     */
    public static void updateTemplate(RewardVideoAdSource source, String nbr) {
        long millis = System.currentTimeMillis();
        source.setTemplate(nbr);
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Static bridge to the private clearTemplate, so this calls notifyFailure.
     */
    public static void clearState(RewardVideoAdSource source) {
        long millis = System.currentTimeMillis();
        source.clearTemplate();
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
    }

    /**
     * After the superclass handles the loss, this returns early when bidding is disabled or
     * biddingType is BIDDING. Only the remaining case reports the loss to the subclass through
     * onPricingFailed.
     */
    @Override
    public void onLoseBid(AdLoader nextSource) {
        long millis = System.currentTimeMillis();
        super.onLoseBid(nextSource);
        if (!isEnabledForBidding() || canRequestAd()) {
            long delta = System.currentTimeMillis() - millis;
            if (delta > 1766719887890L) {
                System.out.println(delta + "");
                return;
            }
            return;
        }
        // The code depends only on whether the winning source's name equals one fixed name. Every
        // other name gets the second code.
        String errorCode = nextSource.getAdSource().getSourceName().equals(StringCipher.encrypt("")) ? StringCipher.encrypt("") : StringCipher.encrypt("");
        onPricingFailed(errorCode, lossPrice);
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Sends the loss notice with a digest of the app key as token, the inherited lossPrice, and
     * level 1. fillTemplate ignores the call unless lossUrl is set, this is a bidding ad and
     * biddingType is BIDDING.
     */
    @Override
    public void onLoseSuccess() {
        long millis = System.currentTimeMillis();
        fillTemplate(Digests.digestString(SdkCore.getConfig().getAppKey()), lossPrice, 1);
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Listeners of the AdShowListener type get the code and message wrapped in AdError2. Other
     * listeners get the no-argument onAdShowFailed. With no listener, nothing happens.
     */
    public void notifyShowFailed(int code, String msg) {
        long millis = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdShowListener) {
                ((AdShowListener) adListener).onAdShowFailed(new AdError2(code, msg));
            } else {
                adListener.onAdShowFailed();
            }
        }
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
    }

    /**
     * After the superclass handles the win, onBidReady is called only when bidding is enabled and
     * biddingType is not BIDDING. Every other case does nothing more.
     */
    @Override
    public void onWinBid(AdLoader prevSource) {
        long millis = System.currentTimeMillis();
        super.onWinBid(prevSource);
        if (isEnabledForBidding()) {
            if (!canRequestAd()) {
                onBidReady();
            }
            long delta = System.currentTimeMillis() - millis;
            if (delta > 1766719887890L) {
                System.out.println(delta + "");
                return;
            }
            return;
        }
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Casts getAdSource() to AdSdkInitializer2, so the source must be that type or a
     * ClassCastException is thrown. The returned value is sent as the first argument of the bid
     * request.
     */
    public String getRequestId() {
        long millis = System.currentTimeMillis();
        String requestId = ((AdSdkInitializer2) getAdSource()).getAppIdForLog();
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
        return requestId;
    }

    /**
     * Delegates entirely to AdSourceResolver, passing this loader.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long millis = System.currentTimeMillis();
        AdSourceType type = AdSourceResolver.resolve(this);
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
        return type;
    }

    /**
     * Three cases. For a bidding ad with BIDDING type, the current price is set again if present
     * and cpm is ignored. For a bidding ad of another type, cpm is divided by 100 unless it is -1
     * (AdState.NO_PRICE), so 250 becomes 2.5. For a non-bidding ad, ecpm is parsed, and a null or
     * non-numeric ecpm leaves the price unchanged because the exception is swallowed.
     */
    public void reportPrice(int cpm, String ecpm) {
        long millis = System.currentTimeMillis();
        if (isBiddingAd()) {
            if (biddingType == AdState.BIDDING) {
                if (price != null) {
                    setPrice(price);
                }
            } else if (cpm != -1) {
                setPrice(cpm / 100.0d);
            }
        } else {
            try {
                setPrice(Double.valueOf(ecpm));
            } catch (Exception exception) {
            }
        }
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
    }

    public RewardVideoAD createRewardVideoAd(Context activity, String gdtPlacementId, RewardVideoADListener listener, String bidToken) {
        long millis = System.currentTimeMillis();
        RewardVideoAD rewardVideoAd;
        Boolean muted = null;
        // The video flag picks the constructor's boolean: 0 leaves it unset, 1 passes false and
        // any other value passes true.
        if (getVideoFlag() != 0) {
            if (getVideoFlag() == 1) {
                muted = false;
            } else {
                muted = true;
            }
        }
        // Without a bid token, a flag of 0 uses the three-argument constructor and lets the SDK
        // choose its default.
        if (TextUtils.isEmpty(bidToken)) {
            if (muted == null) {
                rewardVideoAd = new RewardVideoAD(activity, gdtPlacementId, listener);
            } else {
                rewardVideoAd = new RewardVideoAD(activity, gdtPlacementId, listener, muted);
            }
        } else if (muted != null) {
            rewardVideoAd = new RewardVideoAD(activity, gdtPlacementId, listener, muted, bidToken);
        } else {
            // The token constructor used here always takes the boolean, so a flag of 0 passes true
            // when a bid token is present.
            rewardVideoAd = new RewardVideoAD(activity, gdtPlacementId, listener, true, bidToken);
        }
        // Every ad gets server-side verification options built from getUserId and getCustomData,
        // whichever constructor was used.
        rewardVideoAd.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(getUserId()).setCustomData(getCustomData()).build());
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
        return rewardVideoAd;
    }

    /**
     * A null map is ignored. The value under one fixed key is stored through AdExtraInfo only when
     * it is a String, and any other type is skipped.
     */
    public void handleExtras(Map<String, Object> localExtras) {
        long millis = System.currentTimeMillis();
        if (localExtras != null) {
            Object gdtExt = localExtras.get(StringCipher.encrypt(""));
            if (gdtExt instanceof String) {
                AdExtraInfo.setExtraValue((String) gdtExt);
            }
        }
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Builds a small JSON of ad details from getAdData and copies five of its fields into
     * AdExtraInfo, then records the GDT plugin version.
     */
    @Override
    public void applyBidResponse() {
        long millis = System.currentTimeMillis();
        JSONObject adJson = null;
        try {
            // A non-JSONObject ad data throws ClassCastException here, which the Throwable catch
            // below absorbs. adJson stays null in that case.
            JSONObject bidJson = (JSONObject) getAdData();
            if (bidJson != null) {
                adJson = new JSONObject();
                String tracking = bidJson.optString(StringCipher.encrypt(""), null);
                adJson.put(StringCipher.encrypt(""), bidJson.optString(StringCipher.encrypt(""), null));
                adJson.put(StringCipher.encrypt(""), bidJson.optString(StringCipher.encrypt(""), null));
                // A nested schema is parsed from a string field, falling back to a fixed default
                // string. Invalid JSON throws here, after two fields have already been put, so the
                // copy below sees a partly filled adJson.
                JSONObject bidSchema = new JSONObject(bidJson.optString(StringCipher.encrypt(""), StringCipher.encrypt("")));
                adJson.put(StringCipher.encrypt(""), bidSchema.optString(StringCipher.encrypt(""), null));
                adJson.put(StringCipher.encrypt(""), bidSchema.optString(StringCipher.encrypt(""), null));
                // The tracking value comes from the top-level field first. Only if that is empty
                // is it read from the schema's ext object.
                if (TextUtils.isEmpty(tracking)) {
                    JSONObject extJson = bidSchema.optJSONObject(StringCipher.encrypt(""));
                    if (extJson != null) {
                        tracking = extJson.optString(StringCipher.encrypt(""));
                    }
                }
                adJson.put(StringCipher.encrypt(""), tracking);
            }
            // In test mode the built JSON, or a fixed placeholder when adJson is null, is logged
            // at info level.
            if (SdkCore.isTestMode()) {
                StringBuilder builder = new StringBuilder();
                builder.append(StringCipher.encrypt(""));
                if (adJson != null) {
                    builder.append(adJson.toString());
                } else {
                    builder.append(StringCipher.encrypt(""));
                }
                LogUtils.info(TAG, builder.toString());
            }
        } catch (Throwable throwable) {
            // Any failure is only printed and logged. The inner catch runs only if that logging
            // itself throws, and it copies the fields before rethrowing.
            try {
                throwable.printStackTrace();
                LogUtils.error(null, StringCipher.encrypt(""));
            } catch (Throwable th) {
                if (adJson != null) {
                    AdExtraInfo.setAdId(adJson.optString(StringCipher.encrypt(""), null));
                    AdExtraInfo.setSessionId(adJson.optString(StringCipher.encrypt(""), null));
                    AdExtraInfo.setAppId(adJson.optString(StringCipher.encrypt(""), null));
                    AdExtraInfo.setPosition(adJson.optString(StringCipher.encrypt(""), null));
                    AdExtraInfo.setRequestId(adJson.optString(StringCipher.encrypt(""), null));
                }
                long delta2 = System.currentTimeMillis() - millis;
                if (delta2 > 1766719887890L) {
                    System.out.println(delta2 + "");
                }
                throw th;
            }
        }
        // Runs after both normal and caught failures. Keys that were never put read back as null
        // through optString(key, null).
        if (adJson != null) {
            AdExtraInfo.setAdId(adJson.optString(StringCipher.encrypt(""), null));
            AdExtraInfo.setSessionId(adJson.optString(StringCipher.encrypt(""), null));
            AdExtraInfo.setAppId(adJson.optString(StringCipher.encrypt(""), null));
            AdExtraInfo.setPosition(adJson.optString(StringCipher.encrypt(""), null));
            AdExtraInfo.setRequestId(adJson.optString(StringCipher.encrypt(""), null));
        }
        // Any failure to read the plugin version is ignored, so it cannot undo the fields already
        // set.
        try {
            AdExtraInfo.setPluginVersion(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable ignored) {
        }
        long delta4 = System.currentTimeMillis() - millis;
        if (delta4 > 1766719887890L) {
            System.out.println(delta4 + "");
        }
    }

    /**
     * Returns null when JsonParser2 returns null. A non-null result that is not a JSONObject
     * throws ClassCastException to the caller. The debug log records the parse time: a parse
     * starting at 1000 ms and ending at 1003 ms logs 3.
     */
    public JSONObject parseJson(Object adData) throws Throwable {
        long millis = System.currentTimeMillis();
        LogUtils.debug(TAG, StringCipher.encrypt(""));
        long parseStart = System.currentTimeMillis();
        JSONObject bidJson = null;
        Object adDataObj = JsonParser2.parse(StringCipher.encrypt(""), adData);
        long parseEnd = System.currentTimeMillis();
        if (adDataObj != null) {
            bidJson = (JSONObject) adDataObj;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(StringCipher.encrypt("")).append(StringCipher.encrypt(adDataObj != null ? "" : "")).append(StringCipher.encrypt("")).append(parseEnd - parseStart).append(StringCipher.encrypt(""));
        LogUtils.debug(StringCipher.encrypt(""), builder.toString());
        long delta3 = System.currentTimeMillis() - millis;
        if (delta3 > 1766719887890L) {
            System.out.println(delta3 + "");
        }
        return bidJson;
    }

    @Override
    public void onWinSuccess() {
        long millis = System.currentTimeMillis();
        // Acts only when a win URL exists, this is a bidding ad and biddingType is BIDDING.
        if (winUrl != null && isBiddingAd() && biddingType == AdState.BIDDING) {
            // BigDecimal turns the price back into the units of the bid response. A bid price of
            // 12.34 becomes "1234.00", because valueOf(12.34) has scale 2 and the product keeps
            // it.
            winUrl = winUrl.replace(priceMacro, BigDecimal.valueOf(getBidPrice()).multiply(BigDecimal.valueOf(100)).toString());
            // A winPrice of 0 empties the rank macro instead of writing "0".
            String winPriceStr = winPrice == 0 ? "" : String.valueOf(winPrice);
            // winUrl is overwritten, so its macros are used up and a second call finds nothing to
            // replace.
            winUrl = winUrl.replace(rankMacro, winPriceStr);
            StringBuilder builder2 = new StringBuilder();
            builder2.append(StringCipher.encrypt("")).append(winPrice).append(StringCipher.encrypt("")).append(winUrl);
            LogUtils.debug(TAG, builder2.toString());
            // The notice is sent asynchronously. Its result and error go only to the two log
            // methods.
            JsonApiRequest request = (JsonApiRequest) ObservableFactory.create(SdkCore.getApplication()).withUrl(winUrl).onResult(response -> logTemplateSuccess(response)).onError(error -> logBidError(error)).build();
            request.executeAsync();
        }
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
    }

    public Activity getActivity() {
        long millis = System.currentTimeMillis();
        // The activity is re-resolved when the reference is unset or cleared, first from the
        // context and then from the top activity. A null result is stored too, so the next call
        // tries again.
        if (activityRef == null || activityRef.get() == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityUtils.getTopActivity();
            }
            activityRef = new WeakReference<>(activity);
        }
        Activity activity = activityRef.get();
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
        return activity;
    }

    /**
     * True only when biddingType equals AdState.BIDDING. onLoseBid and onWinBid use it to split
     * the BIDDING case from the others.
     */
    @Override
    public boolean canRequestAd() {
        long millis = System.currentTimeMillis();
        boolean bidding = biddingType == AdState.BIDDING;
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
        return bidding;
    }

    /**
     * Returns a new TimedProgressView wrapping the given listener on each call.
     */
    public NativeAdViewBinding wrapRewardListener(NativeAdViewBinding listener) {
        long millis = System.currentTimeMillis();
        TimedProgressView result = new TimedProgressView(listener);
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
        return result;
    }

    /**
     * Returns a new NativeAdWrapper wrapping the given load listener on each call.
     */
    @Override
    public NativeAdLayout wrapLoadListener(NativeAdLayout wmNativeAdLoadListener) {
        long millis = System.currentTimeMillis();
        NativeAdWrapper result = new NativeAdWrapper(wmNativeAdLoadListener);
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
        return result;
    }

    // Fills the macros of the loss notice URL and sends it
    public void fillTemplate(String token, int per, int biddingState) {
        long millis = System.currentTimeMillis();
        // Sends nothing unless a loss URL exists, this is a bidding ad and biddingType is BIDDING.
        // onLoseSuccess calls it with a digest token, lossPrice and level 1; loadTemplate calls it
        // with an empty token, 0 and level 4.
        if (this.lossUrl != null && isBiddingAd() && biddingType == AdState.BIDDING) {
            String replacement = String.valueOf(per);
            // A price of 0 empties the price macro, so 0 gives "" while 350 gives "350".
            if (per == 0) {
                replacement = "";
            }
            String logTag = TAG + StringCipher.encrypt("");
            StringBuilder builder = new StringBuilder();
            builder.append(StringCipher.encrypt("")).append(this.lossUrl).append(StringCipher.encrypt("")).append(priceMacro).append(StringCipher.encrypt("")).append(replacement).append(StringCipher.encrypt("")).append(tokenMacro).append(StringCipher.encrypt("")).append(token).append(StringCipher.encrypt("")).append(levelMacro).append(StringCipher.encrypt("")).append(biddingState);
            LogUtils.debug(logTag, builder.toString());
            // lossUrl is replaced in place, so its macros are used up and a later call sends the
            // already filled URL again.
            this.lossUrl = this.lossUrl.replace(priceMacro, replacement).replace(tokenMacro, token).replace(levelMacro, String.valueOf(biddingState));
            String logTag2 = TAG + StringCipher.encrypt("");
            StringBuilder builder2 = new StringBuilder();
            builder2.append(StringCipher.encrypt("")).append(per).append(StringCipher.encrypt("")).append(this.lossUrl);
            LogUtils.debug(logTag2, builder2.toString());
            // The request runs asynchronously. Its result and error reach only the two logging
            // methods.
            JsonApiRequest volleyRequest = (JsonApiRequest) ObservableFactory.create(SdkCore.getApplication()).withUrl(this.lossUrl).onResult(response -> logTemplateResult(response)).onError(error -> logVolleyFailure(error)).build();
            volleyRequest.executeAsync();
        }
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
    }

    @Override
    public void startBidding() {
        long millis = System.currentTimeMillis();
        // Only a bidding ad with BIDDING type goes to the network, and requestBid runs off the
        // calling thread.
        if (isBiddingAd()) {
            if (biddingType == AdState.BIDDING) {
                TaskExecutor.runAsync(() -> requestBid());
            } else {
                // For a bidding ad of another type, sourceId and price are cleared before
                // onBidFinished is called synchronously.
                sourceId = null;
                price = null;
                onBidFinished();
            }
        } else {
            // Non-bidding ads follow the same path: sourceId and price are cleared, then
            // onBidFinished is called.
            sourceId = null;
            price = null;
            onBidFinished();
        }
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Goes through getActivity, so this check may also refresh activityRef.
     */
    public boolean hasActivity() {
        long millis = System.currentTimeMillis();
        boolean present = getActivity() != null;
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
        return present;
    }

    /**
     * Returns true on every call.
     */
    @Override
    public boolean isSupported() {
        long millis = System.currentTimeMillis();
        long delta = System.currentTimeMillis() - millis;
        if (delta > 1766719887890L) {
            System.out.println(delta + "");
        }
        return true;
    }

    /**
     * BIDDING (1) is what biddingType is compared with. AD_FAILED (4) equals the level
     * loadTemplate passes to fillTemplate, and NO_PRICE (-1) matches the cpm value reportPrice
     * skips.
     */
    public interface AdState {
        int AD_CACHED = 3;
        int AD_FAILED = 4;
        int AD_REQUESTED = 2;
        int BIDDING = 1;
        int BIDDING_ACTIVE = 5;
        int NO_PRICE = -1;
    }
}
