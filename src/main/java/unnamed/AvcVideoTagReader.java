package unnamed;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.video.AvcConfig;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.flv.TagPayloadReader;

/**
 * Extracts samples from AVC H.264 video data.
 */
public final class AvcVideoTagReader extends TagPayloadReader {

  // Video codec.
  private static final int CODEC_ID_AVC = 7;
  // Packet types.
  private static final int AVC_PACKET_TYPE_SEQUENCE_HEADER = 0;
  private static final int AVC_PACKET_TYPE_NALU = 1;
  // Frame types.
  private static final int FRAME_TYPE_KEYFRAME = 1;
  private static final int FRAME_TYPE_VIDEO_INFO = 5;

  private final ParsableByteArray nalStartCode;
  private final ParsableByteArray nalLength;

  private int nalLengthSize;

  // State variables.
  private boolean hasOutputFormat;
  private boolean hasOutputFrame;
  private int frameType;

  public AvcVideoTagReader(TrackOutput output) {
    super(output);
    nalStartCode = new ParsableByteArray(NalUnitUtil.NAL_START_CODE);
    nalLength = new ParsableByteArray(4);
  }

  // Seek: output resumes at the next keyframe.
  @Override
  public void 〇o0〇o0bxxtc() {
    hasOutputFrame = false;
  }

  // Parses the tag header.
  @Override
  public boolean 〇Ooobxxtc(ParsableByteArray data) throws UnsupportedFormatException {
    int header = data.O〇oObxxtc();
    int frameType = (header >> 4) & 0x0F;
    int videoCodec = header & 0x0F;
    if (videoCodec != CODEC_ID_AVC) { // Only AVC is supported
      throw new UnsupportedFormatException("Video format not supported: " + videoCodec);
    }
    this.frameType = frameType;
    return frameType != FRAME_TYPE_VIDEO_INFO;
  }

  // Parses the tag payload.
  @Override
  public boolean 〇O8bxxtc(ParsableByteArray data, long timeUs) throws ParserException {
    int packetType = data.O〇oObxxtc();
    long compositionTimeUs = data.O〇o8ooOo〇bxxtc() * 1000L;
    long time = timeUs + compositionTimeUs;

    if (packetType == AVC_PACKET_TYPE_SEQUENCE_HEADER && !hasOutputFormat) {
      // Parse the sequence header.
      ParsableByteArray videoSequence = new ParsableByteArray(new byte[data.O8〇oO8〇88bxxtc()]);
      data.OO〇8bxxtc(videoSequence.〇o0〇o0bxxtc(), 0, data.O8〇oO8〇88bxxtc());
      AvcConfig avcConfig = AvcConfig.〇Ooobxxtc(videoSequence);
      nalLengthSize = avcConfig.〇Ooobxxtc;
      // Construct and output the format.
      Format format = new Format.u3007Ooobxxtc()
          .ooo〇0bxxtc("video/avc")
          .〇0oo0〇obxxtc(avcConfig.Oo0bxxtc)
          .O〇0880bxxtc(avcConfig.〇O8bxxtc)
          .o〇〇〇8O0〇8bxxtc(avcConfig.〇o0〇o0bxxtc)
          .o〇〇oo〇obxxtc(avcConfig.〇oObxxtc)
          .〇o0bxxtc(avcConfig.O8〇oO8〇88bxxtc)
          .O8bxxtc();
      O8〇oO8〇88bxxtc.〇o0〇o0bxxtc(format);
      hasOutputFormat = true;
      return false;
    } else if (packetType == AVC_PACKET_TYPE_NALU && hasOutputFormat) {
      boolean isKeyframe = frameType == FRAME_TYPE_KEYFRAME;
      if (!hasOutputFrame && !isKeyframe) {
        // Either the first frame is not a keyframe, which should be ignored, or we're ready to start
        // outputting frames.
        return false;
      }
      // Zero the top three bytes of the array that we'll use to parse nal unit lengths, in case they
      // are only 1 or 2 bytes long.
      byte[] nalLengthData = nalLength.〇o0〇o0bxxtc();
      nalLengthData[0] = 0;
      nalLengthData[1] = 0;
      nalLengthData[2] = 0;
      int nalUnitLengthFieldLengthDiff = 4 - nalLengthSize;
      // NAL units are length delimited, but the decoder requires start code delimited units.
      // Loop until we've written the sample to the track output, replacing length delimiters with
      // start codes as we encounter them.
      int bytesWritten = 0;
      while (data.O8〇oO8〇88bxxtc() > 0) {
        // Read the NAL length so that we know where we find the next one.
        data.OO〇8bxxtc(nalLength.〇o0〇o0bxxtc(), nalUnitLengthFieldLengthDiff, nalLengthSize);
        nalLength.o8bxxtc(0);
        int writtenLength = nalLength.oOO0808bxxtc();
        // Write a start code for the current NAL unit.
        nalStartCode.o8bxxtc(0);
        O8〇oO8〇88bxxtc.〇O8bxxtc(nalStartCode, 4);
        bytesWritten += 4;
        // Write the payload of the NAL unit.
        O8〇oO8〇88bxxtc.〇O8bxxtc(data, writtenLength);
        bytesWritten += writtenLength;
      }
      O8〇oO8〇88bxxtc.〇oObxxtc(time, isKeyframe ? 1 : 0, bytesWritten, 0, null);
      hasOutputFrame = true;
      return true;
    } else {
      return false;
    }
  }

}
