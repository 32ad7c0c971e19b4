/*
 * Displays a bitmap in an ImageView as a rounded drawable with a dark oval vignette over it.
 * display wraps the bitmap in a VignetteDrawable built from the inherited cornerRadius and margin
 * fields. Each time the drawable's bounds change, it rebuilds a radial gradient and combines it
 * with the bitmap shader on the shared paint.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Vignette effect in drawable
 */
public class VignetteBitmapDisplayer extends RoundedBitmapDisplayer {

    /**
     * Both values go straight to the parent constructor, which supplies the cornerRadius and
     * margin fields read in display.
     */
    public VignetteBitmapDisplayer(int framesPerAnimationOfBitmapIcon,  int bitmapDrawableResource) {
        super(framesPerAnimationOfBitmapIcon, bitmapDrawableResource);
    }

    @Override public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Only ImageViewAware targets are accepted; any other ImageAware, null included, gets
        // IllegalArgumentException.
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }

        imageAware.setImageDrawable(new VignetteDrawable(bitmap, cornerRadius, margin));
    }

    public static class VignetteDrawable extends RoundedBitmapDisplayer.RoundedDrawable {

        public VignetteDrawable(Bitmap bitmap, int animationDurationPerFrame, int maxPhases) {
            super(bitmap, animationDurationPerFrame, maxPhases);
        }

        @Override public void onBoundsChange(Rect bounds) {
            // The parent runs first so that mRect and bitmapShader match the new bounds before the
            // vignette is built on them.
            super.onBoundsChange(bounds);
            // Center y is divided by 0.7 here and scaled back by 0.7 below, landing on the true
            // center. Example: centerX 100 and centerY 50 give center (100, 71.4) and radius 130;
            // after scaling, the center is (100, 50) with radii 130 across and 91 down. The
            // gradient stays transparent inside 70% of the radius, then fades to about half-alpha
            // black at the edge, and CLAMP keeps that edge color beyond it.
            RadialGradient vignette = new RadialGradient(mRect.centerX(), mRect.centerY() * 1.0f / 0.7f,
                    1.3f * mRect.centerX(), new int[]{0, 0, 0x7f000000}, new float[]{0, 0.7f, 1},
                    Shader.TileMode.CLAMP);

            Matrix oval = new Matrix();
            oval.setScale(1, 0.7f);
            vignette.setLocalMatrix(oval);

            // SRC_OVER draws the gradient on top of the bitmap shader, and replacing the paint's
            // shader discards the vignette from the previous bounds.
            paint.setShader(new ComposeShader(bitmapShader, vignette, PorterDuff.Mode.SRC_OVER));
        }
    }
}
