/*
 * Adapts a splash ad from the ad SDK to BaseAdLoader. onBidFinished builds an AdSlot with
 * buildSplashSlot and starts the load, and the SDK then answers through nested callbacks. Only a
 * render success keeps the ad: it stores it in splashAd, applies its media extras, fires
 * onAdLoaded and attaches the click, close and show listeners, which forward to the shared
 * AdListener. A load or render failure marks the loader failed and reports the error code and
 * message instead. showAd draws nothing until a render success has set splashAd, so onBidFinished
 * must run and succeed first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class CsjSplashAdapter
extends BaseAdLoader {
    /**
     * Null until onSplashRenderSuccess stores the rendered ad, and never cleared here. showAd,
     * getExtra and buildExtraJson all read it.
     */
    public CSJSplashAd splashAd;

    /** A fresh key for the container activity a splash is shown in. */
    public String newAdToken() {
        // Each call builds a new random UUID string. Nothing here keeps or reuses it.
        return java.util.UUID.randomUUID().toString();
    }
    /**
     * Read once from the position config at construction. It picks the custom slot path in
     * buildSplashSlot and adds a warning log in showAd.
     */
    private final boolean useIcon;

    /**
     * positionConfigItem must not be null, because isUseIcon is called on it straight after the
     * base constructor has run.
     */
    public CsjSplashAdapter(Context context, AdProvider adProvider, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewParams viewParams, String string) {
        super(context, adProvider, positionConfigItem, adListener, viewParams, string);
        this.useIcon = positionConfigItem.isUseIcon();
    }

    /**
     * Static read of the adapter's listener, called by the anonymous SDK callbacks. It may return
     * null, so callers check first.
     */
    public static AdListener loadListener(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891115L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Static read of the adapter's log tag, used when a click is logged.
     */
    public static String clickTag(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891115L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * With useIcon set, builds the slot itself. For example, a laid-out 720x1280 container gives
     * an accepted image size of 720x1280. An unmeasured container gives the app screen size. No
     * viewParams or no container keeps the 1080x1920 default. Without useIcon it takes the base
     * class's buildAdSlot unchanged. getRequestId and onBidFinished both call this, so the token
     * and the load use slots built the same way.
     */
    private AdSlot buildSplashSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot;
        if (this.useIcon) {
            // 1080x1920 is set first so the builder still has a size when viewParams or its
            // container is missing.
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setImageAcceptedSize(1080, 1920);
            ViewParams params = this.viewParams;
            if (params != null) {
                ViewGroup container = params.getContainer();
                if (container != null) {
                    // Prefer the container's measured size, fall back to the screen size
                    int width = container.getWidth();
                    int height = container.getHeight();
                    // Both sides must be positive. A 0x1280 container, which is not yet laid out
                    // along one axis, falls back to the screen size as a whole rather than mixing
                    // values.
                    if (width > 0 && height > 0) {
                        builder.setImageAcceptedSize(width, height);
                    } else {
                        builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                    }
                }
            }
            // TextUtils.isEmpty is true for null too, so a bid payload is attached only when adm
            // has text.
            if (!TextUtils.isEmpty(this.adm)) {
                builder.withBid(this.adm);
            }
            // Base-class builder settings are applied on this custom path just before build. The
            // other path gets its settings inside buildAdSlot.
            this.applyBuilderSettings(builder);
            adSlot = builder.build();
        } else {
            adSlot = this.buildAdSlot();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891114L) {
            System.out.println(elapsed + "");
        }
        return adSlot;
    }

    /**
     * Same listener read as loadListener, used by the click callback's null check.
     */
    public static AdListener clickCheckListener(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891115L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Listener read that the click callback uses to call onAdClicked once the check passes.
     */
    public static AdListener clickListener(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891115L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Passes the combined code-and-message text on to the base reportFailure.
     */
    public static void reportLoadFailure(CsjSplashAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.reportFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891115L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Same forwarding as reportLoadFailure, but called from the render-failure callback.
     */
    public static void reportRenderFailure(CsjSplashAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.reportFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891115L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Calls the base markFailed. It runs before the failure is reported.
     */
    public static void markLoadFailed(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.markFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891115L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Tag read used to log a load failure.
     */
    public static String loadFailTag(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891115L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Listener read used to check for null before onAdLoaded is sent.
     */
    public static AdListener loadCheckListener(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891115L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Calls markFailed from the render-failure path.
     */
    public static void markRenderFailed(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.markFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891115L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Tag read used to log a render success.
     */
    public static String renderSuccessTag(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891115L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Listener read that receives onAdShowed.
     */
    public static AdListener showListener(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891115L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Tag read used to log a render failure.
     */
    public static String renderFailTag(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891115L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Tag read used to log a show event.
     */
    public static String showTag(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891115L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Listener read used to check for null before onAdShowed is sent.
     */
    public static AdListener showCheckListener(CsjSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891115L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Hands splashAd to the base callReflective and returns its JSON. Before any render success
     * the argument is null. Anything callReflective throws passes straight through.
     */
    public JSONObject buildExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject json = this.callReflective(this.splashAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891114L) {
            System.out.println(elapsed + "");
        }
        return json;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Every instance of this adapter reports the SPLASH source type.
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891114L) {
            System.out.println(elapsed + "");
        }
        return adSourceType;
    }

    @Override
    public Object getExtra() {
        long startTime = System.currentTimeMillis();
        CSJSplashAd ad = this.splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891114L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    @Override
    public Object getAdData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject json = this.buildExtraJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891115L) {
            System.out.println(elapsed + "");
        }
        return json;
    }

    @Override
    public String getRequestId() {
        // Asks the SDK ad manager for a bidding token for a freshly built splash slot. The slot is
        // rebuilt on each call, so the container's current size is used.
        long startTime = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(this.buildSplashSlot(), true, 3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891114L) {
            System.out.println(elapsed + "");
        }
        return token;
    }

    /**
     * Maps the SDK close type to listener calls. Types 2 and 4 send onVideoFinish and then
     * onAdClosed. Types 1 and 3, and any other value, send only onAdClosed. So with a listener
     * set, every close ends in exactly one onAdClosed. With no listener only logging happens.
     */
    public void handleAdClose(CSJSplashAd ad, int closeType) {
        long startTime = System.currentTimeMillis();
        // The raw close type is logged before branching, so unknown values still show up in the
        // log.
        LogUtils.info(this.tag, StringCipher.encrypt("") + closeType);
        if (closeType == 1) {
            LogUtils.info(this.tag, StringCipher.encrypt(""));
            if (this.listener != null) {
                this.listener.onAdClosed();
            }
        } else if (closeType == 2 || closeType == 4) {
            LogUtils.info(this.tag, StringCipher.encrypt(""));
            if (this.listener != null) {
                // onVideoFinish is sent before onAdClosed, so the listener sees the finish while
                // the ad still counts as open.
                this.listener.onVideoFinish();
                this.listener.onAdClosed();
            }
        } else if (closeType == 3) {
            LogUtils.info(this.tag, StringCipher.encrypt(""));
            if (this.listener != null) {
                this.listener.onAdClosed();
            }
        } else if (this.listener != null) {
            this.listener.onAdClosed();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891115L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onBidFinished() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = this.buildSplashSlot();
        // The 5000 after the callback is the timeout argument that loadSplashAd takes.
        this.getAdNative().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener(){

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                long startTime = System.currentTimeMillis();
                // The failed flag is set before the report. The report text is the error code, a
                // cipher-produced separator and the SDK message.
                CsjSplashAdapter.markLoadFailed(CsjSplashAdapter.this);
                CsjSplashAdapter.reportLoadFailure(CsjSplashAdapter.this, error.getCode() + StringCipher.encrypt("") + error.getMsg());
                LogUtils.info(CsjSplashAdapter.loadFailTag(CsjSplashAdapter.this), StringCipher.encrypt(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719891114L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719891114L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                long startTime = System.currentTimeMillis();
                // Same mark-then-report order as a load failure, but with the render error.
                CsjSplashAdapter.markRenderFailed(CsjSplashAdapter.this);
                CsjSplashAdapter.reportRenderFailure(CsjSplashAdapter.this, error.getCode() + StringCipher.encrypt("") + error.getMsg());
                LogUtils.info(CsjSplashAdapter.renderFailTag(CsjSplashAdapter.this), StringCipher.encrypt(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719891114L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                long startTime = System.currentTimeMillis();
                LogUtils.info(CsjSplashAdapter.renderSuccessTag(CsjSplashAdapter.this), StringCipher.encrypt(""));
                // The ad is stored before onAdLoaded fires. A listener that calls showAd from
                // inside onAdLoaded therefore finds splashAd set.
                CsjSplashAdapter.this.splashAd = ad;
                // The ad's media extra info goes to the base applyExtras straight after the ad is
                // stored.
                CsjSplashAdapter.this.applyExtras(ad.getMediaExtraInfo());
                // The null check and the call read the listener through separate accessors of the
                // same field.
                if (CsjSplashAdapter.loadCheckListener(CsjSplashAdapter.this) != null) {
                    CsjSplashAdapter.loadListener(CsjSplashAdapter.this).onAdLoaded();
                }
                // Only ads whose interaction type is 4 get an AdDownloadListener bound to this
                // adapter.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AdDownloadListener(CsjSplashAdapter.this));
                }
                // Interaction listeners are attached after onAdLoaded, so clicks, shows and closes
                // are forwarded only for an ad that rendered.
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener(){

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(CsjSplashAdapter.clickTag(CsjSplashAdapter.this), StringCipher.encrypt(""));
                        if (CsjSplashAdapter.clickCheckListener(CsjSplashAdapter.this) != null) {
                            CsjSplashAdapter.clickListener(CsjSplashAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1766719891114L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        long startTime = System.currentTimeMillis();
                        CsjSplashAdapter.this.handleAdClose(ad, closeType);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1766719891114L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(CsjSplashAdapter.showTag(CsjSplashAdapter.this), StringCipher.encrypt(""));
                        if (CsjSplashAdapter.showCheckListener(CsjSplashAdapter.this) != null) {
                            CsjSplashAdapter.showListener(CsjSplashAdapter.this).onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1766719891114L) {
                            System.out.println(elapsed + "");
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719891114L) {
                    System.out.println(elapsed + "");
                }
            }
        }, 5000);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891114L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (this.splashAd != null && this.viewParams != null && this.viewParams.getContainer() != null) {
            this.splashAd.showSplashView(this.viewParams.getContainer());
            if (this.useIcon) {
                LogUtils.warn(this.tag, StringCipher.encrypt(""));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891114L) {
            System.out.println(elapsed + "");
        }
    }

}
