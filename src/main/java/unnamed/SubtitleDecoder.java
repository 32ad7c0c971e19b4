/*
 * Ties MediaDecoder to subtitle input and output buffers, with SubtitleDecoderException as the
 * failure type, and adds one method for setting a position.
 */
package unnamed;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

/**
 * Decodes {@link SubtitleInputBuffer}s to produce {@link SubtitleOutputBuffer}s.
 */
public interface SubtitleDecoder
    extends MediaDecoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException> {

  /**
   * The position is passed as a long in microseconds, matching the Us suffix.
   */
  void setPositionUs(long positionUs);
}
