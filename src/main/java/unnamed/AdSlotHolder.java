/*
 * Mutable holder for one ad slot's loader, position config item, priority and two further typed
 * references, plus an AtomicBoolean loading flag that threads can update atomically.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位持有类，保存广告加载所需的各种信息
 */
public class AdSlotHolder {

    public PriceQuoteSupport.PriceQuote callback;

    /**
     * 广告加载器
     */
    public AdLoader loader;

    public PlatformPricing.PlatformInfo listener;

    public int priority;

    /**
     * 当前广告对应的位置配置项
     */
    public PositionConfigBean.PositionConfigItem configItem;

    public final AtomicBoolean loading = new AtomicBoolean(false);
}
