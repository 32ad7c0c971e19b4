/*
 * Turns each CSJ app-download callback into one debug line, tagged with the showing loader's name,
 * built by log from a state text, any byte counts and the app name.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Follows the download of the app a CSJ ad offers, in the log of the loader that showed the ad. */
public class AdDownloadListener implements TTAppDownloadListener {

    /**
     * May be null; log then passes a null tag instead of a loader name.
     */
    private final AdLoader loader;

    public AdDownloadListener(AdLoader loader) {
        this.loader = loader;
    }

    /**
     * Every callback funnels through here, so a change to the tag or line shape changes all
     * download logs at once.
     */
    private void log(String state, String appName) {
        LogUtils.debug(loader == null ? null : loader.getLoaderName(), state + StringCipher.encrypt("") + appName);
    }

    @Override
    public void onIdle() {
        // Idle carries no app name, so the logged name is null.
        log(StringCipher.encrypt(""), null);
    }

    @Override
    public void onDownloadActive(long total, long current, String fileName, String appName) {
        // Logs current bytes before total; fileName is left out, as in the paused and failed
        // lines.
        log(StringCipher.encrypt("") + current + StringCipher.encrypt("") + total, appName);
    }

    @Override
    public void onDownloadPaused(long total, long current, String fileName, String appName) {
        log(StringCipher.encrypt("") + current + StringCipher.encrypt("") + total, appName);
    }

    @Override
    public void onDownloadFailed(long total, long current, String fileName, String appName) {
        log(StringCipher.encrypt("") + current + StringCipher.encrypt("") + total, appName);
    }

    @Override
    public void onDownloadFinished(long total, String fileName, String appName) {
        // Once finished, only the total size is logged.
        log(StringCipher.encrypt("") + total, appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        log(StringCipher.encrypt(""), appName);
    }
}
