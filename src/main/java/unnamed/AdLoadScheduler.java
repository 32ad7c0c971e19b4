/*
 * Groups the calls a pipeline makes on its scheduler: configuring it (setup, setOwnerId,
 * setLoaders), moving loaders through it (enqueue, loadNext, selectAndLoad, remove,
 * onLoadFinished) and stopping it (cancel, reset, destroy).
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/** The loader scheduler of a pipeline chain (AbstractAdPipeline's loaderHelper); AdLoadManager is it. */
public interface AdLoadScheduler {
    boolean isHigherPriority(AdLoader a, AdLoader b);

    void setOwnerId(String ownerId);

    void cancel();

    void setLoaders(List<AdSlotHolder> loaders);

    void destroy();

    void onLoadFinished(AdLoader loader, int code);

    void remove(AdLoader loader, boolean loading);

    boolean isCancelled();

    void setup(String logTag, String logPrefix, String debugTag);

    void reset();

    void enqueue(AdLoader loader, boolean priority);

    void loadNext();

    boolean selectAndLoad(AdLoader loader);

    String describeState(AdLoader loader);
}
