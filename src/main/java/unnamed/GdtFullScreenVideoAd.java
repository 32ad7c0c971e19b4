/*
 * Adapts the GDT UnifiedInterstitialAD full-screen interstitial to the reward-video ad source
 * contract of its superclass. onBidFinished builds the SDK object with a callback listener and
 * starts the load. The SDK then calls back, and each callback reaches the shared adListener, the
 * loaded flag or the failure path through the static accessors below. The interstitialAD field is
 * the shared state: it stays null until onBidFinished creates it, and showAd, the win and loss
 * notices, applyVideoOption and destroy skip their work while it is null. Most methods wrap their
 * work in a timing check that prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 全屏插屏广告，按激励视频类型提供
 */
public class GdtFullScreenVideoAd extends RewardVideoAdSource {

    /**
     * Holds the SDK ad object. onBidFinished assigns a fresh one each time it finds an activity;
     * before that the field is null.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Only forwards its arguments to the superclass. The SDK object is not built here but in
     * onBidFinished.
     */
    public GdtFullScreenVideoAd(Context context, AdProvider adProvider,
                          PositionConfigBean.PositionConfigItem config, AdListener
                                  adListener, ViewParams viewParams,
                          String slotId) {
        super(context, adProvider, config, adListener, viewParams, slotId);
    }

    /**
     * Returns the shared adListener field. Every static get...Listener accessor in this class
     * reads that same field, so a Check call and the getter after it see one listener unless the
     * field changes between the two reads.
     */
    public static AdListener getLoadListener(GdtFullScreenVideoAd ref) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ref.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The print runs only when the measured milliseconds exceed this fixed threshold. The same
        // check, with a threshold of the same size, closes most methods and callbacks in this
        // class.
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener getShowListener(GdtFullScreenVideoAd ref) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ref.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * getVideoFlag() 为 0 时不设置视频选项，为 1 时静音播放，其余值不静音
     */
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        // Does nothing before onBidFinished has built the SDK object. That is why onBidFinished
        // calls it after construction and before loadFullScreenAD.
        if (interstitialAD != null) {
            int mode = getVideoFlag();
            if (mode != 0) {
                boolean isMute = true;
                if (mode != 1) {
                    isMute = false;
                }
                // One flag drives both the auto-play mute and the detail-page mute, so the two
                // always agree.
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(isMute)
                        .setDetailPageMuted(isMute)
                        .build();
                interstitialAD.setVideoOption(videoOption);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener getClickListenerCheck(GdtFullScreenVideoAd ref) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ref.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener getClickListener(GdtFullScreenVideoAd ref) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ref.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Forwards a message to notifyError. The SDK callbacks use this method and callOnFailed to
     * reach the instance's failure path.
     */
    public static void reportError(GdtFullScreenVideoAd ref, String obj) {
        long currentTimeMillis = System.currentTimeMillis();
        ref.notifyError(obj);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener getRewardListener(GdtFullScreenVideoAd ref) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ref.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static void callOnFailed(GdtFullScreenVideoAd ref) {
        long currentTimeMillis = System.currentTimeMillis();
        ref.onLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the field as is, null included. onADReceive reads it only after the load has
     * answered, which is after onBidFinished assigned it.
     */
    public static UnifiedInterstitialAD getInterstitialAD(GdtFullScreenVideoAd ref) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD ad = ref.interstitialAD;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    public static AdListener getLoadListenerCheck(GdtFullScreenVideoAd ref) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ref.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener getRewardListenerCheck(GdtFullScreenVideoAd ref) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ref.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Sets the loaded flag and returns the same value, so setLoaded(ad, true) yields true.
     */
    public static boolean setLoaded(GdtFullScreenVideoAd ref, boolean obj) {
        long currentTimeMillis = System.currentTimeMillis();
        ref.loaded = obj;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
        return obj;
    }

    public static AdListener getShowListenerCheck(GdtFullScreenVideoAd ref) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ref.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener getCloseListener(GdtFullScreenVideoAd ref) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ref.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener getVideoListenerCheck(GdtFullScreenVideoAd ref) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ref.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener getVideoFinishListener(GdtFullScreenVideoAd ref) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ref.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Builds the ad data with parseJson from the current SDK object, which is null until
     * onBidFinished has run.
     */
    public JSONObject getAdInfoJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = parseJson(interstitialAD);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
        return object;
    }

    /**
     * Starts the load once bidding is over. Without an activity it fails at once; otherwise it
     * wires the callbacks, builds the SDK object and requests a full-screen ad.
     */
    @Override
    public void onBidFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK object is built against an activity. With none, the load fails right away
        // through onLoadFailed and notifyError, and the method returns before creating anything.
        if (getActivity() == null) {
            String errorMsg = StringDecoder.decode("");
            LogUtils.info(tag, errorMsg);
            onLoadFailed();
            notifyError(errorMsg);
            // The toast appears only when the SDK config enables it. It prefixes the user id to
            // the same decoded error message.
            if (SdkCore.getConfig().isToastEnabled()) {
                Toast.makeText(context,
                        StringDecoder.decode("") + getUserId() + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719887898L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Callbacks pass SDK events on to adListener after a null check on the listener. Callbacks
        // with no matching listener event only log or do nothing.
        UnifiedInterstitialADListener gdtRewardAdListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.info(null, StringDecoder.decode(""));
                // A click becomes onAdClicked on the listener.
                if (GdtFullScreenVideoAd.getClickListenerCheck(GdtFullScreenVideoAd.this) != null) {
                    GdtFullScreenVideoAd.getClickListener(GdtFullScreenVideoAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1766719887897L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.info(null, StringDecoder.decode(""));
                // Closing counts as the end of the reward: onRewardFinish goes out before
                // onAdClosed, both under one null check. The reward is therefore reported on close
                // whether or not onVideoComplete has fired.
                if (GdtFullScreenVideoAd.getRewardListenerCheck(GdtFullScreenVideoAd.this) != null) {
                    GdtFullScreenVideoAd.getRewardListener(GdtFullScreenVideoAd.this).onRewardFinish();
                    GdtFullScreenVideoAd.getCloseListener(GdtFullScreenVideoAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1766719887897L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.info(null, StringDecoder.decode(""));
                // The SDK's exposure event is what the listener receives as onAdShowed.
                if (GdtFullScreenVideoAd.getShowListenerCheck(GdtFullScreenVideoAd.this) != null) {
                    GdtFullScreenVideoAd.getShowListener(GdtFullScreenVideoAd.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1766719887897L) {
                    System.out.println(elapsed + "");
                }
            }

            // Leaving the application is not passed on to the listener; only the timing check
            // runs.
            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1766719887897L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.info(null, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1766719887897L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.info(null, StringDecoder.decode(""));
                GdtFullScreenVideoAd source = GdtFullScreenVideoAd.this;
                // Steps run in a fixed order: first the eCPM and its level are reported, then the
                // extra info is handled, then loaded is set to true. Only after all three is
                // onAdLoaded sent, so a listener acting on it already finds the price and the
                // loaded flag in place.
                source.reportPrice(GdtFullScreenVideoAd.getInterstitialAD(source).getECPM(),
                        GdtFullScreenVideoAd.getInterstitialAD(GdtFullScreenVideoAd.this).getECPMLevel());
                GdtFullScreenVideoAd current = GdtFullScreenVideoAd.this;
                current.handleExtras(GdtFullScreenVideoAd.getInterstitialAD(current).getExtraInfo());
                GdtFullScreenVideoAd.setLoaded(GdtFullScreenVideoAd.this, true);
                if (GdtFullScreenVideoAd.getLoadListenerCheck(GdtFullScreenVideoAd.this) != null) {
                    GdtFullScreenVideoAd.getLoadListener(GdtFullScreenVideoAd.this).onAdLoaded();
                }
                // The media listener is attached only after a successful receive, so it sees no
                // video events from before that point. Only onVideoComplete reaches adListener;
                // the other media callbacks just log.
                GdtFullScreenVideoAd.getInterstitialAD(GdtFullScreenVideoAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.info(null, StringDecoder.decode(""));
                        // Video completion becomes onVideoFinish, separate from the reward finish
                        // that onADClosed sends.
                        if (GdtFullScreenVideoAd.getVideoListenerCheck(GdtFullScreenVideoAd.this) != null) {
                            GdtFullScreenVideoAd.getVideoFinishListener(GdtFullScreenVideoAd.this).onVideoFinish();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1766719887897L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        long currentTimeMillis = System.currentTimeMillis();
                        String errorMsg = StringDecoder.decode("");
                        // A null error leaves just the base message. Otherwise the SDK's message
                        // and code are appended. Either way the result is only logged and never
                        // reaches onLoadFailed or notifyError.
                        if (error != null) {
                            errorMsg += StringDecoder.decode("") + error.getErrorMsg()
                                    + StringDecoder.decode("") + error.getErrorCode();
                        }
                        LogUtils.info(null, errorMsg);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1766719887897L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.info(null, StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1766719887897L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.info(null, StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1766719887897L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.info(null, StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1766719887897L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.info(null, StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1766719887897L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.info(null, StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1766719887897L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The duration reported by the SDK is appended to the log line as is.
                        LogUtils.info(null, StringDecoder.decode("") + duration);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1766719887897L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.info(null, StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1766719887897L) {
                            System.out.println(elapsed + "");
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1766719887897L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // For no ad, fillTemplate is called with an empty string, 0 and 3. The load is
                // then failed, and the error goes out as the error code followed by the message.
                GdtFullScreenVideoAd.this.fillTemplate("", 0, 3);
                LogUtils.info(null, StringDecoder.decode("") + adError.getErrorMsg());
                GdtFullScreenVideoAd.callOnFailed(GdtFullScreenVideoAd.this);
                GdtFullScreenVideoAd.reportError(GdtFullScreenVideoAd.this,
                        adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1766719887897L) {
                    System.out.println(elapsed + "");
                }
            }

            // Render success and failure are not passed on; only the timing check runs in each.
            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1766719887897L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1766719887897L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.info(null, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1766719887897L) {
                    System.out.println(elapsed + "");
                }
            }
        };
        Activity activity = getActivity();
        // A null or empty sourceId uses the three-argument constructor. Any other sourceId uses
        // the five-argument form, which carries it with null in the fourth position.
        if (TextUtils.isEmpty(sourceId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, placementId, gdtRewardAdListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, placementId, gdtRewardAdListener, null, sourceId);
        }
        // Video options must be set on the newly built object before loadFullScreenAD. That call
        // starts the request whose answer arrives in the listener above.
        applyVideoOption();
        interstitialAD.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reports a lost price to the SDK only if the object exists. A debug line first logs the ad
     * id, the placement and both prices.
     */
    @Override
    public void onPricingFailed(String upPrice, int maxCpm) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            LogUtils.debug(tag,
                    StringDecoder.decode("") + getPositionItem().getAdId()
                    + StringDecoder.decode("") + placementId
                    + StringDecoder.decode("")
                    + upPrice + StringDecoder.decode("") + maxCpm);
            // Passes maxCpm, the fixed value 1 and upPrice, in that order.
            interstitialAD.sendLossNotification(maxCpm, 1, upPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Tears down the superclass first, then the SDK object if one was built. The field keeps its
     * reference afterward.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD ad = interstitialAD;
        if (ad != null) {
            ad.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Always answers true, whether or not onADReceive has set loaded, so readiness here does not
     * depend on the load result.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Shows on the activity passed in, which may differ from the one the load used. Before
     * onBidFinished has built the object, this does nothing.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD ad = interstitialAD;
        if (ad != null) {
            ad.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reported as REWARD_VIDEO even though the SDK object is an interstitial.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    @Override
    public Object getAdData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = getAdInfoJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
        return object;
    }

    /**
     * On a won bid, the SDK object is sent winPrice through its LiteAbstractAD supertype. Nothing
     * is sent if the object was never built.
     */
    @Override
    public void onBidReady() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD ad = interstitialAD;
        if (ad != null) {
            ad.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Always answers true; no device or config check is made.
     */
    @Override
    public boolean isSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719887898L) {
            System.out.println(elapsed + "");
        }
        return true;
    }
}
