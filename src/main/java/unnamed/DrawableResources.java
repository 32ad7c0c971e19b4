package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

/**
 * Wraps a Drawable the pipeline does not own as a resource: recycling it frees nothing.
 */
public final class DrawableResources {
    private DrawableResources() {
    }

    @Nullable
    public static Resource<Drawable> wrap(@Nullable final Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        return new DrawableResourceWrapper<Drawable>(drawable) {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Class<Drawable> getResourceClass() {
                return (Class<Drawable>) drawable.getClass();
            }

            @Override
            public int getSize() {
                // four bytes a pixel, at least one so the memory cache can count it
                return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
            }

            @Override
            public void recycle() {
            }
        };
    }
}
