package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ju.lang.ad.callback.TorreRixAdListener;
import com.ju.lang.ad.constants.TorreRixAdType;
import com.ju.lang.ad.holder.ITorreRixAdHolder;
import com.ju.lang.ad.holder.impl.TorreRixNormalAdHolder;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 2: an app's holder loads a position's ad through the core (AdLoadController) and tells its TorreRixAdListener.
 * The position's stored config names a network, but the networks register under hidden (blank) names (B/C's
 * displayName), so the registry holds no provider for it and the load ends in onAdFailed; the show then does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsViewsHolderLoadShowTest {

    @Test
    public void holderLoadEndsFailedAndShowsNothing() throws Exception {
        List<String> calls = new ArrayList<>();
        TorreRixAdListener listener = (TorreRixAdListener) Proxy.newProxyInstance(
                TorreRixAdListener.class.getClassLoader(), new Class<?>[]{TorreRixAdListener.class},
                (proxy, method, args) -> {
                    synchronized (calls) {
                        calls.add(method.getName());
                    }
                    return null;
                });
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("csj");
        item.setAdType(1);
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        items.add(item);
        PositionConfigBean bean = new PositionConfigBean();
        bean.setAdConfig(items);
        bean.setBidConfigs(new ArrayList<>());
        AdConfigCache.savePositionConfig("pos-h", bean);
        // The registry is made when the attribution server answers (AttributionManager.initDeviceData); its address
        // is hidden, so it is made here as that answer would make it (without it the load throws in requireInstance).
        AdConfigRegistry.forConfig(SdkCore.getConfig()).initialize();

        ITorreRixAdHolder holder = new TorreRixNormalAdHolder(RuntimeEnvironment.getApplication(), "pos-h", null, listener);
        holder.load();
        for (int i = 0; i < 50 && calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
        assertEquals("[onAdFailed]", calls.toString());
        assertNull(AdConfigRegistry.getInstance().getProvider("csj"));
        assertFalse(holder.isReady());
        assertEquals(TorreRixAdType.ERROR, holder.getAdInfo().getAdSourceType());

        calls.clear();
        holder.show(Robolectric.buildActivity(Activity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", calls.toString());
        holder.destroy();
    }
}
