/*
 * Adapts an already-decoded Drawable to the resource decoder contract by accepting every input and
 * wrapping it unchanged.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * Accepts any {@link android.graphics.drawable.Drawable} and wraps it unchanged as a resource.
 */
public class DrawableImageDecoder implements ResourceDecoder<Drawable, Drawable> {

    @Override
    public boolean handles(@NonNull final Drawable drawable,  @NonNull final Options options) {
        // No checks on the drawable or options; this decoder claims every input.
        return true;
    }

    @Override
    @Nullable
    public Resource<Drawable> decode(@NonNull final Drawable drawable, final int width, final int height,
                                     @NonNull final Options options) {
        // Width, height and options are ignored; the drawable is wrapped as given.
        return DrawableResources.wrap(drawable);
    }
}
