/*
 * Loads a draw ad through KsAdSDK once bidding finishes, and later adds the ad's view to the
 * container from viewParams. onBidFinished hands the request to runIfSdkReady. The load callback
 * keeps the first ad in the result, copies its media extra info, and builds an interaction
 * listener. That listener logs events and forwards clicks, shows and load success to the shared
 * adListener, and the callback then attaches it to the ad. SDK errors and empty results both mark
 * the load failed and then notify with a message. The static accessors read or write drawAd,
 * interactionListener, adListener and logKey for an instance passed in, which is how the anonymous
 * callbacks reach those fields. showAd only does anything after a successful load, because it
 * returns early while drawAd is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class KsDrawAdLoader extends BiddingAdBase {
    /**
     * Written only through setDrawAd from the load callback. It stays null until a non-empty
     * result arrives, and showAd and getAdData both read it.
     */
    private KsDrawAd drawAd;
    /**
     * A new listener is created on every successful load. It is attached to the ad in the load
     * callback and again in showAd.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * All arguments go to BiddingAdBase unchanged. No request starts until onBidFinished is
     * called.
     */
    public KsDrawAdLoader(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewParams viewParams, String logKey) {
        super(context, provider, positionConfigItem, listener, viewParams, logKey);
    }

    /**
     * Static setter used by the load callback. It returns the ad it stored, and neither argument
     * is checked for null.
     */
    public static KsDrawAd setDrawAd(KsDrawAdLoader adLoader, KsDrawAd ad) {
        long startTime = System.currentTimeMillis();
        adLoader.drawAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Each log-key getter returns the same logKey field, whatever event its name mentions, so
     * every event in this class logs under one tag.
     */
    public static String getVideoPauseLogKey(KsDrawAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String key = adLoader.logKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
        return key;
    }

    /**
     * Same logKey as the other getters; used by onVideoPlayResume.
     */
    public static String getVideoResumeLogKey(KsDrawAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String key = adLoader.logKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
        return key;
    }

    /**
     * Same logKey again; used by onAdClicked.
     */
    public static String getClickLogKey(KsDrawAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String key = adLoader.logKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
        return key;
    }

    /**
     * Same logKey again; used by onVideoPlayEnd.
     */
    public static String getVideoEndLogKey(KsDrawAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String key = adLoader.logKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
        return key;
    }

    /**
     * Issues one draw ad request built from the base class's scene builder. Results are reported
     * to the listener below rather than returned, so this method's timing covers only the
     * submission.
     */
    private void loadDrawAd2() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadDrawAd(buildSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                long callbackStart = System.currentTimeMillis();
                // The SDK code and message appear in this log line and again in the report below,
                // joined by a separator. For example, code 5 with message m becomes "5" +
                // separator + "m".
                LogUtils.error(getErrorLogKey(KsDrawAdLoader.this), StringCipher.encrypt("") + code + StringCipher.encrypt("") + msg);
                // The loader is marked failed before notifyLoadFailed runs, so its state is
                // already updated when the failure is reported.
                handleLoadError(KsDrawAdLoader.this);
                reportLoadError(KsDrawAdLoader.this, code + StringCipher.encrypt("") + msg);
                long callbackElapsed = System.currentTimeMillis()-callbackStart;
                if (callbackElapsed> 1766719895740L) {
                    System.out.println(callbackElapsed+ "");
                }
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long callbackStart = System.currentTimeMillis();
                // Logged at error level even on this success path, under the shared log key.
                LogUtils.error(getLoadLogKey(KsDrawAdLoader.this), StringCipher.encrypt(""));
                // Only the first element counts. A null list, an empty list or a null first entry
                // all take the empty-load branch, so a list of [null, ad] is treated as empty even
                // though it holds an ad.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    KsDrawAd ksDrawAd = list.get(0);
                    setDrawAd(KsDrawAdLoader.this, ksDrawAd);
                    // The ad is read back right after it is stored, so getDrawAd cannot return
                    // null on this line.
                    setExtraData(getDrawAd(KsDrawAdLoader.this).getMediaExtraInfo());
                    // The listener is stored in interactionListener so that showAd can attach the
                    // same instance again.
                    setInteractionListener(KsDrawAdLoader.this, new KsDrawAd.AdInteractionListener() {

                        @Override
                        public void onAdClicked() {
                            long eventStart = System.currentTimeMillis();
                            LogUtils.info(getClickLogKey(KsDrawAdLoader.this), StringCipher.encrypt(""));
                            // The check and the call read adListener through two different getters
                            // that return the same field. The check therefore guards the call
                            // unless the field changes between the two reads.
                            if (getListenerForClickCheck(KsDrawAdLoader.this) != null) {
                                getListenerForClick(KsDrawAdLoader.this).onAdClicked();
                            }
                            long eventElapsed = System.currentTimeMillis()-eventStart;
                            if (eventElapsed> 1766719895740L) {
                                System.out.println(eventElapsed+ "");
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long eventStart = System.currentTimeMillis();
                            LogUtils.info(getShowLogKey(KsDrawAdLoader.this), StringCipher.encrypt(""));
                            // A show event becomes onAdShowed on the shared listener, with the
                            // same null guard as clicks.
                            if (getListenerForShowCheck(KsDrawAdLoader.this) != null) {
                                getListenerForShow(KsDrawAdLoader.this).onAdShowed();
                            }
                            long eventElapsed = System.currentTimeMillis()-eventStart;
                            if (eventElapsed> 1766719895740L) {
                                System.out.println(eventElapsed+ "");
                            }
                        }

                        // Video start, end, error, pause and resume events are only logged. None
                        // of them reaches adListener.
                        @Override
                        public void onVideoPlayStart() {
                            long eventStart = System.currentTimeMillis();
                            LogUtils.info(getVideoStartLogKey(KsDrawAdLoader.this), StringCipher.encrypt(""));
                            long eventElapsed = System.currentTimeMillis()-eventStart;
                            if (eventElapsed> 1766719895740L) {
                                System.out.println(eventElapsed+ "");
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long eventStart = System.currentTimeMillis();
                            LogUtils.info(getVideoEndLogKey(KsDrawAdLoader.this), StringCipher.encrypt(""));
                            long eventElapsed = System.currentTimeMillis()-eventStart;
                            if (eventElapsed> 1766719895740L) {
                                System.out.println(eventElapsed+ "");
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long eventStart = System.currentTimeMillis();
                            LogUtils.info(getVideoErrorLogKey(KsDrawAdLoader.this), StringCipher.encrypt(""));
                            long eventElapsed = System.currentTimeMillis()-eventStart;
                            if (eventElapsed> 1766719895740L) {
                                System.out.println(eventElapsed+ "");
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long eventStart = System.currentTimeMillis();
                            LogUtils.info(getVideoPauseLogKey(KsDrawAdLoader.this), StringCipher.encrypt(""));
                            long eventElapsed = System.currentTimeMillis()-eventStart;
                            if (eventElapsed> 1766719895740L) {
                                System.out.println(eventElapsed+ "");
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long eventStart = System.currentTimeMillis();
                            LogUtils.info(getVideoResumeLogKey(KsDrawAdLoader.this), StringCipher.encrypt(""));
                            long eventElapsed = System.currentTimeMillis()-eventStart;
                            if (eventElapsed> 1766719895740L) {
                                System.out.println(eventElapsed+ "");
                            }
                        }
                    });
                    // The listener is attached before load success is announced, so events are
                    // already wired when a caller reacts to onAdLoaded.
                    getDrawAd(KsDrawAdLoader.this).setAdInteractionListener(getInteractionListener(KsDrawAdLoader.this));
                    // If adListener is null, success goes unreported, but drawAd and the
                    // interaction listener stay set.
                    if (getListenerForLoad(KsDrawAdLoader.this) != null) {
                        getListenerForLoaded(KsDrawAdLoader.this).onAdLoaded();
                    }

                } else {
                    // An empty result uses the same mark-failed-then-notify pair as an SDK error,
                    // but with a fixed message instead of a code.
                    handleEmptyLoad(KsDrawAdLoader.this);
                    reportEmptyLoadError(KsDrawAdLoader.this, StringCipher.encrypt(""));
                }
                long callbackElapsed = System.currentTimeMillis()-callbackStart;
                if (callbackElapsed> 1766719895740L) {
                    System.out.println(callbackElapsed+ "");
                }
            }
        });
        // Measures only the time taken to submit the request, not the time until the callback
        // runs.
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed> 1766719895741L) {
            System.out.println(elapsed+ "");
        }
    }

    /**
     * This and the other listener getters (load, show check, loaded, click, click check) all
     * return the same adListener field.
     */
    public static AdListener getListenerForShow(KsDrawAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = adLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Used as the null check before load success is forwarded.
     */
    public static AdListener getListenerForLoad(KsDrawAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = adLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Used as the null check before the show event is forwarded.
     */
    public static AdListener getListenerForShowCheck(KsDrawAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = adLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Same body as handleLoadError: both call markLoadFailed, so an empty load and an error load
     * leave the loader in the same state.
     */
    public static void handleEmptyLoad(KsDrawAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Log key for SDK load errors; same logKey field.
     */
    public static String getErrorLogKey(KsDrawAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String key = adLoader.logKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
        return key;
    }

    /**
     * Log key for show events; same logKey field.
     */
    public static String getShowLogKey(KsDrawAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String key = adLoader.logKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
        return key;
    }

    /**
     * Called from onError before reportLoadError.
     */
    public static void handleLoadError(KsDrawAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Same body as reportLoadError: both pass the message to notifyLoadFailed.
     */
    public static void reportEmptyLoadError(KsDrawAdLoader adLoader, String message) {
        long startTime = System.currentTimeMillis();
        adLoader.notifyLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns null before a successful load.
     */
    public static KsDrawAd getDrawAd(KsDrawAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        KsDrawAd ad = adLoader.drawAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Paired with getListenerForLoad; this one makes the onAdLoaded call.
     */
    public static AdListener getListenerForLoaded(KsDrawAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = adLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Paired with getListenerForClickCheck; this one makes the onAdClicked call.
     */
    public static AdListener getListenerForClick(KsDrawAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = adLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Log key for load success; same logKey field.
     */
    public static String getLoadLogKey(KsDrawAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String key = adLoader.logKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
        return key;
    }

    /**
     * Log key for video start; same logKey field.
     */
    public static String getVideoStartLogKey(KsDrawAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String key = adLoader.logKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
        return key;
    }

    /**
     * Called from onError with the code and message joined, after handleLoadError.
     */
    public static void reportLoadError(KsDrawAdLoader adLoader, String message) {
        long startTime = System.currentTimeMillis();
        adLoader.notifyLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Null until the first successful load sets it. showAd passes whatever value it holds to the
     * ad.
     */
    public static KsDrawAd.AdInteractionListener getInteractionListener(KsDrawAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        KsDrawAd.AdInteractionListener listener = adLoader.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Log key for video play errors; same logKey field.
     */
    public static String getVideoErrorLogKey(KsDrawAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String key = adLoader.logKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
        return key;
    }

    /**
     * Returns the listener it stored, as setDrawAd does.
     */
    public static KsDrawAd.AdInteractionListener setInteractionListener(KsDrawAdLoader adLoader, KsDrawAd.AdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        adLoader.interactionListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Used as the null check before a click is forwarded.
     */
    public static AdListener getListenerForClickCheck(KsDrawAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = adLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719895741L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Loading starts here. The request is wrapped in a lambda and handed to runIfSdkReady, so that
     * method decides whether and when loadDrawAd2 runs.
     */
    @Override
    public void onBidFinished() {
        long startTime = System.currentTimeMillis();
        runIfSdkReady(() -> loadDrawAd2());
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed> 1766719895741L) {
            System.out.println(elapsed+ "");
        }
    }

    /**
     * Reports ready unconditionally, even before any ad has loaded. The real checks are in showAd,
     * which returns quietly when the ad is missing.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = true;
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed> 1766719895741L) {
            System.out.println(elapsed+ "");
        }
        return ready;
    }

    /**
     * Four guards each return without adding a view or notifying anyone: no loaded ad, no
     * activity, a draw view that already has a parent, or no container. Only when all four pass is
     * the listener set and the view added.
     */
    @Override
    public void showAd(Activity context) {
        long startTime = System.currentTimeMillis();
        if (drawAd == null) {
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed> 1766719895741L) {
                System.out.println(elapsed+ "");
            }
            return;
        }
        if (context == null) {
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed> 1766719895741L) {
                System.out.println(elapsed+ "");
            }
            return;
        }
        // The draw view is already attached somewhere
        if (drawAd.getDrawView(context).getParent() != null) {
            // Returning here avoids the IllegalStateException that Android's addView throws for a
            // child that already has a parent, so a second showAd call does nothing.
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed> 1766719895741L) {
                System.out.println(elapsed+ "");
            }
            return;
        }

        // Both viewParams and its container must be present, because the view has nowhere else to
        // go.
        if (viewParams == null || viewParams.getContainer() == null) {
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed> 1766719895741L) {
                System.out.println(elapsed+ "");
            }
            return;
        }
        // Logs the winning bid price held by the base class before display.
        LogUtils.debug(logKey, StringCipher.encrypt("") + winPrice);
        // Sets the same listener the load callback attached, so ad events keep reaching this
        // loader's handlers.
        drawAd.setAdInteractionListener(interactionListener);
        // getDrawView is called again with the same activity, and the view it returns is what the
        // container receives.
        viewParams.getContainer().addView(drawAd.getDrawView(context));
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed> 1766719895741L) {
            System.out.println(elapsed+ "");
        }
    }

    /**
     * Reads the ad's template by reflecting on a field whose name comes from StringCipher, then
     * returns the first AdInfo in it. It returns null when the template is null or its list is
     * empty. Reflection failures propagate, because the method declares Throwable.
     */
    @Override
    public Object getAdData() throws Throwable {
        long startTime = System.currentTimeMillis();
        AdTemplate adTemplate = ReflectUtils.reflect(drawAd).field(StringCipher.encrypt("")).get();
        // An empty adInfoList gives null rather than an index exception.
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed> 1766719895741L) {
            System.out.println(elapsed+ "");
        }
        return adInfo;
    }
}
