/*
 * Adapts a Glide Downsampler to the ResourceDecoder contract for ByteBuffer input. Both handles
 * and decode forward straight to the wrapped downsampler, and handles drops the Options argument
 * because only the buffer is passed on.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

/**
 * Decodes {@link Bitmap Bitmaps} from {@link ByteBuffer ByteBuffers}.
 */
public class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {

  private final Downsampler decoder;

  public ByteBufferBitmapDecoder(Downsampler decoder) {
    this.decoder = decoder;
  }

  @Override
  public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) {
    // The answer depends only on what the downsampler reports for this buffer, so options play no
    // part in the decision.
    return decoder.handles(source);
  }

  @Override
  public Resource<Bitmap> decode(
      @NonNull ByteBuffer source,
      int width,
      int height,
      @NonNull Options options) throws IOException {
    return decoder.decode(source, width, height, options);
  }
}
