/*
 * Loads one ad through the CSJ feed loader and checks what reaches its listener. The listener is a
 * dynamic proxy that records each method name called on it, so the test sees the exact calls and
 * their order. The loader is built with a FallbackLoader for "csj" and an empty position config,
 * then load() is called once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 2, one network's loader:
 * the CSJ feed loader asks its SDK (the stand-in answers one plain ad) and reports the load to its listener.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreLoadersLoadTest {

    @Test
    public void csjFeedLoaderLoadsThroughItsSdkAndTellsItsListener() {
        // Filled by the proxy handler in call order; its toString gives the bracketed list
        // compared below.
        List<String> calls = new ArrayList<>();
        AdListener listener = (AdListener) Proxy.newProxyInstance(AdListener.class.getClassLoader(),
                new Class<?>[]{AdListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    // Every listener method here is taken to return void, so returning null is
                    // enough.
                    return null;
                });
        FeedAdLoader loader = new FeedAdLoader(RuntimeEnvironment.getApplication(), new FallbackLoader("csj"),
                new PositionConfigBean.PositionConfigItem(), listener, new ViewParams(), "pos");
        loader.load();
        // Exactly one call, and it is onAdLoaded, so no error or click callback fired during the
        // load.
        assertEquals("[onAdLoaded]", calls.toString());
        // The loader's own loaded state must agree with what it reported to the listener.
        assertTrue(loader.isLoaded());
    }
}
