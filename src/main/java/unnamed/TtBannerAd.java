/*
 * Wraps a single banner ad from the ad SDK for the base loader framework. getRequestId and
 * onBidFinished both build the same AdSlot, sized to the container's inner width, so the bidding
 * token and the load describe one request. onBidFinished keeps only the first loaded ad, applies
 * the slide interval and listeners, then renders it; listeners are told the ad loaded only once
 * rendering succeeds. showAd later attaches the rendered view to the container, and destroy
 * releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 穿山甲联盟 Banner 广告封装。
 */
public class TtBannerAd extends BaseAdLoader {

    /**
     * The one ad kept from the first load callback. It is null until then and again after destroy,
     * and showAd and buildExtraJson both read it.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Created in the load callback and kept so that showAd can attach the same listener again
     * before the view is shown.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Passed as the accepted height next to the dp width in buildAdSlot9; it stays 0 unless a
     * caller sets it.
     */
    public int expressHeight = 0;
    // Only the first load callback and the first show callback are handled
    private final AtomicInteger loadCount = new AtomicInteger(0);
    /**
     * Counts onAdShow calls so that only the first one clears loaded and notifies the listener.
     */
    private final AtomicInteger showCount = new AtomicInteger(0);

    public TtBannerAd(Context context, AdProvider adProvider,
                      PositionConfigBean.PositionConfigItem configItem,
                      AdListener callback, ViewParams viewParams, String adUnitId) {
        super(context, adProvider, configItem, callback, viewParams, adUnitId);
    }

    /**
     * Width is the container width minus start and end padding, converted to dp. For example,
     * 1080px with 16px padding on each side gives 1048px before conversion. If there is no
     * container, or the result is not positive (for example before layout), it falls back to 320.
     */
    private AdSlot buildAdSlot9() {
        int widthDp;
        if (viewParams != null && viewParams.getContainer() != null) {
            ViewGroup group = viewParams.getContainer();
            int pxWidth = group.getWidth()
                    - group.getPaddingStart()
                    - group.getPaddingEnd();
            widthDp = pxWidth > 0 ? (int) DensityConverter.pxToDp(pxWidth) : 320;
        } else {
            widthDp = 320;
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(widthDp, expressHeight)
                .setImageAcceptedSize(640, 320);

        // When a bid payload is present, the slot carries it so the load returns the ad that won
        // the bid.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }

        applyBuilderSettings(builder);
        return builder.build();
    }

    @Override
    public String getRequestId() {
        // Builds the slot the same way as onBidFinished, so the token matches the later load.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), true, 1);
    }

    @Override
    public void onBidFinished() {
        AdSlot adSlot = buildAdSlot9();
        getAdNative().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.info(logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                reportError(code + StringDecoder.decode("") + msg);
                onAdLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list returns early and does not advance loadCount, so a later
                // non-empty callback can still be taken.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                int loadTimes = loadCount.incrementAndGet();
                LogUtils.info(logTag, StringDecoder.decode("") + loadTimes);
                // Later callbacks are dropped so expressAd and its listeners are not replaced
                // after rendering has started.
                if (loadTimes > 1) {
                    return;
                }

                expressAd = ads.get(0);

                applyExtras(expressAd.getMediaExtraInfo());

                // The interval is configured in seconds but the SDK takes milliseconds, so 30
                // becomes 30000.
                if (SdkCore.getConfig() != null
                        && SdkCore.getConfig().getSlideIntervalSeconds() > 0) {
                    int slideInterval = SdkCore.getConfig().getSlideIntervalSeconds();
                    LogUtils.info(logTag, StringDecoder.decode("") + slideInterval);
                    if (slideInterval > 0) {
                        expressAd.setSlideIntervalTime(slideInterval * 1000);
                    }
                }

                expressAd.setDownloadListener(new AdDownloadListener(TtBannerAd.this));
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        LogUtils.info(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        int showed = showCount.incrementAndGet();
                        LogUtils.info(logTag, StringDecoder.decode("") + showed);
                        if (showed > 1) {
                            return;
                        }
                        // The first show clears the base-class loaded flag before the listener is
                        // notified.
                        loaded = false;
                        loaded = false;
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        LogUtils.info(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int errCode) {
                        onAdLoadFailed();
                        LogUtils.error(logTag, StringDecoder.decode(""));
                    }

                    // onAdLoaded is reported here rather than at load time, so listeners hear
                    // about the ad only once it can be displayed. A render failure goes to
                    // onAdLoadFailed instead.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        LogUtils.info(logTag, StringDecoder.decode(""));
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // Starts rendering, which ends in either onRenderSuccess or onRenderFail above.
                expressAd.render();
            }
        });
    }

    @Override
    public void destroy() {
        // The base cleanup runs first. The ad is then released and nulled, so a later showAd or
        // buildExtraJson finds no ad.
        super.destroy();
        LogUtils.info(logTag, StringDecoder.decode(""));
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        // The view is added only if it has no parent, because Android throws IllegalStateException
        // when a view that already has a parent is added again. It also needs a container to go
        // into.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null
                && viewParams != null && viewParams.getContainer() != null) {
            expressAd.setDownloadListener(new AdDownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onCancel() {
                    LogUtils.info(logTag, StringDecoder.decode(""));
                }

                @Override
                public void onSelected(int position, String param, boolean aBoolean) {
                    LogUtils.info(logTag, StringDecoder.decode(""));
                    // When the user dismisses the ad through the dislike dialog, the view is
                    // removed from its container and closing is reported.
                    if (expressAd != null) {
                        ViewVisibilityUtils.detachView(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onShow() {
                    LogUtils.info(logTag, StringDecoder.decode(""));
                }
            });
            // The container now owns the ad view until it is detached or the ad is destroyed.
            viewParams.getContainer().addView(expressAd.getExpressAdView());
        }
    }

    @Override
    public Object getAdData() throws Throwable {
        // Delegates to buildExtraJson, which passes the current ad, possibly null, to
        // callReflective and lets any error surface as Throwable.
        return buildExtraJson();
    }

    public JSONObject buildExtraJson() throws Throwable {
        return callReflective(expressAd);
    }
}
