package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** The states CachedAdLoader's show path asks of the loader it is about to show. */
public final class LoaderStateUtils {
    private LoaderStateUtils() {
    }

    /** A bidding loader: its replacement is picked among loaders of another id. */
    public static boolean isHighPriority(AdLoader loader) {
        return loader != null && loader.isBiddingAd();
    }

    /** A loader already shown: it cannot be shown again, only reported. */
    public static boolean isReportOnly(AdLoader loader) {
        return loader != null && loader.isShowing();
    }
}
