package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of the data that will be decoded.
 * @param <Z> The type of the decoded resource.
 */
public interface ResourceDecoder<T, Z> {
  /**
   * Returns {@code true} if this decoder is capable of decoding the given source.
   *
   * @param source The data to be decoded.
   * @param decodeOptions Configuration used to inform the decode.
   */

  boolean handles(@NonNull T source, @NonNull Options decodeOptions) throws IOException;

  /**
   * Returns a non-null resource if decoding is successful, and returns null if decoding fails in a
   * non-exceptional way.
   *
   * @param source The data to be decoded.
   * @param width The target output width.
   * @param height The target output height.
   * @param decodeOptions Configuration used to inform the decode.
   * @throws IOException if decoding fails in an unexpected way.
   */
  @Nullable
  Resource<Z> decode(
      @NonNull T source,
      int width,
      int height,
      @NonNull Options decodeOptions) throws IOException;
}
