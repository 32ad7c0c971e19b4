/*
 * Receives a displayed bitmap with its ImageAware target and the LoadedFrom source.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public interface BitmapDisplayCallback {
    void onDisplayed(Bitmap loadedBitmap, ImageAware imageAware, LoadedFrom loadedFrom);
}
