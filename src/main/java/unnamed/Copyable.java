package unnamed;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

/** A manifest that can be copied keeping only the streams named by stream keys. */
public interface Copyable<T> {

  T copyWithStreamKeys(List<StreamKey> streamKeys);
}
