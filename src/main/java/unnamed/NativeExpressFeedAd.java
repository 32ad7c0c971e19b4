/*
 * Wraps the ad SDK's native express feed ad for the shared loader base class. getRequestId obtains
 * a bidding token, and after bidding onBidFinished loads one ad with the same slot settings,
 * renders it and keeps the rendered view and its pixel size. onAdLoaded reaches the listener only
 * after rendering succeeds, not when the ad data arrives. show then attaches that view to the
 * container and wires the dislike dialog, destroy releases the SDK object, and getAdData reads the
 * ad's extra data by reflection. The token request and the load both build their request through
 * buildAdSlot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

import org.json.JSONObject;

/**
 * 信息流广告
 */
public class NativeExpressFeedAd extends BaseAdLoader {

    /**
     * Set on a successful load and cleared by destroy; every later use checks it for null first.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Kept so show can attach the same callbacks to the ad again.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Rendered view from onRenderSuccess; show adds it to the container only while it has no
     * parent.
     */
    private View adView;
    private int adWidth;
    private int adHeight;

    public NativeExpressFeedAd(Context context, AdProvider loadListener, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, ViewParams adContainer, String logTag) {
        super(context, loadListener, positionConfig, adListener, adContainer, logTag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public String getRequestId() {
        // A fresh slot is built here, so the token reflects the container width at the moment of
        // this call.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
    }

    @Override
    public void onBidFinished() {
        AdSlot adSlot = buildAdSlot();
        getAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int i, String s) {
                reportError(i + EncryptedStrings.decode("") + s);
                Logger3.error(logTag, EncryptedStrings.decode("") + i + EncryptedStrings.decode("") + s);
                notifyError();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result is handled as a failure, the same as onError.
                if (list == null || list.isEmpty()) {
                    notifyError();
                    return;
                }

                Logger3.info(logTag, EncryptedStrings.decode(""));
                // Only the first ad is used, matching the count of one requested in buildAdSlot.
                expressAd = list.get(0);

                applyExtras(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AdDownloadListener(NativeExpressFeedAd.this));

                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        Logger3.error(logTag, EncryptedStrings.decode("") + s);
                        reportError(i + EncryptedStrings.decode("") + s);
                        notifyError();
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {

                        adView = view;
                        // The render size is treated as dp and stored in pixels so show can use it
                        // directly as layout params.
                        adWidth = DensityConverter.dpToPx(v);
                        adHeight = DensityConverter.dpToPx(v1);
                        Logger3.info(logTag, EncryptedStrings.decode("") + v + EncryptedStrings.decode("") + v1);

                        //广告渲染成功后通知广告请求成功
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // The outcome arrives through the listener set just above, so it has to be in
                // place before render is called.
                expressAd.render();
            }
        });
    }

    @Override
    public void show(Activity activity) {
        if (activity == null) {
            Logger3.error(logTag, NativeExpressFeedAd.class.getSimpleName() + EncryptedStrings.decode(""));
            return;
        }

        if (expressAd != null) {
            // Listeners are set again on every show, reusing the interaction listener saved at
            // load time.
            expressAd.setDownloadListener(new AdDownloadListener(NativeExpressFeedAd.this));
            expressAd.setExpressInteractionListener(interactionListener);
            //设置使用dislike dialog
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (expressAd != null) {
                        // Choosing a dislike reason removes the ad view from its parent and then
                        // reports the ad as closed.
                        ViewVisibilityUtils.detachView(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }

        // The parent check keeps a repeated show from adding the same view twice, which ViewGroup
        // would reject with an IllegalStateException.
        if (adView != null && adView.getParent() == null && adContainer != null && adContainer.getContainer() != null) {
            ViewGroup container = adContainer.getContainer();
            // Without a positive rendered size, the container's default layout params are used.
            if (adWidth <= 0 || adHeight <= 0) {
                container.addView(adView);
            } else {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(adWidth, adHeight);
                container.addView(adView, layoutParams);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            // Clearing the field makes getMediaExtraInfo return null and show skip its listener
            // setup.
            expressAd = null;
        }
    }

    /**
     * 通过反射读取广告对象内部的扩展数据
     *
     * @return 扩展数据，广告未加载时为 null
     */
    @Override
    public Object getAdData() throws Throwable {
        return getMediaExtraInfo();
    }

    public JSONObject getMediaExtraInfo() throws Throwable {
        Object extraInfo = null;
        if (expressAd != null) {
            // Each step reads a member named by a decoded string on the previous result;
            // reflection failures propagate as Throwable, and a final value that is not a
            // JSONObject fails the cast.
            Object fieldValue = ReflectUtils.reflect(expressAd).field(EncryptedStrings.decode("")).get();
            Object nestedValue = ReflectUtils.reflect(fieldValue).field(EncryptedStrings.decode("")).get();
            extraInfo = ReflectUtils.reflect(nestedValue).method(EncryptedStrings.decode("")).get();
        }
        return (JSONObject) extraInfo;
    }

    public AdSlot buildAdSlot() {
        // Width in dp defaults to 100 when the container is missing or not laid out, and is capped
        // at 100; for example, 1080 px with no padding at density 3 gives 360 dp, so 100 is used,
        // while 240 px gives 80.
        int width = 100;
        if (adContainer != null && adContainer.getContainer() != null) {
            ViewGroup container = adContainer.getContainer();
            int availableWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (availableWidth > 0) {
                int pxToDp = (int) DensityConverter.pxToDp(availableWidth);
                width = Math.min(pxToDp, 100);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .supportIconStyle()
                .setExpressViewAcceptedSize(width, 0);

        // A non-empty adm from bidding is attached so the load fetches that bid's ad.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }

        // Base-class settings are applied last, just before the slot is built.
        applyBuilderSettings(builder);

        return builder.build();
    }

}
