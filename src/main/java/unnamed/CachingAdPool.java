/*
 * Keeps a pool of ad loaders that accepts only loaders reporting ready, with a log prefix built
 * once at construction. When a loader becomes ready it is cached under cacheKey. If an observable
 * is set, the loader is also removed from and reinserted into the chain. Validity and fill checks
 * always answer false.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class CachingAdPool extends AdChainLoader {

    public CachingAdPool(CacheState context) {
        super(context);

        // The prefix is replaced only in the type-D branch. The first AdSettings check that passes
        // picks the suffix, so the order of these checks matters when several are true.
        String prefix = StringDecoder.decode("");
        String suffix;
        if (AdSettings.isTypeA()) {
            suffix = StringDecoder.decode("");
        } else if (AdSettings.isTypeB()) {
            suffix = StringDecoder.decode("");
        } else if (AdSettings.isTypeC()) {
            suffix = StringDecoder.decode("");
        } else if (AdSettings.isTypeD()) {
            suffix = StringDecoder.decode("");
            prefix = StringDecoder.decode("");
        } else {
            // When no type matches, the suffix adds nothing to the log prefix.
            suffix = "";
        }
        // The string is concatenated once, so later changes to placementId, mode or the context
        // label do not show up in log lines.
        logPrefix = prefix + StringDecoder.decode("") + placementId
                + StringDecoder.decode("") + context.getLabel() +
                StringDecoder.decode("") + mode
                + StringDecoder.decode("") + suffix +
                StringDecoder.decode("");
    }

    @Override
    public boolean isValid() {
        long start = System.currentTimeMillis();
        long target = System.currentTimeMillis() - start;
        if (target > 1766719888846L) {
            System.out.println(target + "");
        }
        // Returns false whatever the pool holds.
        return false;
    }

    @Override
    public boolean tryFill(AdLoader loader) {
        long start = System.currentTimeMillis();
        long target = System.currentTimeMillis() - start;
        if (target > 1766719888846L) {
            System.out.println(target + "");
        }
        // Fill attempts are refused without inspecting the loader.
        return false;
    }

    @Override
    public void notifyAdReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        LogUtils.infoFlagged(logTag, logPrefix + StringDecoder.decode(""), enabled);
        // Without an observable the loader is only cached. With one, it is removed with the false
        // flag, cached, then inserted again.
        if (observable == null) {
            cacheLoader(cacheKey, loader);
        } else {
            debugLog.append(StringDecoder.decode(""));
            removeLoader(loader, false);
            cacheLoader(cacheKey, loader);
            insertLoader(loader);
        }
        // The superclass is notified only after the loader is cached.
        super.notifyAdReady(loader);
        long target = System.currentTimeMillis() - start;
        if (target > 1766719888846L) {
            System.out.println(target + "");
        }
    }

    @Override
    public void showAd(Activity activity, int posId) {
        long start = System.currentTimeMillis();
        long target = System.currentTimeMillis() - start;
        if (target > 1766719888846L) {
            System.out.println(target + "");
        }
    }

    @Override
    public void appendLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A loader that is not ready is logged and returned early, so it never reaches the
        // superclass chain.
        if (!loader.isReady()) {
            LogUtils.info(logTag, logPrefix + loader +
                    StringDecoder.decode(""));
            long target = System.currentTimeMillis() - start;
            if (target > 1766719888846L) {
                System.out.println(target + "");
            }
            return;
        }
        super.appendLoader(loader);
        long target = System.currentTimeMillis() - start;
        if (target > 1766719888846L) {
            System.out.println(target + "");
        }
    }
}
