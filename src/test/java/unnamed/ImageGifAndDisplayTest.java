/*
 * Exercises three display pieces. A vignette bitmap displayer must set its drawable on a real
 * ImageView and reject any other target. A GIF resource and a bytes transcoder are built over a
 * Glide GifDrawable decoded from a fixed GIF. A surface listener must draw its placeholder once
 * its surface appears. Each test builds its own objects; only the application context is shared.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.widget.ImageView;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 3 and 4: the image loader's vignette displayer, and GIF resources, bytes and placeholder drawing. */
@RunWith(RobolectricTestRunner.class)
public class ImageGifAndDisplayTest {
    /**
     * Application context from Robolectric, used to create views and the GifDrawable.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A 1x1 GIF89a image. */
    private static final byte[] GIF = {
            0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 0x01, 0x00, 0x01, 0x00, (byte) 0x80, 0x00, 0x00,
            (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0x00, 0x00, 0x00, 0x21, (byte) 0xF9, 0x04, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x2C, 0x00, 0x00, 0x00, 0x00, 0x01, 0x00, 0x01, 0x00, 0x00, 0x02, 0x02, 0x44, 0x01,
            0x00, 0x3B};

    @Test
    public void vignetteDisplayerSetsItsDrawableOnImageViewsOnly() {
        ImageView imageView = new ImageView(context);
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        // The displayer gets an ImageViewAware, so it can reach the ImageView and set its drawable
        // there.
        new VignetteBitmapDisplayer(4, 2).display(bitmap, new ImageViewAware(imageView), LoadedFrom.NETWORK);

        VignetteBitmapDisplayer.VignetteDrawable drawable =
                (VignetteBitmapDisplayer.VignetteDrawable) imageView.getDrawable();
        // Bounds match the 20x10 bitmap so that draw runs over a real area; the test only requires
        // that drawing does not throw.
        drawable.setBounds(0, 0, 20, 10);
        drawable.draw(new Canvas(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)));

        try {
            // A NonViewAware wraps no view, so display must throw IllegalArgumentException instead
            // of drawing.
            new VignetteBitmapDisplayer(4, 2).display(bitmap,
                    new NonViewAware(new ImageSize(20, 10), ViewScaleType.CROP), LoadedFrom.NETWORK);
            fail("only an ImageView target is accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void gifDrawableResourceAndBytesTranscoderWorkOnADecodedGif() {
        // A pool adapter that keeps no bitmaps is enough for a single decode.
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        // read parses the whole byte array; STATUS_OK means the decoder accepted the header and
        // frame.
        assertEquals(StandardGifDecoder.STATUS_OK, decoder.read(GIF));
        Bitmap firstFrame = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // The 1x1 first frame and the unit transformation match the single-pixel GIF, so no
        // scaling or transform is applied.
        GifDrawable gif = new GifDrawable(context, decoder, UnitTransformation.<Bitmap>get(), 1, 1, firstFrame);

        GifDrawableResource resource = new GifDrawableResource(gif);
        assertEquals(GifDrawable.class, resource.getResourceClass());
        // The resource must report the drawable's own byte size.
        assertEquals(gif.getSize(), resource.getSize());
        resource.runCountLoop();
        assertNotNull(resource.get());

        // The transcoded bytes must equal the input array byte for byte.
        byte[] bytes = new GifDrawableBytesTranscoder().transcode(resource, new Options()).get();
        assertArrayEquals(GIF, bytes);
        // After recycle the drawable must no longer be running.
        resource.recycle();
        assertTrue(!gif.isRunning());
    }

    @Test
    public void placeholderIsDrawnOnceTheSurfaceIsAvailable() {
        final List<Canvas> drawn = new ArrayList<>();
        // The consumer receives each canvas the listener draws on, so the list size counts the
        // draws.
        GifSurfaceListener listener = new GifSurfaceListener(drawn::add);
        // Texture name 0 and a 4x4 size are enough for a surface; one availability event must give
        // exactly one draw.
        listener.onSurfaceTextureAvailable(new SurfaceTexture(0), 4, 4);
        assertEquals(1, drawn.size());
    }
}
