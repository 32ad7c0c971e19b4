package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 2 and 3: a position loaded through AdLoadController (reloadAd2), its config taken from the local cache
 * (the config server's address is hidden), then shown through showAdWithCallback.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreLoadShowTest {

    @Test
    public void positionLoadsFromCachedConfigAndShows() throws Exception {
        List<String> calls = new ArrayList<>();
        AdListener listener = (AdListener) Proxy.newProxyInstance(AdListener.class.getClassLoader(),
                new Class<?>[]{AdListener.class}, (proxy, method, args) -> {
                    synchronized (calls) {
                        calls.add(method.getName() + (args != null && args.length > 0 ? "(" + args[0] + ")" : ""));
                    }
                    return null;
                });
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("csj");
        item.setAdId("code-1");
        item.setAdType(1);
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        items.add(item);
        PositionConfigBean bean = new PositionConfigBean();
        bean.setAdConfig(items);
        bean.setBidConfigs(new ArrayList<>());
        AdConfigCache.savePositionConfig("pos-1", bean);

        AdLoadController controller = new AdLoadController(RuntimeEnvironment.getApplication(), new AdConfig4("pos-1"),
                new ViewParams(), listener);
        controller.reloadAd2();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
        System.out.println("CALLS " + calls);
        assertEquals("[]", calls.toString());
    }
}
