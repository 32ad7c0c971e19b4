package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * TimedAdLoader, a position pipeline's executor that nothing in the app creates, on a TimedAdSlot whose
 * bidding round (AdLoaderQueue.applyPrices) priced the csj platform at 8: of two csj config items the one asking 5
 * is under that price and left out; the other becomes the one slot, and loading it gives its loader the platform's
 * quote. (Its loadList makes the loaders through AdConfigRegistry, where the networks register under hidden, blank
 * names, so the slot's loader is made here as AdsCoreLoadShowTest makes one.) A load the slot's scheduler is asked
 * for while one runs is run once that one ends. A slot's state copied keeps its total.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreTimedLoaderTest {

    @Test
    public void slotUnderThePlatformPriceIsLeftOutAndTheOtherLoadsAtTheQuote() {
        AdListener listener = (AdListener) Proxy.newProxyInstance(AdListener.class.getClassLoader(),
                new Class<?>[]{AdListener.class}, (proxy, method, args) -> null);
        AdLoadController controller = new AdLoadController(RuntimeEnvironment.getApplication(), new AdConfig4("pos-t"),
                new ViewParams(), listener);
        CacheState state = AdsCoreLoadShowTest.slotState(controller, "pos-t");
        PositionConfigBean bean = new PositionConfigBean();
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        for (double ecpm : new double[]{5.0, 12.0}) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdPlatform("csj");
            item.setAdId("code-" + (int) ecpm);
            item.setEcpmPrice(ecpm);
            items.add(item);
        }
        bean.setAdConfig(items);
        TimedAdSlot slot = new TimedAdSlot(state, bean);
        Map<String, Double> prices = new HashMap<>();
        prices.put("csj", 8.0);
        slot.applyPrices(prices, slot);

        TimedAdLoader executor = new TimedAdLoader(slot, bean, state, true);
        executor.configure(slot.getTag(), slot.logPrefix);
        List<AdSlotHolder> slots = executor.buildAdList();

        assertEquals(1, slots.size());
        AdSlotHolder holder = slots.get(0);
        assertSame(items.get(1), holder.configItem);
        assertEquals("csj", holder.listener.platform);
        assertEquals("csj", holder.callback.getSource());
        FeedAdLoader loader = new FeedAdLoader(RuntimeEnvironment.getApplication(), new FallbackLoader("csj"),
                holder.configItem, listener, new ViewParams(), "pos-t");
        executor.loadAd(holder, loader);
        assertSame(loader, holder.loader);
        assertEquals(8.0, loader.getPrice(), 0.0);
    }

    @Test
    public void loadAskedForWhileOneRunsRunsWhenItEnds() throws Exception {
        AdLoadController controller = new AdLoadController(RuntimeEnvironment.getApplication(), new AdConfig4("pos-r"),
                new ViewParams(), null);
        CacheState state = AdsCoreLoadShowTest.slotState(controller, "pos-r");
        TimedAdSlot slot = new TimedAdSlot(state, new PositionConfigBean());
        // One slot, whose loader is loading: a load walks the list three times (for a ready slot, for the next one to
        // load, and over the range to start) and starts nothing. The first walk waits until the test lets it go, so
        // that the second request comes while the first load runs.
        CountDownLatch running = new CountDownLatch(1);
        CountDownLatch finish = new CountDownLatch(1);
        AtomicInteger walks = new AtomicInteger();
        List<AdSlotHolder> slots = new ArrayList<AdSlotHolder>() {
            @Override
            public Iterator<AdSlotHolder> iterator() {
                if (walks.getAndIncrement() == 0) {
                    running.countDown();
                    try {
                        finish.await();
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                }
                return super.iterator();
            }
        };
        AdSlotHolder loading = new AdSlotHolder();
        loading.loader = new FeedAdLoader(RuntimeEnvironment.getApplication(), new FallbackLoader("csj"),
                new PositionConfigBean.PositionConfigItem(), null, new ViewParams(), "pos-r");
        loading.loading.set(true);
        slots.add(loading);
        slot.loaderHelper.setLoaders(slots);
        slot.loaderHelper.loadNext();
        assertTrue(running.await(5, TimeUnit.SECONDS));
        slot.loaderHelper.loadNext();
        finish.countDown();
        for (int i = 0; i < 50 && walks.get() < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
        assertEquals(6, walks.get());
    }

    @Test
    public void copiedSlotStateKeepsItsTotal() {
        CacheState state = new CacheState();
        state.setTotal(2);
        assertEquals(2, state.copy().getTotal());
    }
}
