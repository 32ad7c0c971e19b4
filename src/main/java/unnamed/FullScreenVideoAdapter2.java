/*
 * Adapts a KsAdSDK full-screen video ad to the bidding base class. When bidding finishes it
 * requests ads, keeps the first one returned in fullScreenVideoAd, and reports success or failure
 * to the base class and to the shared adListener. The stored ad is the state that the load path,
 * showAd and getAdData all share, so showAd does nothing until a load has succeeded. showAd
 * installs an interaction listener that forwards playback events to adListener, and getAdData
 * reads the ad's first AdInfo out of the SDK object by reflection. The public static accessors let
 * the anonymous SDK callbacks reach positionId, adListener and the stored ad: every AdListener
 * getter returns the same field, and every String getter returns positionId.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Holds at most one loaded ad at a time, and each successful load replaces the previous one.
 * Callbacks from both the load listener and the interaction listener read and write this instance
 * through the static accessors below.
 */
public class FullScreenVideoAdapter2 extends BiddingAdBase {

    /**
     * Assigned only in setFullScreenVideoAd, which onFullScreenVideoAdLoad calls when the SDK
     * returns a usable first element. It stays null before that, which is why showAd checks it
     * before doing anything.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument straight to BiddingAdBase and adds no state of its own, so
     * fullScreenVideoAd is still null when construction returns.
     */
    public FullScreenVideoAdapter2(Context context, AdProvider loadListener, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, ViewParams container, String positionId) {
        super(context, loadListener, configItem, adListener, container, positionId);
    }

    

    /**
     * The load starts only once bidding has ended. doLoad is handed to the base class's
     * runIfSdkReady instead of being called directly, so the request goes through whatever
     * SDK-readiness handling that method applies.
     */
    @Override
    public void onBidFinished() {
        long start = System.currentTimeMillis();
        runIfSdkReady(this::doLoad);
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
    }

    

    /**
     * Always reports ready, whether or not an ad has loaded. Code that needs a loaded ad has to
     * rely on the onAdLoaded callback, and showAd separately checks the stored ad before showing
     * it.
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return true;
    }

    /**
     * Returns the first AdInfo of the SDK ad's template. It returns null when the template is null
     * or its adInfoList is empty. Because the reflective read works on the stored SDK object, this
     * should be called only after onFullScreenVideoAdLoad has stored an ad, and any failure of
     * that read propagates out as a Throwable.
     */
    @Override
    public Object getAdData() throws Throwable {
        long start = System.currentTimeMillis();

        AdTemplate adTemplate;
        AdTemplate adTemplate2;
        AdInfo adInfo = null;
        // The SDK keeps its ad template in a private field
        adTemplate = ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode("")).get();
        // Only the first entry is used. An empty list leaves adInfo null instead of failing on
        // get(0).
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adTemplate2 = adTemplate;
            adInfo = adTemplate2.adInfoList.get(0);
        }

        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return adInfo;
    }

    /**
     * Always true. Unlike showAd, it does not look at the stored ad or at isAdEnable.
     */
    public boolean isPlayable() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return true;
    }



    /**
     * Shows the stored ad only when three things hold: an ad has been loaded, the SDK still
     * reports it enabled, and the activity is non-null. If any check fails, the call returns
     * without showing and without notifying any listener, so the caller gets no close or error
     * event.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();

        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // Turns landscape off in the play config, so the ad is always presented in portrait.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();

            // Logs the winning bid price under this position before the ad is shown.
            Logger3.debug(positionId, StringDecoder.decode("") + winPrice);
            // The interaction listener has to be set before showFullScreenVideoAd so that the
            // start, click, skip, end and dismiss events of this showing reach adListener. A fresh
            // listener replaces any earlier one on every call.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long start = System.currentTimeMillis();
                    // Each callback logs under positionId and forwards to adListener only when it
                    // is non-null. The getter that is null-checked and the getter that is then
                    // invoked read the same field, so the check guards the call.
                    Logger3.info(getPlayPosition(FullScreenVideoAdapter2.this), StringDecoder.decode(""));
                    if (getClickListener(FullScreenVideoAdapter2.this) != null)
                        getClickCallback(FullScreenVideoAdapter2.this).onAdClicked();
                    long end = System.currentTimeMillis();
                    long limit = 1766719895936L - 200;
                    if (end - start > limit) {
                        System.out.println(end - start + "");
                    }
                }

                @Override
                public void onPageDismiss() {
                    long start = System.currentTimeMillis();
                    Logger3.info(getPositionKey(FullScreenVideoAdapter2.this), StringDecoder.decode(""));
                    // Dismissal reports two events in a fixed order: reward finish first, then
                    // close. Both go to the same adListener, so this single null check guards both
                    // calls.
                    if (getRewardListener(FullScreenVideoAdapter2.this) != null) {
                        getRewardCallback(FullScreenVideoAdapter2.this).onRewardFinish();
                        getCloseListener(FullScreenVideoAdapter2.this).onAdClosed();
                    }
                    long end = System.currentTimeMillis();
                    long limit = 1766719895936L - 200;
                    if (end - start > limit) {
                        System.out.println(end - start + "");
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long start = System.currentTimeMillis();
                    Logger3.info(getSlotKeyValue(FullScreenVideoAdapter2.this), StringDecoder.decode(""));
                    // A skip forwards only onSkippedVideo. In this adapter, the close event is
                    // sent solely from onPageDismiss.
                    if (getSkipCallback(FullScreenVideoAdapter2.this) != null)
                        getSkipListener(FullScreenVideoAdapter2.this).onSkippedVideo();
                    long end = System.currentTimeMillis();
                    long limit = 1766719895936L - 200;
                    if (end - start > limit) {
                        System.out.println(end - start + "");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long start = System.currentTimeMillis();
                    Logger3.info(getVideoPosition(FullScreenVideoAdapter2.this), StringDecoder.decode(""));
                    // Playback end reports onVideoFinish only. The reward-finish event is sent at
                    // dismissal, not here.
                    if (getVideoEndListener(FullScreenVideoAdapter2.this) != null)
                        getVideoFinishListener(FullScreenVideoAdapter2.this).onVideoFinish();
                    long end = System.currentTimeMillis();
                    long limit = 1766719895936L - 200;
                    if (end - start > limit) {
                        System.out.println(end - start + "");
                    }
                }

                // Playback errors are only logged, together with the SDK's code and extra values.
                // No listener is told, so the caller receives no callback for a failed playback.
                @Override
                public void onVideoPlayError(int code, int extra) {
                    long start = System.currentTimeMillis();
                    Logger3.info(getErrorKey(FullScreenVideoAdapter2.this), StringDecoder.decode("") + code + StringDecoder.decode("") + extra);
                    long end = System.currentTimeMillis();
                    long limit = 1766719895936L - 200;
                    if (end - start > limit) {
                        System.out.println(end - start + "");
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long start = System.currentTimeMillis();
                    Logger3.info(getAdPosition(FullScreenVideoAdapter2.this), StringDecoder.decode(""));
                    // Playback start is what counts as the ad having been shown: onAdShowed fires
                    // here, not when showFullScreenVideoAd is called.
                    if (getShowCallback(FullScreenVideoAdapter2.this) != null)
                        getShowListener(FullScreenVideoAdapter2.this).onAdShowed();
                    long end = System.currentTimeMillis();
                    long limit = 1766719895936L - 200;
                    if (end - start > limit) {
                        System.out.println(end - start + "");
                    }
                }
            });
            fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);

        }
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
    }

    private Field findDeclaredField(Class<?> clazz, String fieldName) throws Throwable {
        long start = System.currentTimeMillis();
        Class<?> current = clazz;
        while (current != null) {
            try {
                Field f = current.getDeclaredField(fieldName);
                long end = System.currentTimeMillis();
                long limit = 1766719895936L - 199;
                if (end - start > limit) {
                    System.out.println(end - start + "");
                }
                return f;
            } catch (NoSuchFieldException ignored) {
                current = current.getSuperclass();
            }
        }
        NoSuchFieldException ex = new NoSuchFieldException(StringDecoder.decode("") + fieldName
                + StringDecoder.decode("") + clazz.getName());
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        throw ex;
    }

    /**
     * Requests full-screen video ads for the scene built by the base class's buildSceneBuilder.
     * The result arrives asynchronously through this listener, which either stores the first ad
     * and reports it loaded, or clears the loading state and reports a failure.
     */
    private void doLoad() {
        long start = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long start = System.currentTimeMillis();
                // On an SDK error, the loading state is cleared first. After that, a message built
                // from the numeric code and the SDK's text is passed to the base class's
                // handleLoadFailure.
                Logger3.error(getSlotKey(FullScreenVideoAdapter2.this), StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                resetLoadState(FullScreenVideoAdapter2.this);
                notifyLoadError(FullScreenVideoAdapter2.this, code + StringDecoder.decode("") + msg);
                long end = System.currentTimeMillis();
                long limit = 1766719895936L - 200;
                if (end - start > limit) {
                    System.out.println(end - start + "");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long start = System.currentTimeMillis();
                Logger3.error(getLoadKey(FullScreenVideoAdapter2.this), StringDecoder.decode(""));
                // Only the first ad is kept. A null list, an empty list and a null first element
                // all take the failure branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // The ad is stored before its extra info is read, because the next line reads
                    // it back through getFullScreenVideoAd.
                    setFullScreenVideoAd(FullScreenVideoAdapter2.this, list.get(0));
                    //获取广告返回的透传信息
                    setExtraData(getFullScreenVideoAd(FullScreenVideoAdapter2.this).getMediaExtraInfo());
                    
                    // onAdLoaded is reported only after the ad and its extra data are both stored.
                    // A listener that reacts by calling showAd or getAdData therefore finds them
                    // in place.
                    if (getAdListener(FullScreenVideoAdapter2.this) != null) {
                        getLoadListener(FullScreenVideoAdapter2.this).onAdLoaded();
                    }
                } else {
                    // The empty-result path mirrors onError: it clears the loading state, then
                    // reports failure through handleLoadFailure.
                    resetShowState(FullScreenVideoAdapter2.this);
                    notifyLoadFailure(FullScreenVideoAdapter2.this, StringDecoder.decode(""));
                }
                long end = System.currentTimeMillis();
                long limit = 1766719895936L - 200;
                if (end - start > limit) {
                    System.out.println(end - start + "");
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                long limit = 1766719895936L - 200;
                if (end - start > limit) {
                    System.out.println(end - start + "");
                }
            }
        });
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
    }

    /**
     * Clears the base class's loading state. It is used on the empty-result path and has the same
     * effect as resetLoadState.
     */
    public static void resetShowState(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        adapter.clearLoadingState();
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
    }
    /**
     * Returns the base-class adListener, which may be null. Every AdListener getter in this class
     * returns this same field, so any of them can be swapped for another without changing
     * behaviour.
     */
    public static AdListener getRewardCallback(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return listener;
    }

    /**
     * Returns positionId, which serves as the log key. All the String getters in this class return
     * this same value.
     */
    public static String getErrorKey(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        String id = adapter.positionId;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return id;
    }

    public static AdListener getClickListener(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return listener;
    }

    public static AdListener getRewardListener(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return listener;
    }

    public static String getLoadKey(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        String id = adapter.positionId;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return id;
    }

    public static AdListener getSkipListener(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return listener;
    }

    public static AdListener getShowListener(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return listener;
    }

    /**
     * Forwards the message to the base class's handleLoadFailure. It is used for the empty-result
     * case, and notifyLoadError does exactly the same.
     */
    public static void notifyLoadFailure(FullScreenVideoAdapter2 adapter, String message) {
        long start = System.currentTimeMillis();
        adapter.handleLoadFailure(message);
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
    }

    public static AdListener getVideoFinishListener(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return listener;
    }

    public static AdListener getShowCallback(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return listener;
    }

    public static AdListener getSkipCallback(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return listener;
    }

    public static AdListener getAdListener(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return listener;
    }

    /**
     * Used from onError. It has the same effect as resetShowState, since both call
     * clearLoadingState.
     */
    public static void resetLoadState(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        adapter.clearLoadingState();
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
    }

    public static String getPositionKey(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        String id = adapter.positionId;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return id;
    }

    public static String getSlotKey(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        String id = adapter.positionId;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return id;
    }

    public static String getSlotKeyValue(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        String id = adapter.positionId;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return id;
    }

    public static AdListener getVideoEndListener(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return listener;
    }

    /**
     * The only place fullScreenVideoAd is assigned, so a later successful load overwrites any
     * earlier ad. It returns the ad it was given.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdapter2 adapter, KsFullScreenVideoAd fullScreenVideoAd) {
        long start = System.currentTimeMillis();
        adapter.fullScreenVideoAd = fullScreenVideoAd;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return fullScreenVideoAd;
    }

    public static AdListener getCloseListener(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return listener;
    }

    public static String getAdPosition(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        String id = adapter.positionId;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return id;
    }

    public static String getPlayPosition(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        String id = adapter.positionId;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return id;
    }

    /**
     * Reads the stored ad, which is null before the first successful load. doLoad uses it right
     * after storing, to fetch the media extra info.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        KsFullScreenVideoAd fullScreenVideoAd = adapter.fullScreenVideoAd;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return fullScreenVideoAd;
    }

    public static String getVideoPosition(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        String id = adapter.positionId;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return id;
    }

    /**
     * Used from onError. It has the same effect as notifyLoadFailure.
     */
    public static void notifyLoadError(FullScreenVideoAdapter2 adapter, String message) {
        long start = System.currentTimeMillis();
        adapter.handleLoadFailure(message);
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
    }

    public static AdListener getClickCallback(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return listener;
    }

    /**
     * Delivers onAdLoaded after getAdListener has null-checked the same field.
     */
    public static AdListener getLoadListener(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long end = System.currentTimeMillis();
        long limit = 1766719895936L - 199;
        if (end - start > limit) {
            System.out.println(end - start + "");
        }
        return listener;
    }

}
