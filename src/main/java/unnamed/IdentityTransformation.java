/*
 * Transcoder that hands back its input resource unchanged, for cases where source and target types
 * are the same.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

public class IdentityTransformation<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * One shared instance serves every type argument, since the class holds no state tied to Z.
     */
    private static final IdentityTransformation<?> instance = new IdentityTransformation<>();

    @SuppressWarnings("unchecked")
    public static <Z> ResourceTranscoder<Z, Z> getInstance() {
        return (ResourceTranscoder<Z, Z>) instance;
    }

    @Nullable
    @Override
    public Resource<Z> transcode(@NonNull Resource<Z> resource, @NonNull Options options) {
        // Returns the very same object, so ownership and recycling stay with the caller's
        // resource.
        return resource;
    }
}
