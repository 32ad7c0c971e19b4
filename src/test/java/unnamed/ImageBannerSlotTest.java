package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: after the app's start, the ad banner's image slot loads the ad's first image through the image loader and sizes the slot. */
@RunWith(RobolectricTestRunner.class)
public class ImageBannerSlotTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Incremented on loader threads and read on the test thread, hence atomic.
     */
    private final AtomicInteger downloads = new AtomicInteger();

    @After
    public void tearDown() {
        ImageLoader.getInstance().destroy();
    }

    /** In place of the start's image loader, one whose downloads are counted and fail. */
    private void serveNothing() {
        // Destroying first clears the configuration already in place, so the init below takes
        // effect.
        ImageLoader.getInstance().destroy();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
                .imageDownloader(new ImageDownloader() {
                    @Override
                    public InputStream getStream(String imageUri, Object extra) throws IOException {
                        downloads.incrementAndGet();
                        throw new IOException("offline");
                    }
                }).build());
    }

    /** A picture of the given size in a file, as the start's image loader reads a file:// address. */
    private String png(String name, int width, int height) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    /**
     * Only getKeywords matters here: its single entry is the image address the holder loads.
     * isReady is true and every other accessor returns an empty value.
     */
    private static BaseAdView<Object> imageAd(String url) {
        return new BaseAdView<Object>(new Object(), null) {
            @Override public View createView() { return null; }
            @Override public String getSlotId() { return null; }
            @Override public String getAdUnit() { return null; }
            @Override public String getChannel() { return null; }
            @Override public String getTitle() { return null; }
            @Override public String getDescription() { return null; }
            @Override public String getBody() { return null; }
            @Override public List<String> getKeywords() { return Collections.singletonList(url); }
            @Override public int getIconRes() { return 0; }
            @Override public boolean isReady() { return true; }
            @Override public void release() { }
        };
    }

    private FrameLayout container() {
        // the slot sits in a shown screen, as in the ad views: posts run once it is attached
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container, new ViewGroup.LayoutParams(320, 100));
        // Runs pending main-thread work so the activity is laid out before a holder is attached.
        shadowOf(Looper.getMainLooper()).idle();
        return container;
    }

    /**
     * Polls up to 200 times at 10 ms, about two seconds in total. On timeout it returns quietly,
     * leaving the following assertion to report the failure.
     */
    private void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void wideImageKeepsItsRatioAndTallImageGetsA16by9Slot() throws Exception {
        // the app's start has set up the image loader (ImageCacheSetup, through the ad SDK facade's init)
        final FrameLayout wide = container();
        // A 200×100 image in a slot 320 wide gives 320 × 100 / 200 = 160. The image view must be
        // the rounded kind and hold the bitmap at its full 200-pixel width.
        new BannerImageHolder(wide, 12).setNativeData(imageAd(png("wide.png", 200, 100)));
        // Waits until the height leaves its starting value of 100.
        waitUntil(() -> wide.getLayoutParams().height != 100);
        assertEquals(160, wide.getLayoutParams().height);
        ImageView image = (ImageView) wide.getChildAt(0);
        assertTrue(image instanceof com.talratra.guang.pack.view.RoundImageView);
        assertEquals(200, ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        final FrameLayout tall = container();
        // A 100×200 image is taller than wide, so the slot gets 16:9 instead: 320 × 9 / 16 = 180.
        new BannerImageHolder(tall).setNativeData(imageAd(png("tall.png", 100, 200)));
        waitUntil(() -> tall.getLayoutParams().height != 100);
        assertEquals(180, tall.getLayoutParams().height);
    }

    @Test
    public void failedLoadIsRetriedOnce() throws Exception {
        serveNothing();
        FrameLayout slot = container();
        // The host is never reached, because every download throws before any network use.
        new BannerImageHolder(slot).setNativeData(imageAd("http://ads.test/banner.png"));
        // the options cache on disk: each load fetches for the disk cache, then once more straight
        waitUntil(() -> downloads.get() >= 4);
        // The extra wait catches a fifth download if one were made. Exactly 4 means two loads of
        // two fetches each, so one retry. The height stays at 100 because no image ever arrives.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, downloads.get());
        assertEquals(100, slot.getLayoutParams().height);
    }

    @Test
    public void videoSlotTakesTheRatioOnceTheAdViewHasASize() {
        FrameLayout slot = container();
        View ad = new View(slot.getContext());
        // The ad view starts with height 0. Once it is given 320×160, the slot must take the
        // height 160.
        slot.addView(ad, 320, 0);
        new BannerImageHolder(slot).adjustVideoLayout(ad);
        shadowOf(Looper.getMainLooper()).idle();
        ad.setLayoutParams(new FrameLayout.LayoutParams(320, 160));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(160, slot.getLayoutParams().height);
    }
}
