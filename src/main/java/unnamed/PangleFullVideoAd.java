/*
 * Loads and shows a full-screen video ad through the TTAdSdk library as one concrete BaseAdLoader.
 * getRequestId asks the SDK for a bidding token built from an ad slot. onBidFinished then loads
 * the ad with the same slot settings, adding the adm bid payload when one is set. A successful
 * load stores the ad, applies its media extras, attaches download and interaction listeners that
 * forward events to adListener and AdEventReporter, and then signals onAdLoaded; a failed load
 * resets state and reports the failure. showAd only does something after a successful load,
 * because it needs the stored ad and its interaction listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class PangleFullVideoAd extends BaseAdLoader {

    /**
     * Stays null until onFullScreenVideoAdLoad runs; showAd does nothing and getExtraJson passes
     * null while it is unset.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once in the load callback and kept so showAd can attach the same instance again before
     * each show.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public PangleFullVideoAd(Context context, AdProvider adProvider, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewParams viewParams, String str) {
        super(context, adProvider, positionConfigItem, adListener, viewParams, str);
    }

    @Override // unnamed.BaseAdLoader
    public String getRequestId() {
        long startTime = System.currentTimeMillis();
        // Uses the same slot builder as the load path, so the token and the later load request
        // carry the same code id and slot settings.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), true, 8);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719891101L) System.out.println(duration + "");

        return biddingToken;
    }

    @Override // unnamed.BaseAdLoader
    public void onBidFinished() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot2();
        // The load outcome comes back through the callbacks of this listener, never as a return
        // value: onError on failure, onFullScreenVideoAdLoad on success.
        getAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
            public void onError(int i, String str) {
                long startTime = System.currentTimeMillis();
                // Inside this anonymous class toString() resolves to the listener object's own
                // toString, not the loader's.
                LogUtils.error(PangleFullVideoAd.this.logTag, toString() +
                        StringCipher.encrypt("") + PangleFullVideoAd.this.positionId + StringCipher.encrypt("") +
                        PangleFullVideoAd.this.codeId + StringCipher.encrypt("") + i + StringCipher.encrypt("") + str);
                // State is reset before the failure is reported, so code that reacts to the
                // failure report sees the loader already reset.
                PangleFullVideoAd.this.resetState();
                // The failure reason sent on is the numeric error code joined with the SDK's
                // message text.
                PangleFullVideoAd.this.reportFailure(i + StringCipher.encrypt("") + str);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1766719891100L) System.out.println(duration + "");

            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                LogUtils.info(PangleFullVideoAd.this.logTag, toString() +
                        StringCipher.encrypt("") + PangleFullVideoAd.this.positionId + StringCipher.encrypt("") +
                        PangleFullVideoAd.this.codeId);
                // The ad is stored first so that the steps below, and later showAd and
                // getExtraJson, read the loaded instance from the field.
                PangleFullVideoAd.this.fullScreenVideoAd = ad;
                PangleFullVideoAd pangleFullVideoAd = PangleFullVideoAd.this;
                // The ad's media extra info is handed to applyExtras before any listener is told
                // the ad has loaded.
                pangleFullVideoAd.applyExtras(pangleFullVideoAd.fullScreenVideoAd.getMediaExtraInfo());
                // A download listener is set here on load and set again with a new instance in
                // showAd.
                PangleFullVideoAd.this.fullScreenVideoAd.setDownloadListener(new AdDownloadListener(PangleFullVideoAd.this));
                // Kept in a field instead of being passed inline so showAd can reuse it; every
                // callback below checks adListener for null and skips only the forwarding when it
                // is missing.
                PangleFullVideoAd.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(PangleFullVideoAd.this.logTag, StringCipher.encrypt(""));
                        if (PangleFullVideoAd.this.adListener != null) {
                            PangleFullVideoAd.this.adListener.onAdClicked();
                        }
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1766719891100L) System.out.println(duration + "");

                    }

                    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(PangleFullVideoAd.this.logTag, StringCipher.encrypt("") + PangleFullVideoAd.this.positionId + StringCipher.encrypt("") + PangleFullVideoAd.this.codeId);
                        if (PangleFullVideoAd.this.adListener != null) {
                            PangleFullVideoAd.this.adListener.onAdShowed();
                        }
                        // The show is recorded even when adListener is null; the label comes from
                        // viewParams, or is an empty string when viewParams is null.
                        AdEventReporter.getInstance(PangleFullVideoAd.this.application).recordShow(PangleFullVideoAd.this.viewParams != null ? PangleFullVideoAd.this.viewParams.getLabel() : "");
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1766719891100L) System.out.println(duration + "");

                    }

                    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(PangleFullVideoAd.this.logTag, StringCipher.encrypt(""));
                        if (PangleFullVideoAd.this.adListener != null) {
                            // Closing the ad fires two callbacks in this order: onRewardFinish
                            // first, then onAdClosed.
                            PangleFullVideoAd.this.adListener.onRewardFinish();
                            PangleFullVideoAd.this.adListener.onAdClosed();
                        }
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1766719891100L) System.out.println(duration + "");

                    }

                    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(PangleFullVideoAd.this.logTag, StringCipher.encrypt(""));
                        if (PangleFullVideoAd.this.adListener != null) {
                            PangleFullVideoAd.this.adListener.onVideoFinish();
                        }
                        // Completion is recorded with the reporter whether or not an adListener is
                        // present.
                        AdEventReporter.getInstance(PangleFullVideoAd.this.application).recordVideoComplete();
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1766719891100L) System.out.println(duration + "");

                    }

                    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(PangleFullVideoAd.this.logTag, StringCipher.encrypt(""));
                        if (PangleFullVideoAd.this.adListener != null) {
                            PangleFullVideoAd.this.adListener.onSkippedVideo();
                        }
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1766719891100L) System.out.println(duration + "");

                    }
                };
                // The interaction listener is attached before onAdLoaded fires, so a show started
                // from inside onAdLoaded already has event forwarding in place.
                PangleFullVideoAd.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(PangleFullVideoAd.this.interactionListener);
                if (PangleFullVideoAd.this.adListener != null) {
                    PangleFullVideoAd.this.adListener.onAdLoaded();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1766719891100L) System.out.println(duration + "");

            }

            // This variant without arguments only writes a log line; it changes no loader state.
            @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(PangleFullVideoAd.this.logTag, toString() + StringCipher.encrypt(""));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1766719891100L) System.out.println(duration + "");

            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1766719891100L) System.out.println(duration + "");

            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719891101L) System.out.println(duration + "");

    }

    /**
     * Builds the slot used for both the bidding token and the load: the loader's code id, a 500 by
     * 500 express view size, deep links enabled and orientation 1.
     */
    private AdSlot buildAdSlot2() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setExpressViewAcceptedSize(500.0f, 500.0f).setSupportDeepLink(true).setOrientation(1);
        // The bid payload is attached only when adm is non-empty, so a null or empty adm produces
        // a plain request without withBid.
        if (!TextUtils.isEmpty(this.adm)) {
            builder.withBid(this.adm);
        }
        // Runs after the defaults above, so whatever it sets on the builder is applied on top of
        // them before build.
        applyBuilderSettings(builder);
        AdSlot adSlot = builder.build();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719891101L) System.out.println(duration + "");

        return adSlot;
    }

    @Override // unnamed.BaseAdLoader
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // If the ad has not loaded or no activity is given, the call returns without showing
        // anything and without notifying any listener.
        if (this.fullScreenVideoAd != null && activity != null) {
            // Both listeners are reattached right before showing, so the shown ad forwards events
            // through this loader's stored interaction listener.
            this.fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // Shows with the GAME_GIFT_BONUS scene constant and a null custom scene string.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719891101L) System.out.println(duration + "");

    }

    @Override // unnamed.BaseAdLoader
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Identifies this loader's ads as the FULL_VIDEO source type.
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719891101L) System.out.println(duration + "");

        return adSourceType;
    }

    /**
     * Passes the stored ad, which is null before a successful load, to callReflective and lets any
     * Throwable from it propagate to the caller.
     */
    public JSONObject getExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extraJson = callReflective(this.fullScreenVideoAd);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719891101L) System.out.println(duration + "");

        return extraJson;
    }

    @Override // unnamed.BaseAdLoader
    public Object getAdData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extraJson = getExtraJson();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719891101L) System.out.println(duration + "");

        return extraJson;
    }

    @Override // unnamed.BaseAdLoader
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1766719891101L) System.out.println(duration + "");

        return true;
    }
}
