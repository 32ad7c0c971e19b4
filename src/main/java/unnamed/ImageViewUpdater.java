/*
 * Shows the first entry of an ad view's keyword list as an image in the held ImageView, using the
 * shared image loader with the configuration from ImageCacheSetup.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.widget.ImageView;

import java.util.List;

public class ImageViewUpdater extends ProgressBase {

    private ImageView imageView;

    public ImageViewUpdater(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void setNativeData(BaseAdView<?> adView) {
        long startTime = System.currentTimeMillis();
        // Nothing is loaded when the view is null or the keyword list is null or empty.
        if (imageView != null) {
            List<String> urls = adView.getKeywords();
            if (null != urls && !urls.isEmpty()) {
                ImageLoader.getInstance().displayImage(urls.get(0), imageView, ImageCacheSetup.getConfig());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889183L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
