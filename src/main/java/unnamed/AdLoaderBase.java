package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A position pipeline's executor: makes one slot, with its loader, for each ad source of the position's config and
 * hands the list to the pipeline, which loads them by priority.
 */
public class AdLoaderBase {
    public final AdChainLoader chain;
    public PositionConfigBean bean;
    public final CacheState cacheState;
    public final boolean strategy;
    public String tag;
    public String prefix;

    public AdLoaderBase(AdChainLoader chain, PositionConfigBean bean, CacheState cacheState, boolean strategy) {
        this.chain = chain;
        this.bean = bean;
        this.cacheState = cacheState;
        this.strategy = strategy;
    }

    public void configure(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    public void setPositionConfig(PositionConfigBean bean) {
        applyConfig(bean);
    }

    public void applyConfig(PositionConfigBean config) {
        this.bean = config;
    }

    public List<AdSlotHolder> buildAdList() {
        List<AdSlotHolder> slotList = new ArrayList<>();
        if (bean != null && bean.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem configItem : bean.getAdConfig()) {
                AdSlotHolder holder = new AdSlotHolder();
                holder.configItem = configItem;
                holder.priority = configItem.getPriorityS();
                slotList.add(holder);
            }
        }
        return slotList;
    }

    public void loadAd(AdSlotHolder adSlot, AdLoader adLoader) {
        adSlot.loader = adLoader;
    }

    /** Builds the slots, gives each its loader (a source no loader can be made for is left out) and answers. */
    public void loadList(ResultCallback<List<AdSlotHolder>> callback) {
        int expireTime = AdConfigManager3.getInstance().getSourceConfig(bean.getAdPositionType()).expireTime;
        CacheState.Entry entry = cacheState.getEntry();
        List<AdSlotHolder> loaded = new ArrayList<>();
        for (AdSlotHolder holder : buildAdList()) {
            AdLoader loader = AdLoaderFactory3.createLoader(chain.slotId, chain.context, holder.configItem,
                    chain.adListener, chain.bidParams, entry == null ? null : entry.getPage(),
                    entry == null ? System.currentTimeMillis() : entry.getTimestamp(), chain.placementId,
                    chain.slotConfig, expireTime);
            if (loader == null) {
                LogUtils.warn(tag, prefix + holder.configItem.getAdPlatform());
                continue;
            }
            loader.setPositionConfig(bean);
            loadAd(holder, loader);
            loaded.add(holder);
        }
        reportLoaded(loaded);
        callback.onResult(loaded);
    }

    /** Reports the slots the list was loaded with (a subclass records their count). */
    public void reportLoaded(List<AdSlotHolder> adCandidates) {
        LogUtils.info(tag, prefix + adCandidates.size());
    }

    /** The slots that can load: those given a loader. */
    public List<AdSlotHolder> filterAds(List<AdSlotHolder> adCandidates) {
        List<AdSlotHolder> result = new ArrayList<>();
        for (AdSlotHolder holder : adCandidates) {
            if (holder.loader != null) {
                result.add(holder);
            }
        }
        return result;
    }

    public List<AdSlotHolder> sortAds(List<AdSlotHolder> adCandidates, Comparator<AdSlotHolder> comparator) {
        Collections.sort(adCandidates, comparator);
        return adCandidates;
    }

    /** The slots in load order: by priority tier, lowest first, as AdLoadManager walks them. */
    public List<AdSlotHolder> rankAds(List<AdSlotHolder> adCandidates) {
        return sortAds(adCandidates, (a, b) -> Integer.compare(a.priority, b.priority));
    }
}
