/*
 * Loads one template-rendered native express ad through the ad SDK once bidding finishes, sized to
 * the inner width of the host container. The anonymous listener stores the first returned view in
 * adView, reports its price and extras, and forwards exposure, click and close events to
 * adListener. showAd later attaches that view, centered, inside a wrapper frame in the container.
 * Every method after loading null-checks adView, so showAd, onBidReady, onPricingFailed and
 * buildAdJson do nothing useful until onADLoaded has run with a non-empty list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通模板渲染广告源
 */
public class TencentNativeExpressAd extends RewardVideoAdSource {

    /**
     * The view of the most recent successful load; it stays null until onADLoaded receives a
     * non-empty list.
     */
    private NativeExpressADView adView;

    public TencentNativeExpressAd(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem configItem,
                                  AdListener adListener, ViewParams adContainer, String slotId) {
        super(context, provider, configItem, adListener, adContainer, slotId);
    }

    /**
     * Builds the SDK listener, works out the ad width, then starts a single-ad request; results
     * arrive asynchronously through the listener.
     */
    @Override
    public void onBidFinished() {
        // 初始化广告数据并加载
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                LogUtils.info(adId, StringCipher.encrypt(""));
                // A null or empty list counts as no fill: load() is called instead, and loaded and
                // onAdLoaded are skipped.
                if (list == null || list.isEmpty()) {
                    load();
                    return;
                }
                // Only the first view is kept, which matches the single ad requested by loadAD(1).
                adView = list.get(0);
                // 设置广告最终出价ecpm
                AdData adData = adView.getBoundData();
                // The price is reported only when the SDK supplies bound data; otherwise
                // reportPrice is not called for this load.
                if (adData != null) {
                    int ecpm = adData.getECPM();
                    String ecpmLevel = adData.getECPMLevel();
                    reportPrice(ecpm, ecpmLevel);
                }
                handleExtras(adView.getExtraInfo());
                // loaded is set before onAdLoaded fires, so a listener that checks loaded from
                // that callback already sees true.
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.info(adId, StringCipher.encrypt(""));
                fillTemplate("", 0
                 , 3);
                load();
                // The failure text joins the error code, a separator and the SDK message into one
                // string for handleAdError.
                handleAdError(adError.getErrorCode() + StringCipher.encrypt("") + adError.getErrorMsg());
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                // Render success and failure are only logged; adListener gets no event for either.
                LogUtils.info(adId, StringCipher.encrypt(""));
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                LogUtils.info(adId, StringCipher.encrypt(""));
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                LogUtils.info(adId, StringCipher.encrypt(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                LogUtils.info(adId, StringCipher.encrypt(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                LogUtils.info(adId, StringCipher.encrypt(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                LogUtils.info(adId, StringCipher.encrypt(""));
            }
        };
        // The current activity is preferred as the SDK context, and the stored context is used
        // when there is none.
        Context context = getActivity();
        if (context == null) {
            context = this.context;
        }
        // The 320 dp default stays when there is no container or its inner width is not positive,
        // for example before layout when getWidth returns 0.
        int adWidthDp = 320;
        ViewParams adContainer = this.adContainer;
        if (adContainer != null && adContainer.getContainer() != null) {
            ViewGroup container = adContainer.getContainer();
            int paddingLeft = container.getPaddingLeft(); // 获取左边距
            int paddingRight = container.getPaddingRight(); // 获取右边距
            int width = container.getWidth(); // 获取广告容器宽度
            // Example: a 1080 px container with 30 px padding on each side leaves 1020 px, which
            // becomes 340 dp at a display density of 3.
            int validWidth = width - paddingLeft - paddingRight; // 有效的宽度
            if (validWidth > 0) {
                adWidthDp = SizeUtils.px2dp(validWidth); // 转换为dp
            }
        }
        NativeExpressAD expressAD;
        // An empty sourceId selects the plain constructor; otherwise sourceId is passed as the
        // extra constructor argument.
        if (TextUtils.isEmpty(sourceId)) {
            // 默认方式
            expressAD = new NativeExpressAD(context,  new ADSize(adWidthDp, ADSize.AUTO_HEIGHT) // 自适应高度
                    , slotId, listener);
        } else {
            // 指定聚合平台方式
            expressAD = new NativeExpressAD(context,  new ADSize(adWidthDp, ADSize.AUTO_HEIGHT)
                    , slotId, listener, sourceId);
        }
        // 设置视频选项
        expressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0) // WIFI环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        // 加载广告
        expressAD.loadAD(1);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // 界面渲染
        if (adView != null && adView.getParent() == null) {
            // This point is reached only when adView is not already attached to a parent, so
            // calling showAd again does not add the same view twice.
            ViewParams adContainer = this.adContainer;
            if (adContainer != null) {
                ViewGroup container = adContainer.getContainer();
                if (container != null) {
                    // render() is called before the view is added, so the template is drawn for
                    // the width requested at load time.
                    adView.render();
                    // 使用外层容器包裹广告视图
                    FrameLayout.LayoutParams fParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    FrameLayout fl = new FrameLayout(activity);

                    fParams.gravity = Gravity.CENTER;
                    // The wrapper spans the container's width with wrap-content height, and the ad
                    // inside it wraps its content, so a narrower ad sits centered.
                    container.addView(fl, fParams);

                    FrameLayout.LayoutParams fParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    fParams1.gravity = Gravity.CENTER;
                    fl.addView(adView, fParams1);
                    // Passes the wrapper, the ad view and destroyAdView to ViewRemoveHelper, the
                    // only place where destroyAdView is referenced.
                    ViewRemoveHelper.attachRemoveListener(fl, adView, this::destroyAdView);
                }
            }
        }
    }

    private void destroyAdView() {
        if (adView != null) {
            adView.destroy();
        }
    }

    public JSONObject buildAdJson() throws Throwable {
        // parseJson receives adView as it is, which is null if no ad has loaded yet.
        return parseJson(adView);
    }

    @Override
    public Object getAdData() throws Throwable {
        return buildAdJson();
    }

    @Override
    public void onBidReady() {
        // 广告就绪
        if(adView != null) {
            // Reports winPrice, held by the base class, as the winning price for the loaded ad.
            adView.sendWinNotification(winPrice); // 报价
        }
    }

    @Override
    public void onPricingFailed(String payload, int reason) {
        if(adView != null) {
            LogUtils.debug(adId, StringCipher.encrypt("") + getProvider().getPlacementId()
             + StringCipher.encrypt("") + slotId
             + StringCipher.encrypt("") + payload + StringCipher.encrypt("") + reason);
            // The loss is reported only for an ad that actually loaded, and it passes the caller's
            // reason and payload through unchanged.
            adView.sendLossNotification(reason, 1, payload);
        }
    }
}
