/*
 * Static helpers that start ad loading through an AdLoader and report bidding results among
 * loaders. Both load methods log, return early when the primary loader is null, choose which
 * loader to pass into the load call, and load only when canLoad() allows it. reportBidding gives
 * the winner one onWinBid call and each other distinct loader one onLoseBid call.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * adload工具类
 */

public class AdLoadHelper {

    private static final String logTag = StringDecoder.decode("");
    private static final String logPrefix = StringDecoder.decode("");

    /**
     * 命令广告平台开始加载
     */
    public static void loadAd(AdLoader adLoader, AdLoader cloakLoader) {

        long startTime = System.currentTimeMillis();
        LogUtils.infoAtLevel(logTag, StringDecoder.decode(""), 2);
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888858L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // With no separate cloak loader, the primary loader passes itself, so load always receives
        // a non-null argument here.
        if (cloakLoader == null) {
            cloakLoader = adLoader;
        }
        // When canLoad() is false nothing is loaded and only a level-2 log line is written.
        if (adLoader.canLoad()) {
            adLoader.load(cloakLoader);
            LogUtils.info(logTag, StringDecoder.decode(""));
        } else {
            LogUtils.infoAtLevel(logTag, StringDecoder.decode(""), 2);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888858L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 命令广告平台开始加载
     */
    public static void loadAdWithFallback(AdLoader adLoader, AdLoader cloakLoader, AdLoader fallbackLoader) {
        long startTime = System.currentTimeMillis();
        LogUtils.infoAtLevel(logTag, StringDecoder.decode(""), 2);
        if (adLoader == null) {
            LogUtils.info(logTag, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888858L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // A non-null fallbackLoader replaces cloakLoader. Unlike loadAd, nothing falls back to
        // adLoader, so loadWithFallback receives null when both are null.
        cloakLoader = fallbackLoader != null ? fallbackLoader : cloakLoader;
        if (adLoader.canLoad()) {
            adLoader.loadWithFallback(cloakLoader);
            // getSource() is dereferenced for the placement id, so it must not return null on
            // either branch.
            LogUtils.info(logTag, StringDecoder.decode("") + adLoader.getSource().getPlacementId() + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getPositionType() + StringDecoder.decode(""));
        } else {
            LogUtils.infoAtLevel(logTag, StringDecoder.decode("") + adLoader.getSource().getPlacementId() + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getPositionType() + StringDecoder.decode(""), 2);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888858L) {
            System.out.println(elapsed + "");
        }
    }

    /** Tells the winner of a bidding round that it won and the other loaders that they lost to it. */
    public static void reportBidding(AdLoader winner, AdLoader loader, AdLoader priceLoader) {
        if (winner == null) {
            return;
        }
        // The winner is told about priceLoader when one is given, otherwise about loader. For
        // example, winner A, loader B and no priceLoader gives A.onWinBid(B).
        winner.onWinBid(priceLoader != null ? priceLoader : loader);
        // Identity checks keep the winner from being told it lost. The extra check on priceLoader
        // stops the same object, passed as both loader and priceLoader, from getting two onLoseBid
        // calls.
        if (loader != null && loader != winner) {
            loader.onLoseBid(winner);
        }
        if (priceLoader != null && priceLoader != winner && priceLoader != loader) {
            priceLoader.onLoseBid(winner);
        }
    }
}
