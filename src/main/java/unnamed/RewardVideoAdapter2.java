/*
 * Loads one rewarded video ad through TTAdNative once bidding finishes, keeps it, and shows it on
 * an Activity, passing each SDK lifecycle event on to the shared adListener, trackers and
 * AdEventReporter. onBidFinished starts the load, and its success callback stores the ad, attaches
 * a download listener, and builds the interaction listener that turns show, click, close,
 * completion, error, reward and skip events into calls on adListener. showAd only does something
 * after that load has stored an ad. Before playing, it registers cacheKey with AdActivityTracker,
 * and onAdShow or onVideoError later remove it. State shared across these callbacks is held in
 * instance fields: the loaded ad, its listener, adShown and stimulateFlag.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Fields such as logTag, sourceId, adListener, adTracker, application and viewParams are not
 * declared here and come from BaseAdLoader; the static accessors below expose them to the
 * anonymous listeners under many event-specific names.
 */
public class RewardVideoAdapter2 extends BaseAdLoader {

    /**
     * Per-instance key made of a prefix, the position type and this object's hashCode, so two
     * adapters for the same position type get different keys; it is registered in showAd and
     * removed in onAdShow and onVideoError.
     */
    private String cacheKey;
    /**
     * Single-entry list passed with cacheKey to AdActivityTracker.putActivityFilter when the ad is
     * shown.
     */
    private ArrayList<String> cacheKeys;
    /**
     * Set to true in onAdShow; onVideoError reads it to decide whether the extra -500 show-failed
     * report is sent.
     */
    private boolean adShown = false;
    /**
     * Null until onRewardVideoAdLoad stores the loaded ad; showAd and buildResultJson depend on
     * it.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Shared by both success branches of onRewardArrived, so compareAndSet lets onStimulateSuccess
     * fire at most once for this instance.
     */
    private final AtomicBoolean stimulateFlag = new AtomicBoolean(false);
    /**
     * Built on each successful load, attached to the ad right away, and attached again in showAd
     * just before playback.
     */
    private TTRewardVideoAd.RewardAdInteractionListener interactionListener;

    public RewardVideoAdapter2(Context context,
                               AdProvider provider,
                               PositionConfigBean.PositionConfigItem configItem,
                               AdListener adListener,
                               ViewParams viewParams,
                               String slotId) {
        super(context, provider, configItem, adListener, viewParams, slotId);
        // The hashCode part keeps the key unique per adapter instance even when the position type
        // repeats.
        this.cacheKey = StringCipher.encrypt("") + configItem.getAdPositionType() + this.hashCode();
        this.cacheKeys = new ArrayList<>();
        this.cacheKeys.add(StringCipher.encrypt(""));
    }

    // Static accessors used by the anonymous listeners below.

    public static String getSlotId(RewardVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static AdListener getRewardCallback(RewardVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static String getAdType(RewardVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static String getAdTypeCode(RewardVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static TTRewardVideoAd.RewardAdInteractionListener getInteractionListener(RewardVideoAdapter2 adapter) {
        return adapter.interactionListener;
    }

    public static String getSourceId(RewardVideoAdapter2 adapter) {
        return adapter.sourceId;
    }

    public static boolean isAdShown(RewardVideoAdapter2 adapter) {
        return adapter.adShown;
    }

    public static AdListener getShowedCallback(RewardVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static String getCacheKey(RewardVideoAdapter2 adapter) {
        return adapter.cacheKey;
    }

    /**
     * Delegates to the base class's resetLoadState; used by the load-error path before the error
     * is reported.
     */
    public static void resetState(RewardVideoAdapter2 adapter) {
        adapter.resetLoadState();
    }

    public static BookInfo getAdTracker(RewardVideoAdapter2 adapter) {
        return adapter.adTracker;
    }

    /**
     * Forwards the message to the base class's onLoadError, which the load-error callback reaches
     * after resetState.
     */
    public static void reportError(RewardVideoAdapter2 adapter, String message) {
        adapter.onLoadError(message);
    }

    /**
     * Returns the listener it stores, so the assignment can be used as an expression.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener setInteractionListener(RewardVideoAdapter2 adapter,
            TTRewardVideoAd.RewardAdInteractionListener listener) {
        adapter.interactionListener = listener;
        return listener;
    }

    public static BookInfo getClickTracker(RewardVideoAdapter2 adapter) {
        return adapter.adTracker;
    }

    public static BookInfo getInteractionTracker(RewardVideoAdapter2 adapter) {
        return adapter.adTracker;
    }

    public static AdListener getVideoFinishCallback(RewardVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    /**
     * Static wrapper around the private notifyShowFailed; onVideoError uses it with code -500.
     */
    public static void reportShowFailed(RewardVideoAdapter2 adapter, int code, String message) {
        adapter.notifyShowFailed(code, message);
    }

    public static AdListener getAdCallback(RewardVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static String getSlotIdTag(RewardVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static String getSlotIdForArrive(RewardVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static String getSlotIdMessage(RewardVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static String getAdTypeForLoadError(RewardVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static Application getApplication(RewardVideoAdapter2 adapter) {
        return adapter.application;
    }

    public static AdListener getShowedListener(RewardVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    /**
     * Returns the stored value; only called with true in this class, from onAdShow.
     */
    public static boolean setAdShown(RewardVideoAdapter2 adapter, boolean shown) {
        adapter.adShown = shown;
        return shown;
    }

    public static BookInfo getRewardTracker(RewardVideoAdapter2 adapter) {
        return adapter.adTracker;
    }

    public static AdListener getLoadCallback(RewardVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static TTRewardVideoAd getRewardVideoAd(RewardVideoAdapter2 adapter) {
        return adapter.rewardVideoAd;
    }

    public static String getSlotIdForClick(RewardVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static AdListener getArrivedCallback(RewardVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static AdListener getClickCallback(RewardVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static AdListener getFinishCallback(RewardVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static String getSlotIdForSkip(RewardVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static Application getApplicationForComplete(RewardVideoAdapter2 adapter) {
        return adapter.application;
    }

    public static BookInfo getAdTypeTag(RewardVideoAdapter2 adapter) {
        return adapter.adTracker;
    }

    public static AdListener getSkipCallback(RewardVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    /**
     * Returns the stored ad so the call can be chained; the load callback stores it before any
     * getRewardVideoAd read.
     */
    public static TTRewardVideoAd setRewardVideoAd(RewardVideoAdapter2 adapter, TTRewardVideoAd ad) {
        adapter.rewardVideoAd = ad;
        return ad;
    }

    /**
     * Chooses the callback by listener type: an AdShowListener receives an AdError2 carrying code
     * and message (for example -500 from onVideoError), any other listener gets the no-argument
     * onAdShowFailed, and a null listener means nothing is sent.
     */
    private void notifyShowFailed(int code, String message) {
        AdListener listener = adListener;
        if (listener != null) {
            if (listener instanceof AdShowListener) {
                ((AdShowListener) listener).onAdShowFailed(new AdError2(code, message));
            } else {
                listener.onAdShowFailed();
            }
        }
    }

    public static ViewParams getAdResponse(RewardVideoAdapter2 adapter) {
        return adapter.viewParams;
    }

    public static void reportVideoError(RewardVideoAdapter2 adapter, String message) {
        // Calls the base class's two-argument reportShowFailed with the current controller, not
        // the three-argument static overload declared above.
        adapter.reportShowFailed(adapter.getController(), message);
    }

    public static AdListener getStimulateCallback(RewardVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static AdListener getSkippedCallback(RewardVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static AdListener getStimulateSuccessCallback(RewardVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static AdListener getVideoCallback(RewardVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static String getSlotIdForVerify(RewardVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static AtomicBoolean getStimulateFlag(RewardVideoAdapter2 adapter) {
        return adapter.stimulateFlag;
    }

    public static String getSlotIdForComplete(RewardVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static String getSourceIdForLoad(RewardVideoAdapter2 adapter) {
        return adapter.sourceId;
    }

    public static String getSlotIdForShow(RewardVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static AdListener getVideoFinishListener(RewardVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static String getSlotIdForReward(RewardVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static AdListener getRewardArrivedCallback(RewardVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static Application getContextForVideo(RewardVideoAdapter2 adapter) {
        return adapter.application;
    }

    public static AdListener getClickedCallback(RewardVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static String getSlotIdForError(RewardVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static AdListener getLoadedCallback(RewardVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static AdListener getCloseCallback(RewardVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static String getSourceIdForLoadError(RewardVideoAdapter2 adapter) {
        return adapter.sourceId;
    }

    public static ViewParams getAdResponseForShow(RewardVideoAdapter2 adapter) {
        return adapter.viewParams;
    }

    public static String getAdTypeForError(RewardVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static String getSourceIdForError(RewardVideoAdapter2 adapter) {
        return adapter.sourceId;
    }

    @Override
    public String getRequestId() {
        // Builds the slot with the same buildAdSlot used by onBidFinished, so the bidding token
        // matches the slot that is later loaded.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }

    @Override
    public void onBidFinished() {
        // Starts the load; only the success callback sets rewardVideoAd, so showAd does nothing
        // until onRewardVideoAdLoad has run.
        getAdNative().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                LogUtils.error(getSlotIdForSkip(RewardVideoAdapter2.this),
                        RewardVideoAdapter2.this.getClass().getSimpleName()
                                + StringCipher.encrypt("") + getAdTypeForLoadError(RewardVideoAdapter2.this)
                                + StringCipher.encrypt("") + getSourceIdForLoadError(RewardVideoAdapter2.this)
                                + StringCipher.encrypt("") + code + StringCipher.encrypt("") + msg);
                // Resets the load state first, then sends code and message joined into one string
                // to onLoadError.
                resetState(RewardVideoAdapter2.this);
                reportError(RewardVideoAdapter2.this, code + StringCipher.encrypt("") + msg);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // 加载成功
                LogUtils.info(getSlotId(RewardVideoAdapter2.this),
                        RewardVideoAdapter2.this.getClass().getSimpleName()
                                + StringCipher.encrypt("") + getAdTypeCode(RewardVideoAdapter2.this)
                                + StringCipher.encrypt("") + getSourceIdForLoad(RewardVideoAdapter2.this));
                // Must come first, because each following line reads the ad back through
                // getRewardVideoAd and would fail on null.
                setRewardVideoAd(RewardVideoAdapter2.this, ttRewardVideoAd);
                applyExtras(getRewardVideoAd(RewardVideoAdapter2.this).getMediaExtraInfo());// 媒体扩展信息
                getRewardVideoAd(RewardVideoAdapter2.this).setDownloadListener(new AdDownloadListener(RewardVideoAdapter2.this));// 下载
                // A new listener replaces any earlier one on each load; every callback reads
                // adapter state through the static accessors.
                setInteractionListener(RewardVideoAdapter2.this, new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() { // 广告已展示
                        LogUtils.info(getSlotIdForShow(RewardVideoAdapter2.this),
                                StringCipher.encrypt("") + getAdType(RewardVideoAdapter2.this)
                                        + StringCipher.encrypt("") + getSourceId(RewardVideoAdapter2.this));
                        // Removing cacheKey returns whether a match was found, and that result is
                        // recorded as the tracker's success flag; the duplicate check that follows
                        // sets its enabled flag.
                        boolean flag = AdActivityTracker.getInstance().removeMatchedKey(getCacheKey(RewardVideoAdapter2.this));
                        getAdTracker(RewardVideoAdapter2.this).setSuccess(flag);
                        flag = AdActivityTracker.getInstance()
                                .isDuplicateForKey(StringCipher.encrypt(""), getAdTypeTag(RewardVideoAdapter2.this).getLegacyCode());
                        getInteractionTracker(RewardVideoAdapter2.this).setEnabled(flag);
                        // Marked shown before the callbacks run, so a later onVideoError skips the
                        // -500 show-failed report.
                        setAdShown(RewardVideoAdapter2.this, true);
                        if (getShowedCallback(RewardVideoAdapter2.this) != null) {
                            getShowedCallback(RewardVideoAdapter2.this).onAdShowed();// 发送事件
                        }

                        // Falls back to an empty label when there are no viewParams, so reportShow
                        // is still called.
                        String label = getAdResponse(RewardVideoAdapter2.this) != null
                                ? getAdResponseForShow(RewardVideoAdapter2.this).getLabel() : "";
                        AdEventReporter.getInstance(getApplication(RewardVideoAdapter2.this)).reportShow(label);
                    }

                    @Override
                    public void onAdVideoBarClick() {// 广告被点击
                        LogUtils.info(getSlotIdForClick(RewardVideoAdapter2.this), StringCipher.encrypt(""));
                        if (getClickCallback(RewardVideoAdapter2.this) != null) {
                            // The click tracker's featured flag is updated only when a listener
                            // exists, just before onAdClicked.
                            getClickTracker(RewardVideoAdapter2.this).setFeatured(AdActivityTracker.getInstance().isTouchRepeated());
                            getClickedCallback(RewardVideoAdapter2.this).onAdClicked();// 发送事件
                        }
                    }

                    @Override
                    public void onAdClose() { // // 广告被关闭
                        LogUtils.info(getSlotIdMessage(RewardVideoAdapter2.this),
                                RewardVideoAdapter2.this.getClass().getSimpleName()
                                        + StringCipher.encrypt(""));
                        // On every close with a listener, onRewardFinish is sent before
                        // onAdClosed, whatever the state of stimulateFlag or whether a reward
                        // arrived.
                        if (getCloseCallback(RewardVideoAdapter2.this) != null) {
                            getFinishCallback(RewardVideoAdapter2.this).onRewardFinish();//发送奖励
                            getRewardTracker(RewardVideoAdapter2.this).setFeatured(AdActivityTracker.getInstance().isTouchRepeated());
                            getAdCallback(RewardVideoAdapter2.this).onAdClosed();// 发送事件
                        }
                    }

                    @Override
                    public void onVideoComplete() { // 视频播放完毕
                        LogUtils.info(getSlotIdForComplete(RewardVideoAdapter2.this),
                                RewardVideoAdapter2.this.getClass().getSimpleName()
                                        + StringCipher.encrypt(""));
                        if (getVideoFinishCallback(RewardVideoAdapter2.this) != null) {
                            // Listener notification is optional, but reportEvent below runs on
                            // every completion.
                            getVideoFinishCallback(RewardVideoAdapter2.this).onVideoFinish(); // 发送事件
                        }
                        AdEventReporter.getInstance(getApplication(RewardVideoAdapter2.this)).reportEvent();
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) { // 广告发放奖励
                        // Only logs the verify result; reward callbacks to adListener come from
                        // onRewardArrived.
                        LogUtils.debug(getSlotIdForVerify(RewardVideoAdapter2.this),
                                StringCipher.encrypt("") + rewardVerify);
                    }

                    @Override
                    public void onVideoError() { // // 广告展示失败
                        // Removes the registered key as onAdShow does, so a failed show does not
                        // leave it in AdActivityTracker.
                        AdActivityTracker.getInstance().removeMatchedKey(getCacheKey(RewardVideoAdapter2.this));
                        LogUtils.info(getSlotIdForError(RewardVideoAdapter2.this),
                                RewardVideoAdapter2.this.getClass().getSimpleName()
                                        + StringCipher.encrypt("") + getAdTypeForError(RewardVideoAdapter2.this)
                                        + StringCipher.encrypt("") + getSourceIdForError(RewardVideoAdapter2.this));
                        AdEventReporter.getInstance(getContextForVideo(RewardVideoAdapter2.this)).reportEvent();
                        // Expired is true only when an ad is stored and the current time is past
                        // its expiration timestamp; that choice adds an extra suffix to the
                        // reported message.
                        boolean expired = getRewardVideoAd(RewardVideoAdapter2.this) != null
                                && (System.currentTimeMillis() > getRewardVideoAd(RewardVideoAdapter2.this).getExpirationTimestamp());
                        reportVideoError(RewardVideoAdapter2.this, StringCipher.encrypt("") + (expired ? StringCipher.encrypt("") : ""));
                        // Only errors before onAdShow also produce the -500 show-failed callback;
                        // an error after showing goes through reportVideoError alone.
                        if (!isAdShown(RewardVideoAdapter2.this)) {
                            reportShowFailed(RewardVideoAdapter2.this, -500, StringCipher.encrypt(""));
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) { // 广告奖励已到账
                        // Wraps the extras Bundle so level, title, summary, code and weight can be
                        // read for logging and errors.
                        BundleRecord record = new BundleRecord(extraInfo);
                        LogUtils.info(getSlotIdTag(RewardVideoAdapter2.this),
                                StringCipher.encrypt("") + isRewardValid
                                        + StringCipher.encrypt("") + rewardType
                                        + StringCipher.encrypt("") + record.getSummary()
                                        + StringCipher.encrypt("") + record.getCode()
                                        + StringCipher.encrypt("") + record.getWeight());
                        // Three branches: an invalid reward sends onStimulateFail with the
                        // record's level and title; a valid reward of type 0 or of any other type
                        // sends onStimulateSuccess. Both success branches share stimulateFlag, so
                        // if type 0 arrives first and sets it, a later type 1 call finds it true
                        // and sends nothing.
                        if(!isRewardValid) {
                            LogUtils.warn(getSlotIdForArrive(RewardVideoAdapter2.this),
                                    StringCipher.encrypt("") + record.getLevel() + StringCipher.encrypt("") + record.getTitle());
                            // The cast requires adListener to be an AdShowListener; any other
                            // non-null listener would raise ClassCastException here.
                            if (getVideoCallback(RewardVideoAdapter2.this) != null) {
                                ((AdShowListener) getArrivedCallback(RewardVideoAdapter2.this))
                                        .onStimulateFail(new AdError2(record.getLevel(), record.getTitle()));// 发送事件
                            }
                        } else if (rewardType == 0) {
                            LogUtils.debug(getSlotIdForArrive(RewardVideoAdapter2.this),
                                    StringCipher.encrypt("") + record.getSummary() + StringCipher.encrypt("") + record.getCode());
                            if (getStimulateCallback(RewardVideoAdapter2.this) != null && getStimulateFlag(RewardVideoAdapter2.this).compareAndSet(false, true)) {
                                getStimulateSuccessCallback(RewardVideoAdapter2.this).onStimulateSuccess();// 发送事件
                            }
                        } else {
                            if (getRewardCallback(RewardVideoAdapter2.this) != null && getStimulateFlag(RewardVideoAdapter2.this).compareAndSet(false, true)) {
                                getRewardArrivedCallback(RewardVideoAdapter2.this).onStimulateSuccess();// 发送事件
                            }
                        }
                    }

                    @Override
                    public void onSkippedVideo() { // // 激励视频跳过
                        // Forwarded only when a listener is set; nothing else is logged or
                        // reported for a skip.
                        if (getSkipCallback(RewardVideoAdapter2.this) != null) {
                            getSkippedCallback(RewardVideoAdapter2.this).onSkippedVideo(); // 发送事件
                        }
                    }
                });
                // Attached right after load so events are handled even before showAd attaches it
                // again.
                getRewardVideoAd(RewardVideoAdapter2.this).setRewardAdInteractionListener(
                        getInteractionListener(RewardVideoAdapter2.this));
                // onAdLoaded comes last, after the listener is attached, so a listener that shows
                // the ad at once already has events wired.
                if (getLoadedCallback(RewardVideoAdapter2.this) != null) {
                    getLoadCallback(RewardVideoAdapter2.this).onAdLoaded(); // 发送事件
                }
            }

            // Neither cached callback does anything; readiness is signalled through
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                // 广告素材拉取成功
            }
        });
    }

    public JSONObject buildResultJson() throws Throwable {
        // Passes the stored ad, which is null before a successful load, to callReflective; any
        // Throwable propagates to getAdData callers.
        return callReflective(rewardVideoAd);
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing without a loaded ad or an Activity; otherwise it re-attaches the listener
        // and registers cacheKey before playback so the show and error callbacks can remove it.
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(interactionListener);
            AdActivityTracker.getInstance().putActivityFilter(cacheKey, cacheKeys);
            rewardVideoAd.showRewardVideoAd(activity);  // 展示广告
        }
    }

    @Override
    public Object getAdData() throws Throwable {
        return buildResultJson();
    }

    @Override
    public boolean isReady() {
        // Returns true without looking at rewardVideoAd; showAd is where a missing ad is checked.
        return true;
    }

}
