package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * One source of an ad's price or revenue figure that AdLoaderPipeline asks in turn (AdLoadCounter, AdPriceFetcher,
 * AdRevenueTracker).
 */
public interface AdPriceSource {
    int getSourceType();

    /** Takes the loaded ad into the source's figure and hands the new figure to the callback. */
    void loadPrice(AdLoader loader, Callback2 callback);

    /** Hands the source's current figure to the callback. */
    void reportPrice(Callback2 callback);

    interface Callback2 {
        void onComplete(String value);
    }

    interface PriceCallback extends Callback2 {
    }
}
