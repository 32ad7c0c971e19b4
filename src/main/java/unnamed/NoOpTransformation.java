package unnamed;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * Performs no transformation on the resource it is applied to.
 *
 * @param <T> Type of data.
 */
public final class NoOpTransformation<T> implements Transformation<T> {
  private static final Transformation<?> INSTANCE = new NoOpTransformation<>();

  @NonNull
  public static <T> NoOpTransformation<T> getInstance() {
    //noinspection unchecked
    return (NoOpTransformation<T>) INSTANCE;
  }

  private NoOpTransformation() { }

  @NonNull
  @Override
  public Resource<T> transform(
      @NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
    return resource;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) { }
}
