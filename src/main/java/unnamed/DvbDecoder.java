package unnamed;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.List;

/**
 * A {@link SubtitleDecoder} for DVB subtitles.
 */
public final class DvbDecoder extends SimpleSubtitleDecoder {

  /** The decoder that produces our output. */
  private final DvbParser dvbParser;

  /**
   * Creates a DVB decoder.
   *
   * @param initializationData Must contain a single byte array code the composition and ancillary
   *     pages of subtitles, in that order.
   */
  public DvbDecoder(List<byte[]> initializationData) {
    super("DvbDecoder");
    ParsableByteArray data = new ParsableByteArray(initializationData.get(0));
    int compositionPageId = data.readNextInt();
    int ancillaryPageId = data.readNextInt();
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
