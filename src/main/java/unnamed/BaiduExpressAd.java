/*
 * Wraps a Baidu native manager to request one feed express ad, render it, and place its view into
 * a container supplied by the view parameters. loadAd sends the request, and its callbacks keep
 * the first returned response, record its price, attach interaction, dislike and close listeners,
 * then call render. A successful render, not the load itself, is what reports onAdLoaded. Request
 * failure, an empty result, no-ad and render failure each call notifyLoadError and then
 * notifyLoadComplete. showAd, getAdObject and fetchBiddingObject all work on the stored response,
 * so they depend on a successful load having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduExpressAd extends BaseBiddingLoader {
    private static final int EXPRESS_STYLE_TYPE = 41;
    /**
     * Set only in onNativeLoad from the first list element; it stays null until a non-empty load
     * arrives, which showAd checks before use.
     */
    private ExpressResponse expressResponse;
    private final BaiduNativeManager nativeManager;
    /**
     * Shared by the dislike and close callbacks so that the listener receives onAdClosed at most
     * once, even when both callbacks fire for the same ad.
     */
    private boolean adClosed = false;

    public BaiduExpressAd(Context context, AdProvider adProvider, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, ViewParams viewParams, String str) {
        super(context, adProvider, configItem, adListener, viewParams, str);
        // The manager is built with the Baidu-specific app sid from the SdkCore config.
        this.nativeManager = new BaiduNativeManager(context, SdkCore.getConfig().getBaiduAppSid());
    }

    @Override
    public Object getAdObject() {
        return this.expressResponse;
    }

    @Override
    public void loadAd() {
        RequestParameters build = buildRequestParameters().build();
        // The sid is set again on every load from getAppSid, replacing the value given to the
        // constructor.
        this.nativeManager.setAppSid(SdkCore.getConfig().getAppSid());
        this.nativeManager.loadExpressAd(build, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeFail(int i, String str, ExpressResponse expressResponse) {
                // The code, a decoded separator and the message are joined once, and that same
                // text is both logged and passed to notifyLoadError.
                String encrypt = new StringBuilder().append(i).append(StringDecoder.decode("")).append(str).toString();
                LogUtils.error(BaiduExpressAd.this.adUnitId, StringDecoder.decode("").concat(String.valueOf(encrypt)));
                notifyLoadError(encrypt);
                // notifyLoadComplete follows every notifyLoadError in this class, so the base
                // loader learns the attempt has ended as well as why it failed.
                notifyLoadComplete();
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                LogUtils.info(BaiduExpressAd.this.adUnitId, StringDecoder.decode(""));
                // A null or empty list is handled like a failed request instead of reaching
                // list.get(0).
                if (list == null || list.size() == 0) {
                    notifyLoadError(StringDecoder.decode(""));
                    notifyLoadComplete();
                    return;
                }
                BaiduExpressAd.this.expressResponse = list.get(0);
                // The price and ECPM level are recorded before rendering, so they are already set
                // even if rendering fails afterwards.
                BaiduExpressAd.this.updatePrice(BaiduExpressAd.this.expressResponse.getPECPM(), BaiduExpressAd.this.expressResponse.getECPMLevel());
                BaiduExpressAd.this.expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdUnionClick() {
                        LogUtils.error(BaiduExpressAd.this.adUnitId, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdClick() {
                        LogUtils.error(BaiduExpressAd.this.adUnitId, StringDecoder.decode(""));
                        if (BaiduExpressAd.this.adListener != null) {
                            BaiduExpressAd.this.adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        LogUtils.error(BaiduExpressAd.this.adUnitId, StringDecoder.decode(""));
                        if (BaiduExpressAd.this.adListener != null) {
                            BaiduExpressAd.this.adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float f, float f2) {
                        LogUtils.error(BaiduExpressAd.this.adUnitId, StringDecoder.decode("") + f + StringDecoder.decode("") + f2);
                        if (BaiduExpressAd.this.adListener != null) {
                            // Loaded is reported only here, after the view has rendered, so a
                            // response that fails to render never reaches onAdLoaded.
                            BaiduExpressAd.this.adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String str, int i) {
                        String encrypt = new StringBuilder().append(i).append(StringDecoder.decode("")).append(str).toString();
                        LogUtils.error(BaiduExpressAd.this.adUnitId, StringDecoder.decode("").concat(String.valueOf(encrypt)));
                        // A render failure goes through the same error-then-complete sequence as a
                        // failed request.
                        notifyLoadError(encrypt);
                        notifyLoadComplete();
                    }
                });
                BaiduExpressAd.this.expressResponse.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
                    @Override
                    public void onDislikeItemClick(String str) {
                        LogUtils.info(BaiduExpressAd.this.adUnitId, StringDecoder.decode("").concat(String.valueOf(str)));
                        // Skipped when no listener is set or the close callback already reported
                        // the close.
                        if (!(BaiduExpressAd.this.adListener == null || BaiduExpressAd.this.adClosed)) {
                            BaiduExpressAd.this.adListener.onAdClosed();
                            BaiduExpressAd.this.adClosed = true;
                        }
                    }

                    @Override
                    public void onDislikeWindowShow() {
                        LogUtils.info(BaiduExpressAd.this.adUnitId, StringDecoder.decode(""));
                    }

                    @Override
                    public void onDislikeWindowClose() {
                        LogUtils.info(BaiduExpressAd.this.adUnitId, StringDecoder.decode(""));
                    }
                });
                BaiduExpressAd.this.expressResponse.setAdCloseListener(new ExpressResponse.ExpressCloseListener() {
                    @Override
                    public void onAdClose(ExpressResponse expressResponse) {
                        LogUtils.info(BaiduExpressAd.this.adUnitId, StringDecoder.decode(""));
                        if (!(BaiduExpressAd.this.adListener == null || BaiduExpressAd.this.adClosed)) {
                            BaiduExpressAd.this.adListener.onAdClosed();
                            BaiduExpressAd.this.adClosed = true;
                        }
                    }
                });
                // Rendering is asynchronous; its outcome arrives through onAdRenderSuccess or
                // onAdRenderFail set above.
                BaiduExpressAd.this.expressResponse.render();
            }

            @Override
            public void onNoAd(int i, String str, ExpressResponse expressResponse) {
                // The no-ad case builds and reports its error exactly like onNativeFail.
                String encrypt = new StringBuilder().append(i).append(StringDecoder.decode("")).append(str).toString();
                LogUtils.error(BaiduExpressAd.this.adUnitId, StringDecoder.decode("").concat(String.valueOf(encrypt)));
                notifyLoadError(encrypt);
                notifyLoadComplete();
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.info(BaiduExpressAd.this.adUnitId, StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.info(BaiduExpressAd.this.adUnitId, StringDecoder.decode(""));
            }

            @Override
            public void onLpClosed() {
                LogUtils.info(BaiduExpressAd.this.adUnitId, StringDecoder.decode(""));
            }
        });
    }

    @Override
    public boolean supportsBidding() {
        return super.supportsBidding();
    }

    @Override
    public void showAd(Activity activity) {
        View expressAdView;
        // Showing fails with code -100 when nothing was loaded or the SDK reports the ad as no
        // longer available.
        if (this.expressResponse == null || !this.expressResponse.isAdAvailable()) {
            notifyAdShowFailed(-100, StringDecoder.decode(""));
        } else {
            expressAdView = this.expressResponse.getExpressAdView();
            // Both a container and a rendered view are required; if either is missing, the same
            // -100 failure is reported.
            if (this.viewParams.getContainer() != null && expressAdView != null) {
                ViewGroup.LayoutParams layoutParams;
                // Style type 41 is shown at three quarters of the screen width
                if (this.expressResponse.getStyleType() == 41) {
                    // For example, on a 1080-pixel-wide screen this gives 1080 * 3 / 4 = 810
                    // pixels; -2 is WRAP_CONTENT for the height.
                    layoutParams = new ViewGroup.LayoutParams((ScreenUtils.getScreenWidth() * 3) / 4, -2);
                } else {
                    // Other styles use -1, MATCH_PARENT, to fill the container width.
                    layoutParams = new ViewGroup.LayoutParams(-1, -2);
                }
                // The activity is bound before the view is attached, so interactions from the
                // newly added view have an activity to use.
                this.expressResponse.bindInteractionActivity(activity);
                this.viewParams.getContainer().addView(expressAdView, layoutParams);
            } else {
                notifyAdShowFailed(-100, StringDecoder.decode(""));
            }
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public Object fetchBiddingObject() throws Throwable {
        // Reads a named field from the stored response through reflection; any reflection error
        // propagates as the declared Throwable.
        return ReflectUtils.reflect(this.expressResponse).field(StringDecoder.decode("")).get();
    }
}
