/*
 * Loads and shows one full-screen video ad through the ad SDK, and relays its events to the app as
 * reward-video events. Bidding comes first: getRequestId turns an ad slot into a bidding token,
 * and onBidFinished later requests the ad with a slot built the same way, adding the returned bid
 * string when one is present. A successful load stores the ad and an interaction listener in two
 * fields, then tells the app listener the ad is loaded. show(Activity) reads those same fields, so
 * it only has an effect after that load callback has run. The anonymous SDK callbacks reach the
 * loader's inherited state (log tag, slot name, code id, listener, application, view params)
 * through the static accessors.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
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

/**
 * Ad loader for one ad position; BaseAdLoader supplies the shared state it reads (codeId, adm,
 * logTag, slotName, adListener, application, viewParams) and the hooks it calls, such as
 * reportLoadError, setErrorMessage, applyExtras and callReflective.
 */
public class RewardVideoAd2 extends BaseAdLoader {

    /**
     * Ad returned by the most recent successful load; it stays null until onFullScreenVideoAdLoad
     * runs, and show and buildParams read it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Event listener built during the load callback and kept so that show can attach it to the ad
     * again before displaying it; it is set in the same callback as fullScreenVideoAd, and just
     * after it.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the base loader; adm is the bid response string that
     * buildAdSlot attaches to the slot when it is not empty.
     */
    public RewardVideoAd2(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewParams viewParams, String adm) {
        super(context, provider, positionConfigItem, adListener, viewParams, adm);
    }

    // Static accessors used by the anonymous SDK listeners below.
    public static String getTagForBarClick(RewardVideoAd2 loader) {
        // Like every static accessor in this class, this only reads one field of the given loader
        // and returns it, while each setter stores its argument and returns it; none of them
        // checks the loader for null.
        long startTime = System.currentTimeMillis();
        String str = loader.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return str;
    }

    public static String getTagForClose(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return str;
    }

    public static AdListener getListenerForCloseCheck(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return adListener;
    }

    public static AdListener getListenerForVideoFinish(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return adListener;
    }

    public static String getTagForSkip(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return str;
    }

    public static AdListener getListenerForRewardFinish(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return adListener;
    }

    public static AdListener getListenerForSkipCheck(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return adListener;
    }

    public static AdListener getListenerForClosed(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return adListener;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = loader.interactionListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return listener;
    }

    public static String getTagForLoad(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return str;
    }

    public static AdListener getListenerForVideoFinishCheck(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return adListener;
    }

    /**
     * Builds the slot sent both when a bidding token is requested and when the ad is loaded, so
     * the two requests describe the same placement by codeId.
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        // Fixed request settings: the position's code id, a 500 by 500 express view size,
        // deep-link support on, and orientation 1, all passed to the SDK as given.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setExpressViewAcceptedSize(500.0f, 500.0f).setSupportDeepLink(true).setOrientation(1);
        // TextUtils.isEmpty treats both null and "" as empty, so the bid is attached only when the
        // loader was created with a non-empty adm; otherwise the slot requests the ad without a
        // bid.
        if (!TextUtils.isEmpty(this.adm)) {
            builder.withBid(this.adm);
        }
        // Runs after the defaults above and before build, so anything this base-class hook sets on
        // the builder ends up in the returned slot.
        applyBuilderSettings(builder);
        AdSlot adSlot = builder.build();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return adSlot;
    }

    public static String getTagForShow(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return str;
    }

    public static String getSlotNameForShow(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.slotName;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return str;
    }

    public static String getCodeIdForLoad(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return str;
    }

    public static String getSlotNameForError(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.slotName;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return str;
    }

    public static AdListener getListenerForLoaded(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return adListener;
    }

    public static void invokeReportLoadError(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        loader.reportLoadError();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
    }

    public static Application getApplicationForComplete(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        Application application = loader.application;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return application;
    }

    /**
     * Stores the listener and returns it; the load callback calls this before reading the field
     * back through getInteractionListener, so this write must come first.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(RewardVideoAd2 loader, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        loader.interactionListener = listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return listener;
    }

    public static String getTagForCached(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return str;
    }

    public static AdListener getListenerForShowCheck(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return adListener;
    }

    public static void invokeSetErrorMessage(RewardVideoAd2 loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setErrorMessage(message);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
    }

    /**
     * Stores the loaded ad and returns it; the load callback calls this before it reads the ad
     * back, which is why the later reads in that callback find the new ad.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(RewardVideoAd2 loader, TTFullScreenVideoAd fullScreenVideoAd) {
        long startTime = System.currentTimeMillis();
        loader.fullScreenVideoAd = fullScreenVideoAd;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return fullScreenVideoAd;
    }

    public static String getTagForError(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return str;
    }

    public static String getTagForComplete(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return str;
    }

    public static AdListener getListenerForSkip(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return adListener;
    }

    public static ViewParams getViewParamsForCheck(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        ViewParams viewParams = loader.viewParams;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return viewParams;
    }

    public static Application getApplicationForShow(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        Application application = loader.application;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return application;
    }

    public static String getCodeIdForShow(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return str;
    }

    public static ViewParams getViewParamsForLabel(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        ViewParams viewParams = loader.viewParams;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return viewParams;
    }

    public static AdListener getListenerForClick(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return adListener;
    }

    public static AdListener getListenerForShowed(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return adListener;
    }

    public static AdListener getListenerForClickCheck(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return adListener;
    }

    public static String getSlotNameForLoad(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.slotName;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return str;
    }

    public static TTFullScreenVideoAd getFullScreenVideoAd(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd fullScreenVideoAd = loader.fullScreenVideoAd;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return fullScreenVideoAd;
    }

    public static String getCodeIdForError(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return str;
    }

    public static AdListener getListenerForLoadedCheck(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return adListener;
    }

    /**
     * Asks the SDK ad manager for a bidding token for a freshly built slot, passing true and 8
     * through unchanged, and returns that token as the request id; the slot includes the bid only
     * if adm is already set.
     */
    @Override
    public String getRequestId() {
        long startTime = System.currentTimeMillis();
        // If adm is empty, the token is requested for a plain slot carrying only the fixed
        // settings and whatever the builder hook adds.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return biddingToken;
    }

    /**
     * Starts the real ad load once bidding is done; the outcome arrives asynchronously through the
     * listener below, not as a return value, so the caller learns of success only via
     * adListener.onAdLoaded.
     */
    @Override
    public void onBidFinished() {
        long startTime = System.currentTimeMillis();
        // A new slot is built here rather than reused, so an adm value set on the loader by this
        // point is included in the load request.
        AdSlot adSlot = buildAdSlot();
        TTAdNative.FullScreenVideoAdListener listener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Logs the failure with slot name, code id, SDK error code and message so that a
                // failed load can be traced back to its position.
                LogUtils.error(RewardVideoAd2.getTagForError(RewardVideoAd2.this), toString() + StringCipher.encrypt("") + RewardVideoAd2.getSlotNameForError(RewardVideoAd2.this) + StringCipher.encrypt("") + RewardVideoAd2.getCodeIdForError(RewardVideoAd2.this) + StringCipher.encrypt("") + code + StringCipher.encrypt("") + message);
                // Reports the failure through the base loader before recording the message;
                // neither step touches fullScreenVideoAd, so a previously loaded ad, if any, stays
                // in place.
                RewardVideoAd2.invokeReportLoadError(RewardVideoAd2.this);
                // Keeps the error code and message together in one string so the base loader holds
                // the reason the last load failed.
                RewardVideoAd2.invokeSetErrorMessage(RewardVideoAd2.this, code + StringCipher.encrypt("") + message);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1766719891104L) { System.out.println(cost + ""); }
            }

            // The SDK interface declares both cached callbacks; this variant does nothing, and
            // only the no-argument one below logs.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1766719891104L) { System.out.println(cost + ""); }
            }

            // Only logs that the video is cached; readiness is signalled to the app by onAdLoaded
            // in the load callback, not here.
            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(RewardVideoAd2.getTagForCached(RewardVideoAd2.this), toString() + StringCipher.encrypt(""));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1766719891104L) { System.out.println(cost + ""); }
            }

            // Order matters in this callback: the ad must be stored before it is read back, the
            // interaction listener must be stored before it is attached, and onAdLoaded comes last
            // so an app that shows at once finds both fields set.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                LogUtils.info(RewardVideoAd2.getTagForLoad(RewardVideoAd2.this), toString() + StringCipher.encrypt("") + RewardVideoAd2.getSlotNameForLoad(RewardVideoAd2.this) + StringCipher.encrypt("") + RewardVideoAd2.getCodeIdForLoad(RewardVideoAd2.this));
                // From here on show(Activity) has an ad to display and buildParams has an ad to
                // pass on.
                RewardVideoAd2.setFullScreenVideoAd(RewardVideoAd2.this, fullScreenVideoAd);
                RewardVideoAd2 loader = RewardVideoAd2.this;
                // Hands the ad's media extra info to the base loader right after the ad is stored,
                // before any listener is attached.
                loader.applyExtras(RewardVideoAd2.getFullScreenVideoAd(loader).getMediaExtraInfo());
                // Download events go to a new AdDownloadListener tied to this loader; show
                // attaches a fresh one again before display.
                RewardVideoAd2.getFullScreenVideoAd(RewardVideoAd2.this).setDownloadListener(new AdDownloadListener(RewardVideoAd2.this));
                // Each event below checks adListener for null before calling it, so a loader
                // created without an app listener still logs and reports events but notifies
                // nobody.
                RewardVideoAd2.setInteractionListener(RewardVideoAd2.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(RewardVideoAd2.getTagForShow(RewardVideoAd2.this), StringCipher.encrypt("") + RewardVideoAd2.getSlotNameForShow(RewardVideoAd2.this) + StringCipher.encrypt("") + RewardVideoAd2.getCodeIdForShow(RewardVideoAd2.this));
                        // The null check and the call read the same adListener field through two
                        // accessors, so they agree unless the field changes between them.
                        if (RewardVideoAd2.getListenerForShowCheck(RewardVideoAd2.this) != null) {
                            RewardVideoAd2.getListenerForShowed(RewardVideoAd2.this).onAdShowed();
                        }
                        // The show report runs whether or not an app listener exists; it carries
                        // the label from viewParams, or an empty label when the loader has no view
                        // params.
                        AdEventReporter.getInstance(RewardVideoAd2.getApplicationForShow(RewardVideoAd2.this)).reportShow(RewardVideoAd2.getViewParamsForCheck(RewardVideoAd2.this) != null ? RewardVideoAd2.getViewParamsForLabel(RewardVideoAd2.this).getLabel() : "");
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1766719891103L) { System.out.println(cost + ""); }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(RewardVideoAd2.getTagForBarClick(RewardVideoAd2.this), StringCipher.encrypt(""));
                        // A click on the video's bar is passed to the app as an ordinary ad click.
                        if (RewardVideoAd2.getListenerForClickCheck(RewardVideoAd2.this) != null) {
                            RewardVideoAd2.getListenerForClick(RewardVideoAd2.this).onAdClicked();
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1766719891103L) { System.out.println(cost + ""); }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(RewardVideoAd2.getTagForClose(RewardVideoAd2.this), StringCipher.encrypt(""));
                        // On every close the app receives onRewardFinish and then onAdClosed, in
                        // that order, whether the video finished or was skipped; there is no
                        // separate reward callback in this listener.
                        if (RewardVideoAd2.getListenerForCloseCheck(RewardVideoAd2.this) != null) {
                            RewardVideoAd2.getListenerForRewardFinish(RewardVideoAd2.this).onRewardFinish();
                            RewardVideoAd2.getListenerForClosed(RewardVideoAd2.this).onAdClosed();
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1766719891103L) { System.out.println(cost + ""); }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(RewardVideoAd2.getTagForComplete(RewardVideoAd2.this), StringCipher.encrypt(""));
                        // The app hears of completion before the completion is reported to
                        // AdEventReporter; the report itself is sent even when there is no app
                        // listener.
                        if (RewardVideoAd2.getListenerForVideoFinishCheck(RewardVideoAd2.this) != null) {
                            RewardVideoAd2.getListenerForVideoFinish(RewardVideoAd2.this).onVideoFinish();
                        }
                        // AdEventReporter is obtained per call from the loader's application
                        // rather than kept in a field.
                        AdEventReporter.getInstance(RewardVideoAd2.getApplicationForComplete(RewardVideoAd2.this)).reportVideoComplete();
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1766719891103L) { System.out.println(cost + ""); }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(RewardVideoAd2.getTagForSkip(RewardVideoAd2.this), StringCipher.encrypt(""));
                        // A skip is forwarded as its own event and does not trigger
                        // onRewardFinish; that callback arrives only with the close that follows.
                        if (RewardVideoAd2.getListenerForSkipCheck(RewardVideoAd2.this) != null) {
                            RewardVideoAd2.getListenerForSkip(RewardVideoAd2.this).onSkippedVideo();
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1766719891103L) { System.out.println(cost + ""); }
                    }
                });
                // Attaches the listener just stored, read back through the field, so the ad and
                // show(Activity) both use the same listener object.
                RewardVideoAd2.getFullScreenVideoAd(RewardVideoAd2.this).setFullScreenVideoAdInteractionListener(RewardVideoAd2.getInteractionListener(RewardVideoAd2.this));
                // Last step of a successful load; by now the ad, its extras and both listeners are
                // in place.
                if (RewardVideoAd2.getListenerForLoadedCheck(RewardVideoAd2.this) != null) {
                    RewardVideoAd2.getListenerForLoaded(RewardVideoAd2.this).onAdLoaded();
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1766719891104L) { System.out.println(cost + ""); }
            }
        };
        // Starts the load; exactly which listener callbacks run, and on which thread, is up to the
        // SDK.
        getAdNative().loadFullScreenVideoAd(adSlot, listener);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
    }

    /**
     * Does nothing when no ad has loaded yet or activity is null, and gives the caller no error in
     * either case.
     */
    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (this.fullScreenVideoAd != null && activity != null) {
            // Download and interaction listeners are attached again right before display, so the
            // ad shows with this loader's listeners even if others were set on it since the load.
            this.fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // Shows the ad in the given activity with the SDK's GAME_GIFT_BONUS scene and null for
            // the last argument.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
    }

    /**
     * Always reports REWARD_VIDEO for this loader, which is the type the rest of the app sees for
     * it.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return adSourceType;
    }

    /**
     * Always true; this loader adds no device or configuration checks of its own.
     */
    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return true;
    }

    /**
     * Returns the JSON built by buildParams, and any Throwable it raises reaches the caller
     * unchanged.
     */
    @Override
    public Object getAdData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject params = buildParams();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return params;
    }

    /**
     * Builds the params from the loaded ad through the base class's callReflective, which gets
     * fullScreenVideoAd exactly as it is now.
     */
    public JSONObject buildParams() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Before a successful load, or after a load that failed without an earlier success,
        // fullScreenVideoAd is null and that null is what callReflective receives.
        JSONObject params = callReflective(this.fullScreenVideoAd);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1766719891104L) { System.out.println(cost + ""); }
        return params;
    }
}
