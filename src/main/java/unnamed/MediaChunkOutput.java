/*
 * Chooses where the sample data of each extracted track goes. trackTypes and sampleQueues are
 * parallel arrays matched by index. track returns the queue at the first index whose type equals
 * the requested type, and an unknown type gets an output that throws its samples away.
 * getQueueTrackTypes returns each queue's write index, in queue order.
 */
package unnamed;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.source.SampleQueue;

import com.google.android.exoplayer2.extractor.TrackOutput;

public final class MediaChunkOutput implements ChunkExtractor.TrackOutputProvider {

  private static final String TAG = "BaseMediaChunkOutput";

  private final SampleQueue[] sampleQueues;
  private final int[] trackTypes;

  public MediaChunkOutput(int[] trackTypes, SampleQueue[] sampleQueues) {
    this.trackTypes = trackTypes;
    this.sampleQueues = sampleQueues;
  }

  public int[] getQueueTrackTypes() {
    int[] trackTypes = new int[sampleQueues.length];
    for (int i = 0; i < sampleQueues.length; i++) {
      trackTypes[i] = sampleQueues[i].getWriteIndex();
    }
    return trackTypes;
  }

  public void setSampleOffsetUs(long sampleOffsetUs) {
    // Applies the same offset to every queue.
    for (SampleQueue sampleQueue : sampleQueues) {
      sampleQueue.setSampleOffsetUs(sampleOffsetUs);
    }
  }

  @Override
  public TrackOutput track(int id, int type) {
    // The id argument is not used; a second track of a type already seen gets that same first
    // queue.
    for (int i = 0; i < trackTypes.length; i++) {
      if (type == trackTypes[i]) {
        return sampleQueues[i];
      }
    }
    Log.d(TAG, "Unmatched track of type: " + type);
    return new SampleDiscardingTrackOutput();
  }
}
