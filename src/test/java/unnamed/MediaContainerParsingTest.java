/*
 * Feeds hand-built byte streams to container and codec readers and checks what they read: AC-4
 * sniffing behind an ID3 tag, Ogg pages and packets, ID3 tags, 90 kHz timestamps, DTS, HEVC and
 * MP3 helpers, an MPEG audio reader, seek-map offsets, a PCR duration search, FLV script and AVC
 * tags, and Ogg FLAC. Streams reach the readers through the input helper or a ParsableByteArray.
 * TrackRecorder takes the place of the track output, so formats, sample sizes and sample times can
 * be compared, in places against ExoPlayer's own extractor.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: container parsing through the copies (AC-4 sniffing, Ogg page headers, ID3 tags, timestamps). */
@RunWith(RobolectricTestRunner.class)
public class MediaContainerParsingTest {

  /**
   * Opens a byte-array source over all the data and wraps it at position 0 with the full length
   * known, so readers can peek, skip and see the end.
   */
  static ExtractorInput input(byte[] data) throws Exception {
    ByteArrayDataSource source = new ByteArrayDataSource(data);
    source.open(new DataSpec(Uri.EMPTY));
    return new DefaultExtractorInput(source, 0, data.length);
  }

  /** One AC-4 frame: sync word 0xAC40, 16-bit payload size, payload of zeros. */
  private static void ac4Frame(ByteArrayOutputStream out, int payloadSize) {
    // The sync word goes high byte first, then the payload size as two big-endian bytes; 20 gives
    // 0x00, 0x14.
    out.write(0xAC);
    out.write(0x40);
    out.write(payloadSize >> 8);
    out.write(payloadSize & 0xFF);
    // The frame is 4 header bytes plus the payload, 24 bytes for a payload of 20.
    out.write(new byte[payloadSize], 0, payloadSize);
  }

  private static void extractAll(
      com.google.android.exoplayer2.extractor.Extractor extractor, TrackRecorder output, byte[] data)
      throws Exception {
    // A fresh input each time, so one byte array can be extracted twice.
    ExtractorInput input = input(data);
    extractor.init(output);
    // Reads until end of input; a new PositionHolder per call means any seek request is not
    // followed.
    while (extractor.read(input, new com.google.android.exoplayer2.extractor.PositionHolder()) != C.RESULT_END_OF_INPUT) {}
  }

  @Test
  public void ac4StreamIsSniffedBehindAnId3TagAndNoiseIsNot() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // A 10-byte ID3 header with size 2, then 2 body bytes, so the AC-4 frames start at byte 12.
    out.write(new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 2, 0, 0}, 0, 12);
    for (int i = 0; i < 5; i++) {
      ac4Frame(out, 20);
    }
    // Sniffing must look past the ID3 tag and recognise the five frames, while 9000 zero bytes are
    // refused.
    assertTrue(new TsExtractor().sniff(input(out.toByteArray())));
    assertFalse(new TsExtractor().sniff(input(new byte[9000])));
    TrackRecorder ours = new TrackRecorder();
    TrackRecorder library = new TrackRecorder();
    extractAll(new TsExtractor(), ours, out.toByteArray());
    // The same bytes go through ExoPlayer's Ac4Extractor, giving a reference format and sample
    // sizes.
    extractAll(new com.google.android.exoplayer2.extractor.ts.Ac4Extractor(), library, out.toByteArray());
    assertEquals(library.format.sampleMimeType, ours.format.sampleMimeType);
    // One sample per frame, five in all.
    assertEquals(5, ours.sampleSizes.size());
    assertEquals(library.sampleSizes, ours.sampleSizes);
    // With sync 0xAC40 and size 20 the frame is 4 + 20 = 24 bytes; sync 0xAC41 adds two bytes, 26.
    assertEquals(24, Ac4Util.parseFrameSize(new byte[] {(byte) 0xAC, 0x40, 0, 20, 0, 0, 0}, 0xAC40));
    assertEquals(26, Ac4Util.parseFrameSize(new byte[] {(byte) 0xAC, 0x41, 0, 20, 0, 0, 0}, 0xAC41));
  }

  @Test
  public void oggPageHeaderIsRead() throws Exception {
    // 27 fixed header bytes, 2 lacing values and a 300-byte payload.
    byte[] page = new byte[27 + 2 + 300];
    System.arraycopy("OggS".getBytes(StandardCharsets.US_ASCII), 0, page, 0, 4);
    page[5] = 0x02; // beginning of stream
    page[6] = 0x10; // granule position 16, little endian
    page[14] = 0x07; // serial number 7
    page[18] = 0x03; // sequence number 3
    page[26] = 2; // two lacing values
    // Lacing 255 continues the packet and 45 ends it: 255 + 45 = 300 payload bytes.
    page[27] = (byte) 255;
    page[28] = 45;
    OggPageReader header = new OggPageReader();
    assertTrue(header.readPageHeader(input(page), false));
    assertEquals(0x02, header.headerType);
    assertEquals(16, header.granulePosition);
    assertEquals(7, header.streamSerialNumber);
    assertEquals(3, header.pageSequenceNumber);
    // Header size is the 27 fixed bytes plus the 2 lacing values, 29.
    assertEquals(29, header.headerSize);
    assertEquals(300, header.payloadLength);

    page[27 + 2] = 5; // the packet's first and last bytes
    page[27 + 2 + 299] = 9;
    PacketReader packets = new PacketReader();
    // The packet reader reads the same page from a new input and joins the lacing segments into
    // one 300-byte packet.
    assertTrue(packets.readPacket(input(page)));
    assertEquals(300, packets.getPayloadBuffer().limit());
    assertEquals(5, packets.getPayloadBuffer().getData()[0]);
    // The marked bytes land at indexes 0 and 299, so the payload starts right after the header.
    assertEquals(9, packets.getPayloadBuffer().getData()[299]);

    page[4] = 1; // an unknown stream structure version
    // A fresh reader, called with the flag true, must answer false for a page whose version byte
    // is 1.
    assertFalse(new OggPageReader().readPageHeader(input(page), true));
  }

  @Test
  public void id3TagIsDecodedAndSkipped() throws Exception {
    byte[] text = "Song".getBytes(StandardCharsets.ISO_8859_1);
    // The frame body is the encoding byte 0 (ISO-8859-1) plus the four text bytes, 5 bytes.
    int frameSize = 1 + text.length;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The last size byte is 10 + 5 = 15: a 10-byte frame header and the 5-byte body.
    out.write(new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 0, (byte) (10 + frameSize)}, 0, 10);
    // Ten header bytes (id, size 5, two flag bytes), then the encoding byte 0 that starts the
    // body.
    out.write(new byte[] {'T', 'I', 'T', '2', 0, 0, 0, (byte) frameSize, 0, 0, 0}, 0, 11);
    out.write(text, 0, text.length);
    // Three bytes after the tag that the reader must leave alone.
    out.write(new byte[] {1, 2, 3}, 0, 3);
    ExtractorInput input = input(out.toByteArray());

    Metadata metadata = new Id3Reader().readMetadata(input, null);

    assertNotNull(metadata);
    TextInformationFrame title = (TextInformationFrame) metadata.get(0);
    assertEquals("TIT2", title.id);
    assertEquals("Song", title.value);
    // The peek position stops at 10 + 10 + 5 = 25, the end of the tag, leaving the trailing bytes
    // unread.
    assertEquals(10 + 10 + frameSize, input.getPeekPosition());
  }

  @Test
  public void ptsConvertsToMicrosecondsAndWrapsAt33Bits() {
    // The PTS clock runs at 90 kHz, so 90,000 ticks are one second.
    assertEquals(1_000_000L, TimestampAdjuster.ptsToUs(90_000));
    assertEquals(90_000L, TimestampAdjuster.usToPts(1_000_000L));
    // 100,000 s is 9,000,000,000 ticks, above 2^33 = 8,589,934,592, so the wrapped value is the
    // difference, 410,065,408.
    assertEquals(9_000_000_000L - (1L << 33), TimestampAdjuster.usToWrappedPts(100_000_000_000L));
    TimestampAdjuster adjuster = new TimestampAdjuster(0);
    // The first sample, at 5 s, maps to the given start of 0 and fixes the offset; 6 s then maps
    // to 6 - 5 = 1 s.
    assertEquals(0L, adjuster.adjustSampleTimestamp(5_000_000L));
    assertEquals(1_000_000L, adjuster.adjustSampleTimestamp(6_000_000L));
    // An unset time passes through unchanged.
    assertEquals(C.TIME_UNSET, adjuster.adjustSampleTimestamp(C.TIME_UNSET));
  }

  @Test
  public void codecHelpersReadDtsHevcAndMp3Headers() throws Exception {
    byte[] dts = new byte[16];
    // The four sync bytes 7F FE 80 01, matching the word checked just below.
    dts[0] = 0x7F;
    dts[1] = (byte) 0xFE;
    dts[2] = (byte) 0x80;
    dts[3] = 0x01;
    // Besides the sync word only bytes 6 and 7 are set, so the expected 1024 comes from them.
    dts[6] = 0x3F;
    dts[7] = (byte) 0xF0;
    assertTrue(DtsUtil.isSyncWord(0x7FFE8001));
    assertEquals(1024, DtsUtil.getFrameSize(dts));

    // 21 fixed bytes, the length-size byte, the array count, a 3-byte array header (type and
    // 2-byte count), a 2-byte NAL length and 2 NAL bytes: 30 in all.
    byte[] hevc = new byte[21 + 2 + 3 + 2 + 2];
    hevc[21] = 0x03; // NAL unit lengths of 4 bytes
    hevc[22] = 1; // one array
    hevc[23] = 32; // VPS
    hevc[25] = 1; // one NAL unit
    hevc[27] = 2; // of 2 bytes
    hevc[28] = 0x40;
    hevc[29] = 0x01;
    HevcConfig config = HevcConfig.parse(new com.google.android.exoplayer2.util.ParsableByteArray(hevc));
    assertEquals(4, config.nalUnitLengthFieldLength);
    // The 2-byte NAL unit comes back behind a 4-byte start code, 0 0 0 1.
    assertArrayEquals(new byte[] {0, 0, 0, 1, 0x40, 0x01}, config.initializationData.get(0));

    com.google.android.exoplayer2.Format mp3 =
        new com.google.android.exoplayer2.Format.Builder().setSampleRate(44100).build();
    Mp3TimestampTracker tracker = new Mp3TimestampTracker();
    com.google.android.exoplayer2.decoder.DecoderInputBuffer buffer =
        new com.google.android.exoplayer2.decoder.DecoderInputBuffer(
            com.google.android.exoplayer2.decoder.DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
    buffer.ensureSpaceForWrite(4);
    // The same four header bytes as the MPEG audio test below, described there as MPEG-1 layer III
    // at 44.1 kHz.
    buffer.data.put(new byte[] {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0x64});
    buffer.timeUs = 1000;
    // The first buffer keeps its own time of 1000 us.
    assertEquals(1000, tracker.adjustTimestamp(mp3, buffer));
    // The second call adds the samples counted so far: 1152 for the first frame less 529 is 623
    // samples, which at 44100 Hz is 14126 us in integer division, so 15126 us.
    assertEquals(1000 + (1152 - 529) * 1_000_000L / 44100, tracker.adjustTimestamp(mp3, buffer));
  }

  /** Records what a reader writes to its track. */
  private static final class TrackRecorder
      implements com.google.android.exoplayer2.extractor.ExtractorOutput,
          com.google.android.exoplayer2.extractor.TrackOutput {
    /**
     * The last format written; each format call replaces it.
     */
    com.google.android.exoplayer2.Format format;
    final java.util.List<Long> sampleTimesUs = new java.util.ArrayList<>();
    final java.util.List<Integer> sampleSizes = new java.util.ArrayList<>();

    @Override
    public com.google.android.exoplayer2.extractor.TrackOutput track(int id, int type) {
      // Every track id and type share this one recorder.
      return this;
    }

    @Override
    public void endTracks() {}

    /**
     * Set by seekMap and read back by the offset test.
     */
    com.google.android.exoplayer2.extractor.SeekMap seekMap;

    @Override
    public void seekMap(com.google.android.exoplayer2.extractor.SeekMap seekMap) {
      this.seekMap = seekMap;
    }

    @Override
    public void format(com.google.android.exoplayer2.Format format) {
      this.format = format;
    }

    @Override
    public int sampleData(
        com.google.android.exoplayer2.upstream.DataReader input, int length, boolean allowEndOfInput, int part)
        throws java.io.IOException {
      // Reads the sample bytes into a throwaway array and returns the count read.
      return input.read(new byte[length], 0, length);
    }

    @Override
    public void sampleData(com.google.android.exoplayer2.util.ParsableByteArray data, int length, int part) {
      // Skips the bytes, so the reader's array moves on as if they had been written.
      data.skipBytes(length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
      // Time and size are kept in call order, one entry per sample.
      sampleTimesUs.add(timeUs);
      sampleSizes.add(size);
    }
  }

  @Test
  public void mpegAudioReaderFindsFramesAndTimesThem() {
    // 144 x 128,000 / 44,100 = 417.96, so an unpadded frame is 417 bytes.
    byte[] frame = new byte[417]; // MPEG-1 layer III, 128 kbit/s, 44.1 kHz
    frame[0] = (byte) 0xFF;
    frame[1] = (byte) 0xFB;
    frame[2] = (byte) 0x90;
    frame[3] = 0x64;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Two junk bytes the reader must skip before the first sync.
    out.write(new byte[] {0x12, 0x34}, 0, 2); // junk before the first sync
    out.write(frame, 0, frame.length);
    out.write(frame, 0, frame.length);
    TrackRecorder recorder = new TrackRecorder();
    AdtsReader2 reader = new AdtsReader2("en");
    // The track is created on the recorder before any data arrives.
    reader.createTracks(recorder, new com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator(0, 1));
    // The packet starts at time 0, so the first frame is stamped 0.
    reader.packetStarted(0, 0);
    reader.consume(new com.google.android.exoplayer2.util.ParsableByteArray(out.toByteArray()));

    assertEquals("audio/mpeg", recorder.format.sampleMimeType);
    assertEquals(44100, recorder.format.sampleRate);
    assertEquals(2, recorder.format.channelCount);
    assertEquals("en", recorder.format.language);
    assertEquals(java.util.Arrays.asList(417, 417), recorder.sampleSizes);
    // Each frame holds 1152 samples: 1152 x 1,000,000 / 44100 = 26122 us for the second frame.
    assertEquals(java.util.Arrays.asList(0L, 1152 * 1_000_000L / 44100), recorder.sampleTimesUs);
  }

  @Test
  public void offsetOutputShiftsSeekPositions() {
    TrackRecorder recorder = new TrackRecorder();
    // A 1000-byte offset applied to the seek map passed on to the recorder.
    new OffsetExtractorOutput(1000, recorder)
        .seekMap(
            new com.google.android.exoplayer2.extractor.SeekMap() {
              @Override
              public boolean isSeekable() {
                return true;
              }

              @Override
              public long getDurationUs() {
                return 5_000_000;
              }

              @Override
              public SeekPoints getSeekPoints(long timeUs) {
                // Two seek points at the asked time with positions 10 and 20, the second one
                // microsecond later.
                return new SeekPoints(
                    new com.google.android.exoplayer2.extractor.SeekPoint(timeUs, 10),
                    new com.google.android.exoplayer2.extractor.SeekPoint(timeUs + 1, 20));
              }
            });
    com.google.android.exoplayer2.extractor.SeekMap.SeekPoints points = recorder.seekMap.getSeekPoints(7);
    // Positions shift by the 1000-byte offset: 10 becomes 1010 and 20 becomes 1020.
    assertEquals(1010, points.first.position);
    assertEquals(1020, points.second.position);
    // Times pass through unshifted: 7 + 1 = 8.
    assertEquals(8, points.second.timeUs);
    // Duration passes through unchanged.
    assertEquals(5_000_000, recorder.seekMap.getDurationUs());
  }

  private static byte[] pcrPacket(int pid, long pcrBase) {
    byte[] packet = new byte[188];
    // 0x47 is the TS sync byte; the PID's high bits go in byte 1 and its low byte in byte 2, so
    // 0x100 gives 0x01, 0x00.
    packet[0] = 0x47;
    packet[1] = (byte) (pid >> 8);
    packet[2] = (byte) pid;
    packet[3] = 0x20; // adaptation field only
    // The adaptation field fills the rest of the packet: 188 - 5 = 183.
    packet[4] = (byte) 183;
    packet[5] = 0x10; // PCR present
    // The 33-bit PCR base is spread over bytes 6 to 10 in 8-bit steps: bits 32 to 1 fill bytes 6
    // to 9 and bit 0 lands in the top bit of byte 10.
    packet[6] = (byte) (pcrBase >> 25);
    packet[7] = (byte) (pcrBase >> 17);
    packet[8] = (byte) (pcrBase >> 9);
    packet[9] = (byte) (pcrBase >> 1);
    packet[10] = (byte) ((pcrBase << 7) | 0x7E);
    return packet;
  }

  @Test
  public void pcrDurationIsTheSpanBetweenFirstAndLastPcr() throws Exception {
    ByteArrayOutputStream ts = new ByteArrayOutputStream();
    // PCRs of 90,000 and 270,000 ticks on PID 0x100, with four PID 0x101 packets between them.
    ts.write(pcrPacket(0x100, 90_000), 0, 188);
    for (int i = 0; i < 4; i++) {
      ts.write(pcrPacket(0x101, 180_000), 0, 188); // another programme's clock
    }
    ts.write(pcrPacket(0x100, 270_000), 0, 188);
    // 10 x 188 is ten packets' worth of bytes, more than the six packets (1128 bytes) written.
    PcrDurationReader reader = new PcrDurationReader(10 * 188);
    ExtractorInput input = input(ts.toByteArray());
    com.google.android.exoplayer2.extractor.PositionHolder seek =
        new com.google.android.exoplayer2.extractor.PositionHolder();
    while (!reader.getFinishedSearch()) {
      // Every step must return 0 until the reader reports its search finished.
      assertEquals(0, reader.readDuration(input, seek, 0x100));
    }
    // (270,000 - 90,000) ticks at 90 kHz is 2 s; the 180,000 clock on PID 0x101 is ignored.
    assertEquals(2_000_000, reader.getDurationUs());
  }

  private static void amfString(java.io.DataOutputStream out, String value) throws java.io.IOException {
    // An AMF string is a 16-bit length then the bytes; writeBytes keeps the low byte of each char,
    // which is enough for these ASCII keys.
    out.writeShort(value.length());
    out.writeBytes(value);
  }

  private static void amfNumbers(java.io.DataOutputStream out, String key, double... values)
      throws java.io.IOException {
    amfString(out, key);
    // Then the count, and each value as type 0 followed by an 8-byte double.
    out.writeByte(10); // strict array
    out.writeInt(values.length);
    for (double value : values) {
      out.writeByte(0);
      out.writeDouble(value);
    }
  }

  @Test
  public void flvMetadataTagGivesDurationAndKeyframeIndex() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    java.io.DataOutputStream out = new java.io.DataOutputStream(bytes);
    // Type 2, a string, for the tag name onMetaData.
    out.writeByte(2);
    amfString(out, "onMetaData");
    out.writeByte(8); // ECMA array of two entries
    out.writeInt(2);
    amfString(out, "duration");
    // Type 0, a number: a duration of 12.5 s.
    out.writeByte(0);
    out.writeDouble(12.5);
    amfString(out, "keyframes");
    out.writeByte(3); // object, ended by an empty key and type 9
    amfNumbers(out, "times", 0.0, 2.0);
    amfNumbers(out, "filepositions", 100.0, 5000.0);
    amfString(out, "");
    out.writeByte(9);

    com.google.android.exoplayer2.extractor.flv.FlvMetadataReader reader =
        new com.google.android.exoplayer2.extractor.flv.FlvMetadataReader();
    // a script tag yields no sample
    assertFalse(reader.consume(new com.google.android.exoplayer2.util.ParsableByteArray(bytes.toByteArray()), 0));
    // 12.5 s is 12,500,000 us.
    assertEquals(12_500_000L, reader.getDurationUs());
    // Times 0.0 and 2.0 s become 0 and 2,000,000 us; positions stay as written.
    assertArrayEquals(new long[] {0, 2_000_000}, reader.getKeyframeTimesUs());
    assertArrayEquals(new long[] {100, 5000}, reader.getKeyframePositions());
  }

  @Test
  public void oggFlacIsSniffedAndAnAudioPacketCountsItsBlockSize() {
    byte[] header = {0x7F, 'F', 'L', 'A', 'C', 1, 0, 0, 1};
    // A packet starting with 0x7F and FLAC is sniffed as FLAC; one starting 0x01 vorb is not.
    assertTrue(com.google.android.exoplayer2.extractor.ogg.FlacExtractor.sniff(
        new com.google.android.exoplayer2.util.ParsableByteArray(header)));
    assertFalse(com.google.android.exoplayer2.extractor.ogg.FlacExtractor.sniff(
        new com.google.android.exoplayer2.util.ParsableByteArray(new byte[] {0x01, 'v', 'o', 'r', 'b'})));

    com.google.android.exoplayer2.extractor.ogg.FlacExtractor flac =
        new com.google.android.exoplayer2.extractor.ogg.FlacExtractor();
    // frame sync 0xFFF8, block size key 12 (256 << 4 samples), 44.1 kHz
    com.google.android.exoplayer2.util.ParsableByteArray frame =
        new com.google.android.exoplayer2.util.ParsableByteArray(new byte[] {(byte) 0xFF, (byte) 0xF8, (byte) 0xC9, 0x18, 0, 0});
    // 256 << 4 = 4096 samples for the block.
    assertEquals(4096, flac.preparePayload(frame));
    // Preparing the payload leaves the read position at 0.
    assertEquals(0, frame.getPosition());
    // a metadata packet carries no samples
    assertEquals(-1, flac.preparePayload(new com.google.android.exoplayer2.util.ParsableByteArray(header)));
  }

  @Test
  public void flvAvcTagsGiveTheFormatAndStartCodedSamples() throws Exception {
    TrackRecorder recorder = new TrackRecorder();
    com.google.android.exoplayer2.extractor.flv.AvcVideoTagReader reader =
        new com.google.android.exoplayer2.extractor.flv.AvcVideoTagReader(recorder);
    byte[] sps = {0x67, 0x42, 0x00, 0x1E, (byte) 0xDA, 0x05, 0x07, (byte) 0xE4}; // baseline, 20x15 macroblocks
    byte[] pps = {0x68, (byte) 0xCE, 0x38, (byte) 0x80};
    ByteArrayOutputStream header = new ByteArrayOutputStream();
    header.write(new byte[] {0x17, 0, 0, 0, 0}, 0, 5); // keyframe, AVC, sequence header, no composition offset
    header.write(new byte[] {1, 0x42, 0x00, 0x1E, (byte) 0xFF, (byte) 0xE1, 0, (byte) sps.length}, 0, 8);
    header.write(sps, 0, sps.length);
    header.write(new byte[] {1, 0, (byte) pps.length}, 0, 3);
    header.write(pps, 0, pps.length);
    // A sequence header gives the format but no sample, so consume returns false.
    assertFalse(reader.consume(new com.google.android.exoplayer2.util.ParsableByteArray(header.toByteArray()), 0));

    assertEquals("video/avc", recorder.format.sampleMimeType);
    // The codecs string is the profile, compatibility and level bytes 42 00 1E in hex.
    assertEquals("avc1.42001E", recorder.format.codecs);
    assertEquals(320, recorder.format.width);
    // 20 x 15 macroblocks of 16 pixels give 320 x 240.
    assertEquals(240, recorder.format.height);

    // one keyframe NAL unit of 3 bytes behind a 4-byte length, composition offset 2 ms
    byte[] frame = {0x17, 1, 0, 0, 2, 0, 0, 0, 3, 0x65, (byte) 0x88, (byte) 0x84};
    // A frame tag yields a sample, so consume returns true; the tag's time is 40,000 us.
    assertTrue(reader.consume(new com.google.android.exoplayer2.util.ParsableByteArray(frame), 40_000));
    // The sample is written start-coded, so it keeps 4 + 3 = 7 bytes.
    assertEquals(java.util.Collections.singletonList(4 + 3), recorder.sampleSizes);
    // The 2 ms composition offset adds 2,000 us: 40,000 + 2,000 = 42,000.
    assertEquals(java.util.Collections.singletonList(42_000L), recorder.sampleTimesUs);
  }
}
