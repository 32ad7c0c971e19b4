/*
 * Holds two public ad loaders, a primary and a secondary, for callers to read.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderHolder {

    /**
     * 首选加载器
     */
    public AdLoader primaryLoader;

    /**
     * 次选加载器
     */
    public AdLoader secondaryLoader;


}
