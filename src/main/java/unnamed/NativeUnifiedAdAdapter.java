/*
 * Loads one self-rendered native ad through NativeUnifiedAD and exposes it through the
 * RewardVideoAdSource callbacks. onBidFinished starts the load. A successful callback keeps the
 * first ad in nativeAd, reports its eCPM, wraps it in a NativeAdItem held in showCallback and
 * signals adListener, while an empty list or an error goes to notifyNoAd. Later calls read that
 * shared nativeAd: onBidReady and onPricingFailed send win or loss notifications, getAdData turns
 * it into JSON, fillAppInfo copies its app details into a NativeAdStyle29 view, and onResume and
 * destroy forward to it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通自渲染
 */
public class NativeUnifiedAdAdapter extends RewardVideoAdSource {
    /**
     * Set only by a successful load callback, to the first ad in the list; the bid notifications,
     * app info, resume and destroy all act on this field.
     */
    private NativeUnifiedADData nativeAd;
    /**
     * Display wrapper built when the ad loads; showAd attaches a listener only when it is
     * non-null.
     */
    private BaseAdView showCallback;

    public NativeUnifiedAdAdapter(Context ctx, AdProvider keyBean,
                                  PositionConfigBean.PositionConfigItem config1, AdListener callback, ViewParams viewParams,
                                  String posId) {
        super(ctx, keyBean, config1, callback, viewParams, posId);
    }

    /**
     * Reports ready unconditionally, whether or not a load has completed.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887903L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887903L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Sends a loss notification carrying the caller's bidPrice and reason, and does nothing until
     * an ad is held.
     */
    @Override
    public void onPricingFailed(String reason, int bidPrice) {
        long startTime = System.currentTimeMillis();
        if (nativeAd != null) {
            LogUtils.debug(logTag, StringCipher.encrypt("") + getAdProvider().getPlacementId() + StringCipher.encrypt("") + posId + StringCipher.encrypt("") + reason + StringCipher.encrypt("") + bidPrice);
            nativeAd.sendLossNotification(bidPrice, 1, reason);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887902L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onBidFinished() {
        long startTime = System.currentTimeMillis();
        // NativeUnifiedAD takes its listener in the constructor, so the listener is built first;
        // results arrive through its callbacks, which write shared fields instead of returning a
        // value.
        NativeADUnifiedListener unifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long startTime = System.currentTimeMillis();
                if (list != null && !list.isEmpty()) {
                    // Only the first ad is kept, in line with the single ad requested by
                    // loadData(1).
                    nativeAd = list.get(0);
                    reportPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                    handleExtras(nativeAd.getExtraInfo());
                    showCallback = new NativeAdItem((nativeAd), requestId,
                            getAdProvider().getPlacementId(),
                            posId, adListener);
                    // loaded is set before onAdLoaded fires, so the ad already counts as available
                    // when the listener runs.
                    loaded = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // A null or empty list goes straight to notifyNoAd, without the error report
                    // that onNoAD sends.
                    notifyNoAd();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719887902L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long startTime = System.currentTimeMillis();
                fillTemplate("",0,3);

                LogUtils.logError(logTag, StringCipher.encrypt("") + error.getErrorCode() + StringCipher.encrypt("") + error.getErrorMsg());
                notifyNoAd();
                // The error report joins the SDK's error code and message, as the log line above
                // does.
                reportError(error.getErrorCode() + StringCipher.encrypt("") + error.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719887902L) {
                    System.out.println(elapsed + "");
                }
            }

        };
        NativeUnifiedAD unifiedAd;
        // Without a sourceId the three-argument constructor is used; otherwise sourceId is passed
        // as the fourth argument.
        if (TextUtils.isEmpty(sourceId)) {
            unifiedAd = new NativeUnifiedAD(context, posId, unifiedListener);
        } else {
            unifiedAd = new NativeUnifiedAD(context, posId, unifiedListener, sourceId);
        }
        unifiedAd.loadData(1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887903L) {
            System.out.println(elapsed + "");
        }
    }


    /**
     * Sends a win notification with winPrice, but only once an ad has loaded.
     */
    @Override
    public void onBidReady() {
        long startTime = System.currentTimeMillis();
        if (nativeAd != null) {
            nativeAd.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887903L) {
            System.out.println(elapsed + "");
        }
    }

    public JSONObject getJsonInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject info = parseJson(nativeAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887903L) {
            System.out.println(elapsed + "");
        }
        return info;
    }


    /**
     * Only NativeAdStyle29 views receive the app details, and they get them before the superclass
     * wraps the listener.
     */
    @Override
    public NativeAdLayout wrapLoadListener(NativeAdLayout listener) {
        long startTime = System.currentTimeMillis();
        if (listener instanceof NativeAdStyle29) {
            fillAppInfo((NativeAdStyle29) listener);
        }
        NativeAdLayout wrapped = super.wrapLoadListener(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887903L) {
            System.out.println(elapsed + "");
        }
        return wrapped;
    }

    public void fillAppInfo(NativeAdStyle29 adStyle) {
        long startTime = System.currentTimeMillis();
        // Both the ad and its app info must be present; otherwise the view's fields are left as
        // they were.
        if (nativeAd != null && nativeAd.getAppMiitInfo() != null) {
            adStyle.setVersionName(nativeAd.getAppMiitInfo().getVersionName());
            adStyle.setAuthorName(nativeAd.getAppMiitInfo().getAuthorName());
            adStyle.setPrivacyAgreement(nativeAd.getAppMiitInfo().getPrivacyAgreement());
            adStyle.setPermissionsUrl(nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887903L) {
            System.out.println(elapsed + "");
        }
    }


    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The listener is replaced only when a wrapper exists, but markShown runs in either case.
        if (showCallback != null) {
            // The wrapper receives adListener plus null, and its onAdShowed override only
            // delegates to the superclass.
            showCallback.setListener(new MulticastAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShowed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1766719887902L) {
                        System.out.println(elapsed + "");
                    }
                }

            });
        }
        markShown();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887903L) {
            System.out.println(elapsed + "");
        }
    }


    @Override
    public void onResume(Activity activity) {
        long startTime = System.currentTimeMillis();
        // super.onResume runs before the held ad, if any, is resumed.
        super.onResume(activity);
        if (nativeAd != null) {
            nativeAd.resume();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887903L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the same JSON as getJsonInfo, letting any Throwable from it pass through.
     */
    @Override
    public Object getAdData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject info = getJsonInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887903L) {
            System.out.println(elapsed + "");
        }
        return info;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // super.destroy runs first, then nativeAd.destroy is called when an ad is held; the field
        // itself is not cleared.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887903L) {
            System.out.println(elapsed + "");
        }
    }
}
