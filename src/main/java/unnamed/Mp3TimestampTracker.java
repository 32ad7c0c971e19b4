/*
 * Rewrites presentation times of successive MPEG audio input buffers so they grow with the count
 * of decoded samples. adjustTimestamp reads each frame header and derives times from the first
 * buffer's time plus the elapsed samples at the format's rate; reset makes the next buffer count
 * as the first.
 */
package unnamed;
import com.google.android.exoplayer2.audio.MpegAudioUtil;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.audio.AacUtil;
import com.google.android.exoplayer2.util.Assertions;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

/**
 * Tracks increasing presentation times of MPEG audio samples.
 */
public final class Mp3TimestampTracker {

  private static final String TAG = "C2Mp3TimestampTracker";
  /** Number of samples to subtract for the current timestamp. */
  private static final long DECODER_DELAY_SAMPLES = 529;

  private long sampleCount;
  private long firstTimestampUs;
  /**
   * Once set, every buffer returns its own time unchanged until reset.
   */
  private boolean invalidHeader;

  /** Resets timestamp tracking. */
  public void reset() {
    sampleCount = 0;
    firstTimestampUs = 0;
    invalidHeader = false;
  }

  private long getSampleDurationUs(Format format) {
    return (sampleCount * 1000000L) / format.sampleRate;
  }

  public long adjustTimestamp(Format format, DecoderInputBuffer inputBuffer) {
    if (invalidHeader) {
      return inputBuffer.timeUs;
    }
    ByteBuffer byteBuffer = Assertions.checkNotNull(inputBuffer.data);
    int sample = 0;
    for (int i = 0; i < 4; i++) {
      sample <<= 8;
      sample |= (byteBuffer.get(i) & 0xFF);
    }
    int frameCount = MpegAudioUtil.parseMpegAudioFrameSampleCount(sample);
    if (frameCount == -1) {
      invalidHeader = true;
      Log.w(TAG, "MPEG audio header is invalid.");
      return inputBuffer.timeUs;
    }

    if (sampleCount == 0) {
      firstTimestampUs = inputBuffer.timeUs;
      // The first frame's count is reduced by the decoder delay. For example, 1152 samples leave
      // 623, so the next buffer at 44100 Hz gets the first time plus 14126 µs.
      sampleCount = frameCount - DECODER_DELAY_SAMPLES;
      return firstTimestampUs;
    }

    // Computed before adding frameCount, because the time covers only the samples preceding the
    // current frame.
    long sampleDurationUs = getSampleDurationUs(format);
    sampleCount += frameCount;
    return firstTimestampUs + sampleDurationUs;
  }
}
