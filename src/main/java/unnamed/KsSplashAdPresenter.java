/*
 * Loads one splash ad through the KsAdSDK once bidding has finished, keeps it in a field, and
 * later puts its view into the caller's container while passing SDK events to the shared
 * AdListener. The calls must come in order: onBidFinished starts loadSplashAd through
 * runIfSdkReady, and showAd does nothing until the load callback has stored a non-null ad. The
 * many static accessors read or write the same few fields: the inherited adListener and posId, and
 * splashAd. Load results reach the base class through markLoadFinished and onLoadError, and show
 * failures reach it through reportShowFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class KsSplashAdPresenter extends BiddingAdBase {

    /**
     * Stays null until onSplashScreenAdLoad receives a non-null ad, and nothing here clears it
     * again; showAd and getAdData both read it.
     */
    private KsSplashScreenAd splashAd;

    public KsSplashAdPresenter(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem info,
            AdListener callback, ViewParams container, String tagId) {
        super(context, provider, info, callback, container, tagId);
    }

    /**
     * The request comes from buildSceneBuilder, and the result arrives later through the listener,
     * so this method returns before any ad exists.
     */
    private void loadSplashAd() {
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildSceneBuilder().build(),
                new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        Logger3.error(KsSplashAdPresenter.getPlacementId(
                                KsSplashAdPresenter.this), StringDecoder.encrypt("") + errCode + StringDecoder.encrypt("") + errMsg);
                        // The load is marked finished before the error is reported, the same order
                        // as the null-ad branch below; handleLoadError and reportLoadError both
                        // end in onLoadError.
                        KsSplashAdPresenter.finishLoadFromError(
                                KsSplashAdPresenter.this);
                        KsSplashAdPresenter.handleLoadError(
                                KsSplashAdPresenter.this, errCode + StringDecoder.encrypt("") + errMsg);
                    }

                    @Override
                    public void onRequestResult(int i) {

                    }

                    @Override
                    public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd splashScreenAd) {
                        Logger3.info(KsSplashAdPresenter.getAdKey(
                                KsSplashAdPresenter.this), StringDecoder.encrypt("") + splashScreenAd);
                        // A success callback with no ad is handled as a load failure, so the
                        // listener gets no onAdLoaded for it.
                        if (null == splashScreenAd) {
                            KsSplashAdPresenter.finishLoad(
                                    KsSplashAdPresenter.this);
                            KsSplashAdPresenter.reportLoadError(
                                    KsSplashAdPresenter.this, StringDecoder.encrypt(""));
                            return;
                        }
                        // The ad is stored before setExtraData reads it back through getSplashAd,
                        // so the extra info always comes from the ad just received.
                        KsSplashAdPresenter.setSplashAd(
                                KsSplashAdPresenter.this, splashScreenAd);
                        setExtraData(KsSplashAdPresenter.getSplashAd(
                                KsSplashAdPresenter.this).getMediaExtraInfo());
                        // getSkipListener and getShowedListener both return adListener, so this is
                        // a null check on the listener before onAdLoaded is called.
                        if (KsSplashAdPresenter.getSkipListener(
                                KsSplashAdPresenter.this) != null) {
                            KsSplashAdPresenter.getShowedListener(
                                    KsSplashAdPresenter.this).onAdLoaded();
                        }
                    }
                });
    }

    /**
     * Builds the SDK view with a listener that maps SDK show events onto adListener. The view is
     * added only when the SDK returns one, so a null view leaves the container unchanged and no
     * callback reports it.
     */
    private void attachSplashView(Activity host, ViewGroup parent) {
        View splashView = splashAd.getView(host, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Logger3.info(KsSplashAdPresenter.getSlotId(
                        KsSplashAdPresenter.this), StringDecoder.encrypt(""));
                // Both getters return adListener, so a click reaches onAdClicked only when a
                // listener is set.
                if (KsSplashAdPresenter.getShowListener(
                        KsSplashAdPresenter.this) != null) {
                    KsSplashAdPresenter.getClickListener(
                            KsSplashAdPresenter.this).onAdClicked();
                }
            }

            @Override
            public void onAdShowEnd() {
                Logger3.info(KsSplashAdPresenter.getAdTag(
                        KsSplashAdPresenter.this), StringDecoder.encrypt(""));
                if (KsSplashAdPresenter.getEventListener(
                        KsSplashAdPresenter.this) != null) {
                    KsSplashAdPresenter.getCloseListener(
                            KsSplashAdPresenter.this).onAdClosed();
                }
            }

            @Override
            public void onAdShowError(int code, String extra) {
                Logger3.info(KsSplashAdPresenter.getPosId(
                        KsSplashAdPresenter.this), StringDecoder.encrypt("") + code + StringDecoder.encrypt("") + extra);
                // A show error goes to reportShowFailed with the controller rather than to
                // adListener, so no null check on the listener is needed here.
                reportShowFailed(getController(), code + StringDecoder.encrypt("") + extra);
            }

            @Override
            public void onAdShowStart() {
                Logger3.info(KsSplashAdPresenter.getPositionId(
                        KsSplashAdPresenter.this), StringDecoder.encrypt(""));
                if (KsSplashAdPresenter.getAdListener(
                        KsSplashAdPresenter.this) != null) {
                    KsSplashAdPresenter.getLoadListener(
                            KsSplashAdPresenter.this).onAdShowed();
                }
            }

            // The three download-dialog callbacks do nothing, so these events never reach
            // adListener.
            @Override
            public void onDownloadTipsDialogCancel() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onSkippedAd() {
                Logger3.info(KsSplashAdPresenter.getTagId(
                        KsSplashAdPresenter.this), StringDecoder.encrypt(""));
                if (KsSplashAdPresenter.getAdCallback(
                        KsSplashAdPresenter.this) != null) {
                    KsSplashAdPresenter.getAdStateListener(
                            KsSplashAdPresenter.this).onAdClosed();
                }
            }
        });
        if (splashView != null) {
            parent.addView(splashView);
        }
    }

    /**
     * These static accessors let the anonymous listener classes reach instance state. Whatever its
     * name, each AdListener getter returns adListener and each String getter returns posId.
     */
    public static AdListener getAdListener(KsSplashAdPresenter ksSplashAdPresenter) {
        return ksSplashAdPresenter.adListener;
    }

    public static String getAdKey(KsSplashAdPresenter ksSplashAdPresenter) {
        return ksSplashAdPresenter.posId;
    }

    public static void finishLoad(KsSplashAdPresenter ksSplashAdPresenter) {
        ksSplashAdPresenter.markLoadFinished();
    }

    public static void reportLoadError(KsSplashAdPresenter ksSplashAdPresenter, String reason) {
        ksSplashAdPresenter.onLoadError(reason);
    }

    /**
     * Assigns the field and returns the same ad, so a caller could chain on the stored value.
     */
    public static KsSplashScreenAd setSplashAd(
            KsSplashAdPresenter ksSplashAdPresenter, KsSplashScreenAd ksSplashScreenAd) {
        ksSplashAdPresenter.splashAd = ksSplashScreenAd;
        return ksSplashScreenAd;
    }

    public static KsSplashScreenAd getSplashAd(
            KsSplashAdPresenter ksSplashAdPresenter) {
        return ksSplashAdPresenter.splashAd;
    }

    public static AdListener getSkipListener(KsSplashAdPresenter ksSplashAdPresenter) {
        return ksSplashAdPresenter.adListener;
    }

    public static AdListener getShowedListener(KsSplashAdPresenter ksSplashAdPresenter) {
        return ksSplashAdPresenter.adListener;
    }

    public static String getPosId(KsSplashAdPresenter ksSplashAdPresenter) {
        return ksSplashAdPresenter.posId;
    }

    public static AdListener getEventListener(KsSplashAdPresenter ksSplashAdPresenter) {
        return ksSplashAdPresenter.adListener;
    }

    public static AdListener getCloseListener(KsSplashAdPresenter ksSplashAdPresenter) {
        return ksSplashAdPresenter.adListener;
    }

    public static AdListener getLoadListener(KsSplashAdPresenter ksSplashAdPresenter) {
        return ksSplashAdPresenter.adListener;
    }

    public static String getTagId(KsSplashAdPresenter ksSplashAdPresenter) {
        return ksSplashAdPresenter.posId;
    }

    public static String getAdTag(KsSplashAdPresenter ksSplashAdPresenter) {
        return ksSplashAdPresenter.posId;
    }

    public static String getSlotId(KsSplashAdPresenter ksSplashAdPresenter) {
        return ksSplashAdPresenter.posId;
    }

    public static AdListener getClickListener(KsSplashAdPresenter ksSplashAdPresenter) {
        return ksSplashAdPresenter.adListener;
    }

    public static String getPlacementId(KsSplashAdPresenter ksSplashAdPresenter) {
        return ksSplashAdPresenter.posId;
    }

    public static AdListener getShowListener(KsSplashAdPresenter ksSplashAdPresenter) {
        return ksSplashAdPresenter.adListener;
    }

    public static String getPositionId(KsSplashAdPresenter ksSplashAdPresenter) {
        return ksSplashAdPresenter.posId;
    }

    public static AdListener getAdStateListener(KsSplashAdPresenter ksSplashAdPresenter) {
        return ksSplashAdPresenter.adListener;
    }
    /**
     * Does the same thing as reportLoadError; the two names are used by different branches of the
     * load listener.
     */
    public static void handleLoadError(KsSplashAdPresenter ksSplashAdPresenter, String msg) {
        ksSplashAdPresenter.onLoadError(msg);
    }
    public static AdListener getAdCallback(KsSplashAdPresenter ksSplashAdPresenter) {
        return ksSplashAdPresenter.adListener;
    }
    /**
     * Does the same thing as finishLoad; the onError path uses this name.
     */
    public static void finishLoadFromError(KsSplashAdPresenter ksSplashAdPresenter) {
        ksSplashAdPresenter.markLoadFinished();
    }
    @Override
    public void onBidFinished() {
        // The load starts only through runIfSdkReady, so the request is sent from here and not
        // from the constructor.
        runIfSdkReady(() -> loadSplashAd());
    }

    @Override
    public boolean isReady() {
        // Reports ready even before any ad has loaded; showAd carries the real guard and returns
        // quietly when nothing is stored.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // The method returns silently when the ad has not loaded or there is no container, and the
        // caller gets no failure callback.
        if (splashAd == null || adContainer == null || adContainer.getContainer() == null) {
            return;
        }
        Logger3.debug(posId, StringDecoder.encrypt("") + requestId);
        // The view goes into the container held by adContainer, not into the activity's own
        // layout; the activity is passed only to the SDK's getView.
        attachSplashView(activity, adContainer.getContainer());
    }

    @Override
    public Object getAdData() throws Throwable {
        // Reads a private AdTemplate field of the SDK ad by reflection, and any reflection failure
        // propagates as the declared Throwable.
        AdTemplate adTemplate = ReflectUtils.reflect(splashAd).field(StringDecoder.encrypt("")).get();
        // The result is the first entry of adInfoList, or null when the template is null or the
        // list is empty.
        return adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
    }
}
