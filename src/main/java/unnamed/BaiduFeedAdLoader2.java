/*
 * Loads one native feed ad through BaiduNativeManager, reports its price, wraps it in a view
 * object for later display and exposes it for bidding. loadAd starts an asynchronous request and
 * returns at once; results arrive only through the anonymous FeedAdListener. On success that
 * listener stores the first response, prices it, builds either a video or a feed view and tells
 * the ad listener. On failure it records a message and calls handleLoadFailure. The public static
 * helpers each take the loader as an argument and read or write one of its fields, so the listener
 * reaches loader state only through them. showAd, getAdObject and fetchBiddingObject depend on a
 * load having already succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAdLoader2 extends BaseBiddingLoader {

    /**
     * Set from the first element of a non-empty load result and read by pricing, view building,
     * getAdObject and fetchBiddingObject; stays null until such a load, and an empty or failed
     * load leaves an earlier value in place.
     */
    private NativeResponse nativeResponse;
    /**
     * Holds a BaiduNativeAdMaterial for style 37 and a BaiduNativeAd for every other style; each
     * successful load overwrites it, and showAd wires a listener only when it is non-null.
     */
    private BaseAdView adView;
    /**
     * Written as 2 by showAd.
     */
    private int showState;
    /**
     * Built once in the constructor and reused by every loadAd call.
     */
    private BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader2(Context context,
                              AdProvider adProvider,
                              PositionConfigBean.PositionConfigItem configItem,
                              AdListener adListener,
                              ViewParams adViewParams,
                              String positionId) {
        super(context, adProvider, configItem, adListener, adViewParams, positionId);
        // adPlaceId is an inherited field, read here only after the base constructor has run.
        nativeManager = new BaiduNativeManager(context, adPlaceId);
    }

    /**
     * The app sid is set on the manager before every request, so each load uses the value
     * SdkCore's config holds at that moment.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();
        nativeManager.setAppSid(SdkCore.getConfig().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtils.info(BaiduFeedAdLoader2.getPlacementIdForLoad(BaiduFeedAdLoader2.this), StringCipher.decrypt(""));
                if (list == null || list.size() == 0) {
                    BaiduFeedAdLoader2.reportLoadError(BaiduFeedAdLoader2.this, StringCipher.decrypt(""));
                    BaiduFeedAdLoader2.notifyEmptyLoad(BaiduFeedAdLoader2.this);
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1766719886275L) {
                        System.out.println(costTime + "");
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are dropped.
                BaiduFeedAdLoader2.setNativeResponse(BaiduFeedAdLoader2.this, list.get(0));
                BaiduFeedAdLoader2 loader = BaiduFeedAdLoader2.this;
                // The price is recorded from the response's PECPM and ECPM level before any view
                // is built and before onAdLoaded fires.
                loader.updatePrice(BaiduFeedAdLoader2.getNativeResponse(loader).getPECPM(),
                        BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                // 37 is the video style
                if (BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).getStyleType() == 37) {
                    LogUtils.info(BaiduFeedAdLoader2.getPlacementIdForVideo(BaiduFeedAdLoader2.this), StringCipher.decrypt(""));
                    BaiduFeedAdLoader2.setVideoAd(BaiduFeedAdLoader2.this,
                            new BaiduNativeAdMaterial(BaiduFeedAdLoader2.getContext(BaiduFeedAdLoader2.this),
                                    BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this),
                                    BaiduFeedAdLoader2.getVideoAdListener(BaiduFeedAdLoader2.this)));
                    // This cast throws ClassCastException if a style-37 response is not an
                    // XAdNativeResponse.
                    XAdNativeResponse video = (XAdNativeResponse) BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this);
                    // The outcome of this preload reaches onVideoDownloadSuccess or
                    // onVideoDownloadFailed, and both of those only log.
                    video.preloadVideoMaterial();
                } else {
                    LogUtils.info(BaiduFeedAdLoader2.getPlacementIdForFeed(BaiduFeedAdLoader2.this), StringCipher.decrypt(""));
                    BaiduFeedAdLoader2.setFeedAd(BaiduFeedAdLoader2.this,
                            new BaiduNativeAd(BaiduFeedAdLoader2.getContext(BaiduFeedAdLoader2.this), BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this),
                                    BaiduFeedAdLoader2.getFeedAdListener(BaiduFeedAdLoader2.this)));
                }
                // getAdListenerOrNull and getAdListener return the same adListener field; the null
                // check keeps onAdLoaded from being called on a missing listener.
                if (BaiduFeedAdLoader2.getAdListenerOrNull(BaiduFeedAdLoader2.this) != null) {
                    BaiduFeedAdLoader2.getAdListener(BaiduFeedAdLoader2.this).onAdLoaded();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1766719886275L) {
                    System.out.println(costTime + "");
                }
            }

            @Override
            public void onNativeFail(int i, String s, NativeResponse nativeResponse) {
                long startTime = System.currentTimeMillis();
                String msg = i + StringCipher.decrypt("") + s;
                LogUtils.error(BaiduFeedAdLoader2.getPlacementIdForFail(BaiduFeedAdLoader2.this), StringCipher.decrypt("") + msg);
                BaiduFeedAdLoader2.setErrorAndFail(BaiduFeedAdLoader2.this, msg);
                BaiduFeedAdLoader2.notifyNativeFail(BaiduFeedAdLoader2.this);
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1766719886275L) {
                    System.out.println(costTime + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(BaiduFeedAdLoader2.getPlacementIdForVideoSuccess(BaiduFeedAdLoader2.this), StringCipher.decrypt(""));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1766719886275L) {
                    System.out.println(costTime + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(BaiduFeedAdLoader2.getPlacementIdForVideoFail(BaiduFeedAdLoader2.this), StringCipher.decrypt(""));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1766719886275L) {
                    System.out.println(costTime + "");
                }
            }

            @Override
            public void onNoAd(int i, String s, NativeResponse nativeResponse) {
                long startTime = System.currentTimeMillis();
                String msg = i + StringCipher.decrypt("") + s;
                LogUtils.error(BaiduFeedAdLoader2.getPlacementIdForNoAd(BaiduFeedAdLoader2.this), StringCipher.decrypt("") + msg);
                BaiduFeedAdLoader2.setNoAdError(BaiduFeedAdLoader2.this, msg);
                BaiduFeedAdLoader2.notifyNoAd(BaiduFeedAdLoader2.this);
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1766719886275L) {
                    System.out.println(costTime + "");
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(BaiduFeedAdLoader2.getPlacementIdForLpClosed(BaiduFeedAdLoader2.this), StringCipher.decrypt(""));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1766719886275L) {
                    System.out.println(costTime + "");
                }
            }
        });
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        boolean supportsBidding = super.supportsBidding();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
        return supportsBidding;
    }

    @Override
    public Object fetchBiddingObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object biddingObject = ReflectUtils.reflect(nativeResponse).field(StringCipher.decrypt("")).get();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
        return biddingObject;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
        return type;
    }

    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        NativeResponse response = nativeResponse;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
        return response;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            if (adView instanceof BaiduNativeAdMaterial) {
                ((BaiduNativeAdMaterial) adView).setContext(activity);
            }
            // Wraps adListener in a MulticastAdListener whose onAdShowed only calls through to
            // super.
            adView.setListener(new MulticastAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShowed();
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1766719886275L) {
                        System.out.println(costTime + "");
                    }
                }
            });
        }
        // These two steps run even when no view has been loaded, so a show is reported without
        // anything being displayed.
        showState = 2;
        notifyShown();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Stores the message through setFailMessage; reportLoadError, setNoAdError and setErrorAndFail
     * all do the same thing.
     */
    public static void reportLoadError(BaiduFeedAdLoader2 loader2, String message) {
        long startTime = System.currentTimeMillis();
        loader2.setFailMessage(message);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Returns loader2.placementId; every getPlacementIdFor helper returns this same field and
     * differs only in the listener callback that uses it.
     */
    public static String getPlacementIdForVideo(BaiduFeedAdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        String placementId = loader2.placementId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
        return placementId;
    }

    /**
     * Returns the stored response, which may be null if no load has succeeded.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        NativeResponse response = loader2.nativeResponse;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
        return response;
    }

    public static String getPlacementIdForVideoSuccess(BaiduFeedAdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        String placementId = loader2.placementId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
        return placementId;
    }

    public static String getPlacementIdForVideoFail(BaiduFeedAdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        String placementId = loader2.placementId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
        return placementId;
    }

    /**
     * getAdListener, getVideoAdListener, getFeedAdListener and getAdListenerOrNull all return the
     * same adListener field.
     */
    public static AdListener getAdListener(BaiduFeedAdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader2.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
        return listener;
    }

    public static String getPlacementIdForFeed(BaiduFeedAdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        String placementId = loader2.placementId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
        return placementId;
    }

    public static AdListener getVideoAdListener(BaiduFeedAdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader2.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
        return listener;
    }

    public static String getPlacementIdForLoad(BaiduFeedAdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        String placementId = loader2.placementId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
        return placementId;
    }

    /**
     * Calls handleLoadFailure; notifyNativeFail and notifyNoAd take the same step for their own
     * failure cases.
     */
    public static void notifyEmptyLoad(BaiduFeedAdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        loader2.handleLoadFailure();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
    }

    public static Context getContext(BaiduFeedAdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        Context context = loader2.context;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
        return context;
    }

    public static void setNoAdError(BaiduFeedAdLoader2 loader2, String s) {
        long startTime = System.currentTimeMillis();
        loader2.setFailMessage(s);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
    }

    public static void notifyNativeFail(BaiduFeedAdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        loader2.handleLoadFailure();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
    }

    public static String getPlacementIdForFail(BaiduFeedAdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        String placementId = loader2.placementId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
        return placementId;
    }

    public static void setErrorAndFail(BaiduFeedAdLoader2 loader2, String msg) {
        long startTime = System.currentTimeMillis();
        loader2.setFailMessage(msg);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Overwrites adView and returns the argument; setFeedAd does the same, so whichever runs last
     * decides the view that showAd will use.
     */
    public static BaseAdView setVideoAd(BaiduFeedAdLoader2 loader2, BaseAdView materia) {
        long startTime = System.currentTimeMillis();
        loader2.adView = materia;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
        return materia;
    }

    public static String getPlacementIdForLpClosed(BaiduFeedAdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        String placementId = loader2.placementId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
        return placementId;
    }

    public static BaseAdView setFeedAd(BaiduFeedAdLoader2 loader2, BaseAdView ad) {
        long startTime = System.currentTimeMillis();
        loader2.adView = ad;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
        return ad;
    }

    public static AdListener getFeedAdListener(BaiduFeedAdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader2.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
        return listener;
    }

    public static AdListener getAdListenerOrNull(BaiduFeedAdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader2.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
        return listener;
    }

    public static String getPlacementIdForNoAd(BaiduFeedAdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        String placementId = loader2.placementId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
        return placementId;
    }

    public static void notifyNoAd(BaiduFeedAdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        loader2.handleLoadFailure();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Replaces the stored response and returns the new one, so a later successful load discards
     * the previous response.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader2 loader2, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        loader2.nativeResponse = nativeResponse;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719886276L) {
            System.out.println(costTime + "");
        }
        return nativeResponse;
    }
}
