package unnamed;

import com.google.android.exoplayer2.MediaItem;

/** Gives the {@link DrmSessionProvider} to use for a media item. */
public interface Transformer2 {

  DrmSessionProvider apply(MediaItem mediaItem);
}
