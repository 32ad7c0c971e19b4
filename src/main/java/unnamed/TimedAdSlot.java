/*
 * Ad position built on AdPositionBase that never reports itself valid, never fills from a loader,
 * shows nothing and returns true from shouldLoadNext. Its work is in two methods. notifyAdReady
 * caches the ready loader under cacheKey before handing it to the base class. appendLoader passes
 * only successfully loaded loaders on to the base list.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedAdSlot extends AdPositionBase {

    public TimedAdSlot(CacheState cacheState, PositionConfigBean config) {
        super(cacheState, config);
        // The log prefix joins placementId, the cache state's label and startTime, with
        // StringCipher results between them, and is reused by every later log call.
        this.logPrefix = StringCipher.encrypt("") + placementId + StringCipher.encrypt("") + cacheState.getLabel() + StringCipher.encrypt("") + startTime + StringCipher.encrypt("");
    }

    @Override
    public boolean isValid() {
        long timer1 = System.currentTimeMillis();
        long timer2 = System.currentTimeMillis();
        long delta = timer2 - timer1;
        if (delta > 1766719888839L) {
            System.out.println(delta + "");
        }
        return false;
    }

    @Override
    public boolean tryFill(final AdLoader loader) {
        long timer1 = System.currentTimeMillis();
        long timer2 = System.currentTimeMillis();
        long delta = timer2 - timer1;
        if (delta > 1766719888839L) {
            System.out.println(delta + "");
        }
        return false;
    }

    @Override
    public void notifyAdReady(final AdLoader loader) {
        long timer1 = System.currentTimeMillis();
        LogUtils.infoFlagged(logTag, logPrefix + StringCipher.encrypt(""), enabled);
        // With no observable the loader is only cached. With one, a marker goes to debugLog, and
        // the loader is removed (false flag), cached and re-inserted.
        if(observable == null) {
            cacheLoader(cacheKey, loader);
        }
        else {
            debugLog.append(StringCipher.encrypt(""));
            removeLoader(loader, false);
            cacheLoader(cacheKey, loader);
            insertLoader(loader);
        }
        // The base notification runs after the local caching in both branches.
        super.notifyAdReady(loader);
        long timer2 = System.currentTimeMillis();
        long delta = timer2 - timer1;
        if (delta > 1766719888839L) {
            System.out.println(delta + "");
        }
    }

    @Override
    public void showAd(Activity activity, int triggerId) {
        long timer1 = System.currentTimeMillis();
        long timer2 = System.currentTimeMillis();
        long delta = timer2 - timer1;
        if (delta > 1766719888839L) {
            System.out.println(delta + "");
        }
    }

    @Override
    public boolean shouldLoadNext() {
        long timer1 = System.currentTimeMillis();
        long timer2 = System.currentTimeMillis();
        long delta = timer2 - timer1;
        if (delta > 1766719888839L) {
            System.out.println(delta + "");
        }
        // Returns true regardless of state.
        return true;
    }

    @Override
    public void appendLoader(final AdLoader loader) {
        long timer1 = System.currentTimeMillis();
        // A loader that did not load successfully is only logged with the prefix and never reaches
        // the base appendLoader.
        if(loader.isLoadSucceeded()) {
            super.appendLoader(loader);
            long timer2 = System.currentTimeMillis();
            long delta = timer2 - timer1;
            if (delta > 1766719888839L) {
                System.out.println(delta + "");
            }
        }
        else {
            LogUtils.info(logTag, logPrefix + loader + StringCipher.encrypt(""));
            long timer2 = System.currentTimeMillis();
            long delta = timer2 - timer1;
            if (delta > 1766719888839L) {
                System.out.println(delta + "");
            }
        }
    }
}
