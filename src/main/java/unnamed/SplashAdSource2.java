/*
 * Adapts the SDK's SplashAd to the BaseBiddingLoader contract. load() builds request parameters
 * from the screen size, creates the SplashAd with an anonymous SplashInteractionListener and
 * starts loading; show() renders the ad into the container view. The SDK's callbacks are logged
 * under slotId and forwarded to the shared AdListener. On cache success, the ad's price is pushed
 * through updatePrice before the load is reported. On failure, the error is reported and the
 * loader is finished. The static accessors let the listener class read the listener, slotId and
 * splashAd fields, and load() has to run before show().
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdSource2 extends BaseBiddingLoader {
    /**
     * Created in load() and null before then; show, getAdObject and fetchBiddingObject read it,
     * while destroy checks it for null first.
     */
    private SplashAd splashAd;

    /**
     * Hands the SDK's failure message to the base class's reportFailureInternal; onAdFailed calls
     * this just before finishAfterFailure.
     */
    public static void reportFailure(SplashAdSource2 source, String message) {
        final long t1 = System.currentTimeMillis();
        source.reportFailureInternal(message);
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
    }

    /**
     * Every AdListener accessor in this class returns the same listener field, so a null check
     * through one accessor guards a call made through another; keep them reading the same field if
     * any of them is changed.
     */
    public static AdListener getSkipListener(SplashAdSource2 source) {
        final long t1 = System.currentTimeMillis();
        final AdListener result = source.listener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    public static AdListener getCloseCallback(SplashAdSource2 source) {
        final long t1 = System.currentTimeMillis();
        final AdListener result = source.listener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    public static AdListener getLoadListener(SplashAdSource2 source) {
        final long t1 = System.currentTimeMillis();
        final AdListener result = source.listener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    public static AdListener getCloseListener(SplashAdSource2 source) {
        final long t1 = System.currentTimeMillis();
        final AdListener result = source.listener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    public static AdListener getLoadCallback(SplashAdSource2 source) {
        final long t1 = System.currentTimeMillis();
        final AdListener result = source.listener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    /**
     * Returns the field as it stands, so the result is null if load has not yet run.
     */
    public static SplashAd getSplashAd(SplashAdSource2 source) {
        final long t1 = System.currentTimeMillis();
        final SplashAd result = source.splashAd;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    /**
     * Every slotId accessor returns the same slotId, which the listener methods use as the tag for
     * their log lines.
     */
    public static String getDismissSlotId(SplashAdSource2 source) {
        final long t1 = System.currentTimeMillis();
        final String result = source.slotId;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    public static String getPresentSlotId(SplashAdSource2 source) {
        final long t1 = System.currentTimeMillis();
        final String result = source.slotId;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    public static String getClickSlotId(SplashAdSource2 source) {
        final long t1 = System.currentTimeMillis();
        final String result = source.slotId;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    public static AdListener getClickListener(SplashAdSource2 source) {
        final long t1 = System.currentTimeMillis();
        final AdListener result = source.listener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    public static AdListener getClickCallback(SplashAdSource2 source) {
        final long t1 = System.currentTimeMillis();
        final AdListener result = source.listener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    public static String getFailSlotId(SplashAdSource2 source) {
        final long t1 = System.currentTimeMillis();
        final String result = source.slotId;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    public static String getLoadSlotId(SplashAdSource2 source) {
        final long t1 = System.currentTimeMillis();
        final String result = source.slotId;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    public static String getExposeSlotId(SplashAdSource2 source) {
        final long t1 = System.currentTimeMillis();
        final String result = source.slotId;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    public static AdListener getShowCallback(SplashAdSource2 source) {
        final long t1 = System.currentTimeMillis();
        final AdListener result = source.listener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    public static String getLpClosedSlotId(SplashAdSource2 source) {
        final long t1 = System.currentTimeMillis();
        final String result = source.slotId;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    public static AdListener getSkipCallback(SplashAdSource2 source) {
        final long t1 = System.currentTimeMillis();
        final AdListener result = source.listener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    public static AdListener getShowListener(SplashAdSource2 source) {
        final long t1 = System.currentTimeMillis();
        final AdListener result = source.listener;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    public static String getSkipSlotId(SplashAdSource2 source) {
        final long t1 = System.currentTimeMillis();
        final String result = source.slotId;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    /**
     * Calls finish() on the loader; onAdFailed invokes this only after the failure has been
     * reported.
     */
    public static void finishAfterFailure(SplashAdSource2 source) {
        final long t1 = System.currentTimeMillis();
        source.finish();
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
    }

    /**
     * Passes every argument to BaseBiddingLoader unchanged; nothing is requested until load() is
     * called.
     */
    public SplashAdSource2(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem configItem, AdListener listener, ViewParams adContainer, String slotId) {
        super(context, provider, configItem, listener, adContainer, slotId);
    }

    /**
     * Exposes the SDK ad object itself, or null before load().
     */
    @Override
    public Object getAdObject() {
        final long t1 = System.currentTimeMillis();
        final Object result = this.splashAd;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    /**
     * The base class is torn down first, then the SDK ad; the null check covers a loader destroyed
     * without ever loading.
     */
    @Override
    public void destroy() {
        final long t1 = System.currentTimeMillis();
        super.destroy();
        if (this.splashAd != null) {
            this.splashAd.destroy();
        }
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
    }

    /**
     * Builds the request, creates the SDK ad bound to this loader's callbacks, sets the app id and
     * starts the load; results arrive only through the listener methods below.
     */
    @Override
    public void load() {
        final long t1 = System.currentTimeMillis();

        // Width and height come from the current configuration in dp, so they follow the screen
        // size at the moment load() runs; three extra key-value pairs are then added to the
        // request.
        final RequestParameters.Builder builder = this.buildRequestParameters()
                .setHeight(this.context.getResources().getConfiguration().screenHeightDp)
                .setWidth(this.context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.encrypt(""),
                        StringDecoder.encrypt(""))
                .addExtra(StringDecoder.encrypt(""),
                        StringDecoder.encrypt(""))
                .addExtra(StringDecoder.encrypt(""),
                        StringDecoder.encrypt(""));

        (this.splashAd = new SplashAd(this.context.getApplicationContext(),
                this.placementId,
                builder.build(),
                new SplashInteractionListener() {
                    // Left empty: the load is reported to the listener from onAdCacheSuccess
                    // instead, once the price is known.
                    @Override
                    public void onADLoaded() {
                        final long lt1 = System.currentTimeMillis();
                        final long lt2 = System.currentTimeMillis();
                        if (lt2 - lt1 > 1766719886269L) {
                            System.out.println(lt2 - lt1);
                        }
                    }

                    // Empty: failures reach the listener only through onAdFailed.
                    @Override
                    public void onAdCacheFailed() {
                        final long lt1 = System.currentTimeMillis();
                        final long lt2 = System.currentTimeMillis();
                        if (lt2 - lt1 > 1766719886269L) {
                            System.out.println(lt2 - lt1);
                        }
                    }

                    // Called when the ad is ready; the price is read from the ad and handed to
                    // updatePrice before onAdLoaded fires, so it has been passed on by the time
                    // the listener hears of the load.
                    @Override
                    public void onAdCacheSuccess() {
                        final long lt1 = System.currentTimeMillis();
                        // Logged before the price is read, so this line is written even if reading
                        // the price from the ad throws.
                        Logger3.info(SplashAdSource2.getLoadSlotId(SplashAdSource2.this), StringDecoder.encrypt(""));
                        // Both values come from the SDK ad, getPECPM() first and getECPMLevel()
                        // second, in the order updatePrice takes them.
                        SplashAdSource2.this.updatePrice(SplashAdSource2.getSplashAd(SplashAdSource2.this).getPECPM(),
                                SplashAdSource2.getSplashAd(SplashAdSource2.this).getECPMLevel());
                        // The listener is optional; when it is null the load is only logged.
                        if (SplashAdSource2.getLoadListener(SplashAdSource2.this) != null) {
                            final AdListener loadCallback = SplashAdSource2.getLoadCallback(SplashAdSource2.this);
                            loadCallback.onAdLoaded();
                        }
                        final long lt2 = System.currentTimeMillis();
                        if (lt2 - lt1 > 1766719886269L) {
                            System.out.println(lt2 - lt1);
                        }
                    }

                    // Logs the click under slotId and forwards it as onAdClicked when a listener
                    // is set.
                    @Override
                    public void onAdClick() {
                        final long lt1 = System.currentTimeMillis();
                        Logger3.info(SplashAdSource2.getClickSlotId(SplashAdSource2.this), StringDecoder.encrypt(""));
                        if (SplashAdSource2.getClickListener(SplashAdSource2.this) != null) {
                            final AdListener clickCallback = SplashAdSource2.getClickCallback(SplashAdSource2.this);
                            clickCallback.onAdClicked();
                        }
                        final long lt2 = System.currentTimeMillis();
                        if (lt2 - lt1 > 1766719886269L) {
                            System.out.println(lt2 - lt1);
                        }
                    }

                    // Dismissal of the splash maps to onAdClosed on the listener.
                    @Override
                    public void onAdDismissed() {
                        final long lt1 = System.currentTimeMillis();
                        Logger3.info(SplashAdSource2.getDismissSlotId(SplashAdSource2.this), StringDecoder.encrypt(""));
                        if (SplashAdSource2.getCloseListener(SplashAdSource2.this) != null) {
                            final AdListener closeCallback = SplashAdSource2.getCloseCallback(SplashAdSource2.this);
                            closeCallback.onAdClosed();
                        }
                        final long lt2 = System.currentTimeMillis();
                        if (lt2 - lt1 > 1766719886269L) {
                            System.out.println(lt2 - lt1);
                        }
                    }

                    // Exposure is only logged; the listener hears about display through
                    // onAdPresent instead.
                    @Override
                    public void onAdExposed() {
                        final long lt1 = System.currentTimeMillis();
                        Logger3.info(SplashAdSource2.getExposeSlotId(SplashAdSource2.this), StringDecoder.encrypt(""));
                        final long lt2 = System.currentTimeMillis();
                        if (lt2 - lt1 > 1766719886269L) {
                            System.out.println(lt2 - lt1);
                        }
                    }

                    // Logs the SDK message appended to a prefix, reports it through reportFailure,
                    // then finishes the loader; the listener is not called here directly.
                    @Override
                    public void onAdFailed(String errorMessage) {
                        final long lt1 = System.currentTimeMillis();
                        Logger3.error(SplashAdSource2.getFailSlotId(SplashAdSource2.this),
                                StringDecoder.encrypt("") + errorMessage);
                        SplashAdSource2.reportFailure(SplashAdSource2.this, errorMessage);
                        SplashAdSource2.finishAfterFailure(SplashAdSource2.this);
                        final long lt2 = System.currentTimeMillis();
                        if (lt2 - lt1 > 1766719886269L) {
                            System.out.println(lt2 - lt1);
                        }
                    }

                    // Presenting the ad maps to onAdShowed on the listener, if one is set.
                    @Override
                    public void onAdPresent() {
                        final long lt1 = System.currentTimeMillis();
                        Logger3.info(SplashAdSource2.getPresentSlotId(SplashAdSource2.this), StringDecoder.encrypt(""));
                        if (SplashAdSource2.getShowListener(SplashAdSource2.this) != null) {
                            final AdListener showCallback = SplashAdSource2.getShowCallback(SplashAdSource2.this);
                            showCallback.onAdShowed();
                        }
                        final long lt2 = System.currentTimeMillis();
                        if (lt2 - lt1 > 1766719886269L) {
                            System.out.println(lt2 - lt1);
                        }
                    }

                    // A skip maps to onSkippedVideo on the listener, if one is set.
                    @Override
                    public void onAdSkip() {
                        final long lt1 = System.currentTimeMillis();
                        Logger3.info(SplashAdSource2.getSkipSlotId(SplashAdSource2.this), StringDecoder.encrypt(""));
                        if (SplashAdSource2.getSkipListener(SplashAdSource2.this) != null) {
                            final AdListener skipCallback = SplashAdSource2.getSkipCallback(SplashAdSource2.this);
                            skipCallback.onSkippedVideo();
                        }
                        final long lt2 = System.currentTimeMillis();
                        if (lt2 - lt1 > 1766719886269L) {
                            System.out.println(lt2 - lt1);
                        }
                    }

                    // Only logged; nothing is forwarded to the listener.
                    @Override
                    public void onLpClosed() {
                        final long lt1 = System.currentTimeMillis();
                        Logger3.info(SplashAdSource2.getLpClosedSlotId(SplashAdSource2.this), StringDecoder.encrypt(""));
                        final long lt2 = System.currentTimeMillis();
                        if (lt2 - lt1 > 1766719886269L) {
                            System.out.println(lt2 - lt1);
                        }
                    }
                }))
                .setAppSid(SdkCore.getConfig().getDefaultValue());

        // The app id from SdkCore's config was set on the new ad in the chained call above, before
        // this load starts; the outcome comes back through the listener methods.
        this.splashAd.load();

        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
    }

    /**
     * Defers entirely to BaseBiddingLoader without changing the answer.
     */
    @Override
    public boolean supportsBidding() {
        final long t1 = System.currentTimeMillis();
        final boolean result = super.supportsBidding();
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    /**
     * Requires load() to have run first, since splashAd is used without a null check whenever a
     * container exists.
     */
    @Override
    public void show(Activity activity) {
        final long t1 = System.currentTimeMillis();
        // Without a container, the failure is logged and reported through reportShowFailed with
        // the controller from getController(), and nothing is shown.
        if (this.adContainer.getContainer() == null) {
            final String msg = StringDecoder.encrypt("");
            Logger3.error(this.slotId, msg);
            this.reportShowFailed(getController(), msg);
        } else {
            // The SDK renders the splash into the container view taken from adContainer.
            this.splashAd.show(this.adContainer.getContainer());
        }
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
    }

    /**
     * Always SPLASH, marking this loader as a splash source.
     */
    @Override
    public AdSourceType getSourceType() {
        final long t1 = System.currentTimeMillis();
        final AdSourceType result = AdSourceType.SPLASH;
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }

    // Reads a field nested two levels deep inside the SDK's splash ad object
    @Override
    public Object fetchBiddingObject() throws Throwable {
        // The first get() unwraps the object held in a field of splashAd, which then becomes the
        // target of the second field lookup; a missing field raises an exception to the caller, as
        // the throws clause allows.
        final long t1 = System.currentTimeMillis();
        final Object result = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.splashAd)
                        .field(StringDecoder.encrypt(""))
                        .get())
                .field(StringDecoder.encrypt(""))
                .get();
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1766719886270L) {
            System.out.println(t2 - t1);
        }
        return result;
    }
}
