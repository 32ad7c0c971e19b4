/*
 * Wraps the SDK's RewardVideoAd as a full-video source for the bidding loader base class. loadAd
 * builds a new SDK object, registers an anonymous callback listener, configures the request and
 * starts it; showAd later plays that object. The callbacks log each event under the position id
 * and forward it to the caller's listener, reading the adapter's posId, listener and ad object and
 * calling reload and reportError through the static helpers at the bottom. The caller hears of a
 * successful load only after the video download succeeds and the price has been updated. Both
 * request failures and download failures report an error and immediately reload.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class FullVideoAdapter extends BaseBiddingLoader {

    /**
     * Assigned only in loadAd, with a new instance on every call, and read by showAd, getAdObject,
     * fetchBiddingObject and the download-success callback. It is null until loadAd has run, so
     * each of those depends on loading first.
     */
    private RewardVideoAd rewardVideoAd;


    /**
     * Every argument goes straight to the base class. No SDK object exists until loadAd is called.
     */
    public FullVideoAdapter(Context context, 
                            AdProvider provider, 
                            PositionConfigBean.PositionConfigItem placementAdModel, 
                            AdListener listener, 
                            ViewParams params, 
                            String posId) {
        super(context, provider, placementAdModel, listener, params, posId);
    }

    @Override
    public void loadAd() {
        
        long start = System.currentTimeMillis();

        // Each call replaces any previous SDK object. The anonymous listener reaches this adapter
        // through FullVideoAdapter.this, so every callback acts on the adapter that started the
        // load.
        rewardVideoAd = new RewardVideoAd(
                context,
                placementId,
                new RewardVideoAd.RewardVideoAdListener() {
                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        LogUtils.info(getPosIdOnShow(FullVideoAdapter.this),
                                StringCipher.encrypt(""));

                        // The check and the call use different helpers, but both return the same
                        // listener field. The check therefore guards the call against a null
                        // listener; the same pattern repeats in the click, skip, completion, close
                        // and download-success callbacks.
                        if (getListenerOnShow(FullVideoAdapter.this) != null) {
                            getListenerOnShowed(FullVideoAdapter.this).onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        long start = System.currentTimeMillis();
                        LogUtils.error(getPosIdOnFailedMsg(FullVideoAdapter.this),
                                StringCipher.encrypt("") + msg);
                        // The SDK's failure text is reported first, then the base class is asked
                        // to reload, so every failed request is followed by a new attempt.
                        notifyFailure(FullVideoAdapter.this, msg);

                        retryLoad(FullVideoAdapter.this);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
                    }

                    @Override
                    public void onAdClick() {
                        long start = System.currentTimeMillis();
                        LogUtils.info(getPosIdOnClick(FullVideoAdapter.this),
                                StringCipher.encrypt(""));

                        if (getListenerCheckOnClick(FullVideoAdapter.this) != null) {
                            getListenerOnClick(FullVideoAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                        long start = System.currentTimeMillis();
                        LogUtils.error(getPosIdOnFailed(FullVideoAdapter.this),
                                StringCipher.encrypt(""));
                        // Unlike onAdFailed, the reported error carries a fixed message instead of
                        // any SDK text. The reload that follows works the same way.
                        notifyError(FullVideoAdapter.this, StringCipher.encrypt(""));
                        reloadAd(FullVideoAdapter.this);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
                    }

                    @Override
                    public void onAdSkip(float playScale) {
                        long start = System.currentTimeMillis();
                        LogUtils.info(getPosIdOnSkip(FullVideoAdapter.this),
                                StringCipher.encrypt(""));
                        // When a listener is present, a skip is forwarded to it as onSkippedVideo.
                        if (getListenerCheckOnSkip(FullVideoAdapter.this) != null) {
                            getListenerOnSkip(FullVideoAdapter.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
                    }

                    @Override
                    public void playCompletion() {
                        long start = System.currentTimeMillis();
                        LogUtils.info(getPosIdOnComplete(FullVideoAdapter.this),
                                StringCipher.encrypt(""));
                        // When a listener is present, playback completion is forwarded to it as
                        // onVideoFinish.
                        if (getListenerCheckOnComplete(FullVideoAdapter.this) != null) {
                            getListenerOnComplete(FullVideoAdapter.this).onVideoFinish();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
                    }

                    @Override
                    public void onAdLoaded() {
                        long start = System.currentTimeMillis();
                        // This callback only logs. The caller's onAdLoaded is sent from
                        // onVideoDownloadSuccess instead, so the listener is told of a load only
                        // once the video has downloaded.
                        LogUtils.info(getPosIdOnLoaded(FullVideoAdapter.this),
                                StringCipher.encrypt(""));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
                    }

                    @Override
                    public void onAdClose(float playScale) {
                        long start = System.currentTimeMillis();
                        LogUtils.info(getPosIdOnClose(FullVideoAdapter.this),
                                StringCipher.encrypt(""));
                        // When a listener is present, closing the ad is forwarded to it as
                        // onAdClosed.
                        if (getListenerCheckOnClose(FullVideoAdapter.this) != null) {
                            getListenerOnClose(FullVideoAdapter.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                        long start = System.currentTimeMillis();
                        LogUtils.info(getPosIdOnDownloadSuccess(FullVideoAdapter.this),
                                StringCipher.encrypt(""));
                        // The price comes from the SDK object's eCPM value and eCPM level. It is
                        // set before the loaded notification below, so the price update always
                        // precedes onAdLoaded.
                        updatePrice(getRewardVideoAd(FullVideoAdapter.this).getPECPM(),
                                getRewardVideoAd(FullVideoAdapter.this).getECPMLevel());
                        if (getLoadedCheckListener(FullVideoAdapter.this) != null) {
                            getLoadedListener(FullVideoAdapter.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify) {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
                    }
                }, false);

        // The app id comes from the SDK-wide config's default value. User id, extra info and
        // request parameters come from base-class helpers. All of them are set before load() so
        // that the request carries them.
        rewardVideoAd.setAppSid(SdkCore.getConfig().getDefaultValue());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getMediaExtra());
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // The outcome of this request arrives through the listener callbacks above.
        rewardVideoAd.load();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Plays the object created by the most recent loadAd call. The field is null before loadAd
        // has run, so loading must happen first.
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Tells the base loader that this source is a full-video ad.
        AdSourceType result = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    @Override
    public boolean supportsBidding() {
        long start = System.currentTimeMillis();
        // Bidding support is decided entirely by the base class; this override adds nothing.
        boolean result = super.supportsBidding();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    @Override
    public Object getAdObject() {
        long start = System.currentTimeMillis();
        // Hands out the raw SDK object, which is null before loadAd runs.
        Object result = rewardVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    @Override
    public Object fetchBiddingObject() throws Throwable {
        long start = System.currentTimeMillis();
        
        // Reads a field of a field of the SDK ad object by reflection
        Object inner = ReflectUtils.reflect(rewardVideoAd).field(StringCipher.encrypt("")).get();
        // Second step of the reflective lookup. If either field cannot be read, the reflection
        // library's exception propagates to the caller through the declared Throwable.
        Object result = ReflectUtils.reflect(inner).field(StringCipher.encrypt("")).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    /**
     * Each posId helper like this one returns the adapter's position id for exactly one callback's
     * log line. They exist so that the anonymous listener can read the field from a given adapter.
     */
    public static String getPosIdOnShow(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static String getPosIdOnFailedMsg(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    /**
     * Used by onAdFailed. It has the same effect as reloadAd, which onVideoDownloadFailed uses:
     * both call the base reload.
     */
    public static void retryLoad(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        adapter.reload();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
    }

    public static String getPosIdOnClick(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static String getPosIdOnFailed(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    /**
     * Used only for the null check in onAdShow. getListenerOnShowed supplies the object that is
     * actually called, and both return the same field.
     */
    public static AdListener getListenerOnShow(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static String getPosIdOnSkip(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    /**
     * Null check for the click path; the call itself goes through getListenerOnClick.
     */
    public static AdListener getListenerCheckOnClick(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static AdListener getListenerOnComplete(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    /**
     * Used by onVideoDownloadFailed. Its effect is identical to notifyFailure: both pass the
     * message to the base reportError.
     */
    public static void notifyError(FullVideoAdapter adapter, String message) {
        long start = System.currentTimeMillis();
        adapter.reportError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
    }

    public static AdListener getListenerOnClick(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    /**
     * Used by onAdFailed, which passes it the SDK's own failure text unchanged.
     */
    public static void notifyFailure(FullVideoAdapter adapter, String message) {
        long start = System.currentTimeMillis();
        adapter.reportError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
    }

    public static String getPosIdOnComplete(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    /**
     * Null check guarding the onAdLoaded notification in onVideoDownloadSuccess, which
     * getLoadedListener then delivers.
     */
    public static AdListener getLoadedCheckListener(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static AdListener getListenerOnSkip(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static String getPosIdOnDownloadSuccess(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static AdListener getLoadedListener(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static AdListener getListenerOnShowed(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    /**
     * Null check for the skip path, paired with getListenerOnSkip.
     */
    public static AdListener getListenerCheckOnSkip(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static String getPosIdOnClose(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    /**
     * Null check for the completion path, paired with getListenerOnComplete.
     */
    public static AdListener getListenerCheckOnComplete(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static String getPosIdOnLoaded(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    /**
     * Used by onVideoDownloadFailed to start a new load after the error has been reported.
     */
    public static void reloadAd(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        adapter.reload();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
    }

    /**
     * Lets the download-success callback read the SDK object for pricing. It returns whatever
     * instance the field holds at call time, which is the latest one loadAd created.
     */
    public static RewardVideoAd getRewardVideoAd(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        RewardVideoAd result = adapter.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    /**
     * Null check for the close path, paired with getListenerOnClose.
     */
    public static AdListener getListenerCheckOnClose(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static AdListener getListenerOnClose(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

}
