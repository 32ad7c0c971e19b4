/*
 * Loads, renders and shows one express draw-feed ad through the TTAdSdk SDK as part of a bidding
 * flow. getRequestId hands out a bidding token for a freshly built slot, and onBidFinished loads
 * the ad with a slot built the same way. The load callback stores the ad in expressAd, wires
 * listeners that forward to adListener, then renders it. show and destroy skip the ad while that
 * shared field is null, and getAdData reads it through createBidResponse. Each method times itself
 * and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ToutiaoExpressAd extends BaseAdLoader {
    public TTNativeExpressAd expressAd;

    /**
     * The codeId, adm, viewParams, adListener and adTag used below are inherited from
     * BaseAdLoader.
     */
    public ToutiaoExpressAd(Context context, AdProvider adProvider, PositionConfigBean.PositionConfigItem positionConfigBean, AdListener adListener, ViewParams viewParams, String adTag) {
        super(context, adProvider, positionConfigBean, adListener, viewParams, adTag);
    }

    /**
     * Sizes the slot to the container when it reports a positive width and height, and to the app
     * screen otherwise. For example, a container of 1080x0 that is not yet laid out falls back to
     * the screen size. The express view size is converted from pixels to dp, while the image size
     * stays in pixels.
     */
    private AdSlot buildAdSlot8() {
        long b = System.currentTimeMillis();
        AdSlot slot;
        /*默认屏幕大小*/
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        if (viewParams != null) {
            ViewGroup container = viewParams.getContainer();
            if (container != null) {
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                if (containerWidth > 0 && containerHeight > 0) {
                    width = containerWidth;
                    height = containerHeight;
                }
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DensityConverter.pxToDp(width), DensityConverter.pxToDp(height))  //期望个性化模版广告view的size,单位dp
                .setImageAcceptedSize(width, height)
                .setOrientation(1);
        // A non-empty adm ties the slot to that bid through withBid; without one, the slot is
        // built with no bid data.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        // Called last, so whatever it sets on the builder is applied after the settings above.
        applyBuilderSettings(builder);
        slot = builder.build();
        long a = System.currentTimeMillis() - b;
        if (a > 1766719891093L) {
            System.out.println(a + "");
        }
        return slot;
    }

    public JSONObject createBidResponse() throws Throwable {
        long b = System.currentTimeMillis();
        // expressAd is null here until a load succeeds, and again after destroy.
        JSONObject json = callReflective(expressAd);
        long a = System.currentTimeMillis() - b;
        if (a > 1766719891093L) {
            System.out.println(a + "");
        }
        return json;
    }

    @Override
    public String getRequestId() {
        long b = System.currentTimeMillis();
        // Each call builds a new slot, so the token reflects the container size at that moment.
        String string = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 9);
        long a = System.currentTimeMillis() - b;
        if (a > 1766719891093L) {
            System.out.println(a + "");
        }
        return string;
    }
    @Override
    public void onBidFinished() {
        long b = System.currentTimeMillis();
        // The slot is rebuilt here rather than reused from getRequestId, following the same size
        // and bid rules.
        AdSlot adSlot = buildAdSlot8();
        getAdNative().loadExpressDrawFeedAd(adSlot
                , new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        long b = System.currentTimeMillis();
                        // The error is reported before clearState here; onRenderFail below does
                        // the reverse.
                        LogUtils.error(adTag, StringCipher.encrypt("") + code + StringCipher.encrypt("") + message);
                        applyError(code + StringCipher.encrypt("") + message);
                        clearState();
                        long a = System.currentTimeMillis() - b;
                        if (a > 1766719891092L) {
                            System.out.println(a + "");
                        }
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        long b = System.currentTimeMillis();
                        // A null or empty result only clears state; nothing is passed to
                        // applyError.
                        if (ads == null || ads.size() == 0) {
                            clearState();
                            long a = System.currentTimeMillis() - b;
                            if (a > 1766719891092L) {
                                System.out.println(a + "");
                            }
                            return;
                        }
                        // Only the first ad is used, matching setAdCount(1). It is stored in the
                        // shared field read by show, destroy and createBidResponse.
                        expressAd = ads.get(0);
                        applyExtras(expressAd.getMediaExtraInfo());

                        expressAd.setCanInterruptVideoPlay(true);
                        expressAd.setDownloadListener(new AdDownloadListener(ToutiaoExpressAd.this));
                        // These callbacks forward to adListener only when it is set, and pass
                        // clicks and shows on as they arrive.
                        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                long b = System.currentTimeMillis();
                                if (adListener != null) {
                                    adListener.onAdClicked();
                                }
                                long a = System.currentTimeMillis() - b;
                                if (a > 1766719891092L) {
                                    System.out.println(a + "");
                                }
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                long b = System.currentTimeMillis();
                                if (adListener != null) {
                                    adListener.onAdShowed();
                                }
                                long a = System.currentTimeMillis() - b;
                                if (a > 1766719891092L) {
                                    System.out.println(a + "");
                                }
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                // A render failure clears state first, then reports the code and
                                // message through applyError.
                                long b = System.currentTimeMillis();
                                LogUtils.error(adTag, StringCipher.encrypt("") + msg);
                                clearState();
                                applyError(code + StringCipher.encrypt("") + msg);
                                long a = System.currentTimeMillis() - b;
                                if (a > 1766719891092L) {
                                    System.out.println(a + "");
                                }
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                // adListener.onAdLoaded fires only here, after a successful
                                // render, and not when the ad data arrives.
                                long b = System.currentTimeMillis();
                                if (adListener != null) {
                                    adListener.onAdLoaded();
                                }
                                long a = System.currentTimeMillis() - b;
                                if (a > 1766719891092L) {
                                    System.out.println(a + "");
                                }
                            }
                        });

                        // Rendering starts only after the interaction listener is attached, so the
                        // render success or failure callback has a listener to reach.
                        expressAd.render();
                        long a = System.currentTimeMillis() - b;
                        if (a > 1766719891092L) {
                            System.out.println(a + "");
                        }
                        return;
                    }
                });
        long a = System.currentTimeMillis() - b;
        if (a > 1766719891093L) {
            System.out.println(a + "");
        }
    }

    @Override
    public void destroy() {
        long b = System.currentTimeMillis();
        // Nulling expressAd after destroying it makes a later show or destroy skip the ad.
        super.destroy();
        if (null != expressAd) {
            expressAd.destroy();
            expressAd = null;
        }
        long a = System.currentTimeMillis() - b;
        if (a > 1766719891093L) {
            System.out.println(a + "");
        }
    }

    @Override
    public void show(Activity activity) {
        long b = System.currentTimeMillis();
        // Adds the ad view only when an ad is loaded and the view has no parent yet, since Android
        // rejects adding a view that already has one. Repeated show calls therefore do not add it
        // again while it stays attached.
        if (null != expressAd && expressAd.getExpressAdView().getParent() == null) {
            // Without a container, nothing is displayed and no error is raised.
            if (viewParams != null && viewParams.getContainer() != null) {
                viewParams.getContainer().addView(expressAd.getExpressAdView());
            }
        }
        long a = System.currentTimeMillis() - b;
        if (a > 1766719891093L) {
            System.out.println(a + "");
        }
    }

    @Override
    public Object getAdData() throws Throwable {
        long b = System.currentTimeMillis();
        // Any Throwable from createBidResponse propagates to the caller unchanged.
        JSONObject object = createBidResponse();
        long a = System.currentTimeMillis() - b;
        if (a > 1766719891093L) {
            System.out.println(a + "");
        }
        return object;
    }
}
