/*
 * Loads and runs one banner ad through the SDK's UnifiedBannerView as a bid source built on
 * RewardVideoAdSource. onBidFinished creates the view with a listener that passes the first
 * receive and first exposure, plus clicks, closes and failures, on to the AdListener. initActivity
 * later puts the view into the container and ties its removal to destroy. onBidReady and
 * onPricingFailed send the win or loss price back to the view, and extractAdInfo reads ad data out
 * of the view's inner fields by reflection; all of these do nothing useful until onBidFinished has
 * built the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class BannerAd extends RewardVideoAdSource {
    private UnifiedBannerView bannerView;
    /**
     * Lets onNoAD run the fallback and report failure only once, even if the SDK reports no ad
     * more than once.
     */
    private boolean adFailed;

    //计算曝出与收包
    private final AtomicInteger receiveCount = new AtomicInteger(0);
    /**
     * incrementAndGet means only the callback that moves a counter to 1 goes on, even if callbacks
     * come in on different threads.
     */
    private final AtomicInteger exposureCount = new AtomicInteger(0);


    public BannerAd(Context context, AdProvider adProvider, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewParams adContainer, String positionConfigId) {
        super(context, adProvider, item, listener, adContainer, positionConfigId);
    }

    /**
     * Follows a chain of reflected fields: the first view of an array, then two inner objects,
     * ending in a JSONObject. It returns null at the first missing link, and reflection errors or
     * a wrong cast are thrown to the caller.
     */
    public JSONObject extractAdInfo() throws Throwable {
        //解析广告数据
        View[] views = (View[]) ReflectUtils.reflect(bannerView).field(StringDecoder.decode("")).get();
        if (views == null || views.length == 0) {
            return null;
        }
        View view = views[0];
        if (view == null) {
            return null;
        }
        Object innerObject = ReflectUtils.reflect(view).field(StringDecoder.decode("")).get();
        if (innerObject == null) {
            return null;
        }
        Object dataHolder = ReflectUtils.reflect(innerObject).field(StringDecoder.decode("")).get();
        if (dataHolder == null) {
            return null;
        }
        return (JSONObject) ReflectUtils.reflect(dataHolder).field(StringDecoder.decode("")).get();
    }

    @Override
    public void onBidFinished() {
        // The banner view needs an activity, so without one this path logs, runs the fallback,
        // reports failure and shows a toast in debug mode, then returns before any view exists.
        if (getActivity() == null) {
            String text = StringDecoder.decode("");
            Logger3.info(tag, text);
            callFallback();
            notifyLoadFailed(text);
            if (SdkCore.getConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode("") + positionId + " " + text, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedBannerADListener unifiedBannerADListener = new UnifiedBannerADListener() {

            @Override
            public void onADReceive() {
                //只处理首次收包回调
                int receiveCount = BannerAd.this.receiveCount.incrementAndGet();
                Logger3.info(tag, StringDecoder.decode("") + receiveCount + StringDecoder.decode("") + bannerView.getECPM() + StringDecoder.decode("") + bannerView.getECPMLevel());
                // On a second receive the count is 2, so it only logs and returns; price, extras
                // and onAdLoaded go out once.
                if (receiveCount > 1) {
                    return;
                }
                reportPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                handleExtras(bannerView.getExtraInfo());
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onADClicked() {
                Logger3.info(tag, StringDecoder.decode(""));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADExposure() {
                //只处理首次曝光回调
                int exposureCount = BannerAd.this.exposureCount.incrementAndGet();
                Logger3.info(tag, StringDecoder.decode("") + exposureCount);
                if (exposureCount > 1) {
                    return;
                }
                if (listener != null) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onADClosed() {
                Logger3.info(tag, StringDecoder.decode(""));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onNoAD(AdError adError) {
                Logger3.info(tag, StringDecoder.decode("") + adError.getErrorCode());
                // The flag is set after the fallback and failure report, so a later no-ad callback
                // does nothing.
                if (!adFailed) {
                    fillTemplate("", 0, 3);
                    callFallback();
                    notifyLoadFailed(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                    adFailed = true;
                }
            }

        };
        Activity activity = getActivity();
        // A null or empty sourceId uses the three-argument constructor; otherwise the source id is
        // passed along with a null fourth argument.
        if (TextUtils.isEmpty(sourceId)) {
            bannerView = new UnifiedBannerView(activity, placementId, unifiedBannerADListener);
        } else {
            bannerView = new UnifiedBannerView(activity, placementId, unifiedBannerADListener, null, sourceId);
        }
        //设置轮播刷新间隔，需在调用loadAD前设置
        if (SdkCore.getConfig() != null) {
            int value = SdkCore.getConfig().getBannerRefreshInterval();
            Logger3.info(tag, StringDecoder.decode("") + value);
            // A negative interval is clamped, e.g. -5 becomes 0, and a missing config also gives
            // 0.
            bannerView.setRefresh(Math.max(value, 0));
        } else {
            bannerView.setRefresh(0);
        }
        // Results come back later through the listener built above.
        bannerView.loadAD();
    }

    @Override
    public void onPricingFailed(String error, int wzEcpm) {
        if (bannerView != null) {
            Logger3.debug(tag, StringDecoder.decode("") + getSourceConfig().getAdId() + StringDecoder.decode("") + placementId + StringDecoder.decode("") + error + StringDecoder.decode("") + wzEcpm);
            // Only a created view can be told of the loss; the winning price and error text go to
            // the SDK.
            bannerView.sendLossNotification(wzEcpm, 1, error);
        }
    }

    @Override
    public void destroy() {
        // Parent cleanup runs first, then the banner view is destroyed if one was made.
        super.destroy();
        Logger3.info(null, StringDecoder.decode(""));
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public boolean isReady() {
        // Reports ready whether or not a banner has loaded.
        return true;
    }

    @Override
    public void initActivity(Activity activity) {
        // The getParent check keeps the view from being added twice. The remove listener calls
        // destroy when the view leaves the container.
        if (bannerView != null && adContainer != null && adContainer.getContainer() != null && bannerView.getParent() == null) {
            adContainer.getContainer().addView(bannerView);
            ViewLifecycleHelper.attachRemoveListener(adContainer.getContainer(), bannerView, this::destroy);
        }
    }

    @Override
    public Object getAdData() throws Throwable {
        return extractAdInfo();
    }

    @Override
    public void onBidReady() {
        if (bannerView != null) {
            // winPrice comes from the parent class; nothing is sent if no view was built.
            bannerView.sendWinNotification(winPrice);
        }

    }
}
