/*
 * Holds one fixed, ordered list of price sources, created once through a nested holder singleton,
 * and fans work out to them in parallel. prepare() submits one task per source that asks it to
 * report its price, and load() submits one task per source that asks it to load a price for the
 * given request. Each completion callback passes the source's type and the returned type string to
 * AttributionManager's reportEvent. Every method times itself with the wall clock and prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderPipeline implements AdPipelineStep {
    public static class PipelineHolder {
        /**
         * Created when PipelineHolder is first initialized, which the JVM does once per class
         * loader, so the private constructor below runs only for this field.
         */
        private static final AdLoaderPipeline INSTANCE = new AdLoaderPipeline();

        private PipelineHolder() {
        }

        public static AdLoaderPipeline getInstance() {
            long start = System.currentTimeMillis();
            AdLoaderPipeline instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719888982L) {
                System.out.println(elapsed + "ms)");
            }
            return instance;
        }
    }
    
    /**
     * Goes through PipelineHolder.getInstance(), so both entry points return the same object.
     */
    public static AdLoaderPipeline getInstance() {
        long start = System.currentTimeMillis();
        AdLoaderPipeline instance = PipelineHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719888983L) {
            System.out.println(elapsed + "ms)");
        }
        return instance;
    }
    
    /**
     * List order is the order in which tasks are handed to TaskExecutor.runAsync; this class does
     * not wait for the tasks or order their completion.
     */
    private final List<AdPriceSource> loaders = new ArrayList<>();
    
    private AdLoaderPipeline() {
        // This source comes from AdRevenueTracker's own getInstance(), while the other six are new
        // objects; because the pipeline is built once, each appears once in the list.
        loaders.add(AdRevenueTracker.getInstance());
        loaders.add(new BannerLoader());
        loaders.add(new AdPriceFetcher());
        loaders.add(new InterstitialLoader());
        loaders.add(new AdLoadCounter());
        loaders.add(new RewardLoader());
        loaders.add(new NativeLoader());
    }
    
    @Override
    public void prepare() {
        long start = System.currentTimeMillis();
        // One task per source; the loop variable is final so the anonymous Runnable can capture
        // it.
        for (final AdPriceSource item : loaders) {
            TaskExecutor.runAsync(new Runnable() {
                    @Override
                    public void run() {
                        runItem(item);
                    }
            });
        }
        // Measures only the time to submit the tasks, not the work they do.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719888983L) {
            System.out.println(elapsed + "ms)");
        }
    }
    
    @Override
    public void load(AdLoader request) {
        long start = System.currentTimeMillis();
        // A null request returns after the timing check without submitting any task.
        if (request == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719888983L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        for (final AdPriceSource item : loaders) {
            // Final copy of the request so each Runnable can capture it.
            final AdLoader finalReq = request;
            TaskExecutor.runAsync(new Runnable() {
                    @Override
                    public void run() {
                        loadOne(item, finalReq);
                    }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719888983L) {
            System.out.println(elapsed + "ms)");
        }
    }
    
    /**
     * Runs on the executor's thread; it hands a callback to reportPrice and returns without
     * waiting for that callback to fire.
     */
    private void runItem(final AdPriceSource item) {
        long start = System.currentTimeMillis();
        item.reportPrice(new AdPriceSource.PriceCallback() {
            @Override
            public void onComplete(String type) {
                long callbackStart = System.currentTimeMillis();
                // getSourceType() is read when the callback fires, not when runItem started.
                AttributionManager.getInstance().reportEvent(item.getSourceType(), type);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1766719888982L) {
                    System.out.println(callbackElapsed + "ms)");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719888983L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Same pattern as runItem, but calls loadPrice with the request so each source works against
     * it.
     */
    private void loadOne(final AdPriceSource loader, final AdLoader req) {
        long start = System.currentTimeMillis();
        loader.loadPrice(req, new AdPriceSource.PriceCallback() {
            @Override
            public void onComplete(String type) {
                long callbackStart = System.currentTimeMillis();
                AttributionManager.getInstance().reportEvent(loader.getSourceType(), type);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1766719888981L) {
                    System.out.println(callbackElapsed + "ms)");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719888983L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
