/*
 * Exposes one track group of an HlsSampleStreamWrapper as a SampleStream. bindQueue asks the
 * wrapper for a sample queue index, and the read, skip, readiness and error calls forward to the
 * wrapper with that index only while it names a real queue. The values -1, -2 and -3 held in
 * sampleQueueIndex choose the other branches. releaseQueue unbinds and resets the index to -1, so
 * the stream can be bound again.
 */
package com.google.android.exoplayer2.source.hls;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.FormatHolder;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.hls.SampleQueueMappingException;

import java.io.IOException;

/**
 * A {@link SampleStream} associated with a particular {@link HlsSampleStreamWrapper}.
 */
public final class HlsSampleStream2 implements SampleStream {

  private final HlsSampleStreamWrapper sampleStreamWrapper;
  private final int trackGroupIndex;

  // -1: no queue bound, -2: no queue for the track group (fatal), -3: no queue (reads end of stream).
  private int sampleQueueIndex;

  public HlsSampleStream2(HlsSampleStreamWrapper sampleStreamWrapper, int trackGroupIndex) {
    this.sampleStreamWrapper = sampleStreamWrapper;
    this.trackGroupIndex = trackGroupIndex;
    sampleQueueIndex = -1;
  }

  public void bindQueue() {
    // Binding twice without releaseQueue fails this state check. Whatever the wrapper returns,
    // including -2 or -3, is stored as is.
    Assertions.checkState(sampleQueueIndex == -1);
    sampleQueueIndex = sampleStreamWrapper.bindSampleQueueToSampleStream(trackGroupIndex);
  }

  public void releaseQueue() {
    // Does nothing while unbound, so a second release has no effect. The -2 and -3 states count as
    // bound here and are unbound too.
    if (sampleQueueIndex != -1) {
      sampleStreamWrapper.unbindSampleQueue(trackGroupIndex);
      sampleQueueIndex = -1;
    }
  }

  // SampleStream implementation.

  @Override
  public boolean isReady() {
    return sampleQueueIndex == -3
        || (hasValidQueue() && sampleStreamWrapper.isReady(sampleQueueIndex));
  }

  @Override
  public void maybeThrowError() throws IOException {
    // -2 throws with the sample MIME type of the track group's first format. -1 reports only the
    // wrapper's preparation errors. -3 has nothing to report.
    if (sampleQueueIndex == -2) {
      throw new SampleQueueMappingException(
          sampleStreamWrapper.getTrackGroups().get(trackGroupIndex).getFormat(0).sampleMimeType);
    } else if (sampleQueueIndex == -1) {
      sampleStreamWrapper.maybeThrowPrepareError();
    } else if (sampleQueueIndex != -3) {
      sampleStreamWrapper.maybeThrowError(sampleQueueIndex);
    }
  }

  @Override
  public int readData(
      FormatHolder drmFormatHolder, DecoderInputBuffer buffer, int readFlags) {
    // The -3 state never touches a queue: it adds flag 4 to the buffer and returns -4. The unbound
    // and -2 states fall through to the final -3.
    if (sampleQueueIndex == -3) {
      buffer.addFlag(4);
      return -4;
    } else if (hasValidQueue()) {
      return sampleStreamWrapper.readData(
          sampleQueueIndex, drmFormatHolder, buffer, readFlags);
    }
    return -3;
  }

  @Override
  public int skipData(long positionUs) {
    // With no real queue, nothing is skipped and 0 is returned.
    return hasValidQueue() ? sampleStreamWrapper.skipData(sampleQueueIndex, positionUs) : 0;
  }

  private boolean hasValidQueue() {
    // Excludes exactly the three special values; any other index is handed to the wrapper.
    return sampleQueueIndex != -1
        && sampleQueueIndex != -3
        && sampleQueueIndex != -2;
  }
}
