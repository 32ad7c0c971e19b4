/*
 * Wraps a UnifiedInterstitialAD from the com.qq.e ads library as an interstitial ad source inside
 * the inherited bidding flow. onBidFinished needs an Activity: it builds the ad object with a
 * listener that reports price and extras and forwards load, exposure, click and close events to
 * adListener, then starts loading. After that, onBidReady or onPricingFailed send the win or loss
 * result, show displays the ad, and destroy releases it. interstitialAD stays null until
 * onBidFinished succeeds, and show, onBidReady, onPricingFailed and destroy do nothing with it
 * while it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class InterstitialAdAdapter extends RewardVideoAdSource {
    private UnifiedInterstitialAD interstitialAD;

    public InterstitialAdAdapter(Context context, AdProvider adProvider, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewParams adContainer, String tag) {
        super(context, adProvider, positionConfigItem, adListener, adContainer, tag);
    }

    /**
     * Maps getVideoFlag onto the ad's video option: 0 leaves the library default untouched, 1
     * mutes both autoplay and the detail page, and any other nonzero value unmutes both. It runs
     * once before loading and again before showing, so the flag can change between the two.
     */
    private void applyVideoOption() {
        if (this.interstitialAD != null) {
            int muteMode = this.getVideoFlag();
            if (muteMode != 0) {
                boolean mute = muteMode == 1;
                this.interstitialAD.setVideoOption(new VideoOption.Builder().setAutoPlayMuted(mute).setDetailPageMuted(mute).build());
            }
        }
    }

    /**
     * Serializes the current ad object through the inherited parseJson; getAdData returns this
     * result.
     */
    public JSONObject buildAdInfoJson() throws Throwable {
        return parseJson(this.interstitialAD);
    }

    @Override
    public Object getAdData() throws Throwable {
        return buildAdInfoJson();
    }

    @Override
    public void onPricingFailed(String winType, int lossAmount) {
        if (this.interstitialAD != null) {
            LogUtils.debug(this.tag, StringCipher.encrypt("") + getPositionItem().getAdId() + StringCipher.encrypt("") + this.positionId + StringCipher.encrypt("") + winType + StringCipher.encrypt("") + lossAmount);
            // Passes lossAmount as the price, a fixed reason code of 1 and winType as the winner.
            this.interstitialAD.sendLossNotification(lossAmount, 1, winType);
        }
    }

    @Override
    public boolean isReady() {
        // Reports ready unconditionally, whether or not the load has finished.
        return true;
    }

    @Override
    public void onBidFinished() {
        // Without an Activity the ad cannot be built, so the load fails at once and interstitialAD
        // stays null. A toast is shown only when the SDK config enables it.
        if (getActivity() == null) {
            String noActivityHintMsg = StringCipher.encrypt("");
            LogUtils.info(this.tag, noActivityHintMsg);
            invokeAdFailed();
            reportLoadError(noActivityHintMsg);
            if (SdkCore.getConfig().isToastEnabled()) {
                Toast.makeText(this.context, StringCipher.encrypt("") + this.adTypeName + " " + noActivityHintMsg, 0).show();
                return;
            }
            return;
        }
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.info(InterstitialAdAdapter.this.tag, StringCipher.encrypt(""));
                InterstitialAdAdapter interstitialAdAdapter = InterstitialAdAdapter.this;
                // The price is reported before loaded is set and onAdLoaded fires, so listeners
                // reacting to the load already see the ECPM and its level.
                interstitialAdAdapter.reportPrice(interstitialAdAdapter.interstitialAD.getECPM(), InterstitialAdAdapter.this.interstitialAD.getECPMLevel());
                InterstitialAdAdapter interstitialAdAdapter2 = InterstitialAdAdapter.this;
                interstitialAdAdapter2.handleExtras(interstitialAdAdapter2.interstitialAD.getExtraInfo());
                InterstitialAdAdapter.this.loaded = true;
                if (InterstitialAdAdapter.this.adListener != null) {
                    InterstitialAdAdapter.this.adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
                LogUtils.info(InterstitialAdAdapter.this.tag, StringCipher.encrypt(""));
                if (InterstitialAdAdapter.this.adListener != null) {
                    InterstitialAdAdapter.this.adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.info(InterstitialAdAdapter.this.tag, StringCipher.encrypt(""));
                if (InterstitialAdAdapter.this.adListener != null) {
                    InterstitialAdAdapter.this.adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                LogUtils.info(null, StringCipher.encrypt(""));
                if (InterstitialAdAdapter.this.adListener != null) {
                    InterstitialAdAdapter.this.adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                // A failed load fills the template, signals failure, and reports a load error made
                // of the error code plus the message.
                LogUtils.info(InterstitialAdAdapter.this.tag, StringCipher.encrypt("") + error.getErrorMsg());
                InterstitialAdAdapter.this.fillTemplate("", 0, 3);
                InterstitialAdAdapter.this.invokeAdFailed();
                InterstitialAdAdapter.this.reportLoadError(error.getErrorCode() + StringCipher.encrypt("") + error.getErrorMsg());
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        };
        Activity activity = getActivity();
        // An empty or null sourceId selects the three-argument constructor; otherwise sourceId is
        // passed with a null fourth argument.
        if (TextUtils.isEmpty(this.sourceId)) {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.positionId, adListener);
        } else {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.positionId, adListener, null, this.sourceId);
        }
        // The video option is set on the new ad object before loadAD starts the request.
        applyVideoOption();
        this.interstitialAD.loadAD();
    }

    @Override
    public void onBidReady() {
        if (this.interstitialAD != null) {
            // Sends winPrice, which is expected to be set by the inherited bidding code before
            // this call.
            this.interstitialAD.sendWinNotification(this.winPrice);
        }
    }

    @Override
    public void show(Activity activity) {
        if (this.interstitialAD != null) {
            applyVideoOption();
            this.interstitialAD.show(activity);
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the library ad object is released if one was created.
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
    }
}
