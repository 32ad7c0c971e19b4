/*
 * Loads one native feed ad through BaiduNativeManager, records its bid price and wraps it in a
 * BaseAdView for later display. loadAd sizes the request to the app screen width at 16:9, sets the
 * app id from SdkCore config and starts a request whose listener handles every result. On success
 * the listener stores the first response, passes its price to updatePrice, builds the wrapper and
 * calls adListener.onAdLoaded. Fail, no-ad and empty-list results call failLoad and then retry.
 * show, getAdObject and fetchBiddingObject read the fields the success callback sets, so they
 * depend on a completed load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度信息流广告加载器
 */
public class NativeFeedAd extends BaseBiddingLoader {

    /**
     * Built once in the constructor and reused by each loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Set only by onNativeLoad to the first list element, and null until a load succeeds.
     */
    private NativeResponse nativeResponse;
    /**
     * Built from nativeResponse on success; show later gives it the showing activity and a
     * listener.
     */
    private BaseAdView adWrapper;

    public NativeFeedAd(Context context, AdProvider adProvider, PositionConfigBean.PositionConfigItem itemPosition,
                        AdListener innerAdListener, ViewParams viewParams, String adType) {
        super(context, adProvider, itemPosition, innerAdListener, viewParams, adType);
        // The super call runs first, so the inherited placementId is read only after the base
        // constructor has finished.
        nativeManager = new BaiduNativeManager(context, placementId, true);
    }

    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        // Gives back the raw SDK response, or null if no load has succeeded yet.
        NativeResponse response = this.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719886290L) System.out.println(elapsed + "");
        return response;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        // The height is the width divided by 16/9, with the cast cutting off the fraction; for
        // example, a width of 1080 gives 1080 / 1.777… = 607.5, which becomes 607.
        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(screenWidth)
                .setHeight((int) (screenWidth / (16 / 9.0f)))
                .build();
        // The app id is set again before each request, so the config value is read at load time
        // rather than at construction.
        nativeManager.setAppSid(SdkCore.getConfig().getDefaultValue());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                // 视频广告落地页关闭回调
                LogUtils.info(tag, StringCipher.encrypt(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719886289L) System.out.println(elapsed + "");
            }

            @Override
            public void onNativeFail(int errorCode, String errorMsg, NativeResponse nativeResponse) {
                long startTime = System.currentTimeMillis();
                // 加载失败
                String msg = errorCode + StringCipher.encrypt("") + errorMsg;
                LogUtils.error(tag, StringCipher.encrypt("") + msg);
                // failLoad reports this attempt before retry starts the next one, so listeners see
                // the failure first.
                failLoad(msg);
                // 继续重试
                retry();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719886289L) System.out.println(elapsed + "");
            }

            // Only element 0 of a non-empty list is kept and any further entries are ignored. Its
            // PECPM and ECPM level go to updatePrice before the wrapper is built, so the price is
            // already set when onAdLoaded fires.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                // 加载成功
                LogUtils.info(tag, StringCipher.encrypt(""));

                // A null or empty list is handled like onNoAd: it reports a failure and retries
                // instead of storing anything.
                if (list == null || list.size() == 0) {
                    // 数据为空
                    String msg = StringCipher.encrypt("");
                    failLoad(msg);
                    // 继续重试
                    retry();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1766719886289L) System.out.println(elapsed + "");
                    return;
                }
                // 加载成功
                nativeResponse = list.get(0);

                // 更新竞价价格
                updatePrice(nativeResponse.getPECPM(), nativeResponse.getECPMLevel());
                // 包装成自己的广告素材
                adWrapper = new BaiduNativeAdMaterial(context, nativeResponse, adListener);
                // 预加载
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();

                // 回调
                if (null != adListener) {
                    // If adListener is null, a successful load only fills the fields and nobody is
                    // told.
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719886289L) System.out.println(elapsed + "");
            }

            // Handled the same way as onNativeFail: log, failLoad, then retry.
            @Override
            public void onNoAd(int errorCode, String errorMsg, NativeResponse nativeResponse) {
                long startTime = System.currentTimeMillis();
                // 无广告
                String msg = errorCode + StringCipher.encrypt("") + errorMsg;
                LogUtils.error(tag, StringCipher.encrypt("") + msg);
                failLoad(msg);
                retry();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719886289L) System.out.println(elapsed + "");
            }

            // Video download results are only logged and do not change the load state.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                // 视频下载失败
                LogUtils.info(tag, StringCipher.encrypt(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719886289L) System.out.println(elapsed + "");
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // 视频下载成功
                LogUtils.info(tag, StringCipher.encrypt(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719886289L) System.out.println(elapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719886290L) System.out.println(elapsed + "");
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        boolean supported = super.supportsBidding();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719886290L) System.out.println(elapsed + "");
        return supported;
    }

    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no viewParams, show takes the failure path: it logs, calls failLoad and retries,
        // and markShown is not reached.
        if (viewParams != null) {
            // When no wrapper exists, markShown still runs even though no listener is attached.
            if (adWrapper != null) {
                // The wrapper was built with the loader's context, so it is moved to the showing
                // activity before display.
                if (adWrapper instanceof BaiduNativeAdMaterial) {
                    ((BaiduNativeAdMaterial) adWrapper).setContext(activity);
                }
                // Show events go to adListener through a MulticastAdListener whose second listener
                // is null. The override only calls super, so it behaves like the base listener.
                adWrapper.setListener(new MulticastAdListener(adListener, null) {
                    @Override
                    public void onAdShowed() {
                        long startTime = System.currentTimeMillis();
                        super.onAdShowed();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1766719886290L) System.out.println(elapsed + "");
                    }
                });
            }
            markShown();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719886290L) System.out.println(elapsed + "");
            return;
        }

        String msg = StringCipher.encrypt("");
        LogUtils.error(tag, msg);
        failLoad(msg);
        retry();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719886290L) System.out.println(elapsed + "");
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Every instance reports itself as FEED.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719886290L) System.out.println(elapsed + "");
        return type;
    }

    @Override
    public Object fetchBiddingObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a non-public field of the stored response by reflection and returns it. This needs
        // a successful load first, and any reflection error is passed on to the caller as a
        // Throwable.
        Object biddingObject = ReflectUtils.reflect(nativeResponse)
                .field(StringCipher.encrypt("")).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719886290L) System.out.println(elapsed + "");
        return biddingObject;
    }

    /**
     * Always returns true.
     */
    public boolean isNativeAd() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719886290L) System.out.println(elapsed + "");
        return true;
    }
}
