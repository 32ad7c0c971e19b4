package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A bounded pool of loaders that a load manager hands loaders to (AbstractAdLoaderPool is its base). */
public interface AdChannel {
    boolean tryAdd(AdLoader loader);

    void remove(AdLoader loader, boolean active);

    int size();

    void setMaxSize(int maxSize);

    String getChannelName();

    boolean canLoad(AdLoader loader);

    void load(AdLoader loader, boolean priority);
}
