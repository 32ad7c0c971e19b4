/*
 * Transformer that ignores the media item and returns, for every item, the same DRM session
 * provider it was built with.
 */
package unnamed;
import com.google.android.exoplayer2.MediaItem;


public final class HlsSourceFactory implements Transformer2 {
    public final DrmSessionProvider drmSessionProvider;

    public HlsSourceFactory(DrmSessionProvider drmSessionProvider) {
        this.drmSessionProvider = drmSessionProvider;
    }

    @Override
    public final DrmSessionProvider apply(MediaItem mediaItem) {
        DrmSessionProvider provider = this.drmSessionProvider;
        return provider;
    }
}
