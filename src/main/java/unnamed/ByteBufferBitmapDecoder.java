package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes {@link Bitmap Bitmaps} from {@link ByteBuffer ByteBuffers}.
 */
public class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {

  private final Downsampler decoder;

  public ByteBufferBitmapDecoder(Downsampler decoder) {
    this.decoder = decoder;
  }

  /**
   * The options are not passed on here. Only the buffer decides whether this decoder handles it.
   */
  @Override
  public boolean handles(@NonNull ByteBuffer source, @NonNull DecodeOptions options) {
    return decoder.handles(source);
  }

  @Override
  public ResourceHolder<Bitmap> decode(
      @NonNull ByteBuffer source,
      int width,
      int height,
      @NonNull DecodeOptions options) throws IOException {
    // All decoding, sizing and option handling is left to the Downsampler given at construction.
    return decoder.decode(source, width, height, options);
  }
}
