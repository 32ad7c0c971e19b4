package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 2, the pools: the cache pool keeps a loaded loader and drops one whose cache time has run out (and only that
 * one), and leaves out a released one put into a scene; a reload of pooled loaders that throws leaves the next reload
 * to run; the pool's loading (AdLoadManager2) loads for the mode that has quota, and caps a bidding winner's price at
 * its best competitor's floor plus one, passing over one of the winner's own type; a queue that takes a pooled loader in
 * place of its own keeps its own for the cache; a freed slot of the order cache passes over a queued order already
 * cached to the next one; a call timer removed from its registry is gone. The serial download queue starts one task
 * at a time. A strategy file download that the server answers with an error status fails, one that breaks off leaves
 * no file, and a second fetch of a file while it downloads gets its result.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsCorePoolTest {

    /** A listener that takes every callback and does nothing. */
    private static final AdListener SILENT = (AdListener) Proxy.newProxyInstance(AdListener.class.getClassLoader(),
            new Class<?>[]{AdListener.class}, (proxy, method, args) -> null);

    /** A CSJ feed loader of the item and position, requested and loaded over the stand-in SDK, cached for the minutes. */
    private static FeedAdLoader loadedLoader(PositionConfigBean.PositionConfigItem item, String position, int cacheMinutes) {
        FeedAdLoader loader = new FeedAdLoader(RuntimeEnvironment.getApplication(), new FallbackLoader("csj"), item,
                SILENT, new ViewParams(), position);
        loader.attached = true; // requested, as AdLoaderQueue marks it
        loader.load();
        loader.setExpireTime(cacheMinutes);
        return loader;
    }

    private static FeedAdLoader loadedLoader(int cacheMinutes) {
        FeedAdLoader loader = loadedLoader(new PositionConfigBean.PositionConfigItem(), "pos", cacheMinutes);
        loader.setPosition(new AdConfig4("pos"));
        return loader;
    }

    @Test
    public void poolKeepsALoadedLoaderAndDropsAnExpiredOne() {
        AdLoaderPool pool = AdLoaderPool.getInstance();
        FeedAdLoader kept = loadedLoader(30);
        FeedAdLoader expired = loadedLoader(0);
        pool.addLoader2("scene-1", kept);
        pool.addLoader2("scene-2", expired);
        assertEquals(1, pool.getLoaderSet("scene-2", false).size());

        Set<AdLoaderEntry> live = pool.getLoaderSet("scene-1", true);
        assertEquals(1, live.size());
        assertEquals(kept, live.iterator().next().loader);
        assertEquals(0, pool.getLoaderSet("scene-2", true).size());
    }

    @Test
    public void anExpiredLoaderLeavesTheHealthyOnesAfterItInThePool() {
        AdLoaderPool pool = AdLoaderPool.getInstance();
        FeedAdLoader expired = loadedLoader(0);
        expired.setEcpm(20.0); // the dearer one comes first in the scene
        FeedAdLoader kept = loadedLoader(30);
        pool.addLoader2("scene-3", expired);
        pool.addLoader2("scene-3", kept);

        Set<AdLoaderEntry> live = pool.getLoaderSet("scene-3", true);
        assertEquals(1, live.size());
        assertEquals(kept, live.iterator().next().loader);
    }

    @Test
    public void loadersPutIntoASceneLeaveAReleasedOneOut() {
        AdLoaderPool pool = AdLoaderPool.getInstance();
        FeedAdLoader kept = loadedLoader(30);
        FeedAdLoader released = loadedLoader(30);
        released.release();
        Set<AdLoaderEntry> entries = new HashSet<>();
        entries.add(AdLoaderEntry.createNow(kept));
        entries.add(AdLoaderEntry.createNow(released));

        pool.putLoaders("scene-4", entries);
        Set<AdLoaderEntry> scene = pool.getLoaderSet("scene-4", false);
        assertEquals(1, scene.size());
        assertEquals(kept, scene.iterator().next().loader);
    }

    @Test
    public void aPooledLoaderReloadThatThrowsLeavesTheNextReloadToRun() throws Exception {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("baidu");
        item.setAdId("code-r");
        FeedAdLoader pooled = loadedLoader(item, "pos-r", 30);
        PositionConfigBean position = new PositionConfigBean();
        position.setVAdPosId("pos-r");
        pooled.setPositionConfig(position);
        AdLoaderPool.getCacheConfig().addLoader("pos-r", pooled);
        // an ad config whose rule reloads the platform's pooled loaders of ad type 1
        AdConfig2.PlatformRule rule = new AdConfig2.PlatformRule();
        rule.platform = "baidu";
        rule.adPositionTypeList = Collections.singletonList(1);
        AdConfig2 config = new AdConfig2();
        config.positionAdTypeConfigs = Collections.singletonList(new AdConfig2.PositionTypeConfig());
        config.adReqFreqConfigDto = new AdConfig2.AdReqFreqConfig();
        config.adReqFreqConfigDto.adReqRepeatNotShowConfigList = Collections.singletonList(rule);
        AdConfigCache.saveAdConfigBundle(config);
        Field bundle = AdConfigCache.class.getDeclaredField("adConfigCache");
        bundle.setAccessible(true);
        try {
            assertThrows(NullPointerException.class, () -> AdLoaderManager.loadAds(RuntimeEnvironment.getApplication(),
                    "baidu", "pos-r", null, 1, false));
            AdLoaderManager.loadAds(RuntimeEnvironment.getApplication(), "baidu", "pos-r", "code-r", 1, false);
        } finally {
            bundle.set(null, null); // later tests run without an ad config, as before
        }
        assertEquals(8, pooled.getStatus()); // marked for the reload
    }

    @Test
    public void loadingRunsForTheModeWithQuotaWhileTheOtherHasNone() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdTypeName(""); // the type the manager loads is a hidden string, blank here
        FeedAdLoader loader = new FeedAdLoader(RuntimeEnvironment.getApplication(), new FallbackLoader("csj"), item,
                SILENT, new ViewParams(), "pos");
        loader.setExpireTime(30);
        Set<AdLoaderEntry> entries = new HashSet<>();
        entries.add(AdLoaderEntry.createNow(loader));

        AdLoadManager2.setLimits(0, 2);
        try {
            AdLoadManager2.loadAds(entries, false);
        } finally {
            AdLoadManager2.setLimits(0, 0);
        }
        assertTrue(loader.isLoaded());
    }

    @Test
    public void aBiddingWinnerIsCappedByTheChosenCompetitorWhenTheAdaptersTopIsOfItsOwnType() {
        AdLoadController controller = new AdLoadController(RuntimeEnvironment.getApplication(), new AdConfig4("pos-b"),
                new ViewParams(), SILENT);
        controller.reloadAd(); // a bidding load
        PositionConfigBean bean = new PositionConfigBean();
        bean.setEnableCache(true);
        AdConfigCache.savePositionConfig(controller.getAdId(), bean);
        // the competitor, of another type, in the position's cache pool; one of the winner's type in its adapter's
        FeedAdLoader competitor = pricedLoader("other", 5.0);
        AdLoaderPool.getCacheConfig().addLoader(controller.getPositionId(), competitor);
        FeedAdLoader sameType = pricedLoader("", 6.0);
        ((AdLoaderManager4) controller.getAdapter()).addLoader(controller.getSlotId(), sameType);
        FeedAdLoader winner = pricedLoader("", 10.0);
        winner.setBidding(true);

        AdLoadManager2.setState(1); // same-type pairs are not priced against each other
        try {
            AdLoadManager2.onAdLoaded(controller, winner);
        } finally {
            AdLoadManager2.setState(0);
        }
        assertEquals(6.0, winner.getPrice(), 0.0); // the competitor's floor plus one
    }

    private static FeedAdLoader pricedLoader(String type, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdTypeName(type);
        item.setThirdEcpm(ecpm);
        return loadedLoader(item, "pos-b", 30);
    }

    @Test
    public void aQueueThatTakesAPooledLoaderKeepsItsOwnForTheCache() {
        AdLoadController controller = new AdLoadController(RuntimeEnvironment.getApplication(), new AdConfig4("pos-q"),
                new ViewParams(), SILENT);
        controller.reloadAd2(); // its load marks the controller initialized, which tryFill asks for
        // a loaded loader of a higher tier in the statistics pool, not the queue controller's own
        PositionConfigBean.PositionConfigItem higher = new PositionConfigBean.PositionConfigItem();
        higher.setPriorityS(2);
        FeedAdLoader pooled = loadedLoader(higher, controller.getAdId(), 30);
        pooled.setPosition(new AdConfig4("pos-q"));
        AdLoaderPool.getStatistics().addLoader(controller.getCountText(), pooled);

        CachedAdLoader queue = new CachedAdLoader(AdsCoreLoadShowTest.slotState(controller, "pos-q"));
        PositionConfigBean.PositionConfigItem lower = new PositionConfigBean.PositionConfigItem();
        lower.setPriorityS(1);
        FeedAdLoader own = new FeedAdLoader(RuntimeEnvironment.getApplication(), new FallbackLoader("csj"), lower,
                SILENT, new ViewParams(), "pos-q");
        queue.addLoader(own);

        assertTrue(controller.isInitialized());
        assertTrue(queue.tryFill(own));
        assertEquals(pooled, queue.headLoader);
        assertFalse(own.isDestroyed());
    }

    @Test
    public void aSerialQueueResumedAfterAnIdlePauseStartsOneTaskAtATime() throws Exception {
        List<String> started = new ArrayList<>();
        SerialTaskQueue queue = new SerialTaskQueue();
        Thread.sleep(200); // its thread takes its first turn and waits for a task
        queue.pause();
        BaseDownloadTask first = downloadTask("first", started);
        queue.enqueue(first);
        queue.enqueue(downloadTask("second", started));
        queue.resume();
        for (int i = 0; i < 50 && started.isEmpty(); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(300);
        assertEquals("[first]", started.toString());

        queue.finishListener.over(first);
        for (int i = 0; i < 50 && started.size() < 2; i++) {
            Thread.sleep(20);
        }
        assertEquals("[first, second]", started.toString());
        queue.stopAndDrain();
    }

    @Test
    public void aFreedOrderSlotPassesOverAQueuedOrderAlreadyCachedToTheNextOne() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get(); // the top activity loads run on
        AdLoaderCache2 cache = AdLoaderCache2.getInstance();
        for (int i = 0; i < 5; i++) {
            cache.load(activity, new AdConfig4("order-" + i)); // the five loads that may run at once
        }
        cache.load(activity, new AdConfig4("order-cached"));
        cache.load(activity, new AdConfig4("order-next")); // both wait in the queue
        // the first queued order is loaded and cached meanwhile (another load of it in the queue ran)
        AdLoaderCache2.getLoaders(cache).put("order-cached", loadedLoader(30));
        AdLoaderCache2.getLoadTimes(cache).put("order-cached", System.currentTimeMillis());

        AdLoaderCache2.removeActive(cache, "order-0"); // a load ends, as its callbacks do
        AdLoaderCache2.loadNextPending(cache);
        Field queue = AdLoaderCache2.class.getDeclaredField("pendingQueue");
        queue.setAccessible(true);
        assertTrue(((Collection<?>) queue.get(cache)).isEmpty());
    }

    @Test
    public void aRemovedCallTimerLeavesTheRegistry() {
        SessionRegistry.register("call-1");
        SessionRegistry.removeSession("call-1");
        assertNull(SessionRegistry.getSession("call-1"));
    }

    @Test
    public void aStrategyFileTheServerAnswersWithAnErrorIsAFailure() throws Exception {
        List<String> results = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        try (MediaTestServer server = new MediaTestServer(Collections.emptyMap())) { // every path answers 404
            new ResourceDownloader(AdStrategyCache.getInstance()).fetch("stg-404", server.url("/stg"),
                    resultRecorder(results, done));
            assertTrue(done.await(5, TimeUnit.SECONDS));
        }
        assertEquals("[onFail]", results.toString());
    }

    @Test
    public void aFetchWhileTheSameFileDownloadsGetsThatDownloadsResult() throws Exception {
        CountDownLatch answer = new CountDownLatch(1);
        List<String> results = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(2);
        try (MediaTestServer server = new MediaTestServer(exchange -> {
            try {
                answer.await(5, TimeUnit.SECONDS); // the download runs until both fetches are made
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("{}".getBytes());
            }
        })) {
            ResourceDownloader downloader = new ResourceDownloader(AdStrategyCache.getInstance());
            downloader.fetch("stg-twice", server.url("/stg"), resultRecorder(results, done));
            downloader.fetch("stg-twice", server.url("/stg"), resultRecorder(results, done));
            answer.countDown();
            assertTrue(done.await(5, TimeUnit.SECONDS));
        }
        assertEquals("[onSuccess, onSuccess]", results.toString());
    }

    @Test
    public void aStrategyFileWhoseDownloadBreaksOffIsNotKept() throws Exception {
        List<String> results = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        try (MediaTestServer server = new MediaTestServer(exchange -> {
            exchange.sendResponseHeaders(200, 100); // says 100 bytes, sends 2 and ends
            exchange.getResponseBody().write("{}".getBytes());
            exchange.getResponseBody().flush();
            exchange.close();
        })) {
            new ResourceDownloader(AdStrategyCache.getInstance()).fetch("stg-cut", server.url("/stg"),
                    resultRecorder(results, done));
            assertTrue(done.await(5, TimeUnit.SECONDS));
        }
        assertEquals("[onFail]", results.toString());
        assertNull(AdStrategyCache.getInstance().getValidStrategyFile("stg-cut")); // a later fetch downloads it again
    }

    /** A strategy file callback that records which of its calls came and counts them down. */
    private static ResultCallback3<String> resultRecorder(List<String> results, CountDownLatch done) {
        return new ResultCallback3<String>() {
            @Override
            public void onSuccess(String result) {
                synchronized (results) {
                    results.add("onSuccess");
                }
                done.countDown();
            }

            @Override
            public void onFail(String error) {
                synchronized (results) {
                    results.add("onFail");
                }
                done.countDown();
            }
        };
    }

    /** A download task that records its name when it is started. */
    private static BaseDownloadTask downloadTask(String name, List<String> started) {
        return (BaseDownloadTask) Proxy.newProxyInstance(BaseDownloadTask.class.getClassLoader(),
                new Class<?>[]{BaseDownloadTask.class}, (proxy, method, args) -> {
                    if (method.getName().equals("start")) {
                        synchronized (started) {
                            started.add(name);
                        }
                        return 0;
                    }
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : proxy;
                });
    }
}
