/*
 * Wraps a bidding splash ad as an ad source. onBidFinished builds the SplashAD with a listener and
 * only fetches it; showing happens later through show. The listener turns SDK events into price
 * reports, load, close, click and finish callbacks, and error reports. The loaded and
 * videoFinished flags are set from the listener and read when a no-ad event or a countdown tick
 * arrives. Bid outcomes go back to the SDK as win or loss notifications.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdAdapter extends RewardVideoAdSource {
    private SplashAD splashAd;
    /**
     * Set true once the SDK reports a load, so that a later no-ad event counts as a show failure.
     */
    private boolean loaded;
    /**
     * Guards onVideoFinish so that it fires only once per ad.
     */
    private boolean videoFinished;
    private boolean pendingReport;

    public SplashAdAdapter(Context context, AdProvider listener, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener callBack, ViewParams viewParams, String positionId) {
        super(context, listener, positionConfigItem, callBack, viewParams, positionId);
    }

    @Override
    public void onBidFinished() {
        SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtils.info(logTag, StringCipher.encrypt(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                // Falls back to code 500 with an empty message when the SDK passes no error
                // object.
                int code = 500;
                String message = "";
                if (error != null) {
                    code = error.getErrorCode();
                    message = error.getErrorMsg();
                }
                LogUtils.error(logTag, StringCipher.encrypt("") + code + StringCipher.encrypt("") + message);

                pendingReport = false;
                // A failure after loading is reported as a show failure. Before loading, it is
                // treated as no fill, and the template is filled before the no-ad notice.
                if (isLoaded()) {
                    notifyShowFailed(code, message);
                    reportLoadError(code + StringCipher.encrypt("") + message);
                } else {
                    fillTemplate("", 0, 3);
                    reportNoAdError(code + StringCipher.encrypt("") + message);
                    notifyNoAd();
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // The price is reported before the loaded flag and the listener callback, so
                // bidding sees the eCPM by the time the load is announced.
                reportPrice(getSplashAd().getECPM(), getSplashAd().getECPMLevel());
                setLoaded(true);
                handleExtras(getSplashAd().getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADPresent() {
                LogUtils.info(logTag, StringCipher.encrypt(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.info(logTag, StringCipher.encrypt(""));

                if (adListener != null) {
                    adListener.onAdClicked();
                }

            }

            @Override
            public void onADTick(long millisUntilFinished) {
                // Report the video as finished once, when the countdown reaches its last 900 ms
                if (millisUntilFinished <= 900L) {
                    // With ticks at 1800, 900 and 0 ms, only the 900 tick reports the finish; the
                    // flag suppresses the one at 0.
                    if (adListener != null && !isVideoFinished()) {
                        LogUtils.info(logTag, StringCipher.encrypt("") + millisUntilFinished);
                        adListener.onVideoFinish();
                        setVideoFinished(true);
                    }
                }
            }

            @Override
            public void onADExposure() {
                LogUtils.info(logTag, StringCipher.encrypt(""));
            }
        };
        // The constructor that takes sourceId is used only when one is set; both versions pass
        // 5000 as the last argument.
        if (TextUtils.isEmpty(sourceId)) {
            splashAd = new SplashAD(context, placementId, splashADListener, 5000);
        } else {
            splashAd = new SplashAD(context, placementId, splashADListener, 5000, sourceId);
        }
        // This loads the ad without displaying it; showSplashAd later renders it into the
        // container.
        splashAd.fetchAdOnly();
    }

    @Override
    public void onBidReady() {
        // The null check covers bid results that arrive before onBidFinished has created the ad.
        if (splashAd != null) splashAd.sendWinNotification(winPrice);
    }

    @Override
    public void onPricingFailed(String reason, int lostReason) {
        if (splashAd != null) {
            LogUtils.debug(logTag, StringCipher.encrypt("") + getBidResult().getPrice() + StringCipher.encrypt("") + auctionTag + StringCipher.encrypt("") + reason + StringCipher.encrypt("") + lostReason);
            // Passes the loss reason code, a fixed 1 and the text reason to the SDK.
            splashAd.sendLossNotification(lostReason, 1, reason);
        }
    }

    @Override
    public boolean isReady() {
        // Readiness is not tracked here and is always reported as true; show performs the real
        // checks.
        return true;
    }

    @Override
    public void show(Activity activity) {
        showSplashAd(activity);
    }

    @Override
    public Object getAdData() throws Throwable {
        return buildResultJson();
    }

    public JSONObject buildResultJson() throws Throwable {
        return parseJson(splashAd);
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    private void showSplashAd(Activity activity) {
        // Showing needs view params with a container, and an activity that exists and is not
        // finishing. The container is checked for window attachment only after that.
        boolean isReady = viewParams != null && viewParams.getContainer() != null  && (activity != null && !activity.isFinishing());
        if (isReady) {
            isReady = viewParams.getContainer().isAttachedToWindow();
        }
        LogUtils.info(logTag,StringCipher.encrypt("") +  isReady);
        if (isReady) {
            splashAd.showAd(viewParams.getContainer());
        } else {
            LogUtils.error(null, StringCipher.encrypt(""));
            // When these conditions fail, the ad is not shown and the failure is reported with
            // code -500.
            notifyShowFailed(-500, StringCipher.encrypt(""));
            reportLoadError(StringCipher.encrypt(""));
        }
    }

    private boolean isVideoFinished() {
        return videoFinished;
    }

    private void setVideoFinished(boolean videoFinished) {
        this.videoFinished = videoFinished;
    }

    public boolean isLoaded() {
        return loaded;
    }

    private void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    private SplashAD getSplashAd() {
        return splashAd;
    }

}
