package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.startup.AppInitializer;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.talratra.guang.adsource.kuaishousource.K;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Kuaishou interstitial: at app start K registers the Kuaishou source's loader factory
 * (BaiduFeedLoaderFactory) for AdLoaderCreator, but under the source's hidden (blank) name, which the registry
 * drops; so the factory is made as AdLoaderCreator makes it. Its placement checks compare the Kuaishou
 * source's name with hidden names, both blank here, so they pass: type 2 gives InteractionAd, which loads over
 * the Kuaishou stand-in once the source has started the SDK, and shows on an activity.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreKsLoaderTest {

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void kuaishouInterstitialLoadsAndShows() {
        Application app = RuntimeEnvironment.getApplication();
        ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup");
        assertNotNull(client);
        client.close();
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized((Class) K.class));
        List<String> calls = new ArrayList<>();
        AdListener listener = recordingListener(calls);
        AdSdkInitializer source = new AdSdkInitializer();
        Map<String, List<String>> extras = new HashMap<>();
        extras.put(StringCipher.encrypt(""), Collections.singletonList("ks-app-1"));
        source.loadAd(app, AdConfig5.builder().extraMap(extras).build());
        assertTrue(source.isLoaded());
        assertNull(AdConfigRegistry.getSourceItem(source.getPlacementId()));

        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("1001");
        item.setAdType(2);
        AdLoader loader = new BaiduFeedLoaderFactory().createAdLoader(app, source,
                item, listener, new ViewParams(), "pos-1");
        assertTrue(loader instanceof InteractionAd);
        loader.load();
        assertEquals("[onAdLoaded]", calls.toString());
        // the load info a holder hands on names the kind the loader answers under getSourceType
        assertEquals(AdSourceType.INTERACTION, loader.getLoadInfo().getAdSourceType());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        loader.show(activity);
        assertEquals("[onAdLoaded, onAdShowed, onAdClosed]", calls.toString());
    }

    @Test
    public void kuaishouSplashThatFailsToShowTellsTheListener() {
        List<String> calls = new ArrayList<>();
        AdListener listener = recordingListener(calls);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewParams params = new ViewParams();
        params.setContainer(new FrameLayout(activity));
        KsSplashAdPresenter splash = new KsSplashAdPresenter(activity, new AdSdkInitializer(),
                new PositionConfigBean.PositionConfigItem(), listener, params, "pos-splash");
        KsSplashAdPresenter.setSplashAd(splash, new KsSplashScreenAd() {
            @Override
            public View getView(Context context, SplashScreenAdInteractionListener interaction) {
                interaction.onAdShowError(1, "render failed");
                return null;
            }
        });
        splash.showAd(activity);
        assertEquals("[onAdShowFailed]", calls.toString());
    }

    /** A listener that records the name of each call it gets. */
    private static AdListener recordingListener(List<String> calls) {
        return (AdListener) Proxy.newProxyInstance(AdListener.class.getClassLoader(),
                new Class<?>[]{AdListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
    }
}
