package unnamed;
import com.google.android.exoplayer2.MediaItem;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

public final class HlsSourceFactory implements Transformer2 {
    public final DrmSessionProvider drmSessionProvider;

    public HlsSourceFactory(DrmSessionProvider drmSessionProvider) {
        this.drmSessionProvider = drmSessionProvider;
    }

    @Override
    public final DrmSessionProvider transform(MediaItem mediaItem) {
        DrmSessionProvider provider = this.drmSessionProvider;
        HlsMediaSource.Factory.oo0〇OO〇O8bxxtc(provider, mediaItem);
        return provider;
    }
}
