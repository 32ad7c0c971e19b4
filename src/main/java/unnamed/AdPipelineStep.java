package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** The price/revenue step AdLoaderPipeline is: prepared once, then handed each loaded ad. */
public interface AdPipelineStep {
    void prepare();

    void load(AdLoader request);
}
