package unnamed;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

/** Consumes packet data. */
public interface PacketConsumer {

  /**
   * @param timestampAdjuster A timestamp adjuster to use.
   * @param extractorOutput The current extractor output.
   * @param trackIdGenerator A track ID generator to use.
   */
  void onPacketStart(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput,
      TsPayloadReader.TrackIdGenerator trackIdGenerator);

  /**
   * Consumes the next packet of data.
   *
   * @param data Array containing the data from the packet.
   */
  void onPacketData(ParsableByteArray data);

}
