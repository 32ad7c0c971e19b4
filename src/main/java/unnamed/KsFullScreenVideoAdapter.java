/*
 * Wraps a KsAdSDK full-screen video ad in the bidding adapter contract. When bidding finishes,
 * doLoad requests an ad for a scene built by the base class, keeps the first returned ad with its
 * price and extra info, and reports success or failure. showAd later attaches a listener that
 * forwards playback events to adListener and plays the stored ad with a sound setting taken from
 * getVideoFlag. getAdData reads the ad's template by reflection to expose its first AdInfo. showAd
 * and getAdData both rely on fullScreenVideoAd, which only a successful load sets.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdapter extends BiddingAdBase {

    public KsFullScreenVideoAdapter(
            Context context,
            AdProvider providerValue,
            PositionConfigBean.PositionConfigItem position,
            AdListener adListener,
            ViewParams viewParams,
            String bidId) {
        super(context, providerValue, position, adListener, viewParams, bidId);
    }

    @Override
    public void onBidFinished() {
        // Loading starts here, after the bid ends, rather than in the constructor; doLoad is
        // handed to the base class's runIfSdkReady.
        runIfSdkReady(this::doLoad);
    }

    @Override
    public boolean isReady() {
        // Reports ready unconditionally, even before any load; showAd does its own check for a
        // missing or disabled ad.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // When no ad has loaded, the ad reports itself disabled, or activity is null, nothing is
        // shown and no listener callback fires.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // 设置全屏视频广告交互监听回调
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(
                    new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            AdLog.info(logTag, StringCipher.encrypt(""));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            AdLog.info(logTag, StringCipher.encrypt(""));
                            if (adListener != null) {
                                // Dismissing the page reports reward finish and then close, in
                                // that order, whether the video ended or was skipped.
                                adListener.onRewardFinish();
                                adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            AdLog.info(logTag, StringCipher.encrypt(""));
                            if (adListener != null) {
                                adListener.onSkippedVideo();
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            AdLog.info(logTag, StringCipher.encrypt(""));
                            if (adListener != null) {
                                adListener.onVideoFinish();
                            }
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            // Playback errors are only logged; adListener is not told about them.
                            AdLog.info(logTag, StringCipher.encrypt("") + code + StringCipher.encrypt("") + extra);
                        }

                        @Override
                        public void onVideoPlayStart() {
                            AdLog.info(logTag, StringCipher.encrypt(""));
                            if (adListener != null) {
                                // The ad counts as shown when playback starts, not when it loads.
                                adListener.onAdShowed();
                            }
                        }
                    });
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // 0 表示不设置声音，1 表示静音
            if (getVideoFlag() != 0) {
                // Worked cases: flag 0 leaves the SDK default sound; flag 1 gives 1 != 1, false,
                // so sound is disabled; any other value, such as 2, enables sound.
                config.setVideoSoundEnable(getVideoFlag() != 1);
            }
            AdLog.debug(logTag, StringCipher.encrypt("") + getVideoFlag());
            fullScreenVideoAd.showFullScreenVideoAd(activity, config);
        }
    }

    /**
     * Null until onFullScreenVideoAdLoad stores the first ad of a successful load.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    private void doLoad() {
        KsScene scene = buildSceneBuilder().build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                AdLog.error(logTag, StringCipher.encrypt("") + code + StringCipher.encrypt("") + msg);
                // The failure path first calls onLoadFailed and then reportError with the code and
                // message.
                onLoadFailed();
                reportError(code + StringCipher.encrypt("") + msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                // 广告加载成功回调，不在该回调中展示广告
                AdLog.error(logTag, StringCipher.encrypt(""));
                // Only the first element is used; a null list, an empty list or a null first entry
                // takes the failure path.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    fullScreenVideoAd = list.get(0);
                    setExtraData(fullScreenVideoAd.getMediaExtraInfo());
                    if (fullScreenVideoAd.getECPM() > 0) {
                        // The ECPM is divided by 100, so 1500 becomes 15.0; a zero or negative
                        // ECPM leaves the price unset.
                        setPrice(fullScreenVideoAd.getECPM() / 100.0D);
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    onLoadFailed();
                    reportError(StringCipher.encrypt(""));
                }
            }

            // Ignored, so the outcome of a load comes only from onFullScreenVideoAdLoad and
            // onError.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

            }
        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * Walks up the superclass chain from targetClass and returns the first declared field with
     * that name, so private fields of ancestors are found too; once the chain ends in null it
     * throws NoSuchFieldException.
     */
    private Field findField(Class<?> targetClass, String fieldName) throws Throwable {
        Class<?> currentClass = targetClass;
        while (currentClass != null) {
            try {
                return currentClass.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                currentClass = currentClass.getSuperclass();
            }
        }
        throw new NoSuchFieldException(StringCipher.encrypt("") + fieldName + StringCipher.encrypt("") + targetClass.getName());
    }

    @Override
    public Object getAdData() throws Throwable {
        // 通过反射读取广告模板
        AdTemplate mAdTemplate = (AdTemplate) ReflectUtils.reflect(fullScreenVideoAd).field(StringCipher.encrypt("")).get();
        // Stays null when the template is null or its info list is empty, so callers get null
        // rather than an exception in those cases; a failure in the reflective read propagates as
        // Throwable.
        AdInfo mAdInfo = null;
        if (mAdTemplate != null) {
            if (mAdTemplate.adInfoList.size() > 0) {
                mAdInfo = mAdTemplate.adInfoList.get(0);
            }
        }
        return mAdInfo;
    }
}
