/*
 * Checks the bitmap helpers on a 200x100 ARGB bitmap under Robolectric's legacy graphics mode: a
 * centre crop to a smaller target, a crop whose target already matches the source, and a
 * quarter-turn rotation.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 7: the bitmap helpers crop, rotate and pass through as their code implies. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ImageBitmapHelpersTest {
    @Test
    public void centerCropFillsTheTargetAndRotationSwapsSides() {
        Bitmap wide = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);

        // Cropping 200x100 into 50x50 must give exactly the target size, whatever the aspect
        // ratio.
        Bitmap cropped = BitmapUtils.centerCropBitmap(wide, 50, 50);
        assertEquals(50, cropped.getWidth());
        assertEquals(50, cropped.getHeight());
        // A target equal to the source size returns the same instance, not a new bitmap.
        assertSame(wide, BitmapUtils.centerCropBitmap(wide, 200, 100));

        // A 90-degree turn swaps width and height, so 200x100 becomes 100x200.
        Bitmap turned = BitmapUtils.rotateBitmap(90, wide);
        assertEquals(100, turned.getWidth());
        assertEquals(200, turned.getHeight());
    }
}
