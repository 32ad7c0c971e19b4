package com.google.android.exoplayer2.text.dvb;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.List;

/**
 * A {@link SubtitleDecoder} for DVB subtitles.
 */
public final class DvbDecoder2 extends SimpleSubtitleDecoder {

  /** The decoder that produces our output. */
  private final DvbParser dvbParser;

  /**
   * Creates a DVB decoder.
   *
   * @param initializationData Must contain a single byte array code the composition and ancillary
   *     pages of subtitles, in that order.
   */
  public DvbDecoder2(List<byte[]> initializationData) {
    super("DvbDecoder");
    ParsableByteArray data = new ParsableByteArray(initializationData.get(0));
    int compositionPageId = data.readUnsignedShort();
    int ancillaryPageId = data.readUnsignedShort();
    dvbParser = new DvbParser(compositionPageId, ancillaryPageId);
  }

  @Override
  public Subtitle decode(byte[] data, int size, boolean reset) {
    if (reset) {
      dvbParser.reset();
    }
    return new DvbSubtitle(dvbParser.decode(data, size));
  }

}
