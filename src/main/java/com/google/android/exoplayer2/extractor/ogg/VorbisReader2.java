/*
 * Parses the three Vorbis header packets in order (identification, comment, setup) and then, for
 * each audio packet, works out how many samples it yields and appends that count to the packet as
 * four extra bytes. readHeaders passes each header packet to parseSetupHeaders: the first call
 * stores the identification header and the second stores the comment header, and both return null.
 * The third call returns a Setup, from which readHeaders builds the output Format. preparePayload
 * needs setupHeader to be set and uses the previousBlockSize and seenFirstPacket state, which
 * reset and onSeekEnd clear or reseed.
 */
package com.google.android.exoplayer2.extractor.ogg;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.VorbisUtil;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public final class VorbisReader2 extends StreamReader {


  /**
   * Takes `length` bits of `src` starting at bit `leastSignificantBitIndex`: it shifts right, then
   * masks with 255 >>> (8 - length). Example: src 0x6A (0110 1010), length 3, index 1 gives 0x35 &
   * 7 = 5.
   */
  @VisibleForTesting
  public static int readBits(byte src, int length, int leastSignificantBitIndex) {
    return src >> leastSignificantBitIndex & 255 >>> 8 - length;
  }

  /**
   * Reads the mode number from the bits just above bit 0, using logModes bits. That mode's
   * blockFlag picks the long block size (blockSize1) or the short one (blockSize0).
   */
  private static int readBlockSize(byte firstByteOfAudioPacket, Setup vorbisSetup) {
    return !vorbisSetup.modes[VorbisReader2.readBits(firstByteOfAudioPacket, vorbisSetup.logModes, 1)].blockFlag ? vorbisSetup.idHeader.blockSize0 : vorbisSetup.idHeader.blockSize1;
  }

  
  /**
   * Looks for the identification-header capture pattern (packet type 1). A ParserException becomes
   * false instead of being thrown.
   */
  public static boolean verifyHeader(ParsableByteArray bytes) {
    try {
      return VorbisUtil.verifyVorbisHeaderCapturePattern(1, bytes, true);
    }
    catch(ParserException e) {
      return false;
    }
  }

  @VisibleForTesting
  public static void writeGranulePosition(ParsableByteArray bytes, long granulesPosition) {
    // Grows the readable region by four bytes so the count goes just past the packet data. When
    // the backing array is too small, it is copied into one exactly limit + 4 long.
    if(bytes.capacity() < bytes.limit() + 4) {
      bytes.reset(Arrays.copyOf(bytes.getData(), bytes.limit() + 4));
    }
    else {
      bytes.setLimit(bytes.limit() + 4);
    }

    // Writes the low 32 bits little-endian into the four bytes before the limit: 0x01020304
    // becomes 04 03 02 01.
    byte[] arr_b = bytes.getData();
    arr_b[bytes.limit() - 4] = ((byte)(((int)(granulesPosition & 0xFF))));
    arr_b[bytes.limit() - 3] = ((byte)(((int)(granulesPosition >>> 8 & 0xFF))));
    arr_b[bytes.limit() - 2] = ((byte)(((int)(granulesPosition >>> 16 & 0xFF))));
    arr_b[bytes.limit() - 1] = ((byte)(((int)(granulesPosition >>> 24 & 0xFF))));
  }

  /**
   * The parsed headers are filled one per header packet, in order, and cleared together by
   * reset(true).
   */
  @Nullable
  private VorbisUtil.VorbisIdHeader idHeader;
  @Nullable
  private VorbisUtil.CommentHeader commentHeader;
  @Nullable
  private Setup setupHeader;
  /**
   * Block size of the last audio packet. Each sample count sums it with the current block size.
   */
  private int previousBlockSize;
  private boolean seenFirstPacket;

  
  @Override
  public long preparePayload(ParsableByteArray pageData) {
    byte[] pageData2 = pageData.getData();
    // In Vorbis, audio packets have bit 0 clear. Any other packet returns -1 and gets no granule
    // bytes.
    if ((pageData2[0] & 1) == 1) {
      return -1L;
    }
    int blockSize = VorbisReader2.readBlockSize(pageData.getData()[0], Assertions.checkStateNotNull(this.setupHeader));
    // the first packet after a reset yields no samples
    long samples = this.seenFirstPacket ? (this.previousBlockSize + blockSize) / 4 : 0;
    VorbisReader2.writeGranulePosition(pageData, samples);
    this.seenFirstPacket = true;
    this.previousBlockSize = blockSize;
    return samples;
  }

  @Override
  public void reset(boolean headerData) {
    super.reset(headerData);
    if(headerData) {
      this.setupHeader = null;
      this.idHeader = null;
      this.commentHeader = null;
    }

    this.previousBlockSize = 0;
    this.seenFirstPacket = false;
  }

  @Override
  public void onSeekEnd(long granulePos) {
    // After seeking to a nonzero granule, the next packet counts samples as if the previous block
    // were short. Example: blockSize0 256 and next block 256 give 128. At position 0, the first
    // packet yields 0 again.
    super.onSeekEnd(granulePos);
    this.seenFirstPacket = granulePos != 0L;
    this.previousBlockSize = this.idHeader == null ? 0 : this.idHeader.blockSize0;
  }

  /**
   * Returns true while it is still consuming header packets; the third packet builds the Format
   * and still returns true. Once setupHeader is set, every call returns false and leaves the
   * packet untouched, and the format must already exist.
   */
  @Override
  @EnsuresNonNullIf(expression = "#3.format", result = false)
  public boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData) throws IOException {
    if(this.setupHeader != null) {
      Assertions.checkNotNull(setupData.format);
      return false;
    }

    Setup setup = this.parseSetupHeaders(packet);

    this.setupHeader = setup;
    if(setup == null) {
      return true;
    }

    VorbisUtil.VorbisIdHeader idHeader = setup.idHeader;
    // Initialization data is the raw identification header followed by the raw setup header, in
    // that order.
    ArrayList initializationData = new ArrayList();
    initializationData.add(idHeader.data);
    initializationData.add(setup.setupHeaderData);
    setupData.format = new Format.Builder().setSampleMimeType("audio/vorbis").setAverageBitrate(idHeader.bitrateNominal).setPeakBitrate(idHeader.bitrateMaximum).setChannelCount(idHeader.channels).setSampleRate(idHeader.sampleRate).setInitializationData(initializationData).build();
    return true;
  }

  @Nullable
  @VisibleForTesting
  public Setup parseSetupHeaders(ParsableByteArray scratch) throws IOException {
    if(this.idHeader == null) {
      this.idHeader = VorbisUtil.readVorbisIdentificationHeader(scratch);
      return null;
    }

    if(this.commentHeader == null) {
      this.commentHeader = VorbisUtil.readVorbisCommentHeader(scratch);
      return null;
    }

    // Copies the whole setup packet, from index 0 to the limit, before readVorbisModes moves the
    // read position.
    byte[] setupHeaderData = new byte[scratch.limit()];
    System.arraycopy(scratch.getData(), 0, setupHeaderData, 0, scratch.limit());

    VorbisUtil.Mode[] modes = VorbisUtil.readVorbisModes(scratch, this.idHeader.channels);
    // The mode field width is the number of bits needed for the highest mode index. Example: 4
    // modes gives iLog(3) = 2 bits, and a single mode gives 0 bits, so it always selects mode 0.
    return new Setup(this.idHeader, this.commentHeader, setupHeaderData, modes, VorbisUtil.iLog(modes.length - 1));
  }

  /**
   * Immutable bundle of both parsed headers, the raw setup bytes, the mode table and the
   * mode-field bit width that readBlockSize needs.
   */
  public static final class Setup {
    public final VorbisUtil.CommentHeader commentHeader;
    public final VorbisUtil.VorbisIdHeader idHeader;
    public final int logModes;
    public final VorbisUtil.Mode[] modes;
    public final byte[] setupHeaderData;

    public Setup(VorbisUtil.VorbisIdHeader idHeader, VorbisUtil.CommentHeader commentHeader, byte[] setupHeaderData, VorbisUtil.Mode[] modes, int logModes) {
      this.idHeader = idHeader;
      this.commentHeader = commentHeader;
      this.setupHeaderData = setupHeaderData;
      this.modes = modes;
      this.logModes = logModes;
    }
  }

}
