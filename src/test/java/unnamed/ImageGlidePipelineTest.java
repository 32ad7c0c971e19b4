/*
 * Runs the image load pipeline pieces against real Glide types under Robolectric. PNG bytes are
 * decoded through a Downsampler and turned into a drawable, resource URIs and drawables become
 * resources, keys and signatures write disk-cache bytes, a locked resource defers recycling, a
 * video loader accepts only small sizes and a cross-fade is chosen per data source. The digest
 * helper lets key tests compare the bytes each key writes into SHA-256, not only equals. The tests
 * share only the application context and need no order.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: the image load pipeline copies (keys, decoders, transcoders, resources, loaders, transitions) on the real Glide. */
@RunWith(RobolectricTestRunner.class)
public class ImageGlidePipelineTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Hashes only what the key writes into the digest, so keys with equal output give equal arrays
     * and a key that writes nothing gives the digest of empty input.
     */
    private static byte[] digest(CacheKey key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void pngBytesDecodeAndTranscodeToADrawable() throws Exception {
        Bitmap source = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect and the decoded bitmap keeps the
        // 8x4 size.
        source.compress(Bitmap.CompressFormat.PNG, 100, png);
        // One header parser lets the Downsampler detect the PNG type; the pool adapter holds no
        // bitmaps for reuse.
        Downsampler downsampler = new Downsampler(
                Collections.singletonList(new DefaultImageHeaderParser()),
                context.getResources().getDisplayMetrics(), new BitmapPoolAdapter(), new LruArrayPool());
        ByteBufferBitmapDecoder decoder = new ByteBufferBitmapDecoder(downsampler);
        ByteBuffer buffer = ByteBuffer.wrap(png.toByteArray());

        assertTrue(decoder.handles(buffer, new Options()));
        // Asking for 8x4, the source's own size, means no downsampling, so the checks below see
        // the original dimensions.
        Resource<Bitmap> bitmap = decoder.decode(buffer, 8, 4, new Options());
        assertEquals(8, bitmap.get().getWidth());
        assertEquals(4, bitmap.get().getHeight());

        Resource<BitmapDrawable> drawable =
                new BitmapDrawableTranscoder(context).transcode(bitmap, new Options());
        // The drawable wraps the very bitmap that was decoded.
        assertSame(bitmap.get(), drawable.get().getBitmap());
        // The identity transcoder returns its input resource unchanged.
        assertSame(drawable, IdentityTransformation.<BitmapDrawable>getInstance().transcode(drawable, new Options()));
    }

    @Test
    public void resourceUrisAndDrawablesBecomeResources() throws Exception {
        ResourceUriDecoder decoder = new ResourceUriDecoder(new ResourceDrawableDecoder(context), new BitmapPoolAdapter());
        // An android.resource URI of the form package/id names the drawable by its numeric id.
        Uri shape = Uri.parse("android.resource://" + context.getPackageName() + "/"
                + com.qmuiteam.qmui.R.drawable.qmui_tips_point);
        assertTrue(decoder.handles(shape, new Options()));
        // A file URI is not a resource URI, so the decoder declines it.
        assertFalse(decoder.handles(Uri.parse("file:///x.png"), new Options()));
        // With an explicit 10x6 target the shape is drawn at that size even though it has no size
        // of its own.
        Resource<Bitmap> drawn = decoder.decode(shape, 10, 6, new Options());
        assertEquals(10, drawn.get().getWidth());
        assertEquals(6, drawn.get().getHeight());
        // a shape without its own size cannot be drawn at its original size
        assertNull(decoder.decode(shape, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, new Options()));

        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setSize(3, 2);
        // The requested 1x1 does not resize the wrapped drawable; its size comes from its own 3x2.
        Resource<Drawable> wrapped = new DrawableImageDecoder().decode(shapeDrawable, 1, 1, new Options());
        assertEquals(GradientDrawable.class, wrapped.getResourceClass());
        // 3 x 2 pixels at 4 bytes each gives 24.
        assertEquals(3 * 2 * 4, wrapped.getSize());
        // A null drawable gives no resource rather than an empty wrapper.
        assertNull(DrawableResources.wrap(null));
    }

    @Test
    public void keysAndSignaturesFeedTheDiskCacheKey() throws Exception {
        // ObjectKey equality follows the wrapped object, equal objects write equal digest bytes,
        // and "a" and "b" write different ones.
        assertEquals(new ObjectKey("a"), new ObjectKey("a"));
        assertArrayEquals(digest(new ObjectKey("a")), digest(new ObjectKey("a")));
        assertFalse(java.util.Arrays.equals(digest(new ObjectKey("a")), digest(new ObjectKey("b"))));
        // The empty signature writes nothing, so its digest equals SHA-256 of no input.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digest(EmptySignature.getInstance()));

        // resetCache clears any stored signature first; getting the same instance twice afterwards
        // shows the second lookup reuses the first result.
        AppVersionSignature.resetCache();
        assertSame(AppVersionSignature.getVersionSignature(context), AppVersionSignature.getVersionSignature(context));

        Configuration night = new Configuration(context.getResources().getConfiguration());
        // Clears the night bits of uiMode and sets NIGHT_YES, keeping the other uiMode bits.
        night.uiMode = (night.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_YES;
        // day is copied from night, so the two configurations differ only in the night bits.
        Configuration day = new Configuration(night);
        day.uiMode = (day.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_NO;
        CacheKey nightKey = UiModeCacheKey.create(context.createConfigurationContext(night));
        CacheKey dayKey = UiModeCacheKey.create(context.createConfigurationContext(day));
        assertNotEquals(nightKey, dayKey);
        // A key built again from an equal configuration equals the first, so the key follows the
        // mode, not the context instance.
        assertEquals(nightKey, UiModeCacheKey.create(context.createConfigurationContext(night)));
        // The two modes must also write different bytes, so night and day images get different
        // disk-cache keys.
        assertFalse(java.util.Arrays.equals(digest(nightKey), digest(dayKey)));
    }

    @Test
    public void lockedResourceDefersRecycleUntilUnlocked() {
        final int[] recycled = new int[1];
        // The inner resource counts its recycle calls, so the test can see when the lock passes
        // recycling on.
        ResourceHolder<String> inner = new ResourceHolder<String>() {
            @Override public int getSize() { return 3; }
            @Override public void recycle() { recycled[0]++; }
            @NonNull @Override public String get() { return "abc"; }
            @NonNull @Override public Class<String> getResourceClass() { return String.class; }
        };
        LockedResource<String> locked = LockedResource.obtain(inner);
        assertEquals("abc", locked.get());
        // recycle while locked must not reach the inner resource.
        locked.recycle();
        assertEquals(0, recycled[0]);
        // unlock after a pending recycle passes it on exactly once.
        locked.unlock();
        assertEquals(1, recycled[0]);
        try {
            // The lock is single-use: a second unlock throws IllegalStateException.
            locked.unlock();
            fail("a second unlock must throw");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void videoLoaderTakesSmallMediaVideosOnly() {
        VideoUriLoader loader = new VideoUriLoader(context);
        // A MediaStore video content URI; the id 7 is arbitrary.
        Uri video = Uri.parse("content://media/external/video/media/7");
        assertTrue(loader.handles(video));
        assertFalse(loader.handles(Uri.parse("content://media/external/images/media/7")));
        // 512x384 is accepted, 513 wide is refused, and so is Integer.MIN_VALUE, which is Glide's
        // Target.SIZE_ORIGINAL.
        assertNotNull(loader.buildLoadData(video, 512, 384, new Options()));
        assertNull(loader.buildLoadData(video, 513, 384, new Options()));
        assertNull(loader.buildLoadData(video, Integer.MIN_VALUE, 10, new Options()));
    }

    @Test
    public void crossFadeIsSkippedForMemoryCacheHitsAndBuiltOnce() {
        // A 150 ms cross-fade with cross-fading enabled.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.CrossFadeFactoryBuilder(150)
                .setCrossFadeEnabled(true).build();
        // A memory-cache hit gets no animation even when it is the first resource.
        assertTrue(factory.build(DataSource.MEMORY_CACHE, true) instanceof NoTransition);
        com.bumptech.glide.request.transition.Transition<Drawable> remote =
                factory.build(DataSource.REMOTE, true);
        assertTrue(remote instanceof DrawableCrossFadeTransition);
        // Another non-memory source, even when not first, gets the same transition object, so the
        // fade is built once and reused.
        assertSame(remote, factory.build(DataSource.DATA_DISK_CACHE, false));
    }
}
