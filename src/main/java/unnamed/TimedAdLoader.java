/*
 * Builds and loads ad slots for one position config, extending AdLoaderBase and timing each
 * overridden step. Every override runs its work between two currentTimeMillis readings and prints
 * the difference only when it exceeds a fixed constant. buildAdList turns each config item into an
 * AdSlotHolder, pairing it with platform info looked up in registry.slotResults and a price quote.
 * loadAd later hands that pairing to the AdLoader, and reportLoaded stores the candidate count as
 * the slot's position weight.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TimedAdLoader extends AdLoaderBase {

    /**
     * The same chain loader passed to the base constructor, kept here for its slot results, slot
     * config and slot id.
     */
    public AdChainLoader registry;

    public TimedAdLoader(AdChainLoader registry, PositionConfigBean bean, CacheState cacheState, boolean strategy) {
        super(registry, bean, cacheState, strategy);
        this.registry = registry;
    }

    @Override
    public void configure(String event, String detail) {
        long t1 = System.currentTimeMillis();
        super.configure(event, detail);
        long t2 = System.currentTimeMillis();
        long time = t2 - t1;
        // Elapsed milliseconds are printed only above this constant; the same check ends every
        // timed method.
        if (time > 1766719888855L) {
            System.out.println(time + "");
        }
    }

    @Override
    public List<AdSlotHolder> buildAdList() {
        long t1 = System.currentTimeMillis();
        List<AdSlotHolder> slotList = new ArrayList<>();
        // A null or empty config list skips the loop and returns an empty list.
        ArrayList<PositionConfigBean.PositionConfigItem> configItems= bean.getAdConfig();
        //获取广告列表
        if (configItems != null && configItems.size() > 0){
            for (PositionConfigBean.PositionConfigItem configItem : configItems){
                double reqPrice = configItem.getEcpmPrice();//请求价格
                PlatformPricing.PlatformInfo adListener = findPlatform(configItem.getAdPlatform());
                PriceQuoteSupport.PriceQuote StatRef = null;
                if (adListener != null) {
                    // A quote is requested only when platform info was found, so a non-null
                    // StatRef implies a non-null adListener below.
                    StatRef = PlatformPricing.quote(reqPrice, adListener);
                }
                if (StatRef != null) {
                    // Items bidding below a positive platform floor are skipped: a floor of 5.0
                    // with a request price of 3.0 is dropped, while a floor of 0 never drops
                    // anything. This warning is logged without the isEnabled check.
                    if (adListener.price > 0 && reqPrice < adListener.price){
                        Logger3.warn(tag, prefix + StringDecoder.encrypt("") + configItem.getAdId() +
                                StringDecoder.encrypt("") + adListener.platform + StringDecoder.encrypt("") + reqPrice +
                                StringDecoder.encrypt("") + adListener.price + StringDecoder.encrypt(""));
                        continue;
                    }
                    // The holder keeps config item, platform info and quote together so loadAd can
                    // apply them later.
                    AdSlotHolder holder = new AdSlotHolder();
                    holder.listener = adListener;
                    holder.configItem = configItem;
                    holder.callback = StatRef;
                    slotList.add(holder);
                    if (Logger3.isEnabled()) {
                        Logger3.info(tag, prefix + StringDecoder.encrypt("") + configItem.getAdId() + StringDecoder.encrypt("") + configItem.getAdPlatform()
                                + StringDecoder.encrypt("") + reqPrice + StringDecoder.encrypt("") + adListener.platform + StringDecoder.encrypt("")
                                + StatRef.getPrice() + StringDecoder.encrypt("") + StatRef.getSource() + StringDecoder.encrypt(""));
                    }
                } else {
                    // No quote: either no platform info was found, logged with the config's
                    // platform name, or the quote call returned null, logged with the found
                    // platform's name.
                    if (adListener == null) {
                        if (Logger3.isEnabled()) {
                            Logger3.warn(tag, prefix + StringDecoder.encrypt("") + configItem.getAdId() + StringDecoder.encrypt("") + configItem.getAdPlatform()
                                    + StringDecoder.encrypt("") + reqPrice + StringDecoder.encrypt("") + configItem.getAdPlatform() + StringDecoder.encrypt(""));
                        }
                    } else {
                        if (Logger3.isEnabled()) {
                            Logger3.warn(tag, prefix + StringDecoder.encrypt("") + configItem.getAdId() + StringDecoder.encrypt("") + configItem.getAdPlatform()
                                    + StringDecoder.encrypt("") + reqPrice + StringDecoder.encrypt("") + adListener.platform + StringDecoder.encrypt(""));
                        }
                    }
                }
            }
        }
        long t2 = System.currentTimeMillis();
        long time = t2 - t1;
        if (time > 1766719888855L) {
            System.out.println(time + "");
        }
        return slotList;
    }

    @Override
    public void reportLoaded(List<AdSlotHolder> adCandidates) {
        long t1 = System.currentTimeMillis();
        super.reportLoaded(adCandidates);
        // After the base reporting runs, records how many candidates were passed in as the weight
        // for this registry's slot id.
        registry.getSlotConfig().setPositionWeight(registry.slotId, adCandidates.size());
        long t2 = System.currentTimeMillis();
        long time = t2 - t1;
        if (time > 1766719888855L) {
            System.out.println(time + "");
        }
    }

    @Override
    public void loadAd(AdSlotHolder adSlot, AdLoader adLoader) {
        long t1 = System.currentTimeMillis();
        super.loadAd(adSlot, adLoader);
        // Runs after the base load, passing the holder's platform info and quote to the AdLoader.
        adLoader.applyPlatformInfo(adSlot.listener, adSlot.callback);
        long t2 = System.currentTimeMillis();
        long time = t2 - t1;
        if (time > 1766719888855L) {
            System.out.println(time + "");
        }
    }

    /**
     * Looks up platform info by name, falling back to a fixed key from StringDecoder.encrypt when
     * the name is absent; buildAdList treats a null result as no platform and logs instead of
     * adding a slot.
     */
    public PlatformPricing.PlatformInfo findPlatform(String adPlatform) {
        long t1 = System.currentTimeMillis();
        String pn = adPlatform;
        if (!registry.slotResults.containsKey(adPlatform)){
            pn = StringDecoder.encrypt("");
        }
        PlatformPricing.PlatformInfo result = registry.slotResults.get(pn);
        long t2 = System.currentTimeMillis();
        long time = t2 - t1;
        if (time > 1766719888855L) {
            System.out.println(time + "");
        }
        return result;
    }

    @Override
    public void applyConfig(PositionConfigBean config) {
        long t1 = System.currentTimeMillis();
        super.applyConfig(config);
        long t2 = System.currentTimeMillis();
        long time = t2 - t1;
        if (time > 1766719888855L) {
            System.out.println(time + "");
        }
    }

    @Override
    public void loadList(@MainThread ResultCallback resultCallback) {
        long t1 = System.currentTimeMillis();
        // Only the base load is timed; the callback is forwarded as is.
        super.loadList(resultCallback);
        long t2 = System.currentTimeMillis();
        long time = t2 - t1;
        if (time > 1766719888855L) {
            System.out.println(time + "");
        }
    }

    /**
     * filterAds, sortAds and rankAds return the base result unchanged; only timing is added.
     */
    @Override
    public List filterAds(List adCandidates) {
        long t1 = System.currentTimeMillis();
        List result = super.filterAds(adCandidates);
        long t2 = System.currentTimeMillis();
        long time = t2 - t1;
        if (time > 1766719888855L) {
            System.out.println(time + "");
        }
        return result;
    }

    @Override
    public List sortAds(List adCandidates, Comparator comparator) {
        long t1 = System.currentTimeMillis();
        List result = super.sortAds(adCandidates, comparator);
        long t2 = System.currentTimeMillis();
        long time = t2 - t1;
        if (time > 1766719888855L) {
            System.out.println(time + "");
        }
        return result;
    }

    @Override
    public List rankAds(List adCandidates) {
        long t1 = System.currentTimeMillis();
        List result = super.rankAds(adCandidates);
        long t2 = System.currentTimeMillis();
        long time = t2 - t1;
        if (time > 1766719888855L) {
            System.out.println(time + "");
        }
        return result;
    }
}
