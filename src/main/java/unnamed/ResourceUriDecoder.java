/*
 * Glide decoder that turns android.resource URIs into Bitmap resources. handles accepts only that
 * scheme. decode first loads a Drawable through ResourceDrawableDecoder, then converts it with
 * DrawableConverter using the shared BitmapPool at the requested width and height.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

public class ResourceUriDecoder implements ResourceDecoder<Uri, Bitmap> {
  private final ResourceDrawableDecoder drawableDecoder;
  private final BitmapPool bitmapPool;

  public ResourceUriDecoder(ResourceDrawableDecoder drawableDecoder, BitmapPool bitmapPool) {
    this.drawableDecoder = drawableDecoder;
    this.bitmapPool = bitmapPool;
  }

  @Override
  @Nullable
  public Resource<Bitmap> decode(
      @NonNull Uri source, int width, int height, @NonNull Options options) {
    final Resource<Drawable> drawableResource = drawableDecoder.decode(source, width, height,
        options);
    // A null from the drawable decoder is returned unchanged instead of being converted.
    if (drawableResource == null) {
      return null;
    }

    final Drawable drawable = drawableResource.get();
    return DrawableConverter.convert(bitmapPool, drawable, width, height);
  }

  @Override
  public boolean handles(@NonNull Uri source, @NonNull Options options) {
    // The scheme compare is case-sensitive and null-safe, so a URI without a scheme yields null
    // here and is rejected.
    return "android.resource".equals(source.getScheme());
  }
}
