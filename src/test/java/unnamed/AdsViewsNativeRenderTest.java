/*
 * Renders ads into the native ad view classes and checks the texts they show, the listener calls
 * they make and the view tree they leave. It also checks AdStyleFactory's choice of view class and
 * NativeAdWrapper's swap into a layout. TTNativeAd objects are wrapped by loadedAd into a
 * BaseAdView whose proxy listener records each method name into events. The other SDK types are
 * built as proxies or default objects. Each test idles the main looper after setting an ad so that
 * anything posted to it runs before the checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 6: a native ad view renders a loaded ad (the ad SDK's stand-in) into its layout and fires show, click and close. */
@RunWith(RobolectricTestRunner.class)
public class AdsViewsNativeRenderTest {
    /**
     * Holds listener method names in call order. JUnit builds a new test instance for each test
     * method, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * ImageLoader is a process-wide singleton. Destroying it after a test that initialised it
     * keeps that configuration from carrying into the next test.
     */
    @After
    public void tearDown() {
        if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().destroy();
    }

    /** The loaded ad as the CSJ loader wraps it: its views registered with the SDK, which reports show and click. */
    private BaseAdView<TTNativeAd> loadedAd(TTNativeAd ad) {
        // With no image list, getKeywords answers an empty list.
        return loadedAd(ad, Collections.emptyList());
    }

    private BaseAdView<TTNativeAd> loadedAd(TTNativeAd ad, List<String> images) {
        // The proxy logs only the method's name and returns null, which serves the listener's void
        // methods.
        AdListener listener = (AdListener) java.lang.reflect.Proxy.newProxyInstance(AdListener.class.getClassLoader(),
                new Class<?>[]{AdListener.class}, (proxy, method, args) -> {
                    events.add(method.getName());
                    return null;
                });
        // The getters map the TTNativeAd's fields as written: getTitle returns the ad's
        // description, getDescription its title, and getBody its button text. getKeywords hands
        // back the images list, the only thing that differs between oneImage and twoImages in the
        // factory test.
        return new BaseAdView<TTNativeAd>(ad, listener) {
            @Override public View createView() { return target.getAdView(); }
            @Override public String getSlotId() { return target.getSource(); }
            @Override public String getAdUnit() { return ""; }
            @Override public String getChannel() { return null; }
            @Override public String getTitle() { return target.getDescription(); }
            @Override public String getDescription() { return target.getTitle(); }
            @Override public String getBody() { return target.getButtonText(); }
            @Override public List<String> getKeywords() { return images; }
            @Override public int getIconRes() { return 0; }
            @Override public boolean isReady() { return true; }
            @Override public void release() { target.destroy(); }

            @Override
            public void onRegisterViews(ViewGroup container, List<View> clickViews) {
                // The same clickViews list is passed as both click views and creative views.
                // Either click callback goes to reportClick, and the show callback goes to
                // reportShown, which the events list then records through the listener.
                target.registerViewForInteraction(container, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {
                    @Override public void onAdClicked(View view, TTNativeAd a) { reportClick(); }
                    @Override public void onAdCreativeClick(View view, TTNativeAd a) { reportClick(); }
                    @Override public void onAdShow(TTNativeAd a) { reportShown(); }
                });
            }
        };
    }

    @Test
    public void nativeStyleViewRendersTheAdAndFiresShowClickClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // Only the texts are given; the image list is empty and the icon is null.
        TTNativeAd sdkAd = new TTNativeAd(activity) {
            @Override public String getTitle() { return "Fresh fruit"; }
            @Override public String getDescription() { return "Delivered today"; }
            @Override public String getButtonText() { return "Open"; }
            @Override public List<TTImage> getImageList() { return Collections.emptyList(); }
            @Override public TTImage getIcon() { return null; }
        };

        NativeAdStyle2View view = new NativeAdStyle2View(activity, parent);
        ViewGroup root = view.getContainer();
        // The root goes into the parent before the ad is set. The close check at the end relies on
        // this: after the close, the root has no parent.
        parent.addView(root);
        view.setNativeDate(loadedAd(sdkAd));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Fresh fruit", view.getTitleView().getText().toString());
        assertEquals("Delivered today", view.getDescriptionView().getText().toString());
        assertEquals("Open", ((TextView) view.getAdView()).getText().toString());
        // The banner container carries its own NativeAdStyle2View under tag_native_render, so code
        // holding only the container can reach the view.
        assertSame(view, view.getBannerContainer().getTag(com.talratra.guang.R.id.tag_native_render));
        // Exactly one event so far: setting and showing the ad reports onAdShowed and nothing
        // else.
        assertEquals(Collections.singletonList("onAdShowed"), events);

        // The call-to-action view is one of the registered click views. Its click adds onAdClicked
        // as the second event.
        view.getCallToActionView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onAdClicked", events.get(1));

        // A click on the title view closes the ad. onAdClosed becomes the third event, and the
        // root is taken out of the parent.
        view.getTitleView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onAdClosed", events.get(2));
        assertNull(root.getParent());
    }

    /**
     * Setting a second GDT ad on the same view must leave exactly one NativeAdContainer among the
     * banner container's children. The loop counts them, so a second container added beside the
     * first would make the count 2.
     */
    @Test
    public void aGdtAdSetOnAViewThatHadOneBeforeLeavesOneAdContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        NativeAdStyle2View view = new NativeAdStyle2View(activity, parent);
        parent.addView(view.getContainer());
        view.setNativeDate(gdtAd()); // the view, reused, shows another ad
        view.setNativeDate(gdtAd());
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup group = view.getBannerContainer();
        int adContainers = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof NativeAdContainer) adContainers++;
        }
        assertEquals(1, adContainers);
    }

    /** A loaded GDT native ad as its loader wraps it; the SDK's stand-in answers every call with nothing. */
    private NativeAdItem gdtAd() {
        // A null returned for an int or boolean method would throw NullPointerException on
        // unboxing. So those methods answer 0 and false, and every other method answers null.
        NativeUnifiedADData data = (NativeUnifiedADData) java.lang.reflect.Proxy.newProxyInstance(
                NativeUnifiedADData.class.getClassLoader(), new Class<?>[]{NativeUnifiedADData.class},
                (proxy, method, args) -> method.getReturnType() == int.class ? 0
                        : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
        return new NativeAdItem(data, "placement", "scene", "gdt", null);
    }

    /**
     * InteractionAdView puts the ad's button text on the TextView returned by getAdView.
     */
    @Test
    public void interactionViewShowsTheAdsButtonWordOnItsBottomButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        TTNativeAd sdkAd = new TTNativeAd(activity) {
            @Override public String getButtonText() { return "Open"; }
            @Override public List<TTImage> getImageList() { return Collections.emptyList(); }
            @Override public TTImage getIcon() { return null; }
        };

        InteractionAdView view = new InteractionAdView(activity, parent);
        parent.addView(view.getContainer());
        view.setNativeDate(loadedAd(sdkAd));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Open", ((TextView) view.getAdView()).getText().toString());
    }

    /**
     * FeedAd wraps a default-constructed XAdNativeResponse with its own recording listener. Once
     * the view is shown and the looper idled, onAdShowed is the one event.
     */
    @Test
    public void baiduNativeAdReportsItsExposureOnceItsViewShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        AdListener listener = (AdListener) java.lang.reflect.Proxy.newProxyInstance(AdListener.class.getClassLoader(),
                new Class<?>[]{AdListener.class}, (proxy, method, args) -> {
                    events.add(method.getName());
                    return null;
                });
        NativeAdStyle2View view = new NativeAdStyle2View(activity, parent);
        parent.addView(view.getContainer());
        view.setNativeDate(new FeedAd(new XAdNativeResponse(), listener));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("onAdShowed"), events);
    }

    /**
     * The style number and the ad's material pick the class. With style 4, one keyword image gives
     * NewsAdView and two give NativeAdViewHolder3. With style 1 and no material,
     * createNativeAdLayout gives BannerAdStyle15, but buildNativeAdLayout with false gives
     * NativeAdStyle2View. createProgressView with style 9 gives InteractionAdView4 with an image
     * and NativeAdStyle16 without.
     */
    @Test
    public void styleFactoryPicksTheViewByStyleAndMaterial() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        TTNativeAd sdkAd = new TTNativeAd(activity);
        BaseAdView<TTNativeAd> oneImage = loadedAd(sdkAd, Collections.singletonList("http://ads.test/1.png"));
        BaseAdView<TTNativeAd> twoImages = loadedAd(sdkAd, java.util.Arrays.asList("http://ads.test/1.png", "http://ads.test/2.png"));
        // No material: every text is null, the keyword list is empty and the listener is null.
        // Only the factory looks at this ad.
        BaseAdView<TTNativeAd> noMaterial = new BaseAdView<TTNativeAd>(sdkAd, null) {
            @Override public View createView() { return null; }
            @Override public String getSlotId() { return null; }
            @Override public String getAdUnit() { return null; }
            @Override public String getChannel() { return null; }
            @Override public String getTitle() { return null; }
            @Override public String getDescription() { return null; }
            @Override public String getBody() { return null; }
            @Override public List<String> getKeywords() { return Collections.emptyList(); }
            @Override public int getIconRes() { return 0; }
            @Override public boolean isReady() { return true; }
            @Override public void release() { }
        };

        assertTrue(AdStyleFactory.createNativeAdLayout(4, activity, parent, oneImage) instanceof NewsAdView);
        assertTrue(AdStyleFactory.createNativeAdLayout(4, activity, parent, twoImages) instanceof NativeAdViewHolder3);
        assertTrue(AdStyleFactory.createNativeAdLayout(1, activity, parent, noMaterial) instanceof BannerAdStyle15);
        assertTrue(AdStyleFactory.buildNativeAdLayout(1, activity, parent, noMaterial, false) instanceof NativeAdStyle2View);
        assertTrue(AdStyleFactory.createProgressView(9, activity, parent, oneImage) instanceof InteractionAdView4);
        assertTrue(AdStyleFactory.createProgressView(9, activity, parent, noMaterial) instanceof NativeAdStyle16);
    }

    /**
     * NativeAdWrapper puts its container where the ad root was, as the parent's first child, with
     * the root's 200-pixel width. The root then sits inside the container at MATCH_PARENT width.
     * The TextView added second shows the index is kept rather than the container being appended.
     */
    @Test
    public void adContainerWrapperTakesTheAdViewsPlaceAndSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout parent = new LinearLayout(activity);
        FrameLayout adRoot = new FrameLayout(activity);
        parent.addView(adRoot, new LinearLayout.LayoutParams(200, 100));
        parent.addView(new TextView(activity));
        // The proxy answers getContainer with adRoot and every other method with null.
        NativeAdLayout layout = (NativeAdLayout) java.lang.reflect.Proxy.newProxyInstance(NativeAdLayout.class.getClassLoader(),
                new Class<?>[]{NativeAdLayout.class}, (proxy, method, args) -> "getContainer".equals(method.getName()) ? adRoot : null);
        NativeAdWrapper wrapper = new NativeAdWrapper(layout);
        assertSame(wrapper.container, parent.getChildAt(0));
        assertEquals(200, wrapper.container.getLayoutParams().width);
        assertSame(wrapper.container, adRoot.getParent());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, adRoot.getLayoutParams().width);
    }
}
