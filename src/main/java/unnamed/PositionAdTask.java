/*
 * Defines one ad position that reports itself as never valid and unable to fill, always allows
 * loading the next ad, and shows nothing. When a loader's ad is ready, it caches the loader under
 * the position's cache key, re-placing the loader first when an observable is set, and then hands
 * it to the base class. Invalid loader results are logged and dropped; valid ones go to the base
 * class. Most methods read the clock at entry and exit to measure their own duration.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdTask extends AdPositionBase {
    public PositionAdTask(CacheState cacheStatus, PositionConfigBean config) {
        super(cacheStatus, config);
        // Uses the inherited placementId and slotId, read after super(...) has run, and puts the
        // cache state's label between them, each part separated by a StringCipher.encrypt result.
        logPrefix = StringCipher.encrypt("") + placementId +
                StringCipher.encrypt("") + cacheStatus.getLabel() +
                StringCipher.encrypt("") + slotId +
                StringCipher.encrypt("");
    }

    @Override
    public boolean isValid() {
        long n = System.currentTimeMillis();
        long q = System.currentTimeMillis() - n; if(q > 1766719888838L) {System.out.println(q+"");}
        return false;
    }

    @Override
    public boolean tryFill(AdLoader loader) {
        long t = System.currentTimeMillis();
        long h = System.currentTimeMillis() - t; if(h > 1766719888838L) {System.out.println(h+"");}
        return false;
    }

    @Override
    public void notifyAdReady(AdLoader loader) {
        long s = System.currentTimeMillis();
        // enabled is passed as the flag controlling this log line.
        LogUtils.infoFlagged(logTag, logPrefix +
                StringCipher.encrypt(""), enabled);
        // With an observable present, the loader is removed before being cached and inserted
        // again, so it ends up in one place rather than two.
        if (observable == null) {
            cacheLoader(cacheKey, loader);
        } else {
            debugLog.append(StringCipher.encrypt(""));
            removeLoader(loader, false);
            cacheLoader(cacheKey, loader);
            insertLoader(loader);
        }
        super.notifyAdReady(loader);
        long k = System.currentTimeMillis() - s; if(k > 1766719888838L) {System.out.println(k+"");}
    }

    @Override
    public void showAd(Activity activityContext, int containerId) {
        long o = System.currentTimeMillis();
        long z = System.currentTimeMillis() - o; if(z > 1766719888838L) {System.out.println(z+"");}
    }

    @Override
    public boolean shouldLoadNext() {
        long b = System.currentTimeMillis();
        long a = System.currentTimeMillis() - b; if(a > 1766719888838L) {System.out.println(a+"");}
        return true;
    }

    @Override
    public void handleLoaderResult(AdLoader loader) {
        long r = System.currentTimeMillis();
        // An invalid loader never reaches the base class handling; only its log line is written.
        if (!loader.isValid()) {
            LogUtils.info(logTag, logPrefix + loader + StringCipher.encrypt(""));
            long y = System.currentTimeMillis() - r; if(y > 1766719888838L) {System.out.println(y+"");}
            return;
        }
        super.handleLoaderResult(loader);
        long u = System.currentTimeMillis() - r; if(u > 1766719888838L) {System.out.println(u+"");}
    }
}
