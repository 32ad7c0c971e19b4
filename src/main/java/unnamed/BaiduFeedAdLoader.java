/*
 * Requests one Baidu native feed ad for a configured placement, keeps the first returned response
 * and wraps it in a view object that show() later binds to the Activity being shown. loadAd gives
 * the SDK a callback whose handlers reach loader state through the static helpers below, passing
 * the loader explicitly. Failure, no-fill and empty results are each reported and then retried. A
 * success stores the response, updates the bid price and notifies the listener. The stored
 * response is exposed as the ad object and, through reflection, as the bidding object.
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

// Feed 类型的百度广告加载器
public class BaiduFeedAdLoader extends BaseBiddingLoader {
    /**
     * Created once per loader for placementId and reused by every loadAd call on this instance.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * First response of the latest successful load, and null until onNativeLoad succeeds;
     * getAdObject and fetchBiddingObject both read it.
     */
    private NativeResponse nativeResponse;
    /**
     * View wrapper built around nativeResponse on a successful load; show() skips its wrapper
     * steps while this is null.
     */
    private BaseAdView adWrapper;
    /**
     * Only written, to 2, by show().
     */
    private int showStatus;

    public BaiduFeedAdLoader(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem config, AdListener listener, ViewParams viewParams, String codeId) {
        super(context, provider, config, listener, viewParams, codeId);
        // placementId is an inherited field, read here after super(...) has returned.
        nativeManager = new BaiduNativeManager(context, placementId);
    }

    @Override
    public Object getAdObject() {
        // Returns null before a successful load, since only onNativeLoad and setNativeResponse
        // assign the field.
        return nativeResponse;
    }

    @Override
    public void loadAd() {
        // 构造请求参数
        RequestParameters parameters = buildRequestParameters().build();
        // The app SID is set again before each request from the global SDK config's default value,
        // so a config change takes effect on the next loadAd call.
        nativeManager.setAppSid(SdkCore.getConfig().getDefaultValue());
        // The handlers run when the SDK reports a result, not during this call, so loader fields
        // may still be unset when loadAd returns.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {
                // A closed landing page is forwarded as onAdClosed; getFeedListener and
                // getListener return the same listener field, so the null check guards the call
                // that follows.
                LogUtils.info(getRequestId(BaiduFeedAdLoader.this), StringCipher.encrypt(""));
                if (getFeedListener(BaiduFeedAdLoader.this) != null) {
                    getListener(BaiduFeedAdLoader.this).onAdClosed();
                }
            }

            @Override
            public void onNativeFail(int errorCode, String errorMessage, NativeResponse nativeResponse) {
                // The error text joins the numeric code and the SDK message with a fixed
                // separator; the same text is logged and passed to the failure report.
                String errorDetail = errorCode + StringCipher.encrypt("") + errorMessage;
                LogUtils.error(getSourceId(BaiduFeedAdLoader.this), StringCipher.encrypt("") + errorDetail);
                // All three failure paths keep the same order: report through reportFailure first,
                // then call retryLoad.
                reportLoadFail(BaiduFeedAdLoader.this, errorDetail);

                // 如果加载失败，尝试重试
                retryAfterFail(BaiduFeedAdLoader.this);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                LogUtils.info(getCodeId(BaiduFeedAdLoader.this), StringCipher.encrypt(""));
                // A null or empty list counts as a failed load: it is reported and retried, and
                // nativeResponse and adWrapper keep whatever an earlier load left in them.
                if (responses == null || responses.size() == 0) {
                    reportEmptyLoad(BaiduFeedAdLoader.this, StringCipher.encrypt(""));

                    // 如果加载结果为空，尝试重试
                    retryAfterEmpty(BaiduFeedAdLoader.this);
                } else {
                    // Only the first response is kept and any others are dropped; it must be
                    // stored first because updatePrice's arguments and the wrapper both read this
                    // field.
                    nativeResponse = responses.get(0);

                    // 广告加载成功，更新广告价格
                    updatePrice(nativeResponse.getPECPM(), nativeResponse.getECPMLevel());

                    // The wrapper starts with the loader's context and listener; show() later
                    // gives it the Activity and a new listener.
                    adWrapper = new BaiduNativeAd(getContext(BaiduFeedAdLoader.this), nativeResponse, getAdListener(BaiduFeedAdLoader.this));
                    // 加载成功，回调
                    if (getShowListener(BaiduFeedAdLoader.this) != null) {
                        // getShowListener and getLoadListener both return loader.listener, so
                        // onAdLoaded is sent only when a listener is set.
                        getLoadListener(BaiduFeedAdLoader.this).onAdLoaded();
                    }
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage, NativeResponse response) {
                // No-fill is formatted, logged and reported the same way as a native failure, then
                // retried.
                String errorDetail = errorCode + StringCipher.encrypt("") + errorMessage;
                LogUtils.error(getSlotId(BaiduFeedAdLoader.this), StringCipher.encrypt("") + errorDetail);
                reportNoAd(BaiduFeedAdLoader.this, errorDetail);

                // 广告请求中无填充广告，尝试重试
                retryAfterNoAd(BaiduFeedAdLoader.this);
            }

            @Override
            public void onVideoDownloadFailed() {
                // Video download results are only logged; they change no load state and send
                // nothing to the listener.
                LogUtils.error(getUnitId(BaiduFeedAdLoader.this), StringCipher.encrypt(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.info(getPlacementId(BaiduFeedAdLoader.this), StringCipher.encrypt(""));
            }
        });
    }

    /**
     * Forwards the text to the base reportFailure. Like every static helper here, the call is
     * timed, and the elapsed milliseconds are printed only when they exceed the constant; the
     * returned value is unaffected.
     */
    public static void reportLoadFail(BaiduFeedAdLoader loader, String string) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        loader.reportFailure(string);
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
    }

    /**
     * Assigns nativeResponse and returns the same value, so the assignment can be used as an
     * expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader loader, NativeResponse response) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        loader.nativeResponse = response;
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }

        return response;
    }

    /**
     * getListener, getLoadListener, getAdListener, getShowListener and getFeedListener all return
     * the same listener field; the different names do not select different listeners.
     */
    public static AdListener getListener(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        AdListener adListener = loader.listener;
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
        return adListener;
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        // Delegates to the base class and returns its answer unchanged.
        boolean supported = super.supportsBidding();
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {

            System.out.println(end - start + "");
        }
        return supported;
    }

    /**
     * retryAfterEmpty, retryAfterNoAd and retryAfterFail all forward to the same retryLoad, so the
     * three failure kinds share one retry path.
     */
    public static void retryAfterEmpty(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        loader.retryLoad();
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
    }

    /**
     * reportNoAd, reportEmptyLoad and reportLoadFail all make the same reportFailure call, so the
     * failure kinds differ only in the text passed.
     */
    public static void reportNoAd(BaiduFeedAdLoader loader, String string) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        loader.reportFailure(string);
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
    }

    /**
     * getSlotId, getUnitId, getSourceId, getCodeId, getRequestId and getPlacementId all return
     * codeId, never placementId, despite their names.
     */
    public static String getSlotId(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        String codeId = loader.codeId;
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
        return codeId;
    }

    /**
     * Reads the field without checking it and returns null before a successful load.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        NativeResponse response = loader.nativeResponse;

        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
        return response;
    }

    public static String getUnitId(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        String codeId = loader.codeId;
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
        return codeId;
    }

    public static String getSourceId(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        String codeId = loader.codeId;
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
        return codeId;
    }

    public static String getCodeId(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        String codeId = loader.codeId;
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
        return codeId;
    }

    /**
     * Returns the base-class context field that the wrapper is first built with, not the Activity
     * later given to show().
     */
    public static Context getContext(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        Context context = loader.context;
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
        return context;
    }

    public static String getRequestId(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        String codeId = loader.codeId;
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
        return codeId;
    }

    public static String getPlacementId(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        String codeId = loader.codeId;
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
        return codeId;
    }

    public static AdListener getLoadListener(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        AdListener adListener = loader.listener;
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
        return adListener;
    }

    public static void retryAfterNoAd(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        loader.retryLoad();
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
    }

    public static AdListener getAdListener(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        AdListener adListener = loader.listener;
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
        return adListener;
    }

    public static void retryAfterFail(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        loader.retryLoad();
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
    }

    public static void reportEmptyLoad(BaiduFeedAdLoader loader, String string) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        loader.reportFailure(string);
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
    }

    public static AdListener getShowListener(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        AdListener adListener = loader.listener;
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
        return adListener;
    }

    public static AdListener getFeedListener(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        AdListener adListener = loader.listener;
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
        return adListener;
    }

    /**
     * Replaces adWrapper and returns it; show() acts on whichever wrapper is current when it runs.
     */
    public static BaseAdView setAdWrapper(BaiduFeedAdLoader loader, BaseAdView adView) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        loader.adWrapper = adView;
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
        return adView;
    }

    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        // With no wrapper, because no load has succeeded yet, only the status assignment and
        // markShown run.
        if (adWrapper != null) {
            // Only a BaiduNativeAd wrapper takes the new context, so the ad uses the Activity
            // being shown instead of the loader's context.
            if (adWrapper instanceof BaiduNativeAd) {
                // 更新一下 Activity 上下文
                ((BaiduNativeAd) adWrapper).setContext(activity);
            }

            // Each show sets a fresh multicast listener that wraps the loader listener and
            // replaces the one given at construction; its onAdShowed only adds timing around the
            // inherited call.
            adWrapper.setListener(new MulticastAdListener(listener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    long start = startTime;
                    super.onAdShowed();

                    long endTime = System.currentTimeMillis();
                    long end = endTime;
                    long threshold = 1766719886277L;
                    if (endTime - startTime > threshold) {
                        System.out.println(end - start + "");
                    }
                }
            });
        }

        // These steps run after the listener swap, whether or not a wrapper exists.
        showStatus = 2;

        markShown();
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        // Always FEED for this loader.
        AdSourceType feed = AdSourceType.FEED;
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
        return feed;
    }

    @Override
    public Object fetchBiddingObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        long start = startTime;
        // Reads a named field of the stored response by reflection; any failure to read it
        // propagates to the caller through throws Throwable.
        Object obj = ReflectUtils.reflect(nativeResponse).field(StringCipher.encrypt("")).get();
        long endTime = System.currentTimeMillis();
        long end = endTime;
        long threshold = 1766719886278L;
        if (endTime - startTime > threshold) {
            System.out.println(end - start + "");
        }
        return obj;
    }
}
