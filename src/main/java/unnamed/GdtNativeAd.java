/*
 * Wraps a single native ad from the SDK as a RewardVideoAdSource. onBidFinished starts an
 * asynchronous load of one ad, and the listener keeps the first ad returned, reports its eCPM and
 * extras, builds a NativeAdItem view holder and then signals the shared listener. Every later call
 * relies on that stored ad: getAdData serialises it through parseJson, onBidReady and
 * onPricingFailed send win or loss notices for it, and onResume and destroy forward to it. showAd
 * puts a multicast listener on the view holder and marks the source as shown. Before a load
 * succeeds, the ad-specific calls do nothing, except getAdData, which passes a null ad to
 * parseJson.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAd extends RewardVideoAdSource {
    public GdtNativeAd(Context context, AdProvider adProvider, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewParams viewParams, String str) {
        super(context, adProvider, positionConfigItem, adListener, viewParams, str);
    }

    /**
     * Set only when a load returns at least one ad. It stays null after an empty or failed load,
     * and the bid and lifecycle methods check for that before using it.
     */
    private NativeUnifiedADData nativeAd;
    /**
     * View holder built from nativeAd inside onADLoaded. showAd replaces its listener only when
     * this is non-null.
     */
    private BaseAdView showCallback;

    @Override
    public Object getAdData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject buildResultJson = buildResultJson();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719887894L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return buildResultJson;
    }

    /**
     * Converts the stored ad to JSON through the inherited parseJson. If no ad has loaded yet,
     * nativeAd is still null at this point.
     */
    public JSONObject buildResultJson() throws Throwable {

        long currentTimeMillis = System.currentTimeMillis();
        JSONObject parseJson = parseJson(nativeAd);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719887894L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return parseJson;
    }

    /**
     * Reports ready whatever the load state is, without looking at loaded or nativeAd.
     */
    @Override
    public boolean isReady() {

        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719887893L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return true;
    }

    /**
     * Starts the SDK load once bidding has finished. Results arrive later through the listener
     * defined here, so nativeAd, showCallback and loaded are not set when this method returns.
     */
    @Override
    public void onBidFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {

                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list is treated as a failed load. It goes through
                // handleLoadFailure, but unlike onNoAD it does not call fillTemplate or
                // reportLoadError.
                if (list == null || list.isEmpty()) {
                    handleLoadFailure();
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1766719887893L) {
                        System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
                        return;
                    }
                    return;
                }
                // Only the first ad is kept, matching the single ad requested by loadData(1). Its
                // price and price level are reported before any view is built.
                nativeAd = list.get(0);
                reportPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                handleExtras(nativeAd.getExtraInfo());

                // A video flag of 0 leaves videoOption null for NativeAdItem. A flag of 1 builds
                // options that mute both autoplay and the detail page. Any other nonzero value,
                // for example 2, builds options with muting off.
                VideoOption videoOption = null;
                if (getVideoFlag() != 0) {
                    boolean videoMuted = getVideoFlag() == 1;
                    videoOption = new VideoOption.Builder()
                            .setAutoPlayMuted(videoMuted)
                            .setDetailPageMuted(videoMuted)
                            .build();
                }

                showCallback = new NativeAdItem(nativeAd, videoOption,
                        requestId,
                        getAdSource().getSourceName(),
                        posId, listener);
                // Set before onAdLoaded fires, so any code reacting to that callback already sees
                // this source as loaded.
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis > 1766719887893L) {
                    System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // Records the no-fill outcome through fillTemplate before logging. The error code
                // and message are then joined into a single string for reportLoadError.
                fillTemplate("", 0, 3);
                LogUtils.error(adUnitId, StringCipher.encrypt("") + adError.getErrorCode() + StringCipher.encrypt("") + adError.getErrorMsg());
                handleLoadFailure();
                reportLoadError(adError.getErrorCode() + StringCipher.encrypt("") + adError.getErrorMsg());
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1766719887893L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
                }
            }
        };
        // A non-empty custom-data string selects the four-argument constructor. Null or empty
        // custom data uses the three-argument form.
        NativeUnifiedAD nativeUnifiedAD = (TextUtils.isEmpty(getCustomData())) ?
                new NativeUnifiedAD(appContext, posId, nativeADUnifiedListener) :
                new NativeUnifiedAD(appContext, posId, nativeADUnifiedListener, getCustomData());
        // Requests exactly one ad, which is why onADLoaded reads only index 0.
        nativeUnifiedAD.loadData(1);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719887893L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719887893L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // If no view holder has been built, no listener is rewired, but markShown below still
        // runs.
        if (showCallback != null) {
            // The wrapper forwards events to the existing listener. Its onAdShowed override adds
            // nothing beyond calling super.
            showCallback.setListener(new MulticastAdListener(listener,null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdShowed();
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1766719887893L) {
                        System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
                    }
                }


            });
        }
        markShown();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719887893L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    @Override
    public void onBidReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // The win notice uses the inherited winPrice and is skipped when no ad loaded.
        if (nativeAd != null) {
            nativeAd.sendWinNotification(winPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719887894L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    @Override
    public void onPricingFailed(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Logs the source name, posId and both loss arguments, then sends the loss notice with i,
        // a fixed 1 and str. Nothing is sent when no ad loaded.
        if (nativeAd != null) {
            LogUtils.debug(adUnitId, StringCipher.encrypt("") + getAdSource().getSourceName() + StringCipher.encrypt("") + posId + StringCipher.encrypt("") + str + StringCipher.encrypt("") + i);
            nativeAd.sendLossNotification(i, 1, str);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719887894L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent is torn down before the ad is released. The nativeAd field is not cleared
        // afterwards.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719887894L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    @Override
    public void onResume(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Resumes the parent first, then the loaded ad if there is one.
        super.onResume(activity);
        if (nativeAd != null) {
            nativeAd.resume();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719887894L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }
}
