package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 广告加载器
 */
public abstract class AbstractAdPipeline extends AdChainLoader {

    public static final String EMPTY = StringCipher.encrypt("");
    public final AdLoadScheduler loaderHelper;
    public List<AdSlotHolder> loadedAds;
    public TaskExecutor executor;
    public String fileName;
    private boolean canStart;

    public AbstractAdPipeline(CacheState state, PositionConfigBean bean) {
        super(state);
        this.canStart = true;
        this.loaderHelper = new AdLoadManager(this);
    }

    @Override
    public boolean isLoaderReady(AdLoader loader) {
        long one = System.currentTimeMillis();
        boolean result = super.isLoaderReady(loader) || loader.isReady();
        long two = System.currentTimeMillis() - one;
        if(two> 1766719888819L) {
            System.out.println(two + "");
        }
        return result;
    }

    @Override
    public boolean isEmpty() {
        long one = System.currentTimeMillis();
        boolean result = super.isEmpty() || loadedAds == null || loadedAds.size() == 0;

        long two = System.currentTimeMillis() - one;
        if(two> 1766719888819L) {
            System.out.println(two + "");
        }
        return result;
    }

    @Override
    public void onPreload() {
        long one = System.currentTimeMillis();
        loaderHelper.cancel();
        long two = System.currentTimeMillis() - one;
        if(two> 1766719888819L) {
            System.out.println(two + "");
        }
    }

    @Override
    public void onLoaderAttached(AdLoader loader) {
        long one = System.currentTimeMillis();
        loaderHelper.remove(loader, true);

        super.onLoaderAttached(loader);
        loaderHelper.enqueue(loader, true);
        long two = System.currentTimeMillis() - one;
        if(two> 1766719888819L) {
            System.out.println(two + "");
        }
    }

    @Override
    public boolean isReachable(AdLoader loader) {
        long one = System.currentTimeMillis();
        boolean result = loaderHelper.selectAndLoad(loader);
        long two = System.currentTimeMillis() - one;
        if(two> 1766719888819L) {
            System.out.println(two + "");
        }
        return result;
    }

    public boolean shouldSkip() {
        long one = System.currentTimeMillis();
        boolean result = false;

        long two = System.currentTimeMillis() - one;
        if(two> 1766719888819L) {
            System.out.println(two + "");
        }
        return result;
    }

    @Override
    public void clearLoaders(boolean canDisplay) {
        long one = System.currentTimeMillis();
        long two = System.currentTimeMillis() - one;
        if(two> 1766719888819L) {
            System.out.println(two + "");
        }
    }

    public abstract boolean shouldLoadNext();

    @Override
    public boolean hasNextAd() {
        long one = System.currentTimeMillis();
        boolean result = loaderHelper.isCancelled() && maxCount > 1;
        long two = System.currentTimeMillis() - one;
        if(two> 1766719888819L) {
            System.out.println(two + "");
        }
        return result;
    }

    public abstract boolean canStart();

    public void prepare() {
        long one = System.currentTimeMillis();
        if (destroyed) {
            long two = System.currentTimeMillis() - one;
            if(two> 1766719888819L) {
                System.out.println(two + "");
            }
            return;
        }

        pendingLoaders.clear();

        if (isEmpty()) {
            LogUtils.debug(logTag, logPrefix + StringCipher.encrypt(""));
            loadNext();
            long two = System.currentTimeMillis() - one;
            if(two> 1766719888819L) {
                System.out.println(two + "");
            }
            return;
        }

        debugLog.append(fileName);
        debugLog.append(StringCipher.encrypt(""));
        loaderHelper.loadNext();
        adState.headLoader = headLoader;
        long two = System.currentTimeMillis() - one;
        if(two> 1766719888819L) {
            System.out.println(two + "");
        }
    }

    @Override
    public void startLoader(AdLoader loader) {
        long one = System.currentTimeMillis();
        loaderHelper.remove(loader, false);

        super.startLoader(loader);
        loaderHelper.enqueue(loader, false);
        long two = System.currentTimeMillis() - one;
        if(two> 1766719888819L) {
            System.out.println(two + "");
        }
    }

    @Override
    public void scheduleLoad() {
        long one = System.currentTimeMillis();

        long two = System.currentTimeMillis() - one;
        if(two> 1766719888819L) {
            System.out.println(two + "");
        }
    }

    public String getTag() {
        long one = System.currentTimeMillis();
        String ret = EMPTY;
        long two = System.currentTimeMillis() - one;
        if(two> 1766719888819L) {
            System.out.println(two + "");
        }
        return ret;
    }

    @Override
    public boolean isHigherPrice(AdLoader loader, AdLoader current) {
        long one = System.currentTimeMillis();
        boolean result = loaderHelper.isHigherPriority(loader, current);
        long two = System.currentTimeMillis() - one;
        if(two> 1766719888819L) {
            System.out.println(two + "");
        }
        return result;
    }

    @Override
    public void destroy() {
        long one = System.currentTimeMillis();
        super.destroy();
        loaderHelper.destroy();
        loadedAds = null;
        long two = System.currentTimeMillis() - one;
        if(two> 1766719888819L) {
            System.out.println(two + "");
        }
    }

    public boolean isLoggingEnabled() {
        long one = System.currentTimeMillis();
        boolean result = LogUtils.isEnabled();
        long two = System.currentTimeMillis() - one;
        if(two> 1766719888819L) {
            System.out.println(two + "");
        }
        return result;
    }

    @Override
    public void requestAd() {
        long one = System.currentTimeMillis();
        LogUtils.debug(logTag, logPrefix + StringCipher.encrypt("") + fileName + StringCipher.encrypt(""));
        finishLoad();

        if (shouldSkip()) {
            long two = System.currentTimeMillis() - one;
            if(two> 1766719888819L) {
                System.out.println(two + "");
            }
            return;
        }

        if (canStart()) {
            LogUtils.warn(logTag, fileName + StringCipher.encrypt(""));
            notifyLoaded();
            loadNext();
            long two = System.currentTimeMillis() - one;
            if(two> 1766719888819L) {
                System.out.println(two + "");
            }
            return;
        }

        executor.loadList(list -> {
            onListLoaded(list);
        });
        long two = System.currentTimeMillis() - one;
        if(two> 1766719888819L) {
            System.out.println(two + "");
        }
    }

    public void notifyLoaded() {
        long one = System.currentTimeMillis();
        long two = System.currentTimeMillis() - one;
        if(two> 1766719888819L) {
            System.out.println(two + "");
        }
    }

    private void onListLoaded(List list) {
        long one = System.currentTimeMillis();
        //noinspection unchecked
        loadedAds = list;
        loaderHelper.setLoaders(loadedAds);
        prepare();
        long two = System.currentTimeMillis() - one;
        if(two> 1766719888819L) {
            System.out.println(two + "");
        }
    }

    @Override
    public void onAllLoadersFailed() {
        long one = System.currentTimeMillis();
        if (isLoggingEnabled()) {
            LogUtils.debug(getTag(), logPrefix + StringCipher.encrypt(""));

            AdLoader loader = headLoader;
            while (loader != null) {
                String desc = loaderHelper.describeState(loader);
                LogUtils.debug(getTag(), logPrefix + StringCipher.encrypt("") + loader.getSourceName() + StringCipher.encrypt("") + loader.getPositionId() + StringCipher.encrypt("") + desc);
                loader = loader.getNextLoader();
            }

            if (currentLoader != null) {
                LogUtils.info(getTag(), logPrefix + StringCipher.encrypt("") + currentLoader.getSourceName() + StringCipher.encrypt("") + currentLoader.getPositionId() + StringCipher.encrypt("") + currentLoader.getStatusText() + StringCipher.encrypt(""));
            }
            LogUtils.debug(getTag(), logPrefix + StringCipher.encrypt(""));
        }

        super.onAllLoadersFailed();
        long two = System.currentTimeMillis() - one;
        if(two> 1766719888819L) {
            System.out.println(two + "");
        }
    }

    @Override
    public void checkRetry(AdLoader loader) {
        long one = System.currentTimeMillis();
        if (bidConfig.getSuccessCount() < maxCount && isChainValid()) {
            LogUtils.infoBlock(logTag, logPrefix + StringCipher.encrypt("") + bidConfig.getSuccessCount() + StringCipher.encrypt("") + maxCount + StringCipher.encrypt(""));
            loaderHelper.onLoadFinished(loader, bidConfig.getSuccessCount());

        } else if (isChainValid() && maxCount > 1 && bidConfig.getSuccessCount() >= maxCount) {
            LogUtils.infoBlock(logTag, logPrefix + StringCipher.encrypt("") + bidConfig.getSuccessCount() + StringCipher.encrypt("") + maxCount + StringCipher.encrypt(""));

        } else if (isChainValid() && maxCount <= 1) {
            LogUtils.info(logTag, logPrefix + StringCipher.encrypt(""));
        }
        long two = System.currentTimeMillis() - one;
        if(two> 1766719888819L) {
            System.out.println(two + "");
        }
    }

    public void finishLoad() {
        long one = System.currentTimeMillis();
        loaderHelper.reset();
        loaderHelper.setup(logTag, logPrefix, getTag());
        executor.configure(getTag(), logPrefix);
        long two = System.currentTimeMillis() - one;
        if(two> 1766719888819L) {
            System.out.println(two + "");
        }
    }
}
