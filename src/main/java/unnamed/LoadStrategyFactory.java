/*
 * Chooses and runs the step that files a freshly loaded ad loader into one of four collections
 * obtained from AdLoaderPool. createStrategy picks the AdStrategy from the loader's type flags.
 * Each strategy's execute reads its own key from the controller, logs under posId, reports a load
 * result with code 3 and then changes that collection for the key. The collection's description is
 * written into the BookInfo both before and after the change, so the report carries the earlier
 * state and the object is left holding the later one.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 策略工厂：根据条件创建对应策略实例。
 */
public class LoadStrategyFactory {

    /**
     * Flags are tested in a fixed order: fallback, then secondary, then third type, with the
     * primary strategy as the default. A loader reporting both fallback and secondary therefore
     * gets FallbackLoadStrategy.
     */
    public static AdStrategy createStrategy(@NonNull AdLoader adLoader, AdLoadController controller, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStrategy strategy = adLoader.isFallback() ? new FallbackLoadStrategy(controller, str) : adLoader
                .isSecondaryType() ? new SecondaryLoadStrategy(controller, str) : adLoader
                .isThirdType() ? new TertiaryLoadStrategy(controller, str) : new PrimaryLoadStrategy(controller, str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed time is printed only above this fixed threshold; createStrategy and each execute
        // end with the same kind of check.
        if (elapsed > 1766719888901L) {
            System.out.println(elapsed + "");
        }
        return strategy;
    }

    /**
     * 以 controller.getSlotId() 为键缓存 loader
     */
    public static final class PrimaryLoadStrategy implements AdStrategy {
        private final AdLoadController controller;
        /**
         * Used only as the log tag for the line that execute writes.
         */
        private final String posId;

        public PrimaryLoadStrategy(AdLoadController controller, String str) {
            this.controller = controller;
            this.posId = str;
        }

        /**
         * slotId is read at call time rather than at construction, so the key follows the
         * controller's current state; putLoader then stores the loader under it in the
         * cache-config collection.
         */
        @Override // unnamed.AdStrategy
        public void execute(BookInfo bookProductVO, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String slotId = controller.getSlotId();
            LogUtils.info(posId, StringCipher.encrypt("") + adLoader.getSourceName() + StringCipher.encrypt("") + adLoader.getName() + StringCipher.encrypt("") + slotId);
            AdLoaderManager4 cacheConfig = AdLoaderPool.getCacheConfig();
            // Taken before the loader is stored, so reportLoadResultBasic sees the collection as
            // it was; the second setLanguage call refreshes the description afterwards.
            bookProductVO.setLanguage(cacheConfig.describe(slotId));
            EventReporter5.reportLoadResultBasic(bookProductVO, slotId, 3, adLoader.getName());
            cacheConfig.putLoader(slotId, adLoader);
            bookProductVO.setLanguage(cacheConfig.describe(slotId));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888901L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 以 controller.getCountText() 为键处理 loader
     */
    public static final class SecondaryLoadStrategy implements AdStrategy {
        private final AdLoadController controller;
        private final String posId;

        public SecondaryLoadStrategy(AdLoadController controller, String str) {
            this.controller = controller;
            this.posId = str;
        }

        /**
         * Unlike the other three strategies, this one calls removeLoader on the statistics
         * collection under countText, where the others call put or add.
         */
        @Override // unnamed.AdStrategy
        public void execute(BookInfo bookProductVO, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String countText = controller.getCountText();
            LogUtils.info(posId, StringCipher.encrypt("") + adLoader.getSourceName() + StringCipher.encrypt("") + adLoader.getName() + StringCipher.encrypt("") + countText);
            AdLoaderManager3 statistics = AdLoaderPool.getStatistics();
            bookProductVO.setLanguage(statistics.describe(countText));
            EventReporter5.reportLoadResultBasic(bookProductVO, countText, 3, adLoader.getName());
            statistics.removeLoader(countText, adLoader);
            bookProductVO.setLanguage(statistics.describe(countText));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888901L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 以 controller.getRequestCountText() 为键缓存 loader
     */
    public static final class TertiaryLoadStrategy implements AdStrategy {
        private final String posId;
        private final AdLoadController controller;


        public TertiaryLoadStrategy(AdLoadController controller, String str) {
            this.posId = str;
            this.controller = controller;
        }

        /**
         * Adds the loader to the idFactory collection under the controller's request-count text,
         * following the same describe, report, change and describe sequence as the other
         * strategies.
         */
        @Override // unnamed.AdStrategy
        public void execute(BookInfo bookProductVO, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String requestCountText = controller.getRequestCountText();
            LogUtils.info(posId, StringCipher.encrypt("") + adLoader.getSourceName() + StringCipher.encrypt("") + adLoader.getName() + StringCipher.encrypt("") + requestCountText);
            AdLoaderCache3 idFactory = AdLoaderPool.getIdFactory();
            bookProductVO.setLanguage(idFactory.describe(requestCountText));
            EventReporter5.reportLoadResultBasic(bookProductVO, requestCountText, 3, adLoader.getName());
            idFactory.addLoader(requestCountText, adLoader);
            bookProductVO.setLanguage(idFactory.describe(requestCountText));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888900L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 以 controller.getLoadCount() 为键缓存 loader
     */
    public static final class FallbackLoadStrategy implements AdStrategy {
        private final String posId;
        private final AdLoadController controller;

        public FallbackLoadStrategy(AdLoadController controller, String str) {
            this.posId = str;
            this.controller = controller;
        }

        /**
         * This strategy is tested first in createStrategy; it stores the loader in the settings
         * collection under the controller's load-count text.
         */
        @Override // unnamed.AdStrategy
        public void execute(BookInfo bookProductVO, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String loadCount = controller.getLoadCount();
            LogUtils.info(posId, StringCipher.encrypt("") + adLoader.getSourceName() + StringCipher.encrypt("") + adLoader.getName() + StringCipher.encrypt("") + loadCount);
            AdLoadManager3 settings = AdLoaderPool.getSettings();
            bookProductVO.setLanguage(settings.describe(loadCount));
            EventReporter5.reportLoadResultBasic(bookProductVO, loadCount, 3, adLoader.getName());
            settings.putLoader(loadCount, adLoader);
            bookProductVO.setLanguage(settings.describe(loadCount));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888900L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
