/*
 * Splits a byte stream of MPEG audio frames into samples for one track. consume drives a
 * three-state machine: findSync scans for a 0xFF byte followed by a byte whose top three bits are
 * set, readHeader collects the 4-byte header and parses it with MpegAudioUtil.Header, and
 * readSample forwards the rest of the frame before the search starts again. createTracks must run
 * before consume. packetStarted supplies the timestamp that each finished frame advances, and seek
 * drops any partial frame.
 */
package unnamed;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.audio.MpegAudioUtil;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/**
 * Parses a continuous audio byte stream and extracts individual frames.
 */
public final class AdtsReader2 implements StreamPayloadReader {

  private static final int STATE_FINDING_SYNC = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_SAMPLE = 2;

  private static final int HEADER_SIZE = 4;

  @Nullable
  private final String language;
  private final ParsableByteArray headerScratch;
  private final MpegAudioUtil.Header audioConfig;

  private TrackOutput output;

  private int state;
  /**
   * Carries the 0xFF check across consume calls, so a sync pair split between two buffers is still
   * found.
   */
  private boolean lastByteWasFF;

  private boolean hasOutputFormat;
  /**
   * Bytes of the current header or frame seen so far; header bytes count too, so in readSample it
   * runs up to frameSize and not just the payload size.
   */
  private int bytesRead;
  private int frameSize;
  /**
   * Presentation time of the next frame: set by packetStarted and advanced by sampleDurationUs
   * after each frame.
   */
  private long timeUs;
  private long sampleDurationUs;

  private String formatId;

  /** Creates a reader with no track language. */
  public AdtsReader2() {
    this(null);
  }

  /**
   * Creates a reader.
   *
   * @param language Track language
   */
  public AdtsReader2(@Nullable String language) {
    state = STATE_FINDING_SYNC;
    headerScratch = new ParsableByteArray(HEADER_SIZE);
    // findSync consumes the 0xFF sync byte without copying it, so the first header byte is fixed
    // here once.
    headerScratch.getData()[0] = (byte) 0xFF;
    audioConfig = new MpegAudioUtil.Header();
    this.language = language;
  }

  @Override
  public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
    idGenerator.generateNewId();
    formatId = idGenerator.getFormatId();
    output = extractorOutput.track(idGenerator.getTrackId(), 1);
  }

  @Override
  public void packetStarted(long pesTimeUs, int flags) {
    timeUs = pesTimeUs;
  }

  @Override
  public void consume(ParsableByteArray data) {
    // checkStateNotNull throws IllegalStateException if createTracks has not yet set output.
    Assertions.checkStateNotNull(output);

    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FINDING_SYNC:
          findSync(data);
          break;
        case STATE_READING_HEADER:
          readHeader(data);
          break;
        case STATE_READING_SAMPLE:
          readSample(data);
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  @Override
  public void packetFinished() {
    // Do nothing.
  }

  @Override
  public void seek() {
    // Only the sync search and any partial frame are reset; timeUs and the emitted format are left
    // as they are.
    state = STATE_FINDING_SYNC;
    bytesRead = 0;
    lastByteWasFF = false;
  }

  private void findSync(ParsableByteArray pesBuffer) {
    byte[] adtsData = pesBuffer.getData();
    int position = pesBuffer.getPosition();
    int endOffset = pesBuffer.limit();

    for (;position < endOffset; position++) {
      int loggerVersion = adtsData[position] & 0xFF;
      boolean currentByteIsFF = loggerVersion == 255;

      // 224 = 11100000
      boolean potentialSyncDetected = lastByteWasFF && (adtsData[position] & 0XE0) == 224;
      lastByteWasFF = currentByteIsFF;

      if (potentialSyncDetected) {
        pesBuffer.setPosition(position + 1);
        // Cleared so the search after this frame cannot pair a stale 0xFF with later bytes.
        lastByteWasFF = false;
        headerScratch.getData()[1] = adtsData[position];
        // Two header bytes are now in headerScratch: the preset 0xFF and this one.
        bytesRead = 2;
        state = STATE_READING_HEADER;
        return;
      }
    }
    pesBuffer.setPosition(endOffset);
  }

  @RequiresNonNull("output")
  private void readHeader(ParsableByteArray pesBuffer) {
    int bytesToRead = Math.min(pesBuffer.bytesLeft(), HEADER_SIZE - bytesRead);
    pesBuffer.readBytes(headerScratch.getData(), bytesRead, bytesToRead);
    bytesRead += bytesToRead;
    if (bytesRead < HEADER_SIZE) {
      return;
    }

    headerScratch.setPosition(0);
    if (!audioConfig.setForHeaderData(headerScratch.readInt())) {
      bytesRead = 0;
      state = STATE_READING_HEADER;
      return;
    }

    frameSize = audioConfig.frameSize;

    // Format and sample duration come from the first valid header only; later headers only update
    // frameSize.
    if (!hasOutputFormat) {
      // Whole microseconds per frame, truncated: for example, 1152 samples at 44100 Hz gives
      // 1152000000 / 44100 = 26122.
      sampleDurationUs = (1000000L * audioConfig.samplesPerFrame) / audioConfig.sampleRate;
      Format format =
          new Format.Builder()
              .setId(formatId)
              .setChannelCount(audioConfig.channels)
              .setMaxInputSize(4096)
              .setSampleMimeType(audioConfig.mimeType)
              .setSampleRate(audioConfig.sampleRate)
              .setLanguage(language)
              .build();
      output.format(format);
      hasOutputFormat = true;
    }

    headerScratch.setPosition(0);
    // The header is written as the start of the sample, and bytesRead stays at 4, so readSample
    // counts those bytes toward frameSize.
    output.sampleData(headerScratch, HEADER_SIZE);
    state = STATE_READING_SAMPLE;
  }

  @RequiresNonNull("output")
  private void readSample(ParsableByteArray data) {
    int bytesToRead = Math.min(data.bytesLeft(), frameSize - bytesRead);
    output.sampleData(data, bytesToRead);
    bytesRead += bytesToRead;
    if (bytesRead < frameSize) {
      return;
    }

    output.sampleMetadata(
        timeUs,
        /* flags= */ 1,
        frameSize,
        /* offset= */ 0,
        /* cryptoData= */ null);
    // Each frame's time follows from the previous one until packetStarted sets a new value.
    timeUs += sampleDurationUs;

    bytesRead = 0;
    state = STATE_FINDING_SYNC;
  }
}
