package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** What to do with a loaded loader and its report, chosen by LoadStrategyFactory from the loader's kind. */
public interface AdStrategy {
    void execute(BookInfo info, AdLoader loader);
}
