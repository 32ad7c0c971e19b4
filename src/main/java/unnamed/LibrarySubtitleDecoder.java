package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

/** A {@link SubtitleDecoder} that decodes through one of the library's subtitle decoders. */
public final class LibrarySubtitleDecoder implements SubtitleDecoder {

  private final com.google.android.exoplayer2.text.SubtitleDecoder decoder;

  public LibrarySubtitleDecoder(com.google.android.exoplayer2.text.SubtitleDecoder decoder) {
    this.decoder = decoder;
  }

  @Override
  public void setPositionUs(long positionUs) {
    decoder.setPositionUs(positionUs);
  }

  @Override
  public String getName() {
    return decoder.getName();
  }

  @Nullable
  @Override
  public SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
    return decoder.dequeueInputBuffer();
  }

  @Override
  public void queueInputBuffer(SubtitleInputBuffer inputBuffer) throws SubtitleDecoderException {
    decoder.queueInputBuffer(inputBuffer);
  }

  @Nullable
  @Override
  public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
    return decoder.dequeueOutputBuffer();
  }

  @Override
  public void flush() {
    decoder.flush();
  }

  @Override
  public void release() {
    decoder.release();
  }
}
