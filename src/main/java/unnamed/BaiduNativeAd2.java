/*
 * Connects a feed-ad request from the Baidu mobile ads SDK to the shared bidding loader. loadAd
 * asks the SDK for ads, keeps the first response, records its price, wraps it in a view object and
 * then tells the listener the ad has loaded. Every failure, no-ad or empty result is logged and
 * reported, then hands control to loadNext so another source can try. showAd later points that
 * view at the showing activity and marks the ad shown, and fetchBiddingObject reads a field of the
 * kept response by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduNativeAd2 extends BaseBiddingLoader {

    private final BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;
    private BaseAdView baseAdView;

    public BaiduNativeAd2(Context context, AdProvider adProvider, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, ViewParams viewParams, String extraData) {
        super(context, adProvider, configItem, adListener, viewParams,  extraData);
        // appId is inherited from the base loader, whose constructor has already run, so it is
        // available when the manager is built.
        this.nativeManager = new BaiduNativeManager(context, this.appId);
    }

    @Override
    public Object getAdObject() {
        return this.nativeResponse;
    }

    @Override
    public void loadAd() {
        RequestParameters parameters = buildRequestParameters().build();
        // The app SID is read from the global SDK config on every load, so a config change applies
        // from the next request on.
        this.nativeManager.setAppSid(SdkCore.getConfig().getBaiduAppSid());
        this.nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            public void onLpClosed() {
            }

            // No-ad and failure callbacks share one path: join code and message, log them, report
            // the load failure and move on to the next loader.
            public void onNativeFail(int code, String msg, NativeResponse nativeResponse) {
                String message = code + StringDecoder.decode("") + msg;
                AdLogger.logError(slotId, StringDecoder.decode("") + message);
                reportLoadFailure(message);
                loadNext();
            }

            public void onNativeLoad(List<NativeResponse> list) {
                AdLogger.logInfo(slotId, StringDecoder.decode(""));
                // A null or empty list is treated as a load failure, because the price and view
                // steps below need a first element.
                if (list == null || list.size() == 0) {
                    reportLoadFailure(StringDecoder.decode(""));
                    loadNext();
                    return;
                }
                // Only the first response is kept and any others in the list are ignored.
                nativeResponse = list.get(0);

                // The price is recorded before the loaded callback below fires.
                updatePrice(nativeResponse.getPECPM(), nativeResponse.getECPMLevel());

                BaiduNativeAd2 adapter = BaiduNativeAd2.this;
                // The view is built with the load-time context, which showAd replaces with the
                // showing activity.
                baseAdView = new BaiduNativeAd(adapter.context, adapter.nativeResponse, adapter.adListener);
                AdListener listener = BaiduNativeAd2.this.adListener;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            public void onNoAd(int code, String msg, NativeResponse nativeResponse) {
                String message = code + StringDecoder.decode("") + msg;
                AdLogger.logError(slotId, StringDecoder.decode("") + message);
                reportLoadFailure(message);
                loadNext();
            }

            public void onVideoDownloadFailed() {
                AdLogger.logError(slotId, StringDecoder.decode(""));
            }

            public void onVideoDownloadSuccess() {
                AdLogger.logInfo(slotId, StringDecoder.decode(""));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // If no load succeeded the view is null, so nothing is rebound and only the shown mark is
        // set.
        BaseAdView adView = this.baseAdView;
        if (adView != null) {
            if (adView instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adView).setContext(activity);
            }
            // The view's listener is replaced with a multicast wrapper around this loader's
            // listener.
            this.baseAdView.setListener(new MulticastAdListener(this.adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }
        // The ad is marked shown whether or not a view existed.
        markShown();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean supportsBidding() {
        return super.supportsBidding();
    }

    @Override
    public Object fetchBiddingObject() throws Throwable {
        // Reads a field of the kept response by reflection; any failure to read it is thrown to
        // the caller.
        return ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode("")).get();
    }
}
