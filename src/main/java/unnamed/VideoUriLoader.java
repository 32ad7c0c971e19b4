/*
 * Glide loader that turns video Uris into thumbnail InputStreams through ThumbFetcher, accepting a
 * request only when MediaUris approves the size and the TARGET_FRAME option is exactly -1. The
 * nested factory returns a new loader sharing its context on every get call and holds nothing to
 * clear.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.InputStream;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

public class VideoUriLoader implements ModelLoader<Uri, InputStream> {
    private final Context context;

    public VideoUriLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * True only when TARGET_FRAME is set to -1; an absent option gives false.
     */
    private boolean isDurationUnset(Options options) {
        Long l = options.get(VideoDecoder.TARGET_FRAME);
        return l != null && l.longValue() == -1;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return MediaUris.isVideoUri(uri);
    }

    @Override
    @Nullable
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        // Returning null tells Glide this loader cannot serve these arguments.
        if (!MediaUris.isValidDimensions(width, height) || !isDurationUnset(options)) {
            return null;
        }
        // The Uri alone is the cache key, so size and options do not change it.
        return new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(this.context, uri));
    }

    public static class VideoUriLoaderFactory implements ValueCache<Uri, InputStream> {
        private final Context context;

        public VideoUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> get(MultiModelLoaderFactory cacheKey) {
            return new VideoUriLoader(this.context);
        }

        @Override
        public void clear() {
        }
    }
}
