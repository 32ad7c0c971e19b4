/*
 * Loads a single native feed ad through the Baidu SDK, wraps the first response in a display
 * object chosen by its style type, and exposes that ad for bidding and for showing. loadAd starts
 * an asynchronous request. Its callbacks fill nativeResponse and nativeAd, record either the price
 * or the failure, and notify the listener. getAdObject, fetchBiddingObject and show all read those
 * fields, so they only see an ad after onNativeLoad has run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAdapter extends BaseBiddingLoader {

    /**
     * Created once per adapter in the constructor and reused by every loadAd call.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Holds the first response of the last successful load; it is null until onNativeLoad stores
     * one, and getAdObject returns it as is.
     */
    private NativeResponse nativeResponse;
    /**
     * Display wrapper built from nativeResponse in onNativeLoad; show skips the listener setup
     * while it is null.
     */
    private BaseAdView nativeAd;

    public BaiduFeedAdapter(Context context, AdProvider adProvider, PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdListener adListener, ViewParams container, String ylhId) {
        super(context, adProvider, positionConfigItem, adListener, container, ylhId);
        // placementKey is an inherited field, read here after super(...) has run.
        nativeManager = new BaiduNativeManager(context, placementKey);
    }

    @Override
    public Object getAdObject() {
        long start = System.currentTimeMillis();
        NativeResponse tmpNativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886295L) System.out.println(elapsed + ""); return tmpNativeResponse;
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        RequestParameters.Builder builder = buildRequestParameters();

        // Width stays 0 when there is no container or the container has not been laid out, and
        // then setWidth is skipped; for example, a group measured at 1080 px sends 1080.
        int width = 0;
        ViewParams plContainer = viewParams;
        ViewGroup group;
        if (plContainer != null && (group = plContainer.getContainer()) != null) {
            width = group.getWidth();
        }
        if (width > 0) {
            builder.setWidth(width);
        }

        // The app sid is read from the global config on every load, so a config change applies to
        // the next request.
        nativeManager.setAppSid(SdkCore.getConfig().getBaiduAppSid());
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long start = System.currentTimeMillis();
                LogUtils.info(logTag, StringDecoder.decode(""));
                // A null or empty list counts as a failure and takes the same path as onNativeFail
                // and onNoAd.
                if (list == null || list.size() == 0) {
                    recordLoadFailure(StringDecoder.decode(""));
                    notifyAdFailed();
                } else {
                    // Only the first response is kept, and any further entries are dropped.
                    nativeResponse = list.get(0);
                    // The price is recorded before the wrapper is built, so it is already set by
                    // the time onAdLoaded fires.
                    updatePrice(nativeResponse.getPECPM(), nativeResponse.getECPMLevel());
                    int materialType = nativeResponse.getStyleType();
                    // Style type 37 gets the BaiduNativeAdMaterial wrapper, which takes a Context
                    // now and receives the Activity later in show, and its video material is
                    // preloaded; every other style gets FeedAd.
                    if (materialType == 37) {
                        LogUtils.info(logTag, StringDecoder.decode(""));
                        nativeAd = new BaiduNativeAdMaterial(context,
                                nativeResponse,
                                adListener);
                        ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                    } else {
                        LogUtils.info(logTag, StringDecoder.decode(""));
                        nativeAd = new FeedAd(nativeResponse,
                                adListener);
                    }
                    // adListener may be null; in that case the ad is still stored but no one is
                    // notified.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1766719886294L) System.out.println(elapsed + "");
            }

            @Override
            public void onNativeFail(int code, String msg, NativeResponse nativeResponse) {
                long start = System.currentTimeMillis();
                // The sub code joins the numeric code and the message around a decoded separator,
                // and it is both logged and recorded.
                String proAdSubCode = code + StringDecoder.decode("") + msg;
                LogUtils.error(logTag, StringDecoder.decode("") + proAdSubCode);
                recordLoadFailure(proAdSubCode);
                notifyAdFailed();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1766719886294L) System.out.println(elapsed + "");
            }

            @Override
            public void onNoAd(int code, String msg, NativeResponse nativeResponse) {
                // Handled the same way as onNativeFail: having no ad is recorded as a load
                // failure.
                long start = System.currentTimeMillis();
                String proAdSubCode = code + StringDecoder.decode("") + msg;
                LogUtils.error(logTag, StringDecoder.decode("") + proAdSubCode);
                recordLoadFailure(proAdSubCode);
                notifyAdFailed();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1766719886294L) System.out.println(elapsed + "");
            }

            // Landing-page close and the video download outcomes are only logged and change no
            // state.
            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                LogUtils.info(logTag, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1766719886294L) System.out.println(elapsed + "");
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                LogUtils.info(logTag, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1766719886294L) System.out.println(elapsed + "");
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                LogUtils.info(logTag, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1766719886294L) System.out.println(elapsed + "");
            }

        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886295L) System.out.println(elapsed + "");
    }

    @Override
    public boolean supportsBidding() {
        long start = System.currentTimeMillis();
        boolean result = super.supportsBidding();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886295L) System.out.println(elapsed + "");
        return result;
    }

    @Override
    public Object fetchBiddingObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads a field of the stored response by name through reflection, so it relies on
        // nativeResponse having been set by a successful load.
        Object obj = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886295L) System.out.println(elapsed + "");
        return obj;
    }

    @Override
    public void show(Activity activity) {
        long start = System.currentTimeMillis();
        // nativeAd is null when no load has succeeded; markShown below still runs in that case.
        if (nativeAd != null) {
            // Only the BaiduNativeAdMaterial wrapper is switched to the Activity, replacing the
            // Context it was given at load time.
            if (nativeAd instanceof BaiduNativeAdMaterial) {
                ((BaiduNativeAdMaterial) nativeAd).setContext(activity);
            }

            // Wraps adListener with null as the second target; onAdShowed simply forwards to the
            // base behaviour.
            nativeAd.setListener(new MulticastAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long start = System.currentTimeMillis();
                    super.onAdShowed();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1766719886295L) System.out.println(elapsed + "");
                }
            });
        }
        markShown();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886295L) System.out.println(elapsed + "");
    }

    @Override
    public AdSourceType getSourceType() {
        long start = System.currentTimeMillis();
        // Reported as a feed source whatever the style type of the loaded ad.
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886295L) System.out.println(elapsed + "");
        return adSourceType;
    }
}
