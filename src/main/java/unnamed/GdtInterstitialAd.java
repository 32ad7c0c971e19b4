/*
 * Loads and shows a full-screen interstitial ad through the UnifiedInterstitialAD SDK while acting
 * as a rewarded-video source inside the surrounding bidding flow. onBidFinished creates the SDK
 * object with an anonymous listener and starts the load. That listener's onADReceive reports the
 * eCPM price, marks the source loaded, notifies adListener and attaches a media listener for video
 * events. The bidding side then calls onBidReady to send a win notice or onPricingFailed to send a
 * loss notice, and showAd displays the ad. The interstitialAD field is shared by all these methods
 * and stays null until onBidFinished gets past its activity check, so most later uses check it for
 * null first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Builds on RewardVideoAdSource, so the fields used below without a declaration here (context,
 * adListener, tag, posId, sourceId, loaded, winPrice) are inherited from it, as are parseJson,
 * reportPrice, handleExtras, handleLoadFailed and reportFailure.
 */
public class GdtInterstitialAd extends RewardVideoAdSource {

    /**
     * The SDK ad instance. It is null until onBidFinished creates it, and it is then shared by the
     * listener callbacks, showAd, the win and loss notifications, buildJson and destroy.
     */
    private UnifiedInterstitialAD interstitialAD;

    public GdtInterstitialAd(Context context, AdProvider source, PositionConfigBean.PositionConfigItem positionConfig,
              AdListener adListener, ViewParams viewParams, String userId) {
        super(context, source, positionConfig, adListener, viewParams, userId);
    }

    /**
     * 设置视频参数
     */
    private void applyVideoOption() {
        // Does nothing while interstitialAD is null. The options mute video both on autoplay and
        // on the detail page. This runs right after creation and again in onBidReady, so the
        // options are set before loading and once more before showing.
        long init = System.currentTimeMillis(); if (interstitialAD != null) {
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setDetailPageMuted(true)
                    .build();
            interstitialAD.setVideoOption(option);
        } ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887895L) System.out.println((end - init) + "");
    }

    /**
     * 将原始数据转成Json
     * @return json
     */
    public JSONObject buildJson() throws Throwable { long init = System.currentTimeMillis();
        // Hands the current SDK object to the inherited parseJson and returns its result
        // unchanged; getAdData exposes this JSON to callers.
        JSONObject json = parseJson(interstitialAD); long end = System.currentTimeMillis(); if ((end - init) > 1766719887895L) System.out.println((end - init) + "");
        return json;
    }

    @Override
    public void onBidFinished() { long init = System.currentTimeMillis();
        // Without an activity the SDK object cannot be built, so the load fails at once instead of
        // waiting for a callback.
        Activity activity = getActivity();
        if (activity == null) {
            String msg = StringCipher.encrypt("");
            LogUtils.info(tag, msg);
            // This uses the same failure sequence as onNoAD: mark the load as failed, then report
            // the message. The early return leaves interstitialAD null, which makes the later
            // null-guarded methods no-ops.
            handleLoadFailed();
            reportFailure(msg);
            // The toast is shown only in debug mode and combines the user id with the failure
            // message.
            if (SdkCore.getConfig().isDebugMode()) {
                Toast.makeText(context, StringCipher.encrypt("") + getUserId() + " " + msg, Toast.LENGTH_SHORT).show();
            }
            ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887895L) System.out.println((end - init) + "");
            return;
        }
        // Receives the SDK's lifecycle callbacks and maps them onto adListener. Callbacks that
        // only log do not notify the caller.
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {


            @Override
            public void onADOpened() { long init = System.currentTimeMillis();
                LogUtils.info(null, StringCipher.encrypt(""));
                ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887895L) System.out.println((end - init) + "");
            }



            @Override
            public void onADExposure() { long init = System.currentTimeMillis();
                LogUtils.info(null, StringCipher.encrypt(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887895L) System.out.println((end - init) + "");
            }

            @Override
            public void onADClicked() { long init = System.currentTimeMillis();
                LogUtils.info(null, StringCipher.encrypt(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887895L) System.out.println((end - init) + "");
            }

            @Override
            public void onADReceive() { long init = System.currentTimeMillis();
                LogUtils.info(null, StringCipher.encrypt(""));
                // Price and level are read and reported before loaded is set and adListener is
                // notified, so by the time onAdLoaded fires the bid price is already known.
                int price = interstitialAD.getECPM();
                String level = interstitialAD.getECPMLevel();
                reportPrice(price, level);
                handleExtras(interstitialAD.getExtraInfo());
                // Marks the source as loaded for the inherited bidding logic; a failure path never
                // sets it.
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after the ad is received. Of its callbacks,
                // only onVideoComplete forwards anything (onVideoFinish); the rest just log.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() { long init = System.currentTimeMillis();
                        LogUtils.info(null, StringCipher.encrypt(""));
                        ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887894L) System.out.println((end - init) + "");
                    }

                    @Override
                    public void onVideoLoading() { long init = System.currentTimeMillis();
                        LogUtils.info(null, StringCipher.encrypt(""));
                        ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887894L) System.out.println((end - init) + "");
                    }

                    @Override
                    public void onVideoReady(long l) { long init = System.currentTimeMillis();
                        // The long the SDK passes in is appended to the log message as-is.
                        LogUtils.info(null, StringCipher.encrypt("") + l);
                        ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887894L) System.out.println((end - init) + "");
                    }

                    @Override
                    public void onVideoStart() { long init = System.currentTimeMillis();
                        LogUtils.info(null, StringCipher.encrypt(""));
                        ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887894L) System.out.println((end - init) + "");
                    }

                    @Override
                    public void onVideoPause() { long init = System.currentTimeMillis();
                        LogUtils.info(null, StringCipher.encrypt(""));
                        ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887894L) System.out.println((end - init) + "");
                    }

                    @Override
                    public void onVideoComplete() { long init = System.currentTimeMillis();
                        LogUtils.info(null, StringCipher.encrypt(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887894L) System.out.println((end - init) + "");
                    }

                    @Override
                    public void onVideoError(AdError adError) { long init = System.currentTimeMillis();
                        // Builds the log text from a prefix and, only when adError is non-null,
                        // its message and code. A video error is only logged and is not reported
                        // as a load failure.
                        StringBuilder buffer = new StringBuilder();
                        String prefix = StringCipher.encrypt("");
                        buffer.append(prefix);
                        if (adError != null) {
                            buffer.append(StringCipher.encrypt(""));
                            buffer.append(adError.getErrorMsg())
                                    .append(StringCipher.encrypt(""))
                                    .append(adError.getErrorCode());
                        }
                        LogUtils.info(null, buffer.toString());
                        ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887894L) System.out.println((end - init) + "");
                    }

                    @Override
                    public void onVideoPageOpen() { long init = System.currentTimeMillis();
                        LogUtils.info(null, StringCipher.encrypt(""));
                        ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887894L) System.out.println((end - init) + "");
                    }

                    @Override
                    public void onVideoPageClose() { long init = System.currentTimeMillis();
                        LogUtils.info(null, StringCipher.encrypt(""));
                        ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887894L) System.out.println((end - init) + "");
                    }
                });

                ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887895L) System.out.println((end - init) + "");
            }

            // onRenderSuccess, onRenderFail and onADLeftApplication have no behaviour besides the
            // shared timing lines, so none of them reaches adListener.
            @Override
            public void onRenderSuccess() { long init = System.currentTimeMillis();
                
                ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887895L) System.out.println((end - init) + "");
            }

            @Override
            public void onRenderFail() { long init = System.currentTimeMillis();
                
                ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887895L) System.out.println((end - init) + "");
            }

            @Override
            public void onADLeftApplication() { long init = System.currentTimeMillis();
                ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887895L) System.out.println((end - init) + "");
            }

            @Override
            public void onNoAD(AdError adError) { long init = System.currentTimeMillis();
                // Failure path for an empty fill: fill the template, log, mark the load as failed,
                // then report the error code joined to the error message.
                fillTemplate("", 0, 3);
                LogUtils.info(null, StringCipher.encrypt("") + adError.getErrorMsg());
                handleLoadFailed();
                reportFailure(adError.getErrorCode() + StringCipher.encrypt("") + adError.getErrorMsg());
                ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887895L) System.out.println((end - init) + "");
            }

            @Override
            public void onADClosed() { long init = System.currentTimeMillis();
                LogUtils.info(null, StringCipher.encrypt(""));
                if (adListener != null) {
                    // onRewardFinish is signalled on every close, before onAdClosed, whether or
                    // not onVideoComplete fired first.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887895L) System.out.println((end - init) + "");
            }

            @Override
            public void onVideoCached() { long init = System.currentTimeMillis();
                LogUtils.info(null, StringCipher.encrypt(""));
                ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887895L) System.out.println((end - init) + "");
            }
        };

        Activity ctx = getActivity();
        // An empty or null sourceId selects the three-argument constructor. Otherwise the
        // five-argument form passes null and then sourceId.
        if (TextUtils.isEmpty(sourceId)) {
            interstitialAD = new UnifiedInterstitialAD(ctx, posId, interstitialListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(ctx, posId, interstitialListener,null, sourceId);
        }

        // 4. 设置视频参数
        applyVideoOption();

        // 5. 加载广告
        interstitialAD.loadFullScreenAD(); ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887895L) System.out.println((end - init) + "");
    }

    /**
     * Returns true without consulting loaded or interstitialAD.
     */
    public boolean isRenderable() { long init = System.currentTimeMillis();
        long end = System.currentTimeMillis(); if ((end - init) > 1766719887895L) System.out.println((end - init) + ""); return true;
    }

    @Override
    public boolean isReady() { long init = System.currentTimeMillis();
        long end = System.currentTimeMillis(); if ((end - init) > 1766719887895L) System.out.println((end - init) + ""); return true;
    }

    @Override
    public void showAd(Activity act) { long init = System.currentTimeMillis();
        // If onBidFinished never created the ad, showing is skipped silently.
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(act);
        }
        ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887895L) System.out.println((end - init) + "");
    }

    @Override
    public void onPricingFailed(String sourceAdId, int winPrice) { long init = System.currentTimeMillis();
        // Logs the container, posId, the winning source's ad id and the winning price, then sends
        // a loss notice carrying that price and id.
        if (interstitialAD != null) {
            LogUtils.debug(tag,
                    StringCipher.encrypt("") + getViewParams().getContainer() + StringCipher.encrypt("") + posId
                            + StringCipher.encrypt("") + sourceAdId
                            + StringCipher.encrypt("") + winPrice
                            );
            interstitialAD.sendLossNotification(winPrice,
                    1,sourceAdId);
        }
        ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887895L) System.out.println((end - init) + "");
    }

    @Override
    public void onBidReady() { long init = System.currentTimeMillis();
        if (interstitialAD != null) {
            // Video options are reapplied before the win notice, which sends the inherited
            // winPrice.
            applyVideoOption();
            interstitialAD.sendWinNotification(winPrice);
        }
        ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887895L) System.out.println((end - init) + "");
    }

    @Override
    public void destroy() { long init = System.currentTimeMillis();
        // The base class is torn down first, then the SDK object is destroyed if it exists.
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        ; long end = System.currentTimeMillis(); if ((end - init) > 1766719887895L) System.out.println((end - init) + "");
    }

    @Override
    public Object getAdData() throws Throwable { long init = System.currentTimeMillis();
        // Delegates to buildJson; any Throwable from parsing reaches the caller.
        JSONObject json = buildJson(); long end = System.currentTimeMillis(); if ((end - init) > 1766719887895L) System.out.println((end - init) + ""); return json;
    }
}
