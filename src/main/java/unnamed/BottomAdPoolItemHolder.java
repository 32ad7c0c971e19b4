/*
 * Wraps one bottom ad pool config item given at construction and returns it unchanged from
 * getItem. The item is final, so each holder always returns the same reference.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * 底部广告池配置项的持有者
 */
public class BottomAdPoolItemHolder {
    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    /**
     * 构造函数初始化数据
     *
     * @param item
     */
    public BottomAdPoolItemHolder(final BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        // Times the field read and prints the elapsed milliseconds only when they exceed the fixed
        // threshold; the returned item does not depend on this check.
        final long beginTime = System.currentTimeMillis();
        final BottomAdPoolConfig.BottomAdPoolConfigItem item = this.item;
        final long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1766719888977L) {
            System.out.println(costTime + "ms)");
        }
        return item;
    }
}
