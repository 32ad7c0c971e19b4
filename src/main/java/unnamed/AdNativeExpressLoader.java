/*
 * Requests one template-rendered native ad from the ad SDK, renders it, and places the rendered
 * view into a caller-supplied container when shown. getRequestId produces a bidding token from the
 * same slot that onBidFinished later loads with. A successful load stores the first ad, applies
 * its extras, attaches download and interaction listeners and calls render(). Render success
 * stores the view and its pixel size and then reports onAdLoaded, while every failure sets an
 * error message and calls notifyLoadFailed. showAd must come after render success to display
 * anything, and destroy releases the ad; the static helpers give the anonymous callbacks access to
 * the loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Pangle Native Express Ad Loader.
 * Loads and renders Pangle native express (template-based) ads.
 */
public class AdNativeExpressLoader extends BaseAdLoader {

    /**
     * Holds the first ad from the load callback; it is written only through setExpressAd, cleared
     * in destroy, and read by showAd, the dislike callback and buildAdJson.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Created once per successful load and attached twice, right after load and again in showAd,
     * so the same callbacks are in place when the ad is shown.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Rendered width in pixels, converted from the dp value given to onRenderSuccess; it stays 0
     * until render succeeds, and a 0 here makes showAd add the view without an explicit size.
     */
    private int expressWidth;
    private int expressHeight;
    /**
     * The rendered view; showAd adds it only while it has no parent, so a second showAd call does
     * not add it again.
     */
    private View adView;

    public AdNativeExpressLoader(Context context,
                                 AdProvider provider,
                                 PositionConfigBean.PositionConfigItem positionConfig,
                                 AdListener adListener,
                                 ViewParams viewParams,
                                 String adCodeId) {
        super(context, provider, positionConfig, adListener, viewParams, adCodeId);
    }

    // Static accessors used by the anonymous callbacks
    public static AdListener getAdCallbackForRender(AdNativeExpressLoader loader) {
        // Each static helper reads or writes one field of the given loader, and each setter
        // returns the value it was passed; all the adListener getters return the same field.
        return loader.adListener;
    }

    public static AdListener getAdCallbackForClose(AdNativeExpressLoader loader) {
        return loader.adListener;
    }

    /**
     * A null or empty ad list is treated as a load failure, the same notifyLoadFailed path used
     * for render failures and SDK errors.
     */
    public static void handleEmptyLoad(AdNativeExpressLoader loader) {
        loader.notifyLoadFailed();
    }

    public static TTNativeExpressAd.ExpressAdInteractionListener setInteractionListener(
            AdNativeExpressLoader loader, TTNativeExpressAd.ExpressAdInteractionListener listener) {
        loader.interactionListener = listener;
        return listener;
    }

    public static AdListener getAdCallbackForClick(AdNativeExpressLoader loader) {
        return loader.adListener;
    }

    public static String getLogTagLoad(AdNativeExpressLoader loader) {
        return loader.logTag;
    }

    public static TTNativeExpressAd getExpressAd(AdNativeExpressLoader loader) {
        return loader.expressAd;
    }

    public static TTNativeExpressAd.ExpressAdInteractionListener getInteractionListener(AdNativeExpressLoader loader) {
        return loader.interactionListener;
    }

    public static AdListener getAdCallbackForShow(AdNativeExpressLoader loader) {
        return loader.adListener;
    }

    public static String getLogTagRender(AdNativeExpressLoader loader) {
        return loader.logTag;
    }

    public static String getLogTagError(AdNativeExpressLoader loader) {
        return loader.logTag;
    }

    public static AdListener getAdCallbackForShowCheck(AdNativeExpressLoader loader) {
        return loader.adListener;
    }

    public static AdListener getAdCallbackForClickCheck(AdNativeExpressLoader loader) {
        return loader.adListener;
    }

    public static void handleRenderFailure(AdNativeExpressLoader loader) {
        loader.notifyLoadFailed();
    }

    /**
     * Load and render errors both go through setErrorMessage, so whichever failure happens last is
     * the message that remains.
     */
    public static void reportLoadError(AdNativeExpressLoader loader, String error) {
        loader.setErrorMessage(error);
    }

    public static TTNativeExpressAd setExpressAd(AdNativeExpressLoader loader, TTNativeExpressAd ad) {
        loader.expressAd = ad;
        return ad;
    }

    public static int setExpressWidth(AdNativeExpressLoader loader, int width) {
        loader.expressWidth = width;
        return width;
    }

    public static String getLogTagSuccess(AdNativeExpressLoader loader) {
        return loader.logTag;
    }

    public static void reportRenderError(AdNativeExpressLoader loader, String error) {
        loader.setErrorMessage(error);
    }

    public static int setExpressHeight(AdNativeExpressLoader loader, int height) {
        loader.expressHeight = height;
        return height;
    }

    public static AdListener getAdCallbackForCloseCheck(AdNativeExpressLoader loader) {
        return loader.adListener;
    }

    public static View setAdView(AdNativeExpressLoader loader, View view) {
        loader.adView = view;
        return view;
    }

    public static AdListener getAdCallbackForLoad(AdNativeExpressLoader loader) {
        return loader.adListener;
    }

    public static void handleLoadError(AdNativeExpressLoader loader) {
        loader.notifyLoadFailed();
    }

    /**
     * The token is built from buildAdSlot7, so the container width and adm at the moment of this
     * call shape the token just as they shape the later load.
     */
    @Override
    public String getRequestId() {
        // 获取竞价Token
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), true, 5);
    }

    @Override
    public void onBidFinished() {
        // 构建请求广告条件
        AdSlot adSlot = buildAdSlot7();
        // 请求模板渲染广告
        getAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // 获取广告视图之前，检测空
                if (ads == null || ads.isEmpty()) {
                    // Returning here leaves expressAd as it was, so nothing from this load is
                    // stored or rendered.
                    handleEmptyLoad(AdNativeExpressLoader.this);
                    return;
                }
                // 加载成功返回的数据是广告列表
                LogUtils.info(getLogTagLoad(AdNativeExpressLoader.this), StringCipher.encrypt(""));
                // 拿到广告实体
                setExpressAd(AdNativeExpressLoader.this, ads.get(0));
                // 保存广告的额外信息
                applyExtras(getExpressAd(AdNativeExpressLoader.this).getMediaExtraInfo());
                // 设置下载监听
                getExpressAd(AdNativeExpressLoader.this).setDownloadListener(new AdDownloadListener(AdNativeExpressLoader.this));
                // 设置广告的交互监听回调
                setInteractionListener(AdNativeExpressLoader.this, new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // 用户点击了广告，通知回调
                        if (getAdCallbackForClickCheck(AdNativeExpressLoader.this) != null) {
                            getAdCallbackForClick(AdNativeExpressLoader.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // 用户有效展现了广告，通知回调
                        if (getAdCallbackForShowCheck(AdNativeExpressLoader.this) != null) {
                            getAdCallbackForShow(AdNativeExpressLoader.this).onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // 渲染失败
                        LogUtils.error(getLogTagRender(AdNativeExpressLoader.this),
                                StringCipher.encrypt("") + msg);
                        // The stored error text begins with the numeric code, followed by a fixed
                        // separator and the SDK message.
                        reportRenderError(AdNativeExpressLoader.this, code + StringCipher.encrypt("") + msg);
                        // A render failure is reported as a failed load, so the listener never
                        // receives onAdLoaded for this ad.
                        handleRenderFailure(AdNativeExpressLoader.this);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // 渲染成功
                        setAdView(AdNativeExpressLoader.this, view);
                        // 保存广告的宽高
                        setExpressWidth(AdNativeExpressLoader.this, DensityConverter.dpToPx(width));
                        // Both sizes are kept in pixels because showAd passes them straight into
                        // FrameLayout.LayoutParams.
                        setExpressHeight(AdNativeExpressLoader.this, DensityConverter.dpToPx(height));
                        // 广告渲染成功日志
                        LogUtils.info(getLogTagSuccess(AdNativeExpressLoader.this), StringCipher.encrypt(""));
                        // onAdLoaded fires only after render success, not on the raw load, so the
                        // listener is told only once a view exists to show.
                        if (getAdCallbackForRender(AdNativeExpressLoader.this) != null) {
                            getAdCallbackForLoad(AdNativeExpressLoader.this).onAdLoaded();
                        }
                    }
                });
                // 设置交互监听
                getExpressAd(AdNativeExpressLoader.this)
                        .setExpressInteractionListener(getInteractionListener(AdNativeExpressLoader.this));
                // 执行广告渲染
                getExpressAd(AdNativeExpressLoader.this).render();
            }

            @Override
            public void onError(int code, String message) {
                // 加载广告失败
                reportLoadError(AdNativeExpressLoader.this, code + StringCipher.encrypt("") + message);
                LogUtils.error(getLogTagError(AdNativeExpressLoader.this),
                        StringCipher.encrypt("") + code + StringCipher.encrypt("") + message);
                // The error message is set before notifyLoadFailed, so code reacting to the
                // failure can already read it.
                handleLoadError(AdNativeExpressLoader.this);
            }
        });
    }

    @Override
    public void destroy() {
        // Base cleanup runs first; clearing the field afterwards makes getExpressAd return null
        // for any later dislike callback.
        super.destroy();
        if (expressAd != null) {
            // 广告销毁（如果有）
            expressAd.destroy();
            expressAd = null;
        }
    }

    public JSONObject buildAdJson() throws Throwable {
        // Builds the JSON from the current ad through callReflective; after destroy the ad passed
        // in is null.
        return callReflective(expressAd);
    }

    /**
     * 展示广告
     *
     * @param activity Activity
     */
    @Override
    public void showAd(Activity activity) {
        // 检测activity空
        if (activity == null) {
            // Without an activity no listener is attached and no view is added.
            LogUtils.error(logTag, StringCipher.encrypt(""));
            return;
        }
        // 展示时再设置监听
        if (expressAd != null) {
            // Listeners are set again at show time, reusing the interaction listener created at
            // load; if no load succeeded that listener is still null.
            expressAd.setDownloadListener(new AdDownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);
            // The dislike callback needs the activity, which is why it is attached here and not at
            // load time.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int i, String s, boolean b) {
                    // Choosing a dislike option removes the ad's view and then reports closing;
                    // the null check covers the ad having been destroyed in between.
                    if (getExpressAd(AdNativeExpressLoader.this) != null) {
                        ViewVisibilityUtils.detachView(getExpressAd(AdNativeExpressLoader.this).getExpressAdView());
                    }
                    if (getAdCallbackForCloseCheck(AdNativeExpressLoader.this) != null) {
                        getAdCallbackForClose(AdNativeExpressLoader.this).onAdClosed();
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {
                }
            });
        }
        // 渲染并展示视图
        if (adView != null && adView.getParent() == null) {
            // Without a container a rendered ad is never added to the screen.
            if (viewParams != null && viewParams.getContainer() != null) {
                // 添加布局到容器中
                ViewGroup container = viewParams.getContainer();
                ViewGroup.LayoutParams containerParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A new wrapper is made on each show; it fills the container width with
                // wrap-content height and is centered in the container.
                FrameLayout parent = new FrameLayout(activity);
                ((FrameLayout.LayoutParams) containerParams).gravity = Gravity.CENTER;
                // 添加到容器中
                container.addView(parent, containerParams);
                // 有宽高时按广告的宽高添加
                if (expressWidth > 0 && expressHeight > 0) {
                    ViewGroup.LayoutParams adParams = new FrameLayout.LayoutParams(
                            expressWidth, expressHeight);
                    // 广告布局居中
                    ((FrameLayout.LayoutParams) adParams).gravity = Gravity.CENTER;
                    // 添加到中间
                    parent.addView(adView, adParams);
                } else {
                    // 没有宽高，直接添加布局
                    parent.addView(adView);
                }
            }
        }
    }

    /**
     * 构建广告条件
     */
    private AdSlot buildAdSlot7() {
        // 获取布局的宽度（如果有容器就按照它来，没有默认320，返回dp）
        int width = 320;
        // The width sent to the SDK is in dp, defaulting to 320 when there is no container.
        if (viewParams != null && viewParams.getContainer() != null) {
            ViewGroup container = viewParams.getContainer();
            // For example, a container 1080 px wide with 24 px of padding on each side gives 1032
            // px, which is then converted to dp; before layout the width is 0, so 320 is kept.
            int measuredWidth = container.getWidth()
                    - container.getPaddingLeft() - container.getPaddingRight();
            if (measuredWidth > 0) {
                width = (int) DensityConverter.pxToDp(measuredWidth);
            }
        }
        // 宽度单位dp，高度传0
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                // 广告数量
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0.0F)
                // 图片尺寸640*320
                .setImageAcceptedSize(640, 320);
        // adm comes from the base class; when it is non-empty the request carries the bid response
        // instead of a plain request.
        if (!TextUtils.isEmpty(adm)) {
            // 设置竞价adm
            builder.withBid(adm);
        }
        // 配置默认参数
        applyBuilderSettings(builder);
        return builder.build();
    }

    @Override
    public Object getAdData() throws Throwable {
        // Ad data is the JSON built from the current ad, so it reflects whichever ad was last
        // loaded or null after destroy.
        return buildAdJson();
    }
}
