/*
 * Wraps an express interstitial ad from the Baidu ads SDK as a bidding loader. loadAd builds the
 * ad, attaches a listener and starts the request, and showAd displays the ad once the SDK reports
 * it ready. The listener passes SDK events to the adListener inherited from the base loader and
 * logs each one under logTag. Readiness is reported only after the ad is cached and its price is
 * recorded. A failed or empty load goes to onLoadFailed and then on to loadNextAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 百度插屏广告
 */
public class BaiduInterstitialAdapter extends BaseBiddingLoader {

    /**
     * Built anew on each loadAd call and null before the first one. showAd, getAdObject and
     * fetchBiddingObject all read it.
     */
    private ExpressInterstitialAd expressAd;

    public BaiduInterstitialAdapter(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem item, AdListener adListener, ViewParams adContainer, String str) {
        super(context, provider, item, adListener, adContainer, str);
    }

    /**
     * Each static accessor below returns logTag, adListener or expressAd, or forwards to
     * onLoadFailed or loadNextAd. The anonymous listener reaches the adapter's state through them,
     * and their names differ only by the event that uses them.
     */
    public static AdListener getCacheCallback(BaiduInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getExposeCallback(BaiduInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static void handleAdFailed(BaiduInterstitialAdapter adapter, int errorCode, String message) {
        adapter.onLoadFailed(errorCode, message);
    }

    public static String getPositionKey(BaiduInterstitialAdapter adapter) {
        return adapter.logTag;
    }

    public static String getFailedKey(BaiduInterstitialAdapter adapter) {
        return adapter.logTag;
    }

    public static String getLoadedKey(BaiduInterstitialAdapter adapter) {
        return adapter.logTag;
    }

    public static AdListener getLoadedCallback(BaiduInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getCloseCallback(BaiduInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getClickCheckCallback(BaiduInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static void reloadAfterFailure(BaiduInterstitialAdapter adapter) {
        adapter.loadNextAd();
    }

    public static String getNoAdKey(BaiduInterstitialAdapter adapter) {
        return adapter.logTag;
    }

    public static void handleNoAd(BaiduInterstitialAdapter adapter, int errorCode, String message) {
        adapter.onLoadFailed(errorCode, message);
    }

    public static ExpressInterstitialAd getExpressAd(BaiduInterstitialAdapter adapter) {
        return adapter.expressAd;
    }

    public static String getLpClosedKey(BaiduInterstitialAdapter adapter) {
        return adapter.logTag;
    }

    public static void reloadAfterNoAd(BaiduInterstitialAdapter adapter) {
        adapter.loadNextAd();
    }

    public static String getCloseKey(BaiduInterstitialAdapter adapter) {
        return adapter.logTag;
    }

    public static AdListener getCloseCheckCallback(BaiduInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static String getClickKey(BaiduInterstitialAdapter adapter) {
        return adapter.logTag;
    }

    public static AdListener getShowCallback(BaiduInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getClickCallback(BaiduInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static String getExposedKey(BaiduInterstitialAdapter adapter) {
        return adapter.logTag;
    }

    public static String getCacheSuccessKey(BaiduInterstitialAdapter adapter) {
        return adapter.logTag;
    }

    @Override
    public Object getAdObject() {
        return expressAd;
    }

    @Override
    public void loadAd() {
        // context and positionId come from the base loader. Calling loadAd again replaces the
        // instance this field refers to.
        expressAd = new ExpressInterstitialAd(context, positionId);
        // The app id passed to the SDK is the default value from SdkCore's config.
        expressAd.setAppSid(SdkCore.getConfig().getDefaultValue());
        expressAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                // Loading alone only logs. Readiness goes to the listener later, in
                // onAdCacheSuccess.
                Logger3.info(getLoadedKey(BaiduInterstitialAdapter.this), StringDecoder.encrypt(""));
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                Logger3.info(getNoAdKey(BaiduInterstitialAdapter.this), StringDecoder.encrypt(""));
                // The failure is reported first, and then the base loader is asked for the next
                // ad. onAdFailed uses the same order.
                handleNoAd(BaiduInterstitialAdapter.this, errorCode, message);
                reloadAfterNoAd(BaiduInterstitialAdapter.this);
            }

            @Override
            public void onADExposureFailed() {
                // Uses code -100, the same code showAd reports when the ad is not ready.
                notifyAdShowFailed(-100, StringDecoder.encrypt(""));
            }

            @Override
            public void onADExposed() {
                Logger3.info(getExposedKey(BaiduInterstitialAdapter.this), StringDecoder.encrypt(""));
                // Both accessors return adListener, so this null check guards the same object that
                // receives onAdShowed.
                if (getExposeCallback(BaiduInterstitialAdapter.this) != null) {
                    getShowCallback(BaiduInterstitialAdapter.this).onAdShowed();
                }
            }

            @Override
            public void onAdClick() {
                Logger3.info(getClickKey(BaiduInterstitialAdapter.this), StringDecoder.encrypt(""));
                // The check and the call read the same adListener field.
                if (getClickCheckCallback(BaiduInterstitialAdapter.this) != null) {
                    getClickCallback(BaiduInterstitialAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onAdCacheFailed() {
                Logger3.info(getPositionKey(BaiduInterstitialAdapter.this), StringDecoder.encrypt(""));
            }

            @Override
            public void onAdClose() {
                Logger3.info(getCloseKey(BaiduInterstitialAdapter.this), StringDecoder.encrypt(""));
                // The close reaches the listener only when adListener is non-null. Otherwise the
                // event is just logged.
                if (getCloseCheckCallback(BaiduInterstitialAdapter.this) != null) {
                    getCloseCallback(BaiduInterstitialAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onLpClosed() {
                Logger3.info(getLpClosedKey(BaiduInterstitialAdapter.this), StringDecoder.encrypt(""));
            }

            @Override
            public void onAdCacheSuccess() {
                // Records the SDK's price and price level from getPECPM and getECPMLevel. This
                // runs before any onAdLoaded call, and it runs even when adListener is null, in
                // which case nothing else happens.
                updatePrice(getExpressAd(BaiduInterstitialAdapter.this).getPECPM(), getExpressAd(BaiduInterstitialAdapter.this).getECPMLevel());
                if (getCacheCallback(BaiduInterstitialAdapter.this) != null) {
                    Logger3.info(getCacheSuccessKey(BaiduInterstitialAdapter.this), StringDecoder.encrypt(""));
                    getLoadedCallback(BaiduInterstitialAdapter.this).onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(int errorCode, String message) {
                Logger3.info(getFailedKey(BaiduInterstitialAdapter.this), StringDecoder.encrypt(""));
                handleAdFailed(BaiduInterstitialAdapter.this, errorCode, message);
                // Reports through onLoadFailed, then moves on with loadNextAd, just as onNoAd
                // does.
                reloadAfterFailure(BaiduInterstitialAdapter.this);
            }
        });
        // The listener is attached before load is called, so events raised during the request go
        // to it.
        expressAd.setRequestParameters(buildRequestParameters().build());
        expressAd.load();
    }

    @Override
    public boolean supportsBidding() {
        // Keeps the base loader's answer unchanged.
        return super.supportsBidding();
    }

    @Override
    public void showAd(Activity activity) {
        // If loadAd has not run, expressAd is null. If the ad is not ready, the SDK is not asked
        // to show it. In both cases the failure is reported with code -100.
        if (expressAd != null && expressAd.isReady()) {
            expressAd.show(activity);
        } else {
            notifyAdShowFailed(-100, StringDecoder.encrypt(""));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports this loader's source type as INTERACTION.
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object fetchBiddingObject() throws Throwable {
        // Uses ReflectUtils to read a field of expressAd, then a field of that object, and returns
        // the inner value. Both field names come from StringDecoder. Any reflection error
        // propagates to the caller through throws Throwable.
        return
                ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd).field(StringDecoder.encrypt("")).get()).field(StringDecoder.encrypt("")).get();
    }
}
