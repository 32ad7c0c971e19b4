/*
 * Loads one feed ad through the ad SDK's load manager once bidding has finished, and later places
 * its view in the configured container when an activity is supplied. onBidFinished builds a scene
 * request and waits until the SDK is ready before loading. The load callback stores the first ad
 * and an interaction listener in fields, and initActivity reads both. Errors and empty results
 * mark the load failed and are reported through the base class. Clicks, shows and dislikes are
 * passed on to the shared ad listener when one is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdTypeFourLoader extends BiddingAdBase {
   /**
    * Created in the load callback and attached to the ad again in initActivity; it is null until a
    * load succeeds.
    */
   private KsFeedAd.AdInteractionListener interactionListener;
   /**
    * First ad of a successful load; stays null after an error or an empty result, in which case
    * initActivity adds nothing.
    */
   private KsFeedAd feedAd;

    public AdTypeFourLoader(Context context, AdProvider adProvider, PositionConfigBean.PositionConfigItem adInfo, AdListener listener, ViewParams viewParams, String openType) {
      super(context, adProvider, adInfo, listener, viewParams, openType);
   }

   @Override
    public void onBidFinished() {
      KsScene.Builder builder = this.buildSceneBuilder();
      // Only one ad is requested, matching the callback, which uses just the first element of the
      // list.
      builder.adNum(1);
      if (this.viewParams != null && this.viewParams.getContainer() != null) {
         int width = this.viewParams.getContainer().getWidth();
         // A width of 0, as for a container not yet laid out, leaves the width unset here rather
         // than requesting a zero-width ad.
         if (width != 0) {
            builder.width(width);
         }
      }

      // The builder is captured by the lambda, so the request is built only when runIfSdkReady
      // actually runs the load.
      this.runIfSdkReady(() -> loadFeedAd(builder));
   }

   private void loadFeedAd(KsScene.Builder builder) {
      KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
         @Override
         public void onError(int errorCode, String message) {
            // Error path: log the code and message, mark the load failed, then report the code and
            // message joined into one string.
            LogUtils.error(getTagForError(AdTypeFourLoader.this), StringCipher.encrypt("") + errorCode + StringCipher.encrypt("") + message);
            AdTypeFourLoader.handleFailure(AdTypeFourLoader.this);
            AdTypeFourLoader.reportError(AdTypeFourLoader.this, errorCode + StringCipher.encrypt("") + message);
         }

         @Override
         public void onFeedAdLoad(@Nullable List<KsFeedAd> feedAds) {
            LogUtils.error(getTagForLoad(AdTypeFourLoader.this), StringCipher.encrypt(""));
            if (feedAds != null && feedAds.size() > 0 && feedAds.get(0) != null) {
               // Only index 0 is used; any further ads in the list are ignored.
               AdTypeFourLoader.setFeedAd(AdTypeFourLoader.this, feedAds.get(0));
               AdTypeFourLoader.this.setExtraData(AdTypeFourLoader.getFeedAd(AdTypeFourLoader.this).getMediaExtraInfo());
               // Video sound is turned off before the ad is ever shown.
               AdTypeFourLoader.getFeedAd(AdTypeFourLoader.this).setVideoSoundEnable(false);
               AdTypeFourLoader.setInteractionListener(AdTypeFourLoader.this, new KsFeedAd.AdInteractionListener() {
                  @Override
                  public void onAdClicked() {
                     LogUtils.info(getTagForClick(AdTypeFourLoader.this), StringCipher.encrypt(""));
                     // The listener is checked for null on every callback, so events with no
                     // listener set are only logged.
                     if (AdTypeFourLoader.listenerForNullCheck(AdTypeFourLoader.this) != null) {
                        AdTypeFourLoader.listenerForError(AdTypeFourLoader.this).onAdClicked();
                     }
                  }

                  @Override
                  public void onAdShow() {
                     LogUtils.info(getTagForShow(AdTypeFourLoader.this), StringCipher.encrypt(""));
                     if (AdTypeFourLoader.listenerForCheck(AdTypeFourLoader.this) != null) {
                        AdTypeFourLoader.listenerForShow(AdTypeFourLoader.this).onAdShowed();
                     }
                  }

                  @Override
                  public void onDislikeClicked() {
                     LogUtils.info(getTagForDislike(AdTypeFourLoader.this), StringCipher.encrypt(""));
                     // A dislike is reported to the listener as a close, not as a separate event.
                     if (AdTypeFourLoader.listenerForDislike(AdTypeFourLoader.this) != null) {
                        AdTypeFourLoader.listenerForClose(AdTypeFourLoader.this).onAdClosed();
                     }

                  }

                  @Override
                  public void onDownloadTipsDialogDismiss() {
                  }

                  @Override
                  public void onDownloadTipsDialogShow() {
                  }
               });
               // The listener is attached here and again in initActivity just before the view is
               // added.
               AdTypeFourLoader.getFeedAd(AdTypeFourLoader.this).setAdInteractionListener(AdTypeFourLoader.getInteractionListener(AdTypeFourLoader.this));
               // onAdLoaded fires only after feedAd and the listener are stored, so a caller
               // reacting to it can go straight to initActivity.
               if (AdTypeFourLoader.listenerForCallback(AdTypeFourLoader.this) != null) {
                  AdTypeFourLoader.listenerForLoaded(AdTypeFourLoader.this).onAdLoaded();
               }
            } else {
               // A null list, an empty list and a null first element all take this path and count
               // as a failed load.
               AdTypeFourLoader.handleEmpty(AdTypeFourLoader.this);
               AdTypeFourLoader.reportEmpty(AdTypeFourLoader.this, StringCipher.encrypt(""));
            }

         }
      });
   }

   @Override
    public boolean isReady() {
      // Readiness does not depend on load state here; initActivity does its own checks before
      // adding the view.
      return true;
   }

   @Override
    public void initActivity(Activity activity) {
      // The parent check keeps the view from being added twice, since Android's addView rejects a
      // view that already has a parent.
      if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null && viewParams != null && viewParams.getContainer() != null) {
         // Logs the bid price held by the bidding base class when the ad is placed.
         LogUtils.debug(logTag, StringCipher.encrypt("") + winPrice);
         feedAd.setAdInteractionListener(interactionListener);
         viewParams.getContainer().addView(feedAd.getFeedView(activity));
      }
   }

   // Reads the ad info held in a field of the SDK's feed ad object via reflection.
   @Override
   public Object getAdData() throws Throwable {
      // The field name comes from StringCipher, and the value read is cast to AdInfo.
      return (AdInfo) ReflectUtils.reflect(feedAd).field(StringCipher.encrypt("")).get();
   }

   // Static accessors used by the anonymous listener classes.

   public static KsFeedAd.AdInteractionListener setInteractionListener(AdTypeFourLoader loader, KsFeedAd.AdInteractionListener listener) {
      // Setters return the value they store so that callers can use the assignment inline.
      loader.interactionListener = listener;
      return listener;
   }

   public static KsFeedAd.AdInteractionListener getInteractionListener(AdTypeFourLoader loader) {
      return loader.interactionListener;
   }

   public static KsFeedAd setFeedAd(AdTypeFourLoader loader, KsFeedAd ad) {
      loader.feedAd = ad;
      return ad;
   }

   public static KsFeedAd getFeedAd(AdTypeFourLoader loader) {
      return loader.feedAd;
   }

   public static String getTagForShow(AdTypeFourLoader loader) {
      return loader.logTag;
   }

   public static String getTagForError(AdTypeFourLoader loader) {
      return loader.logTag;
   }

   public static String getTagForLoad(AdTypeFourLoader loader) {
      return loader.logTag;
   }

   public static String getTagForClick(AdTypeFourLoader loader) {
      return loader.logTag;
   }

   public static String getTagForDislike(AdTypeFourLoader loader) {
      return loader.logTag;
   }

   public static AdListener listenerForShow(AdTypeFourLoader loader) {
      return loader.adListener;
   }

   public static AdListener listenerForLoaded(AdTypeFourLoader loader) {
      return loader.adListener;
   }

   public static AdListener listenerForCallback(AdTypeFourLoader loader) {
      return loader.adListener;
   }

   public static AdListener listenerForClose(AdTypeFourLoader loader) {
      return loader.adListener;
   }

   public static AdListener listenerForDislike(AdTypeFourLoader loader) {
      return loader.adListener;
   }

   public static AdListener listenerForError(AdTypeFourLoader loader) {
      return loader.adListener;
   }

   public static AdListener listenerForCheck(AdTypeFourLoader loader) {
      return loader.adListener;
   }

   public static AdListener listenerForNullCheck(AdTypeFourLoader loader) {
      return loader.adListener;
   }

   public static void handleEmpty(AdTypeFourLoader loader) {
      // An empty result and an SDK error update state the same way; they differ only in the
      // message reported.
      loader.markLoadFailed();
   }

   public static void handleFailure(AdTypeFourLoader loader) {
      loader.markLoadFailed();
   }

   public static void reportError(AdTypeFourLoader loader, String message) {
      loader.notifyLoadFailed(message);
   }

   public static void reportEmpty(AdTypeFourLoader loader, String message) {
      loader.notifyLoadFailed(message);
   }
}
