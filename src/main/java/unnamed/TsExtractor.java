/*
 * Detects and reads a raw AC-4 stream through ExoPlayer's Extractor interface, handing every byte
 * it reads to a single Ac4Reader. sniff skips leading ID3 tags and accepts the input once it has
 * seen four consecutive frames that start with an AC-4 sync word. init declares one track and an
 * unseekable map. read feeds the reader chunks of up to 16 KiB and marks a packet start on the
 * first read after construction or seek.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.ts.Ac4Reader;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.PositionHolder;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import java.io.IOException;

public final class TsExtractor implements Extractor {

  public static final ExtractorsFactory FACTORY = () -> new Extractor[] {new TsExtractor()};

  private static final int MAX_SCAN_BYTES = 8 * 1024;
  private static final int BUFFER_SIZE = 16 * 1024;
  private static final int HEADER_SIZE = 7;

  private final Ac4Reader reader;
  private final ParsableByteArray buffer;

  /**
   * False until the first read after construction or seek, when it triggers a packet-start call on
   * the reader.
   */
  private boolean initialized;

  public TsExtractor() {
    reader = new Ac4Reader();
    buffer = new ParsableByteArray(BUFFER_SIZE);
  }

  @Override
  public void init(ExtractorOutput output) {
    reader.createTracks(output, new TsPayloadReader.TrackIdGenerator(0, 1));
    output.endTracks();
    output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
  }

  @Override
  public void seek(long position, long timeUs) {
    initialized = false;
    reader.seek();
  }

  @Override
  public void release() {
    // Do nothing.
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    ParsableByteArray scratch = new ParsableByteArray(10);
    int startPos = 0;
    // Skip leading 10-byte headers that start with "ID3" (0x494433).
    while (true) {
      input.peekFully(scratch.getData(), 0, 10);
      scratch.setPosition(0);
      if (scratch.readUnsignedInt24() != 4801587) {
        break;
      }
      scratch.skipBytes(3);
      int length = scratch.readSynchSafeInt();

      // A tag occupies its 10-byte header plus the synchsafe size, so a size of 100 moves the
      // frame scan start to 110.
      startPos += 10 + length;
      input.advancePeekPosition(length);
    }
    input.resetPeekPosition();
    input.advancePeekPosition(startPos);

    int headerPosition = startPos;
    int validFramesCount = 0;
    while (true) {
      input.peekFully(scratch.getData(), 0, HEADER_SIZE);
      scratch.setPosition(0);
      int syncBytes = scratch.readUnsignedShort();
      // Sync words 0xAC40 and 0xAC41.
      if (syncBytes != 44096
          && syncBytes != 44097) {
        validFramesCount = 0;
        input.resetPeekPosition();
        // Moves the candidate start on by one byte and gives up once 8192 positions past startPos
        // have failed. Any miss also resets the consecutive frame count.
        if (++headerPosition - startPos >= MAX_SCAN_BYTES) {
          return false;
        }
        input.advancePeekPosition(headerPosition);
      } else {
        if (++validFramesCount >= 4) {
          return true;
        }
        int frameSize = Ac4Util.parseFrameSize(scratch.getData(), syncBytes);
        if (frameSize == -1) {
          return false;
        }
        // The 7 header bytes are already peeked, so skipping frameSize minus 7 lands on where the
        // next sync word should be.
        input.advancePeekPosition(frameSize - 7);
      }
    }
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    int bytesRead = input.read(buffer.getData(), 0, BUFFER_SIZE);
    if (bytesRead == -1) {
      return -1;
    }

    buffer.setPosition(0);
    buffer.setLimit(bytesRead);

    if (!initialized) {
      // Done once per run of reads, so the reader sees a single packet start with time zero before
      // any data.
      reader.packetStarted(0, 4);
      initialized = true;
    }

    reader.consume(buffer);
    return 0;
  }

}
