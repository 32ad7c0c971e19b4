package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 2 and 3: a position loaded through AdLoadController.reloadAd2. The config server's address is hidden, so the
 * request fails and PositionConfigLoader takes the position config stored in AdConfigCache; the load task then asks
 * AdConfigRegistry for the config's network, and stops there: the networks register under hidden (blank) names.
 * With a loaded loader of the position in the cache pool, the load takes it and reports the load; a show of a
 * pooled CSJ reward video relays the SDK's callbacks to the controller's listener. A copy of a controller (the
 * preload's) is one for the same position; a position's load chain holds the dearer of its loaded ads as the one to
 * fall back on, and a high-eCPM load whose pool item gives no bid limit keeps a loaded ad.
 * AdLoaderFactory3 builds the load of a position that has no bid configs, or (read back from the cache) no ad
 * configs; a show is counted for a loader that has no ad source.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreLoadShowTest {

    @Test
    public void positionLoadTakesTheStoredConfigAndStopsAtTheRegistry() throws Exception {
        List<String> calls = new ArrayList<>();
        AdListener listener = recorder(calls);
        PositionConfigBean.PositionConfigItem item = savePosition("pos-1", 1, false);
        item.setAdId("code-1");
        AdConfigRegistry.forConfig(SdkCore.getConfig()).initialize();

        AdLoadController controller = new AdLoadController(RuntimeEnvironment.getApplication(), new AdConfig4("pos-1"),
                new ViewParams(), listener);
        controller.reloadAd2();
        for (int i = 0; i < 50 && calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
        assertEquals("[onAdFailed]", calls.toString());
        assertNull(AdConfigRegistry.getInstance().getProvider("csj"));

        // Nothing loaded, so a show relays no show or reward callback.
        calls.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        controller.showAdWithCallback(activity, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", calls.toString());
    }

    @Test
    public void positionLoadTakesALoadedLoaderFromTheCachePool() throws Exception {
        List<String> calls = new ArrayList<>();
        AdListener listener = recorder(calls);
        PositionConfigBean.PositionConfigItem item = savePosition("pos-2", 0, true);
        // A CSJ feed loader loaded over the stand-in SDK, kept in the cache pool under the position.
        FeedAdLoader pooled = new FeedAdLoader(RuntimeEnvironment.getApplication(), new FallbackLoader("csj"),
                item, recorder(new ArrayList<>()), new ViewParams(), "pos-2");
        pooled.attached = true;
        pooled.load();
        pooled.setExpireTime(30);
        pooled.setPosition(new AdConfig4("pos-2"));
        AdLoaderPool.getCacheConfig().addLoader("pos-2", pooled);

        AdLoadController controller = new AdLoadController(RuntimeEnvironment.getApplication(), new AdConfig4("pos-2"),
                new ViewParams(), listener);
        controller.reloadAd2();
        for (int i = 0; i < 50 && calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.toString(), calls.contains("onAdLoaded"));
        assertFalse(calls.toString(), calls.contains("onAdFailed"));
        assertTrue(pooled.isConsumed());

        calls.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        controller.showAdWithCallback(activity, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The show reaches the chosen (pooled) loader through CachedAdLoader.showAd, but a CSJ feed loader has no
        // show of its own (AdLoader.showAd is empty; the holder shows the feed ad's view), so nothing is relayed.
        assertTrue(pooled.isShowing());
        assertEquals("[]", calls.toString());
    }

    @Test
    public void showOfAPooledRewardVideoRelaysItsCallbacksAndTheRewardOnlyOnceTheSdkConfirms() throws Exception {
        List<String> calls = new ArrayList<>();
        AdListener listener = recorder(calls);
        PositionConfigBean.PositionConfigItem item = savePosition("pos-3", 1, true);
        item.setRecordShowCountKey("pos-3-shows");
        // The CSJ reward video loader (the CSJ factory's ad type 1) loaded over the stand-in SDK, in the cache pool.
        RewardVideoAdapter2 pooled = new RewardVideoAdapter2(RuntimeEnvironment.getApplication(),
                new FallbackLoader("csj"), item, recorder(new ArrayList<>()), new ViewParams(), "pos-3");
        pooled.attached = true;
        pooled.load();
        pooled.setExpireTime(30);
        pooled.setPosition(new AdConfig4("pos-3"));
        AdLoaderPool.getCacheConfig().addLoader("pos-3", pooled);

        AdLoadController controller = new AdLoadController(RuntimeEnvironment.getApplication(), new AdConfig4("pos-3"),
                new ViewParams(), listener);
        controller.reloadAd2();
        for (int i = 0; i < 50 && calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
        assertEquals("[onAdLoaded]", calls.toString());

        calls.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        controller.showAdWithCallback(activity, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Shown and clicked; while the video plays the SDK has confirmed nothing, so no reward is passed on.
        assertEquals("[onAdShowed, onAdClicked]", calls.toString());
        // the show is counted under the position's key, which AdLoaderFactory3 holds against the position's cap
        assertEquals(1, AdStatsCache.getInstance().getRootCount("pos-3-shows"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTRewardVideoAd.PLAY_MILLIS));
        assertEquals("[onAdShowed, onAdClicked, onVideoFinish, onStimulateSuccess, onRewardFinish, onAdClosed]",
                calls.toString());
    }

    @Test
    public void copyOfAControllerIsOneForTheSamePosition() {
        AdLoadController controller = new AdLoadController(RuntimeEnvironment.getApplication(), new AdConfig4("pos-4"),
                new ViewParams(), recorder(new ArrayList<>()));
        AdLoadController copy = AdLoadController.copyManager(controller);
        assertNotSame(controller, copy);
        assertEquals("pos-4", copy.getAdId());
    }

    @Test
    public void loadChainHoldsTheDearerOfTwoLoadedAds() {
        AdLoadController controller = new AdLoadController(RuntimeEnvironment.getApplication(), new AdConfig4("pos-5"),
                new ViewParams(), recorder(new ArrayList<>()));
        CachingAdPool chain = new CachingAdPool(slotState(controller, "pos-5"));
        chain.alreadyFallback = true; // its one early release is spent
        FeedAdLoader pending = new FeedAdLoader(RuntimeEnvironment.getApplication(), new FallbackLoader("csj"),
                new PositionConfigBean.PositionConfigItem(), recorder(new ArrayList<>()), new ViewParams(), "pos-5");
        FeedAdLoader cheaper = loadedFeed("pos-5", 2.0);
        FeedAdLoader dearer = loadedFeed("pos-5", 5.0);
        chain.insertLoader(pending);
        chain.insertLoader(dearer);
        chain.insertLoader(cheaper);

        chain.handleLoaderResult(cheaper);
        assertSame(cheaper, chain.currentLoader);
        chain.handleLoaderResult(dearer);
        assertSame(dearer, chain.currentLoader);
    }

    @Test
    public void highEcpmLoadWithoutABidLimitKeepsALoadedAd() {
        AdLoadController controller = new AdLoadController(RuntimeEnvironment.getApplication(), new AdConfig4("pos-7"),
                new ViewParams(), recorder(new ArrayList<>()));
        // a high-eCPM pool item whose config gives no bid limit
        controller.setHighEcpmConfig(new HighEcpmPositionConfigBean.HighEcpmPositionConfigItem(), 0L, 0L);
        ChainedAdManager chain = new ChainedAdManager(slotState(controller, "pos-7"));
        chain.setScheduler((Updatable) Proxy.newProxyInstance(Updatable.class.getClassLoader(),
                new Class<?>[]{Updatable.class}, (proxy, method, args) -> null));
        FeedAdLoader loaded = loadedFeed("pos-7", 2.0);
        chain.insertLoader(loaded);

        chain.onLoaderReadyCache(loaded);
        assertFalse(loaded.skipped);
    }

    /** A CSJ feed loader of the position loaded over the stand-in SDK, at the given price. */
    private static FeedAdLoader loadedFeed(String position, double ecpm) {
        FeedAdLoader loader = new FeedAdLoader(RuntimeEnvironment.getApplication(), new FallbackLoader("csj"),
                new PositionConfigBean.PositionConfigItem(), recorder(new ArrayList<>()), new ViewParams(), position);
        loader.attached = true;
        loader.load();
        loader.setEcpm(ecpm);
        return loader;
    }

    /** The state of the controller's slot of the position, which a load chain or queue is made on. */
    static CacheState slotState(AdLoadController controller, String position) {
        CacheState state = new CacheState();
        state.setSource(controller);
        state.setName(position);
        state.setContext(RuntimeEnvironment.getApplication());
        state.setEntry(new CacheState.Entry());
        return state;
    }

    @Test
    public void positionWithoutBidConfigsIsBuiltAndHandedOn() {
        // no bid configs, as ConfigConverter leaves a config whose answer has none
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("csj");
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        items.add(item);
        PositionConfigBean bean = new PositionConfigBean();
        bean.setAdConfig(items);
        assertEquals(1, loadsHandedOn("pos-4", bean).size());
    }

    @Test
    public void bidPositionTakenFromTheCacheWithoutAdConfigsIsHandedOn() {
        // bid configs alone, as ConfigConverter leaves a config whose answer has no ad configs; read back from the
        // cache, so loadAds builds no bidding round and walks the ad configs
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("csj");
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        items.add(item);
        PositionConfigBean bean = new PositionConfigBean();
        bean.setBidConfigs(items);
        bean.setBidStrategyType(1);
        bean.setConfigFromCache(true);
        assertEquals(1, loadsHandedOn("pos-5", bean).size());
    }

    @Test
    public void showOfALoaderWithoutAnAdSourceIsCounted() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(7);
        FeedAdLoader loader = new FeedAdLoader(RuntimeEnvironment.getApplication(), null, item,
                recorder(new ArrayList<>()), new ViewParams(), "pos-6");
        int shows = AdStatsCache.getInstance().getLoaderShowCount(7);

        loader.listener.onAdShowed();
        assertEquals(shows + 1, AdStatsCache.getInstance().getLoaderShowCount(7));
    }

    /** The queues that AdLoaderFactory3.loadAds hands on for the position with the given config. */
    private static List<AdLoaderQueue> loadsHandedOn(String position, PositionConfigBean bean) {
        AdLoaderFactory3.LoadTask task = new AdLoaderFactory3.LoadTask();
        task.name = position;
        task.context = RuntimeEnvironment.getApplication();
        task.bean = bean;
        task.position = new AdConfig4(position);
        task.controller = new AdLoadController(RuntimeEnvironment.getApplication(), task.position, new ViewParams(),
                recorder(new ArrayList<>()));
        AdConfigRegistry.forConfig(SdkCore.getConfig()).initialize();
        List<AdLoaderQueue> handedOn = new ArrayList<>();
        AdLoaderFactory3.loadAds(task, handedOn::add);
        return handedOn;
    }

    /** A listener that records the names of the calls it gets. */
    private static AdListener recorder(List<String> calls) {
        return (AdListener) Proxy.newProxyInstance(AdListener.class.getClassLoader(),
                new Class<?>[]{AdListener.class}, (proxy, method, args) -> {
                    synchronized (calls) {
                        calls.add(method.getName());
                    }
                    return null;
                });
    }

    /** Stores a position config of one CSJ source of the given ad type, as a config answer would, and gives the source. */
    private static PositionConfigBean.PositionConfigItem savePosition(String position, int adType, boolean enableCache) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("csj");
        item.setAdType(adType);
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        items.add(item);
        PositionConfigBean bean = new PositionConfigBean();
        bean.setAdConfig(items);
        bean.setBidConfigs(new ArrayList<>());
        bean.setEnableCache(enableCache);
        AdConfigCache.savePositionConfig(position, bean);
        return item;
    }
}
