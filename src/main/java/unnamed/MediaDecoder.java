package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderException;

/** Media decoder. */
public interface MediaDecoder<I, O, E extends DecoderException> {

  /** Returns the name of the decoder. */
  String getName();

  /**
   * Returns the next input media buffer to decode, or null if the decoder is not ready to accept
   * another buffer.
   */
  @Nullable
  I dequeueInputBuffer() throws E;

  /** Queues a buffer for decoding. */
  void queueInputBuffer(I inputBuffer) throws E;

  /** Returns the next decoded output buffer, or null if there is no such buffer available. */
  @Nullable
  O dequeueOutputBuffer() throws E;

  /** Flushes the decoder. */
  void flush();

  /** Releases the decoder. Must be called when the decoder will no longer be used. */
  void release();
}
