package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * A load listener for the banner's image: a finished load and a failed one are the two callbacks
 * that count; start and cancel do nothing.
 */
public abstract class BannerImageLoadListener implements ImageLoadListener {
    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        onLoadFailed(imageUri, view, failReason);
    }

    @Override
    public abstract void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    public abstract void onLoadFailed(String imageUri, View view, FailReason failReason);

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
