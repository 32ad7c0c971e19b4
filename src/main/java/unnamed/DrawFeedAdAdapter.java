/*
 * Adapts the openadsdk draw-feed ad to the shared loading flow of BaseAdLoader. getRequestId gets
 * a bidding token for the slot, and onBidFinished requests the ad. On load, the callback stores
 * the first ad in drawFeedAd, wraps it in a CsjNativeAd kept as interactionListener, and tells the
 * AdListener. An empty result or an SDK error ends the load through notifyFinish and onFailure.
 * wrapLoadListener, initActivity and getAdData use that loaded state, and destroy releases the SDK
 * ad before the base class. Every method but the constructor times itself and prints the elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲信息流广告
 */
public class DrawFeedAdAdapter extends BaseAdLoader {

    /**
     * 穿山甲广告信息
     */
    private TTDrawFeedAd drawFeedAd;

    /**
     * Native-ad wrapper built around drawFeedAd after a successful load; it stays null until then.
     */
    private BaseAdView interactionListener;

    /**
     * constructor
     *
     * @param context   context
     * @param callback  load callback
     * @param config    position config bean
     * @param adListener  ad callback
     * @param container container
     * @param codeId    code id
     */
    public DrawFeedAdAdapter(Context context, AdProvider callback,
                             PositionConfigBean.PositionConfigItem config,
                             AdListener adListener,
                             ViewParams container,
                             String codeId) {
        super(context, callback, config, adListener, container, codeId);
    }

    /**
     * Returns a bidding token for this slot from the SDK ad manager; the ad itself is requested
     * separately in onBidFinished.
     */
    @Override
    public String getRequestId() {
        long mStartTime = System.currentTimeMillis();
        // 9: draw feed ad type
        String biddingToken = TTAdSdk.getAdManager()
                .getBiddingToken(buildAdSlot(), false, 9);
        // Prints the elapsed milliseconds only when they exceed the fixed threshold; the same
        // check closes every method here and never changes the result.
        if (System.currentTimeMillis() - mStartTime > 1766719891116L) {
            System.out.println(System.currentTimeMillis() - mStartTime + "");
        }
        return biddingToken;
    }

    @Override
    public void onBidFinished() {
        long mStartTime = System.currentTimeMillis();
        // The outcome arrives through the listener below rather than as a return value, so callers
        // learn of success or failure only via the callbacks it triggers.
        getAdNative().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                long mStartTime = System.currentTimeMillis();
                // A null or empty list counts as a failure: the load is first marked finished
                // through notifyFinish, and only then reported through onFailure.
                if (ads == null || ads.isEmpty()) {
                    callOnFinish(DrawFeedAdAdapter.this);
                    reportFailure(DrawFeedAdAdapter.this, StringDecoder.encrypt(""));
                    if (System.currentTimeMillis() - mStartTime > 1766719891115L) {
                        System.out.println(System.currentTimeMillis() - mStartTime + "");
                    }
                    return;
                }
                // Only the first ad in the list is kept; any further ads are ignored.
                setDrawFeedAd(DrawFeedAdAdapter.this, ads.get(0));
                // The ad's media extra info is applied before the wrapper is built, so it is in
                // place by the time listeners are told.
                applyExtras(getDrawFeedAd(DrawFeedAdAdapter.this).getMediaExtraInfo());

                getDrawFeedAd(DrawFeedAdAdapter.this).setCanInterruptVideoPlay(true);
                // The wrapper gets the ad, the listener and this adapter, and is kept in
                // interactionListener.
                setInteractionListener(DrawFeedAdAdapter.this, new CsjNativeAd(
                        getDrawFeedAd(DrawFeedAdAdapter.this), getAdCallbackRef(DrawFeedAdAdapter.this), DrawFeedAdAdapter.this));
                // onAdLoaded fires only when a listener was supplied, and only after the ad and
                // its wrapper are stored.
                if (getAdCallbackHolder(DrawFeedAdAdapter.this) != null) {
                    getAdCallback(DrawFeedAdAdapter.this).onAdLoaded();
                }
                if (System.currentTimeMillis() - mStartTime > 1766719891115L) {
                    System.out.println(System.currentTimeMillis() - mStartTime + "");
                }

            }

            @Override
            public void onError(int code, String message) {
                long mStartTime = System.currentTimeMillis();
                // On an SDK error the load is marked finished before the failure is reported. The
                // reported text is the numeric code, then the result of StringDecoder.encrypt,
                // then the SDK message.
                callOnRelease(DrawFeedAdAdapter.this);
                reportError(DrawFeedAdAdapter.this, code
                        + StringDecoder.encrypt("") + message);
                // Logs against this adapter's slot code id.
                Logger3.info(getCodeId(DrawFeedAdAdapter.this), StringDecoder.encrypt(""));
                if (System.currentTimeMillis() - mStartTime > 1766719891115L) {
                    System.out.println(System.currentTimeMillis() - mStartTime + "");
                }

            }
        });
        if (System.currentTimeMillis() - mStartTime > 1766719891116L) {
            System.out.println(System.currentTimeMillis() - mStartTime + "");
        }

    }

    @Override
    public void destroy() {
        long mStartTime = System.currentTimeMillis();
        // The SDK ad is destroyed only if one was loaded; base-class cleanup runs afterwards
        // either way.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
        if (System.currentTimeMillis() - mStartTime > 1766719891116L) {
            System.out.println(System.currentTimeMillis() - mStartTime + "");
        }

    }

    @Override
    public NativeAdLayout wrapLoadListener(NativeAdLayout adLayout) {
        long mStartTime = System.currentTimeMillis();
        adLayout = super.wrapLoadListener(adLayout);
        // A layout that is already a BannerAdRenderer is returned unchanged.
        if (adLayout instanceof BannerAdRenderer) {
            if (System.currentTimeMillis() - mStartTime > 1766719891116L) {
                System.out.println(System.currentTimeMillis() - mStartTime + "");
            }

            return adLayout;
        }
        ViewGroup viewGroup = adContainer == null ? null : adContainer.getContainer();
        // Without a container view group there is nothing to render into, so the layout from the
        // base class is returned.
        if (viewGroup == null) {
            if (System.currentTimeMillis() - mStartTime > 1766719891116L) {
                System.out.println(System.currentTimeMillis() - mStartTime + "");
            }

            return adLayout;
        }
        // Otherwise the base layout is dropped and a new renderer over the container view group is
        // returned in its place.
        BannerAdRenderer adRenderer = new BannerAdRenderer(context, viewGroup);
        // Gradient colors come from getSizes only when it is non-null.
        if (adContainer.getSizes() != null) {
            adRenderer.setGradientColors(adContainer.getSizes());
        }
        // A text color comes from getIndex only when it is non-zero, so 0 leaves the renderer's
        // default.
        if (adContainer.getIndex() != 0) {
            adRenderer.setTextColor(adContainer.getIndex());
        }
        if (System.currentTimeMillis() - mStartTime > 1766719891116L) {
            System.out.println(System.currentTimeMillis() - mStartTime + "");
        }

        return adRenderer;
    }

    @Override
    public void initActivity(Activity activity) {
        long mStartTime = System.currentTimeMillis();
        // With a non-null activity an ad must already be loaded, since drawFeedAd is used
        // directly; the activity is handed to the SDK for app downloads before the base class
        // stores it.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        super.initActivity(activity);
        if (System.currentTimeMillis() - mStartTime > 1766719891116L) {
            System.out.println(System.currentTimeMillis() - mStartTime + "");
        }

    }

    @Override
    public Object getAdData() throws Throwable {
        long mStartTime = System.currentTimeMillis();
        // Ad data is the JSON that buildExtraJson builds from the loaded ad.
        JSONObject jsonObject = buildExtraJson();
        if (System.currentTimeMillis() - mStartTime > 1766719891116L) {
            System.out.println(System.currentTimeMillis() - mStartTime + "");
        }

        return jsonObject;
    }

    public JSONObject buildExtraJson() throws Throwable {
        long mStartTime = System.currentTimeMillis();
        // Delegates to callReflective on the current drawFeedAd; any Throwable it raises
        // propagates to the caller.
        JSONObject result = callReflective(drawFeedAd);
        if (System.currentTimeMillis() - mStartTime > 1766719891116L) {
            System.out.println(System.currentTimeMillis() - mStartTime + "");
        }

        return result;
    }

    /**
     * These static helpers let the anonymous listener reach the fields and base-class calls of the
     * adapter passed in.
     */
    public static String getCodeId(DrawFeedAdAdapter ref) {
        long mStartTime = System.currentTimeMillis();
        String codeId = ref.codeId;
        if (System.currentTimeMillis() - mStartTime > 1766719891116L) {
            System.out.println(System.currentTimeMillis() - mStartTime + "");
        }

        return codeId;
    }

    /**
     * reportFailure and reportError both pass the message to onFailure unchanged.
     */
    public static void reportFailure(DrawFeedAdAdapter ref, String msg) {
        long mStartTime = System.currentTimeMillis();
        ref.onFailure(msg);
        if (System.currentTimeMillis() - mStartTime > 1766719891116L) {
            System.out.println(System.currentTimeMillis() - mStartTime + "");
        }

    }

    public static void reportError(DrawFeedAdAdapter adapter, String msg) {
        long mStartTime = System.currentTimeMillis();
        adapter.onFailure(msg);
        if (System.currentTimeMillis() - mStartTime > 1766719891116L) {
            System.out.println(System.currentTimeMillis() - mStartTime + "");
        }

    }

    /**
     * callOnFinish and callOnRelease both call notifyFinish, which the load callbacks run before
     * reporting failure.
     */
    public static void callOnFinish(DrawFeedAdAdapter ref) {
        long mStartTime = System.currentTimeMillis();
        ref.notifyFinish();
        if (System.currentTimeMillis() - mStartTime > 1766719891116L) {
            System.out.println(System.currentTimeMillis() - mStartTime + "");
        }

    }

    /**
     * Returns the stored ad so the call can be used as an expression.
     */
    public static TTDrawFeedAd setDrawFeedAd(DrawFeedAdAdapter ref, TTDrawFeedAd newAd) {
        long mStartTime = System.currentTimeMillis();
        ref.drawFeedAd = newAd;
        if (System.currentTimeMillis() - mStartTime > 1766719891116L) {
            System.out.println(System.currentTimeMillis() - mStartTime + "");
        }

        return newAd;
    }

    public static void callOnRelease(DrawFeedAdAdapter ref) {
        long mStartTime = System.currentTimeMillis();
        ref.notifyFinish();
        if (System.currentTimeMillis() - mStartTime > 1766719891116L) {
            System.out.println(System.currentTimeMillis() - mStartTime + "");
        }

    }

    /**
     * getAdCallback, getAdCallbackRef and getAdCallbackHolder all return the same adListener
     * field.
     */
    public static AdListener getAdCallback(DrawFeedAdAdapter ref) {
        long mStartTime = System.currentTimeMillis();
        AdListener adListener = ref.adListener;
        if (System.currentTimeMillis() - mStartTime > 1766719891116L) {
            System.out.println(System.currentTimeMillis() - mStartTime + "");
        }

        return adListener;
    }

    public static TTDrawFeedAd getDrawFeedAd(DrawFeedAdAdapter ref) {
        long mStartTime = System.currentTimeMillis();
        TTDrawFeedAd ttDrawFeedAd = ref.drawFeedAd;
        if (System.currentTimeMillis() - mStartTime > 1766719891116L) {
            System.out.println(System.currentTimeMillis() - mStartTime + "");
        }

        return ttDrawFeedAd;
    }

    /**
     * Returns the stored wrapper so the call can be used as an expression.
     */
    public static BaseAdView setInteractionListener(DrawFeedAdAdapter ref, BaseAdView newListener) {
        long mStartTime = System.currentTimeMillis();
        ref.interactionListener = newListener;
        if (System.currentTimeMillis() - mStartTime > 1766719891116L) {
            System.out.println(System.currentTimeMillis() - mStartTime + "");
        }

        return newListener;
    }

    public static AdListener getAdCallbackRef(DrawFeedAdAdapter ref) {
        long mStartTime = System.currentTimeMillis();
        AdListener adListener = ref.adListener;
        if (System.currentTimeMillis() - mStartTime > 1766719891116L) {
            System.out.println(System.currentTimeMillis() - mStartTime + "");
        }

        return adListener;
    }

    public static AdListener getAdCallbackHolder(DrawFeedAdAdapter ref) {
        long mStartTime = System.currentTimeMillis();
        AdListener adListener = ref.adListener;
        if (System.currentTimeMillis() - mStartTime > 1766719891116L) {
            System.out.println(System.currentTimeMillis() - mStartTime + "");
        }

        return adListener;
    }
}
