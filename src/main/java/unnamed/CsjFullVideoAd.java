/*
 * Shows a splash ad inside a container activity and reports the source type as FULL_VIDEO. showAd
 * creates a token, resets the close flag and launches the container with two callbacks: one
 * renders the splash into a given FrameLayout, and the other handles container errors.
 * handleAdClose runs its closing work once per showing: it finishes the container and drops its
 * callbacks by token. Show failures go to the listener, with a code and message when the listener
 * is an AdShowListener.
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

public class CsjFullVideoAd extends CsjSplashAdapter {

    /**
     * Becomes true on the first handleAdClose after showAd; logSplashError reads it to ignore
     * errors after closing.
     */
    private final AtomicBoolean splashShown = new AtomicBoolean(false);
    /**
     * Identifies the container of the current showing; set in showAd and used in handleAdClose to
     * finish it.
     */
    private String adToken;

    public CsjFullVideoAd(Context activity,
                          AdProvider loadListener,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener adListener,
                          ViewParams container,
                          String slotId) {
        super(activity, loadListener, positionConfigItem, adListener, container, slotId);
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // A new token and a reset flag let a later showAd close its own container again.
        adToken = newAdToken();
        splashShown.set(false);

        CSJContainerActivity.launchInternal(
                activity,
                adToken,
                this::showSplashView,
                this::logSplashError, false,false);
        long result = System.currentTimeMillis() - start;
        if (result > 1766719891108L) {
            System.out.println(result + "");
        }
    }

    /**
     * 展示穿山甲开屏广告。
     * 内部捕获异常后调用 {@link #notifyShowFailed(int, String)} 通知上层，
     * 不向上抛出。
     */
    private void showSplashView(FrameLayout view) {
        long start = System.currentTimeMillis();

        // splashAd comes from the superclass; a missing ad is reported as code 507, and an
        // exception while showing as -500 with the exception's message, which may be null.
        if (splashAd != null) {
            try {
                splashAd.showSplashView(view);
            } catch (Exception e) {
                notifyShowFailed(-500, e.getMessage());
            }
        } else {
            notifyShowFailed(507, ContainerAd.decode(""));
        }
        long result = System.currentTimeMillis() - start;
        if (result > 1766719891108L) {
            System.out.println(result + "");
        }
    }

    /**
     * 容器回调入口。
     * 尚未关闭时记录信息并按关闭处理。
     */
    private void logSplashError(String errorInfo) {
        long start = System.currentTimeMillis();

        // An error that arrives after closing is ignored; otherwise it is treated as a close with
        // no ad and an eCPM of -1.
        if (!splashShown.get()) {
            AdLogger.info(logTag, ContainerAd.decode("") + errorInfo);
            handleAdClose(null, -1);
        }
        long result = System.currentTimeMillis() - start;
        if (result > 1766719891108L) {
            System.out.println(result + "");
        }
    }

    /**
     * 统一失败通知。
     * 监听器支持时使用 {@link AdShowError} 携带错误码与信息。
     */
    private void notifyShowFailed(int errorCode, String msg) {
        long start = System.currentTimeMillis();
        AdListener listener = adListener;
        // Only an AdShowListener can receive the code and message; other listeners get the
        // no-argument failure call.
        if (listener instanceof AdShowListener) {
            AdShowError err = new AdShowError(errorCode, msg);
            ((AdShowListener) listener).onAdShowFailed(err);
        } else {
            listener.onAdShowFailed();
        }
        long result = System.currentTimeMillis() - start;
        if (result > 1766719891108L) {
            System.out.println(result + "");
        }
    }

    /**
     * 使用 CAS 确保仅第一次生效。
     */
    @Override
    public void handleAdClose(CSJSplashAd ad, int eCPM) {
        long start = System.currentTimeMillis();
        // compareAndSet lets only the first close win, even across threads; later calls only log
        // the eCPM.
        if (splashShown.compareAndSet(false, true)) {
            super.handleAdClose(ad, eCPM);

            AdLogger.info(logTag, ContainerAd.decode("")
                    + adToken + ContainerAd.decode("") + eCPM);

            // The token is null if close happens before any showAd, and then the container cleanup
            // is skipped.
            if (adToken != null) {
                AdLogger.info(logTag, ContainerAd.decode("") + adToken);
                CSJContainerActivity.finishContainer(adToken);
                // Drops the callbacks registered under this token in showAd, after the container
                // is finished.
                CSJContainerActivity.removeCallbacks(adToken);
                AdLogger.info(logTag, ContainerAd.decode("") + CSJContainerActivity.getActivityStatus(adToken));
            } else {
                AdLogger.info(logTag, ContainerAd.decode(""));
            }
            AdLogger.info(logTag, ContainerAd.decode("")
                    + CSJContainerActivity.countActiveActivities()
                    + ContainerAd.decode("")
                    + CSJContainerActivity.getCallbackCount());
        } else {
            AdLogger.info(logTag, ContainerAd.decode("")
                    + eCPM);
        }
        long result = System.currentTimeMillis() - start;
        if (result > 1766719891108L) {
            System.out.println(result + "");
        }
    }

    public void onAdDismissed() {
        long start = System.currentTimeMillis();

        long result = System.currentTimeMillis() - start;
        if (result > 1766719891108L) {
            System.out.println(result + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719891108L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

}
