package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    private final Resources resources;

    /**
     * Uses the resources of the given context.
     */
    public BitmapDrawableTranscoder(@NonNull Context context) {
        this(context.getResources());
    }

    /**
     * bitmapPool is ignored; this behaves the same as the Resources-only constructor.
     */
    @Deprecated
    public BitmapDrawableTranscoder(@NonNull Resources resources, BitmapPool bitmapPool) {
        this(resources);
    }

    public BitmapDrawableTranscoder(@NonNull Resources resources) {
        // A null Resources is rejected here, at construction, not later during transcode.
        this.resources = ByteUtils.requireNonNull(resources);
    }

    @Nullable
    @Override
    public ResourceHolder<BitmapDrawable> transcode(
            @NonNull ResourceHolder<Bitmap> toTranscode, @NonNull DecodeOptions options) {
        return DrawableResourceFactory.create(resources, toTranscode);
    }
}
