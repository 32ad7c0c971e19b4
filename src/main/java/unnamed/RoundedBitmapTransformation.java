/*
 * Draws each bitmap into the current bounds as a rectangle with rounded corners of the set radius,
 * as a Transform for the android-gif-drawable library. A BitmapShader mapping the bitmap onto the
 * bounds is cached and rebuilt after the radius or bounds change. A radius of 0 skips the shader
 * and draws the bitmap directly.
 */
package unnamed;
import pl.droidsonroids.gif.transforms.Transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public class RoundedBitmapTransformation
    implements Transform {
  private Shader shader;
  private float radius;
  private final RectF bounds = new RectF();

  public RoundedBitmapTransformation(@FloatRange(from = 0.0f) float f) {
    updateRadius(f);
  }

  private void updateRadius(@FloatRange(from = 0.0f) float f) {
    // A negative radius is clamped to 0; clearing the shader forces a rebuild on the next draw.
    f = Math.max(0.0f, f);
    if (f != radius) {
      radius = f;
      shader = null;
    }
  }

  @Override
  public void onDraw(Canvas paramCanvas, Paint paramPaint, Bitmap paramBitmap) {
    if (radius == 0.0f) {
      paramCanvas.drawBitmap(paramBitmap, null, bounds, paramPaint);
      return;
    }
    if (shader == null) {
      shader = new BitmapShader(paramBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
      Matrix localMatrix = new Matrix();
      localMatrix.setTranslate(bounds.left, bounds.top);
      // Scales bitmap size to bounds, then translates to the bounds' corner. Example: a 100x50
      // bitmap into 200x100 bounds at (10, 10) scales by 2 on each axis, then shifts by 10.
      localMatrix.preScale(bounds.width() / paramBitmap.getWidth(),
          bounds.height() / paramBitmap.getHeight());
      shader.setLocalMatrix(localMatrix);
    }
    paramPaint.setShader(shader);
    paramCanvas.drawRoundRect(bounds, radius, radius, paramPaint);
  }

  @NonNull
  public RectF getBounds() {
    return bounds;
  }

  @Override
  public void onBoundsChange(Rect paramRect) {
    bounds.set(paramRect);
    // The cached shader's matrix depends on the old bounds, so it must be rebuilt.
    shader = null;
  }

  @FloatRange(from = 0.0)
  public float getRadius() {
    return radius;
  }

  public void setRadius(@FloatRange(from = 0.0) float paramFloat) {
    updateRadius(paramFloat);
  }
}
