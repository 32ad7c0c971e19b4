/*
 * Renders a view into a bitmap, returning an ImageView's own bitmap when it shows one, and
 * converts dp to pixels with the system display density. Bitmap allocation retries after a garbage
 * collection when memory runs out.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class ViewCaptureUtils {
	private static final float DENSITY;
	/**
	 * One Canvas serves every capture, so drawing happens under a lock on it and its bitmap is
	 * detached afterwards.
	 */
	private static final Canvas CANVAS = new Canvas();
	
	static {
		DENSITY = Resources.getSystem().getDisplayMetrics().density;
	}
	
	private ViewCaptureUtils() {
	}
	
	public static Bitmap captureView(View view) {
		if (view instanceof ImageView) {
			Drawable drawable = ((ImageView) view).getDrawable();

			if (drawable != null && drawable instanceof BitmapDrawable) {
				return ((BitmapDrawable) drawable).getBitmap();
			}
		}

		view.clearFocus();
		// A view that has not been laid out has zero size and yields null.
		if (view.getWidth() <= 0 || view.getHeight() <= 0) {
			return null;
		}

		Bitmap bitmap = ViewCaptureUtils.createBitmapSafely(view.getWidth(),
				view.getHeight(), Bitmap.Config.ARGB_8888, 1);
		if (bitmap != null) {
			synchronized (CANVAS) {
				CANVAS.setBitmap(bitmap);
				view.draw(CANVAS);
				CANVAS.setBitmap(null);
			}
		}

		return bitmap;
	}

	public static int dpToPx(int dp) {
		// For example, 16 dp at density 2.5 gives Math.round(40.0) = 40 px.
		return Math.round(dp * DENSITY);
	}

	public static Bitmap createBitmapSafely(int width, int height,
			Bitmap.Config config, int retryCount) {
		try {
			return Bitmap.createBitmap(width, height, config);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			// With retryCount 1, one OutOfMemoryError leads to System.gc and one more attempt; a
			// second failure returns null.
			if (retryCount > 0) {
				System.gc();
				return createBitmapSafely(width, height, config,
						retryCount - 1);
			}
			return null;
		}
	}
}
