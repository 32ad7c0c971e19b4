/*
 * Adapts an encoder for plain Bitmap resources so it can write BitmapDrawable resources, by
 * unwrapping the drawable's bitmap and handing it on with the shared BitmapPool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class BitmapDrawableEncoder implements ResourceEncoder<BitmapDrawable> {
   private final ResourceEncoder<Bitmap> bitmapEncoder;
   private final BitmapPool bitmapPool;

   public BitmapDrawableEncoder(BitmapPool bitmapPool, ResourceEncoder<Bitmap> bitmapEncoder) {
      this.bitmapPool = bitmapPool;
      this.bitmapEncoder = bitmapEncoder;
   }

   @Override
   public boolean encode(@NonNull Resource<BitmapDrawable> resource, @NonNull File file, @NonNull Options options) {
      // Wraps the drawable's bitmap in a fresh BitmapResource tied to the pool, so the bitmap
      // encoder writes the same pixels to the file.
      return this.bitmapEncoder
         .encode(new BitmapResource(resource.get().getBitmap(), this.bitmapPool), file, options);
   }

   @Override
   @NonNull
   public EncodeStrategy getEncodeStrategy(@NonNull Options options) {
      // Delegates, so the drawable and its bitmap get the same encode strategy.
      return this.bitmapEncoder.getEncodeStrategy(options);
   }
}
