/*
 * Requests one Kuaishou interstitial once bidding is over and shows it on demand, relaying the
 * SDK's callbacks to the position's AdListener. onBidFinished starts the request through the
 * base's runIfSdkReady, and a successful answer stores the first ad. showAd, through showInternal,
 * needs that stored ad, so a show before a load does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * The Kuaishou interstitial loader (AdLoaderFactory's banner type, and InteractionAd's base): loads one Kuaishou
 * interstitial and shows it over the activity, as its sibling Kuaishou loaders do.
 */
public class AdLoader2 extends BiddingAdBase {

    /**
     * Null until a load succeeds; it is the only link between the load path and the show path.
     */
    private KsInterstitialAd interstitialAd;

    public AdLoader2(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem item,
            AdListener listener, ViewParams viewParams, String posId) {
        super(context, provider, item, listener, viewParams, posId);
    }

    @Override
    public void onBidFinished() {
        runIfSdkReady(this::loadInterstitialAd);
    }

    private void loadInterstitialAd() {
        // The request's scene comes from the base's buildSceneBuilder, and the SDK answers through
        // the listener below.
        KsAdSDK.getLoadManager().loadInterstitialAd(buildSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.error(logTag, code + " " + msg);
                // The reported text joins the code and the message with a space, so code 5 with
                // message none reads "5 none". The failure is then also marked on the base.
                onLoadError(code + " " + msg);
                markLoadFailed();
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                // A null or empty list, or a null first entry, is marked failed without any
                // onLoadError text; when several ads come back, only the first is kept.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    markLoadFailed();
                    return;
                }
                interstitialAd = list.get(0);
                // The ad's media extra info goes to the base before the listener hears onAdLoaded.
                setExtraData(interstitialAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        // Returns true even before any ad has loaded; showInternal is where the real check
        // happens.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        showInternal(activity);
    }

    /** Shows the loaded interstitial over the activity and passes its show, clicks and close to the listener. */
    public void showInternal(Activity activity) {
        if (interstitialAd == null || activity == null) {
            return;
        }
        // The interaction listener is attached on each show, just before showInterstitialAd, so
        // callbacks go to whatever adListener holds at that moment. Page dismiss and play start
        // are ignored, and play errors are only logged.
        interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onPageDismiss() {
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                LogUtils.info(logTag, code + " " + extra);
            }

            @Override
            public void onVideoPlayEnd() {
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onVideoPlayStart() {
            }

            @Override
            public void onSkippedAd() {
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }
        });
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();
        // 0 leaves the SDK default, 1 mutes the video
        if (getVideoFlag() != 0) {
            // Any flag other than 0 and 1, such as 2, turns sound on, because only 1 makes this
            // argument false.
            config.setVideoSoundEnable(getVideoFlag() != 1);
        }
        interstitialAd.showInterstitialAd(activity, config);
    }
}
