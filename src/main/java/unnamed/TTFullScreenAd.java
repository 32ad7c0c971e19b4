/*
 * Wraps a full-screen video ad from the ad SDK in the BaseAdLoader lifecycle: getRequestId fetches
 * a bidding token, onBidFinished loads the ad, and showAd displays it. When a load succeeds, the
 * callback stores the ad and a newly built interaction listener in instance fields, then signals
 * onAdLoaded. In this file only that callback sets the ad, so showAd has an effect only after a
 * successful load. SDK events (show, bar click, close, video complete, skip, load error) are
 * logged and passed to the adListener inherited from the base class. Show and complete are also
 * reported through AdEventReporter. The anonymous listeners reach inherited fields through the
 * public static accessors at the end of the file.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * A BaseAdLoader for one full-screen video placement. It keeps one loaded ad and one interaction
 * listener, and a new successful load replaces both.
 */
@Deprecated
public class TTFullScreenAd extends BaseAdLoader {
    /**
     * Null until onFullScreenVideoAdLoad stores the loaded ad through setFullScreenVideoAd. showAd
     * and toJsonObject read it, and showAd does nothing while it is null.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built fresh in each successful load callback and attached to the ad right away. showAd
     * attaches it again before every show, so the ad shown always reports to the latest listener.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to BaseAdLoader, which holds the inherited fields (adTag,
     * adId, logTag, adListener, viewParams, application) that the accessors below read.
     */
    public TTFullScreenAd(Context contextSource, AdProvider entity, PositionConfigBean.PositionConfigItem config, AdListener load, ViewParams showConfigSource, String availTypeSource) {
        super(contextSource, entity, config, load, showConfigSource, availTypeSource);
    }

    @Override
    public String getRequestId() {
       long timestamp = System.currentTimeMillis();
       // Asks the SDK ad manager for a bidding token for the slot from buildAdSlot, passing the
       // boolean and numeric arguments as given. The token is returned as the request id with no
       // further processing.
       String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
       long elapse = System.currentTimeMillis() - timestamp;
       // Most methods in this file time their own body and print the span to standard output only
       // when it exceeds this fixed constant. The value the method returns does not depend on this
       // check.
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return token;
    }

    @Override
    public boolean isSupported() {
       long timestamp = System.currentTimeMillis();
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       // Returns true on every call, with no check of device or SDK state.
       return true;
    }

    @Override
    public void onBidFinished() {
       long timestamp = System.currentTimeMillis();
       // Starts an asynchronous load with a newly built slot. Success or failure comes back only
       // through this listener, and onBidFinished itself returns before either happens.
       getAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
          @Override
          public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
             long timestamp = System.currentTimeMillis();
             // Inside the anonymous class, the unqualified toString() is the listener object's own
             // toString, not the loader's. The message joins it with the ad id and logTag,
             // separated by StringCipher output.
             LogUtils.info(TTFullScreenAd.getAdTagForLoad(TTFullScreenAd.this), toString() + StringCipher.encrypt("") + TTFullScreenAd.getAdIdForLoad(TTFullScreenAd.this) + StringCipher.encrypt("") + TTFullScreenAd.getAdTypeForLoad(TTFullScreenAd.this));
             // The ad must be stored first, because each following step reads it back through
             // getFullScreenVideoAd. Moving this line later would make those reads return null or
             // an earlier ad.
             TTFullScreenAd.setFullScreenVideoAd(TTFullScreenAd.this, ad);
             // Passes the ad's media extra info to the base class's applyExtras before any caller
             // is told the load finished.
             TTFullScreenAd.this.applyExtras(TTFullScreenAd.getFullScreenVideoAd(TTFullScreenAd.this).getMediaExtraInfo());
             TTFullScreenAd.getFullScreenVideoAd(TTFullScreenAd.this).setDownloadListener(new AdDownloadListener(TTFullScreenAd.this));
             // The listener is stored in a field, not only attached here, so showAd can attach the
             // same instance again just before showing.
             TTFullScreenAd.setInteractionListener(TTFullScreenAd.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                   long timestamp = System.currentTimeMillis();
                   LogUtils.info(TTFullScreenAd.getAdTagForShow(TTFullScreenAd.this), StringCipher.encrypt("") + TTFullScreenAd.getAdIdForShow(TTFullScreenAd.this) + StringCipher.encrypt("") + TTFullScreenAd.getAdTypeForShow(TTFullScreenAd.this));
                   // getShowCallbackCheck and getShowedCallback both return adListener, so this
                   // null check guards the exact object that is called next.
                   if (TTFullScreenAd.getShowCallbackCheck(TTFullScreenAd.this) != null) {
                      TTFullScreenAd.getShowedCallback(TTFullScreenAd.this).onAdShowed();
                   }
                   // Reports the show with the viewParams label, or an empty label when viewParams
                   // is null. Both getConfigForShow and getConfig read the same viewParams field.
                   // The report runs even when adListener is null.
                   AdEventReporter.getInstance(TTFullScreenAd.getAppForShow(TTFullScreenAd.this)).reportShow(TTFullScreenAd.getConfigForShow(TTFullScreenAd.this) != null ? TTFullScreenAd.getConfig(TTFullScreenAd.this).getLabel() : "");
                   long elapse = System.currentTimeMillis() - timestamp;
                   if (elapse > 1766719891111L) {
                      System.out.println(elapse + "");
                   }
                }

                @Override
                public void onAdVideoBarClick() {
                   long timestamp = System.currentTimeMillis();
                   LogUtils.info(TTFullScreenAd.getAdTagForClick(TTFullScreenAd.this), StringCipher.encrypt(""));
                   // Clicks on the video bar are forwarded as onAdClicked, and only when
                   // adListener is set. No AdEventReporter call is made for clicks.
                   if (TTFullScreenAd.getClickCallbackCheck(TTFullScreenAd.this) != null) {
                      TTFullScreenAd.getClickedCallback(TTFullScreenAd.this).onAdClicked();
                   }
                   long elapse = System.currentTimeMillis() - timestamp;
                   if (elapse > 1766719891111L) {
                      System.out.println(elapse + "");
                   }
                }

                @Override
                public void onAdClose() {
                   long timestamp = System.currentTimeMillis();
                   LogUtils.info(TTFullScreenAd.getAdTagForClose(TTFullScreenAd.this), StringCipher.encrypt(""));
                   // On close the same listener gets onRewardFinish and then onAdClosed, in that
                   // order. Both calls are skipped together when adListener is null.
                   if (TTFullScreenAd.getCloseCallbackCheck(TTFullScreenAd.this) != null) {
                      TTFullScreenAd.getRewardCallback(TTFullScreenAd.this).onRewardFinish();
                      TTFullScreenAd.getAdClosedCallback(TTFullScreenAd.this).onAdClosed();
                   }
                   long elapse = System.currentTimeMillis() - timestamp;
                   if (elapse > 1766719891111L) {
                      System.out.println(elapse + "");
                   }
                }

                @Override
                public void onVideoComplete() {
                   long timestamp = System.currentTimeMillis();
                   LogUtils.info(TTFullScreenAd.getAdTagForComplete(TTFullScreenAd.this), StringCipher.encrypt(""));
                   // onVideoFinish is forwarded only when adListener is set, but the
                   // reportComplete call below runs whether or not it is.
                   if (TTFullScreenAd.getVideoFinishCallbackCheck(TTFullScreenAd.this) != null) {
                      TTFullScreenAd.getVideoFinishCallback(TTFullScreenAd.this).onVideoFinish();
                   }
                   AdEventReporter.getInstance(TTFullScreenAd.getAppForComplete(TTFullScreenAd.this)).reportComplete();
                   long elapse = System.currentTimeMillis() - timestamp;
                   if (elapse > 1766719891111L) {
                      System.out.println(elapse + "");
                   }
                }

                @Override
                public void onSkippedVideo() {
                   long timestamp = System.currentTimeMillis();
                   LogUtils.info(TTFullScreenAd.getAdTagForSkip(TTFullScreenAd.this), StringCipher.encrypt(""));
                   // A skip is forwarded as onSkippedVideo and nothing else: it does not trigger
                   // onAdClosed or reportComplete.
                   if (TTFullScreenAd.getSkipCallbackCheck(TTFullScreenAd.this) != null) {
                      TTFullScreenAd.getSkippedCallback(TTFullScreenAd.this).onSkippedVideo();
                   }
                   long elapse = System.currentTimeMillis() - timestamp;
                   if (elapse > 1766719891111L) {
                      System.out.println(elapse + "");
                   }
                }
             });
             // Attaches the just-built listener to the ad before onAdLoaded fires. A caller that
             // shows the ad from inside its onAdLoaded handler therefore already has event
             // forwarding in place.
             TTFullScreenAd.getFullScreenVideoAd(TTFullScreenAd.this).setFullScreenVideoAdInteractionListener(TTFullScreenAd.getInteractionListener(TTFullScreenAd.this));
             // onAdLoaded is the last step of a successful load, so by then the ad, its extras,
             // its download listener and its interaction listener are all set.
             if (TTFullScreenAd.getLoadCallbackCheck(TTFullScreenAd.this) != null) {
                TTFullScreenAd.getLoadedCallback(TTFullScreenAd.this).onAdLoaded();
             }
             long elapse = System.currentTimeMillis() - timestamp;
             if (elapse > 1766719891111L) {
                System.out.println(elapse + "");
             }
          }

          @Override
          public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
             long timestamp = System.currentTimeMillis();
             long elapse = System.currentTimeMillis() - timestamp;
             if (elapse > 1766719891111L) {
                System.out.println(elapse + "");
             }
          }

          @Override
          public void onFullScreenVideoCached() {
             long timestamp = System.currentTimeMillis();
             LogUtils.info(TTFullScreenAd.getAdTagForCache(TTFullScreenAd.this), toString() + StringCipher.encrypt(""));
             long elapse = System.currentTimeMillis() - timestamp;
             if (elapse > 1766719891111L) {
                System.out.println(elapse + "");
             }
          }

          @Override
          public void onError(int code, String message) {
             long timestamp = System.currentTimeMillis();
             // The error log joins the listener's toString, ad id, logTag, numeric code and SDK
             // message, separated by StringCipher output.
             LogUtils.error(TTFullScreenAd.getAdTagForError(TTFullScreenAd.this), toString() + StringCipher.encrypt("") + TTFullScreenAd.getAdIdForError(TTFullScreenAd.this) + StringCipher.encrypt("") + TTFullScreenAd.getAdTypeForError(TTFullScreenAd.this) + StringCipher.encrypt("") + code + StringCipher.encrypt("") + message);
             // Calls release on the base class before the error is reported. The reported text
             // combines the code and message the same way as the log line above.
             TTFullScreenAd.releaseBase(TTFullScreenAd.this);
             TTFullScreenAd.reportLoadError(TTFullScreenAd.this, code + StringCipher.encrypt("") + message);
             long elapse = System.currentTimeMillis() - timestamp;
             if (elapse > 1766719891111L) {
                System.out.println(elapse + "");
             }
          }
       });
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
    }

    /**
     * Passes the current ad field to callReflective and returns its result. Before a successful
     * load that field is null, and any Throwable from callReflective propagates to the caller.
     */
    public JSONObject toJsonObject() throws Throwable {
       long timestamp = System.currentTimeMillis();
       JSONObject result = callReflective(this.fullScreenVideoAd);
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return result;
    }

    @Override
    public void showAd(Activity context) {
       long timestamp = System.currentTimeMillis();
       // Needs both a loaded ad and a non-null activity. If either is missing, the call returns
       // without showing anything or signalling the caller.
       if (this.fullScreenVideoAd != null && context != null) {
          this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
          this.fullScreenVideoAd.showFullScreenVideoAd(context);
       }
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
    }

    @Override
    public Object getAdData() throws Throwable {
       long timestamp = System.currentTimeMillis();
       JSONObject result = toJsonObject();
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return result;
    }

    // Static accessors used by the anonymous listeners above.

    public static String getAdTagForClick(TTFullScreenAd x0) {
       // Each getAdTagFor... accessor returns the inherited adTag unchanged. The suffix only names
       // the callback that uses it.
       long timestamp = System.currentTimeMillis();
       String str = x0.adTag;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return str;
    }

    public static String getAdTagForClose(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       String str = x0.adTag;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return str;
    }

    /**
     * Every AdListener accessor in this file returns the same inherited adListener field. A
     * ...Check accessor and the accessor called after it always yield the same object.
     */
    public static AdListener getCloseCallbackCheck(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       AdListener adListener = x0.adListener;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return adListener;
    }

    /**
     * Returns adListener, the same object that getVideoFinishCallbackCheck checks for null in the
     * complete callback.
     */
    public static AdListener getVideoFinishCallback(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       AdListener adListener = x0.adListener;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return adListener;
    }

    public static String getAdTagForSkip(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       String str = x0.adTag;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return str;
    }

    /**
     * Returns adListener. The close callback calls onRewardFinish on it before onAdClosed.
     */
    public static AdListener getRewardCallback(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       AdListener adListener = x0.adListener;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return adListener;
    }

    public static AdListener getSkipCallbackCheck(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       AdListener adListener = x0.adListener;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return adListener;
    }

    public static AdListener getAdClosedCallback(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       AdListener adListener = x0.adListener;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return adListener;
    }

    /**
     * Returns whatever listener was last stored by setInteractionListener, or null before the
     * first successful load.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = x0.interactionListener;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return listener;
    }

    public static String getAdTagForLoad(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       String str = x0.adTag;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return str;
    }

    public static AdListener getVideoFinishCallbackCheck(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       AdListener adListener = x0.adListener;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return adListener;
    }

    public static String getAdTagForShow(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       String str = x0.adTag;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return str;
    }

    public static String getAdIdForShow(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       String str = x0.adId;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return str;
    }

    /**
     * Despite the AdType name, this reads the inherited logTag field, as do getAdTypeForShow and
     * getAdTypeForError.
     */
    public static String getAdTypeForLoad(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       String str = x0.logTag;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return str;
    }

    /**
     * Returns the inherited adId, the same field read by getAdIdForShow and getAdIdForLoad.
     */
    public static String getAdIdForError(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       String str = x0.adId;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return str;
    }

    public static AdListener getLoadedCallback(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       AdListener adListener = x0.adListener;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return adListener;
    }

    /**
     * Lets the error callback call the base class's release method on the given loader.
     */
    public static void releaseBase(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       x0.release();
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
    }

    /**
     * Returns the inherited application, which is passed to AdEventReporter.getInstance before
     * reportComplete.
     */
    public static Application getAppForComplete(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       Application application = x0.application;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return application;
    }

    /**
     * Stores the listener on the loader and returns the same value it was given, so the result can
     * be used directly.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(TTFullScreenAd x0,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener x1) {
       long timestamp = System.currentTimeMillis();
       x0.interactionListener = x1;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return x1;
    }

    /**
     * Returns adTag for the no-argument cache callback's log line.
     */
    public static String getAdTagForCache(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       String str = x0.adTag;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return str;
    }

    public static AdListener getShowCallbackCheck(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       AdListener adListener = x0.adListener;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return adListener;
    }

    /**
     * Forwards the combined code-and-message text to the base class's reportError without changing
     * it.
     */
    public static void reportLoadError(TTFullScreenAd x0, String x1) {
       long timestamp = System.currentTimeMillis();
       x0.reportError(x1);
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
    }

    /**
     * Replaces any previously stored ad and returns the value passed in. In this file it is called
     * only from the load success callback.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(TTFullScreenAd x0, TTFullScreenVideoAd x1) {
       long timestamp = System.currentTimeMillis();
       x0.fullScreenVideoAd = x1;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return x1;
    }

    public static String getAdTagForError(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       String str = x0.adTag;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return str;
    }

    public static String getAdTagForComplete(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       String str = x0.adTag;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return str;
    }

    public static AdListener getSkippedCallback(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       AdListener adListener = x0.adListener;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return adListener;
    }

    /**
     * Returns the inherited viewParams. The show callback uses it only to decide whether a label
     * is available.
     */
    public static ViewParams getConfigForShow(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       ViewParams viewParams = x0.viewParams;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return viewParams;
    }

    public static Application getAppForShow(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       Application application = x0.application;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return application;
    }

    public static String getAdTypeForShow(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       String str = x0.logTag;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return str;
    }

    /**
     * Reads the same viewParams as getConfigForShow. It is called only after that accessor
     * returned non-null in the same expression.
     */
    public static ViewParams getConfig(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       ViewParams viewParams = x0.viewParams;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return viewParams;
    }

    public static AdListener getClickedCallback(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       AdListener adListener = x0.adListener;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return adListener;
    }

    public static AdListener getShowedCallback(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       AdListener adListener = x0.adListener;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return adListener;
    }

    public static AdListener getClickCallbackCheck(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       AdListener adListener = x0.adListener;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return adListener;
    }

    public static String getAdIdForLoad(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       String str = x0.adId;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return str;
    }

    /**
     * Returns the ad stored by setFullScreenVideoAd, or null if none has been stored yet.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       TTFullScreenVideoAd tTFullScreenVideoAd = x0.fullScreenVideoAd;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return tTFullScreenVideoAd;
    }

    public static String getAdTypeForError(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       String str = x0.logTag;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return str;
    }

    /**
     * Returns adListener. Checking it before getLoadedCallback keeps onAdLoaded from being called
     * when no listener was supplied.
     */
    public static AdListener getLoadCallbackCheck(TTFullScreenAd x0) {
       long timestamp = System.currentTimeMillis();
       AdListener adListener = x0.adListener;
       long elapse = System.currentTimeMillis() - timestamp;
       if (elapse > 1766719891112L) {
          System.out.println(elapse + "");
       }
       return adListener;
    }
}
