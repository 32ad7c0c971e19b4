/*
 * Specializes AdLoadManager4 so that the settings type decides whether a loader's price is
 * acceptable. The constructor fixes a log prefix from that type and the cache state. updateChain,
 * cacheLoader and releaseSlot route each loader by readiness and price. An acceptable, ready
 * loader is logged and kept out of the inherited cache and slot handling, while others go through
 * the parent methods. isValid and tryFill always return false, and showAd does nothing.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class BiddingAdStrategy extends AdLoadManager4 {
    public BiddingAdStrategy(CacheState bottomPosition) {
        super(bottomPosition);
        // decryptedNegativeOne keeps this default unless the type D branch replaces it.
        // decryptedValue becomes an empty string when no type matches.
        String decryptedNegativeOne = StringCipher.encrypt("");
        String decryptedValue;
        if(AdSettings.isTypeA()) {
            decryptedValue = StringCipher.encrypt("");
        }
        else if(AdSettings.isTypeB()) {
            decryptedValue = StringCipher.encrypt("");
        }
        else if(AdSettings.isTypeC()) {
            decryptedValue = StringCipher.encrypt("");
        }
        else if(AdSettings.isTypeD()) {
            decryptedValue = StringCipher.encrypt("");
            decryptedNegativeOne = StringCipher.encrypt("");
        }
        else {
            decryptedValue = "";
        }

        // Built once from the inherited placementId and mode plus the cache state's label, and
        // prepended to every log line this class writes.
        this.logPrefix = decryptedNegativeOne + StringCipher.encrypt("") + this.placementId
                + StringCipher.encrypt("") + bottomPosition.getLabel()
                + StringCipher.encrypt("") + this.mode
                + StringCipher.encrypt("") + decryptedValue
                + StringCipher.encrypt("");
    }

    /**
     * True only for a non-null loader that is available or cached, so null yields false.
     */
    private boolean isLoaderReady2(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean ready = false;
        if(loader != null && (loader.isAvailable() || loader.isCached())) {
            ready = true;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1766719888840L) {
            System.out.println((elapsed + ""));
        }

        return ready;
    }

    /**
     * Only types B and D can accept a price; any other type returns false. The price is logged
     * before the check.
     */
    private boolean isPriceAcceptable(AdLoader loader) {
        boolean acceptable;
        long startTime = System.currentTimeMillis();
        double price = loader.getPrice();
        LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt("") + price);
        if(AdSettings.isTypeB()) {
            // A missing threshold counts as 0.0, so only prices at or below zero pass, e.g. 0.5
            // fails.
            double threshold = AdSettings.getThreshold() != null ? AdSettings.getThreshold().doubleValue() : 0.0;
            LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt("") + threshold);
            acceptable = price <= threshold ? true : false;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1766719888840L) {
                System.out.println((elapsed + ""));
            }

            return acceptable;
        }

        if(AdSettings.isTypeD()) {
            Double fallbackThreshold = AdSettings.getFallbackThreshold();
            LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt("") + fallbackThreshold);
            // True only when a fallback exists and the price is strictly below it: 1.0 against 2.0
            // passes, 2.0 against 2.0 fails, and null fails.
            acceptable = fallbackThreshold == null || !(price < fallbackThreshold.doubleValue()) ? false : true;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1766719888840L) {
                System.out.println((elapsed + ""));
            }

            return acceptable;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1766719888840L) {
            System.out.println((elapsed + ""));
        }

        return false;
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1766719888840L) {
            System.out.println((elapsed + ""));
        }

        return false;
    }

    @Override
    public boolean tryFill(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1766719888840L) {
            System.out.println((elapsed + ""));
        }

        return false;
    }

    @Override
    public void showAd(Activity activity, int index) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1766719888840L) {
            System.out.println((elapsed + ""));
        }
    }

    @Override
    public void updateChain(AdLoader loader, AdLoader otherLoader) {
        long startTime = System.currentTimeMillis();
        if(loader != null) {
            double price = loader.getPrice();
            LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt(""));
            // An acceptable loader is only detached. A rejected one is detached, cached and
            // reinserted.
            if(this.isPriceAcceptable(loader)) {
                if(AdSettings.isTypeB()) {
                    this.debugLog.append(StringCipher.encrypt(""));
                    LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt(""));
                }
                else if(AdSettings.isTypeD()) {
                    this.debugLog.append(StringCipher.encrypt(""));
                    LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt("") + loader.sourceId + StringCipher.encrypt("") + price + StringCipher.encrypt(""));
                }

                this.detachLoader(loader);
            }
            else {
                this.debugLog.append(StringCipher.encrypt(""));
                this.detachLoader(loader);
                // The loader failed the price check, so this class's cacheLoader falls through to
                // the parent cache under the current settings.
                this.cacheLoader(this.cacheKey, loader);
                this.insertLoader(loader);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1766719888840L) {
            System.out.println((elapsed + ""));
        }
    }

    @Override
    public void cacheLoader(String cacheKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtils.verbose(this.logTag, this.logPrefix + StringCipher.encrypt(""));
        // The readiness check runs first so that a null loader short-circuits before getPrice is
        // called on it.
        if(this.isLoaderReady2(loader) && this.isPriceAcceptable(loader)) {
            LogUtils.warn(this.logTag, this.logPrefix + StringCipher.encrypt("") + loader.getSourceName() + StringCipher.encrypt("") + loader.getLoaderId() + StringCipher.encrypt("") + loader.getPrice() + StringCipher.encrypt(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1766719888840L) {
                System.out.println((elapsed + ""));
            }

            return;
        }

        // Reached for loaders that are not ready or whose price is rejected.
        super.cacheLoader(cacheKey, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1766719888840L) {
            System.out.println((elapsed + ""));
        }
    }

    @Override
    public void releaseSlot(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtils.verbose(this.logTag, this.logPrefix + StringCipher.encrypt(""));
        // Same gate as cacheLoader: a ready loader with an acceptable price is logged and not
        // released through the parent.
        if(this.isLoaderReady2(loader) && this.isPriceAcceptable(loader)) {
            LogUtils.warn(this.logTag, this.logPrefix + StringCipher.encrypt("") + loader.getSourceName() + StringCipher.encrypt("") + loader.getLoaderId() + StringCipher.encrypt("") + loader.getPrice() + StringCipher.encrypt(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1766719888840L) {
                System.out.println((elapsed + ""));
            }

            return;
        }

        super.releaseSlot(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1766719888840L) {
            System.out.println((elapsed + ""));
        }
    }
}
