/*
 * Wraps a Kuaishou reward video ad as a bidding ad. Once bidding finishes, onBidFinished hands
 * loadRewardVideo to the base class. The SDK callback stores the first returned ad and signals
 * onAdLoaded, and showAd later attaches an interaction listener and plays that ad. Playback events
 * become AdListener callbacks, with richer calls when the listener is an AdShowListener. Before
 * showing, adKey is registered with keyList in AdActivityTracker; it is removed when playback
 * starts or fails, and the result feeds the reporter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Kuaishou激励视频广告
 */
public class KsRewardVideoAdWrapper extends BiddingAdBase {

    /**
     * Set only by a successful load callback; while it is null, showAd does nothing and getAdData
     * cannot reflect into it.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Combines a StringCipher value with the position type and this object's hashCode(), so
     * wrappers for the same position type differ by hash code.
     */
    private final String adKey;
    /**
     * Holds a single StringCipher entry and is passed with adKey to
     * AdActivityTracker.putActivityFilter just before the video is shown.
     */
    private final ArrayList<String> keyList;

    public KsRewardVideoAdWrapper(Context context,
                                  AdProvider provider,
                                  PositionConfigBean.PositionConfigItem adPositionItem,
                                  AdListener adListener,
                                  ViewParams viewParams,
                                  String posId) {
        super(context, provider, adPositionItem, adListener, viewParams, posId);
        this.adKey = StringCipher.encrypt("") +
            adPositionItem.getAdPositionType() + this.hashCode();
        keyList = new ArrayList<>();
        keyList.add(StringCipher.encrypt(""));
    }

    /**
     * 加载激励视频广告
     */
    private void loadRewardVideo() {

        // The scene built by the base class decides what the SDK loads; the result arrives through
        // this listener.
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                LogUtils.error(posId, StringCipher.encrypt("") +
                    errorCode + StringCipher.encrypt("") + msg);
                // release() runs before reportLoadError, so the failed instance is cleared before
                // the error is passed on.
                KsRewardVideoAdWrapper.this.release();
                KsRewardVideoAdWrapper.this.reportLoadError(
                    errorCode + StringCipher.encrypt("") + msg);
            }

            // Intentionally empty; the ad is handled in onRewardVideoAdLoad.
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                LogUtils.error(posId, StringCipher.encrypt(""));

                // A null list, an empty list or a null first element each count as a load failure,
                // handled like onError.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    KsRewardVideoAdWrapper.this.release();
                    KsRewardVideoAdWrapper.this.reportLoadError(StringCipher.encrypt(""));
                    return;
                }

                // Only the first ad is kept, so any further ads in the list are ignored.
                rewardVideoAd = list.get(0);
                setExtraData(rewardVideoAd.getMediaExtraInfo());
                if (KsRewardVideoAdWrapper.this.adListener != null) {
                    KsRewardVideoAdWrapper.this.adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void onBidFinished() {
        // Loading starts only after bidding finishes, and the base class's runIfSdkReady decides
        // when it runs.
        super.runIfSdkReady(this::loadRewardVideo);
    }

    /**
     * An AdShowListener receives the code and message as an AdError2; any other listener gets the
     * no-argument callback, so those details are lost.
     */
    public void onShowFailed(int errorCode, String errorMsg) {
        if (adListener != null) {
            if (adListener instanceof AdShowListener) {
                ((AdShowListener) adListener).onAdShowFailed(
                    new AdError2(errorCode, errorMsg));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    @Override
    public boolean isReady() {
        // Reports true unconditionally; the real checks for a loaded, enabled ad and a non-null
        // activity happen in showAd.
        return true;
    }

    /**
     * 显示激励视频广告
     */
    @Override
    public void showAd(Activity activity) {
        // If any condition fails, the method returns silently without firing a show-failed
        // callback.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            // The listener is attached on every show call, so a later call replaces the earlier
            // listener.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdClicked() {
                    LogUtils.info(posId, StringCipher.encrypt(""));
                    if (KsRewardVideoAdWrapper.this.adListener != null) {
                        // The reporter records whether the tracker saw repeated touches before the
                        // click is forwarded.
                        reporter.setFeatured(AdActivityTracker.getInstance().isTouchRepeated());
                        KsRewardVideoAdWrapper.this.adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    LogUtils.info(posId, StringCipher.encrypt(""));
                    if (KsRewardVideoAdWrapper.this.adListener != null) {
                        reporter.setFeatured(
                            AdActivityTracker.getInstance().isTouchRepeated());
                        // onRewardFinish is always sent before onAdClosed when the page is
                        // dismissed.
                        KsRewardVideoAdWrapper.this.adListener.onRewardFinish();
                        KsRewardVideoAdWrapper.this.adListener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int errorCode, int extra) {
                    // Removes the key registered before the show so a failed play does not leave
                    // it in the tracker.
                    AdActivityTracker.getInstance().removeMatchedKey(KsRewardVideoAdWrapper.this.adKey);
                    LogUtils.info(posId, StringCipher.encrypt("") +
                        errorCode + StringCipher.encrypt("") + extra);
                    KsRewardVideoAdWrapper.this.reportShowFailed(getController(), 
                        errorCode + StringCipher.encrypt("") + extra);
                    onShowFailed(errorCode, StringCipher.encrypt("") + extra);
                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    LogUtils.info(posId, StringCipher.encrypt(""));
                    if (KsRewardVideoAdWrapper.this.adListener != null) {
                        KsRewardVideoAdWrapper.this.adListener.onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    LogUtils.info(posId, StringCipher.encrypt(""));
                    // The removal result tells whether the key registered in showAd was still
                    // matched; it becomes the reporter's success flag.
                    boolean success = AdActivityTracker.getInstance()
                        .removeMatchedKey(KsRewardVideoAdWrapper.this.adKey);
                    reporter.setSuccess(success);
                    // The duplicate check is made against the reporter's token and stored as the
                    // reporter's enabled flag.
                    boolean enable = AdActivityTracker.getInstance().isDuplicateForKey(
                        StringCipher.encrypt(""), reporter.getToken());
                    reporter.setEnabled(enable);

                    if (KsRewardVideoAdWrapper.this.adListener != null) {
                        KsRewardVideoAdWrapper.this.adListener.onAdShowed();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtils.info(posId, StringCipher.encrypt(""));
                    if (KsRewardVideoAdWrapper.this.adListener != null) {
                        KsRewardVideoAdWrapper.this.adListener.onVideoFinish();
                    }
                }

                @Override
                public void onRewardVerify() {
                    LogUtils.info(posId, StringCipher.encrypt(""));
                    if (KsRewardVideoAdWrapper.this.adListener != null) {
                        KsRewardVideoAdWrapper.this.adListener.onStimulateSuccess();
                    }
                }

                @Override
                public void onRewardVerify(Map<String, Object> map) {
                    String info = StringCipher.encrypt("") +
                        map.get(StringCipher.encrypt("")) + StringCipher.encrypt("") +
                        map.get(StringCipher.encrypt("")) + StringCipher.encrypt("");
                    LogUtils.info(posId, StringCipher.encrypt("") + info);
                }

                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int type) {
                    LogUtils.info(posId, StringCipher.encrypt("") + type);
                    // Only extra reward type 1 reaches an AdShowListener as an AdExtraReward;
                    // other types are only logged as warnings.
                    if (type == 1) {
                        if (KsRewardVideoAdWrapper.this.adListener != null
                            && KsRewardVideoAdWrapper.this.adListener instanceof AdShowListener) {
                            ((AdShowListener) KsRewardVideoAdWrapper.this.adListener
                            ).onAdExtraReward(new AdExtraReward());
                        }
                    } else {
                        LogUtils.warn(posId, StringCipher.encrypt("") + type +
                            StringCipher.encrypt(""));
                    }
                }
            });
            LogUtils.debug(posId, StringCipher.encrypt("") + getVideoFlag());
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();
            // 0 leaves the SDK default, 1 mutes the video
            if (getVideoFlag() != 0) {
                // Any other value turns sound on, for example a flag of 2 gives
                // setVideoSoundEnable(true).
                config.setVideoSoundEnable(getVideoFlag() != 1);
            }
            // Registration comes right before showRewardVideoAd, so the key exists by the time
            // onVideoPlayStart or onVideoPlayError removes it.
            AdActivityTracker.getInstance().putActivityFilter(adKey, keyList);
            rewardVideoAd.showRewardVideoAd(activity, config);
        }
    }

    @Override
    public Object getAdData() throws Throwable {
        // Reads a field of the loaded SDK ad by reflection and casts it to AdInfo; this throws if
        // no ad is loaded, if the field is missing or if the value is of another type.
        return (AdInfo) ReflectUtils.reflect(rewardVideoAd).field(StringCipher.encrypt("")).get();
    }

    public boolean isRewardAd() {
        // Always true, marking this wrapper as a reward ad.
        return true;
    }


}
