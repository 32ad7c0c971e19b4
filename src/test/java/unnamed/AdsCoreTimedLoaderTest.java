package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * TimedAdLoader, a position pipeline's executor that nothing in the app creates, on a TimedAdSlot whose
 * bidding round (AdLoaderQueue.applyPrices) priced the csj platform at 8: of two csj config items the one asking 5
 * is under that price and left out; the other becomes the one slot, and loading it gives its loader the platform's
 * quote. (Its loadList makes the loaders through AdConfigRegistry, where the networks register under hidden, blank
 * names, so the slot's loader is made here as AdsCoreLoadShowTest makes one.)
 */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreTimedLoaderTest {

    @Test
    public void slotUnderThePlatformPriceIsLeftOutAndTheOtherLoadsAtTheQuote() {
        AdListener listener = (AdListener) Proxy.newProxyInstance(AdListener.class.getClassLoader(),
                new Class<?>[]{AdListener.class}, (proxy, method, args) -> null);
        AdLoadController controller = new AdLoadController(RuntimeEnvironment.getApplication(), new AdConfig4("pos-t"),
                new ViewParams(), listener);
        CacheState state = new CacheState();
        state.setSource(controller);
        state.setName("pos-t");
        state.setContext(RuntimeEnvironment.getApplication());
        state.setEntry(new CacheState.Entry());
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
}
