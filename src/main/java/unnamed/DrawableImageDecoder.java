package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Accepts any {@link android.graphics.drawable.Drawable} and wraps it unchanged as a resource.
 */
public class DrawableImageDecoder implements ResourceDecoder<Drawable, Drawable> {

    @Override
    public boolean handles(@NonNull final Drawable drawable,  @NonNull final Options2 options) {
        return true;
    }

    @Override
    @Nullable
    public Resource<Drawable> decode(@NonNull final Drawable drawable, final int width, final int height,
                                     @NonNull final Options2 options) {
        return DrawableResources.wrap(drawable);
    }
}
