package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IdentityTransformation<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * One shared instance serves every Z because transcode never reads or builds a Z value.
     */
    private static final IdentityTransformation<?> instance = new IdentityTransformation<>();

    @SuppressWarnings("unchecked")
    public static <Z> ResourceTranscoder<Z, Z> getInstance() {
        // This unchecked cast holds because the input is returned as is.
        return (ResourceTranscoder<Z, Z>) instance;
    }

    @Nullable
    @Override
    public ResourceHolder<Z> transcode(@NonNull ResourceHolder<Z> resource, @NonNull DecodeOptions options) {
        return resource;
    }
}
