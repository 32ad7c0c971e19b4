/*
 * Loads one Baidu native feed ad for a position and exposes it for bidding and display. loadAd
 * sends a request through a BaiduNativeManager. On success it keeps the first NativeResponse,
 * records its price with updatePrice, wraps it in a BaiduNativeAd delegate and tells the listener.
 * Failed and empty loads call reportFailure and then notifyFailed. showAd wires the delegate only
 * after a successful load has set it. The static helpers at the end let the anonymous callback
 * read and write this instance's fields.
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

public class BaiduNativeFeedAd extends BaseBiddingLoader {


    /**
     * Built once in the constructor and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad stores a response; getAdObject and fetchBiddingObject both
     * read it.
     */
    private NativeResponse nativeResponse;
    /**
     * Set only on a successful load; while it is null, showAd skips the listener wiring.
     */
    private BaseAdView adDelegate;

    public BaiduNativeFeedAd(Context context, AdProvider adProvider, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewParams viewParams, String posId) {
        super(context, adProvider, positionConfigItem, listener, viewParams, posId);
        // Uses sourcePositionId, so it has to run after the super constructor has run.
        nativeManager = new BaiduNativeManager(context, sourcePositionId);
    }

    @Override
    public Object getAdObject() {
        return nativeResponse;
    }

    @Override
    public void loadAd() {
        BaiduNativeManager nativeManager = this.nativeManager;
        RequestParameters.Builder requestParametersBuilder = buildRequestParameters();
        RequestParameters build = requestParametersBuilder.build();
        // The app SID is read from SdkCore's config and set before each request.
        nativeManager.setAppSid(SdkCore.getConfig().getDefaultValue());
        nativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
            }

            @Override
            public void onNativeFail(int i, String msg, NativeResponse nativeResponse) {
                // The error code and message are joined around a StringCipher string for logging
                // and reporting.
                String errorMsg = i + StringCipher.encrypt("") + msg;
                AdLogger.error(getPosIdValue(BaiduNativeFeedAd.this), StringCipher.encrypt("") + errorMsg);
                // The failure is recorded with its message first, and the listener is told
                // afterwards.
                reportLoadFailure(BaiduNativeFeedAd.this, errorMsg);
                notifyLoadFailure(BaiduNativeFeedAd.this);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                AdLogger.info(getPosIdCopy(BaiduNativeFeedAd.this), StringCipher.encrypt(""));
                // Only the first response is kept. A null or empty list goes to the no-fill path
                // below.
                if (list != null && list.size() != 0) {
                    setNativeResponse(BaiduNativeFeedAd.this, list.get(0));
                    // The price is set before onAdLoaded fires, so listeners already see the bid
                    // values.
                    updatePrice(BaiduNativeFeedAd.getNativeResponse(BaiduNativeFeedAd.this).getPECPM(), BaiduNativeFeedAd.getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                    // The delegate starts with the constructor context and the same adListener;
                    // showAd later swaps in the Activity.
                    setAdDelegate(BaiduNativeFeedAd.this, new BaiduNativeAd(getContext(BaiduNativeFeedAd.this), BaiduNativeFeedAd.getNativeResponse(BaiduNativeFeedAd.this), getAdListenerCopy(BaiduNativeFeedAd.this)));
                    // With no listener, the response, price and delegate are still stored, and the
                    // load ends without a callback.
                    if (getListenerRef(BaiduNativeFeedAd.this) != null) {
                        getAdListener(BaiduNativeFeedAd.this).onAdLoaded();
                        return;
                    }
                    return;
                }
                // Reached only when the list is null or empty.
                reportNoFill(BaiduNativeFeedAd.this, StringCipher.encrypt(""));
                notifyEmptyLoad(BaiduNativeFeedAd.this);
            }

            @Override
            public void onNoAd(int i, String msg, NativeResponse nativeResponse) {
                String errorMsg = i + StringCipher.encrypt("") + msg;
                AdLogger.error(getPosId(BaiduNativeFeedAd.this), StringCipher.encrypt("") + errorMsg);
                reportNoAd(BaiduNativeFeedAd.this, errorMsg);
                notifyNoAdFailure(BaiduNativeFeedAd.this);
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLogger.error(getPosIdFor(BaiduNativeFeedAd.this), StringCipher.encrypt(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLogger.info(getPosIdOf(BaiduNativeFeedAd.this), StringCipher.encrypt(""));
            }
        });
    }

    @Override
    public boolean isReady() {
        // Readiness comes entirely from the base class.
        return super.isReady();
    }

    @Override
    public void showAd(Activity activity) {
        BaseAdView baseAdView = adDelegate;
        if (baseAdView != null) {
            // The delegate was built with the constructor context, so it is switched to the
            // Activity that shows it.
            if (baseAdView instanceof BaiduNativeAd) {
                ((BaiduNativeAd) baseAdView).setContext(activity);
            }
            // The delegate's listener is replaced by a MulticastAdListener around adListener; the
            // onAdShowed override only calls super.
            adDelegate.setListener(new MulticastAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }
        // Runs whether or not a delegate exists.
        notifyShowed();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public Object fetchBiddingObject() throws Throwable {
        // Reads a field of the stored response by reflection, named by a StringCipher string;
        // reflection errors reach the caller.
        return ReflectUtils.reflect(nativeResponse).field(StringCipher.encrypt("")).get();
    }
    /**
     * reportNoFill, reportNoAd and reportLoadFailure all call reportFailure with the given
     * message.
     */
    public static void reportNoFill(BaiduNativeFeedAd baiduNativeFeedAd, String str) {
        baiduNativeFeedAd.reportFailure(str);
    }

    /**
     * Returns the value it assigns, as setAdDelegate does.
     */
    public static NativeResponse setNativeResponse(BaiduNativeFeedAd baiduNativeFeedAd, NativeResponse nativeResponse) {
        baiduNativeFeedAd.nativeResponse = nativeResponse;
        return nativeResponse;
    }

    public static void reportNoAd(BaiduNativeFeedAd baiduNativeFeedAd, String str) {
        baiduNativeFeedAd.reportFailure(str);
    }

    /**
     * getAdListener, getListenerRef and getAdListenerCopy all return the same adListener field.
     */
    public static AdListener getAdListener(BaiduNativeFeedAd baiduNativeFeedAd) {
        return baiduNativeFeedAd.adListener;
    }

    /**
     * getPosId, getPosIdValue, getPosIdOf, getPosIdFor and getPosIdCopy all return posId.
     */
    public static String getPosId(BaiduNativeFeedAd baiduNativeFeedAd) {
        return baiduNativeFeedAd.posId;
    }

    public static String getPosIdValue(BaiduNativeFeedAd baiduNativeFeedAd) {
        return baiduNativeFeedAd.posId;
    }

    public static AdListener getListenerRef(BaiduNativeFeedAd baiduNativeFeedAd) {
        return baiduNativeFeedAd.adListener;
    }

    /**
     * notifyLoadFailure, notifyNoAdFailure and notifyEmptyLoad all call notifyFailed, so all three
     * failure paths end the same way.
     */
    public static void notifyLoadFailure(BaiduNativeFeedAd baiduNativeFeedAd) {
        baiduNativeFeedAd.notifyFailed();
    }

    public static void notifyNoAdFailure(BaiduNativeFeedAd baiduNativeFeedAd) {
        baiduNativeFeedAd.notifyFailed();
    }

    public static String getPosIdOf(BaiduNativeFeedAd baiduNativeFeedAd) {
        return baiduNativeFeedAd.posId;
    }

    public static String getPosIdFor(BaiduNativeFeedAd baiduNativeFeedAd) {
        return baiduNativeFeedAd.posId;
    }

    public static String getPosIdCopy(BaiduNativeFeedAd baiduNativeFeedAd) {
        return baiduNativeFeedAd.posId;
    }

    public static AdListener getAdListenerCopy(BaiduNativeFeedAd baiduNativeFeedAd) {
        return baiduNativeFeedAd.adListener;
    }

    public static void notifyEmptyLoad(BaiduNativeFeedAd baiduNativeFeedAd) {
        baiduNativeFeedAd.notifyFailed();
    }

    public static void reportLoadFailure(BaiduNativeFeedAd baiduNativeFeedAd, String str) {
        baiduNativeFeedAd.reportFailure(str);
    }

    public static Context getContext(BaiduNativeFeedAd baiduNativeFeedAd) {
        return baiduNativeFeedAd.context;
    }

    public static NativeResponse getNativeResponse(BaiduNativeFeedAd baiduNativeFeedAd) {
        return baiduNativeFeedAd.nativeResponse;
    }

    public static BaseAdView setAdDelegate(BaiduNativeFeedAd baiduNativeFeedAd, BaseAdView baseAdView) {
        baiduNativeFeedAd.adDelegate = baseAdView;
        return baseAdView;
    }
}
