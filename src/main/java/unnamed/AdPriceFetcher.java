/*
 * Supplies an ad's price to a caller through the AdPriceSource interface. loadPrice passes the
 * loader's price to the AdRevenueTracker singleton, and when the tracker calls back it forwards
 * the reporter's string form to the caller's Callback2. getSourceType returns a fixed value, and
 * reportPrice never invokes its callback.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPriceFetcher implements AdPriceSource {
    private static final String logTag = StringCipher.encrypt("");


    @Override
    public int getSourceType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888985L) {
            System.out.println(elapsed + "");
        }
        return 6;
    }

    @Override
    public void loadPrice(AdLoader adLoader, Callback2 callback) {
        long startTime = System.currentTimeMillis();
        // A null loader returns at once and the callback is never called.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888985L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        int format = adLoader.getAdType();
        // Only ad type 5 reaches the tracker; any other type returns without calling the callback.
        if (format == 5) {
            // The request id is read here so the asynchronous callback can log it later.
            String mRequestId = adLoader.getRequestId();
            AdRevenueTracker.getInstance().deliverDecimal(adLoader.getPrice(), realPriceReporter -> {
                long callbackStartTime = System.currentTimeMillis();
                LogUtils.debug(logTag, StringCipher.encrypt("") + mRequestId);
                LogUtils.debug(logTag, StringCipher.encrypt("") + realPriceReporter.toString());
                // The caller receives the result only through this lambda, so it fires whenever
                // the tracker delivers.
                callback.onComplete(realPriceReporter.toString());
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1766719888985L) {
                    System.out.println(callbackElapsed + "");
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888985L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void reportPrice(Callback2 callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888985L) {
            System.out.println(elapsed + "");
        }
    }
}
