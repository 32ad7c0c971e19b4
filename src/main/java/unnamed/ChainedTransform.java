package unnamed;
import com.google.android.exoplayer2.MediaItem;

/** Hands the same target provider back for every input. */
public final class ChainedTransform implements Transformer2 {
  /**
   * The same instance is returned for every input.
   */
  public final DrmSessionProvider target;

  public ChainedTransform(DrmSessionProvider target) {
    this.target = target;
  }

  @Override
  public final DrmSessionProvider apply(MediaItem from) {
    DrmSessionProvider provider = target;
    return provider;
  }
}
