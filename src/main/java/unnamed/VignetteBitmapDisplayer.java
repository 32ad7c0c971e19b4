package unnamed;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Vignette effect in drawable
 */
public class VignetteBitmapDisplayer extends ShaderBitmapDisplayer {

    public VignetteBitmapDisplayer(int framesPerAnimationOfBitmapIcon,  int bitmapDrawableResource) {
        super(framesPerAnimationOfBitmapIcon, bitmapDrawableResource);
    }

    @Override public void display(Bitmap bitmap, ImageTarget imageAware, LoadedFrom loadedFrom) {
        if (!(imageAware instanceof ImageViewTarget)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }

        imageAware.setImageDrawable(new VignetteDrawable(bitmap, framesPerAnimationOfBitmapIcon, bitmapDrawableResource));
    }

    public static class VignetteDrawable extends ShaderBitmapDisplayer.ShaderDrawable {

        public VignetteDrawable(Bitmap bitmap, int animationDurationPerFrame, int maxPhases) {
            super(bitmap, animationDurationPerFrame, maxPhases);
        }

        @Override public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            RadialGradient vignette = new RadialGradient(rect.centerX(), rect.centerY() * 1.0f / 0.7f,
                    1.3f * rect.centerX(), new int[]{0, 0, 0x7f000000}, new float[]{0, 0.7f, 1},
                    Shader.TileMode.CLAMP);

            Matrix oval = new Matrix();
            oval.setScale(1, 0.7f);
            vignette.setLocalMatrix(oval);

            paint.setShader(new ComposeShader(bitmapShader, vignette, PorterDuff.Mode.SRC_OVER));
        }
    }
}
