/*
 * Shows a CSJ splash ad inside a container activity and makes sure close handling runs only once
 * per show. showAd creates a fresh token, resets the guard and launches the container with two
 * callbacks: one draws the loaded splash into the container's layout and reports show failures,
 * the other treats a container error as a close. handleAdClose uses the atomic guard so that later
 * close calls are only logged, while the first one finishes the container and removes its
 * callbacks by token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.CSJContainerActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public class CsjSplashAdLoader extends CsjSplashAdapter {

    /**
     * False while a show is open; the first close sets it true, which silences onSplashError and
     * later handleAdClose calls.
     */
    private final AtomicBoolean showGuard = new AtomicBoolean(false);
    private String adCodeId;

    public CsjSplashAdLoader(Context context,
                             AdProvider provider,
                             PositionConfigBean.PositionConfigItem config,
                             AdListener adListener,
                             ViewParams viewParams,
                             String serialId) {
        super(context, provider, config, adListener, viewParams, serialId);
    }

    private void onSplashError(String it) {
        // After the ad has closed, a late container error is dropped rather than closing twice.
        if (!showGuard.get()) {
            AdLogger.logInfo(slotId, StringDecoder.decode("") + it);
            // A null ad and code -1 mark a close triggered by an error instead of by the SDK.
            handleAdClose(null, -1);
        }
    }

    private void reportShowFailure(int code, String message) {
        AdListener adListener = this.adListener;
        // Listeners that accept details receive the code and message; any other listener gets the
        // plain callback.
        if (adListener instanceof AdShowListener) {
            ((AdShowListener) adListener).onAdShowFailed(new AdShowError(code, message));
        } else {
            adListener.onAdShowFailed();
        }
    }

    private void showSplashView(FrameLayout frameLayout) {
        CSJSplashAd cSJSplashAd = this.splashAd;
        if (cSJSplashAd != null) {
            try {
                cSJSplashAd.showSplashView(frameLayout);
            } catch (Exception e) {
                // An exception while drawing the splash is reported with code -500 and the
                // exception's message.
                reportShowFailure(-500, e.getMessage());
            }
        } else {
            // With no splash ad loaded the failure is reported with code 507.
            reportShowFailure(507, StringDecoder.decode(""));
        }
    }

    @Override
    public void handleAdClose(CSJSplashAd cSJSplashAd, int i) {
        // compareAndSet lets only the first caller through, even if an SDK close and a container
        // error arrive together.
        if (this.showGuard.compareAndSet(false, true)) {
            super.handleAdClose(cSJSplashAd, i);
            AdLogger.logInfo(slotId, StringDecoder.decode("") + this.adCodeId + StringDecoder.decode("") + i);
            String str = this.adCodeId;
            // Without a token no container can be looked up, so only a log line is written.
            if (str != null) {
                AdLogger.logInfo(slotId, StringDecoder.decode("") + this.adCodeId);
                CSJContainerActivity.finishContainer(this.adCodeId);
                CSJContainerActivity.removeCallbacks(this.adCodeId);
                AdLogger.logInfo(slotId, StringDecoder.decode("") + CSJContainerActivity.getActivityStatus(this.adCodeId));
            } else {
                AdLogger.logInfo(slotId, StringDecoder.decode(""));
            }
            AdLogger.logInfo(slotId, StringDecoder.decode("") + CSJContainerActivity.getActivityCount() + StringDecoder.decode("") + CSJContainerActivity.getCallbackCount());
            return;
        }
        AdLogger.logInfo(slotId, StringDecoder.decode("") + i);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void showAd(Activity activity) {
        // A new token per show ties this loader to its own container, and clearing the guard lets
        // a repeated show close again.
        this.adCodeId = newAdToken();
        this.showGuard.set(false);
        CSJContainerActivity.launchInternal(activity,
                this.adCodeId,
                CsjSplashAdLoader.this::showSplashView,
                CsjSplashAdLoader.this::onSplashError,
                false,
                false
        );
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }
}
