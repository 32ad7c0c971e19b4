package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResourceUriDecoder implements ResourceDecoder<Uri, Bitmap> {
  private final DrawableDecoder drawableDecoder;
  private final BitmapPool bitmapPool;

  public ResourceUriDecoder(DrawableDecoder drawableDecoder, BitmapPool bitmapPool) {
    this.drawableDecoder = drawableDecoder;
    this.bitmapPool = bitmapPool;
  }

  @Override
  @Nullable
  public ResourceHolder<Bitmap> decode(
      @NonNull Uri source, int width, int height, @NonNull DecodeOptions options) {
    final ResourceHolder<Drawable> drawableResource = drawableDecoder.decode(source, width, height,
        options);
    if (drawableResource == null) {
      return null;
    }

    final Drawable drawable = drawableResource.get();
    return DrawableConverter.convert(bitmapPool, drawable, width, height);
  }

  @Override
  public boolean handles(@NonNull Uri source, @NonNull DecodeOptions options) {
    return "android.resource".equals(source.getScheme());
  }
}
