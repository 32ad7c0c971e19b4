package com.google.android.exoplayer2.extractor.flv;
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
  public void seek() {
    hasOutputFrame = false;
  }

  // Parses the tag header.
  @Override
  public boolean parseHeader(ParsableByteArray data) throws UnsupportedFormatException {
    int header = data.readUnsignedByte();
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
  public boolean parsePayload(ParsableByteArray data, long timeUs) throws ParserException {
    int packetType = data.readUnsignedByte();
    long compositionTimeUs = data.readInt24() * 1000L;
    long time = timeUs + compositionTimeUs;

    if (packetType == AVC_PACKET_TYPE_SEQUENCE_HEADER && !hasOutputFormat) {
      // Parse the sequence header.
      ParsableByteArray videoSequence = new ParsableByteArray(new byte[data.bytesLeft()]);
      data.readBytes(videoSequence.getData(), 0, data.bytesLeft());
      AvcConfig avcConfig = AvcConfig.parse(videoSequence);
      nalLengthSize = avcConfig.nalUnitLengthFieldLength;
      // Construct and output the format.
      Format format = new Format.Builder()
          .setSampleMimeType("video/avc")
          .setCodecs(avcConfig.codecs)
          .setWidth(avcConfig.width)
          .setHeight(avcConfig.height)
          .setPixelWidthHeightRatio(avcConfig.pixelWidthAspectRatio)
          .setInitializationData(avcConfig.initializationData)
          .build();
      output.format(format);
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
      byte[] nalLengthData = nalLength.getData();
      nalLengthData[0] = 0;
      nalLengthData[1] = 0;
      nalLengthData[2] = 0;
      int nalUnitLengthFieldLengthDiff = 4 - nalLengthSize;
      // NAL units are length delimited, but the decoder requires start code delimited units.
      // Loop until we've written the sample to the track output, replacing length delimiters with
      // start codes as we encounter them.
      int bytesWritten = 0;
      while (data.bytesLeft() > 0) {
        // Read the NAL length so that we know where we find the next one.
        data.readBytes(nalLength.getData(), nalUnitLengthFieldLengthDiff, nalLengthSize);
        nalLength.setPosition(0);
        int writtenLength = nalLength.readUnsignedIntToInt();
        // Write a start code for the current NAL unit.
        nalStartCode.setPosition(0);
        output.sampleData(nalStartCode, 4);
        bytesWritten += 4;
        // Write the payload of the NAL unit.
        output.sampleData(data, writtenLength);
        bytesWritten += writtenLength;
      }
      output.sampleMetadata(time, isKeyframe ? 1 : 0, bytesWritten, 0, null);
      hasOutputFrame = true;
      return true;
    } else {
      return false;
    }
  }

}
