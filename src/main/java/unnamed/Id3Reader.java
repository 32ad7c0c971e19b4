package unnamed;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.io.EOFException;
import java.io.IOException;

/**
 * The 10-byte buffer holds one tag header per loop pass.
 */
public final class Id3Reader {

  private final ParsableByteArray buffer;

  public Id3Reader() {
    buffer = new ParsableByteArray(10);
  }

  /** Returns the ID3 {@link Metadata}, or {@code null} if ID3 data is not available. */
  @Nullable
  public Metadata readMetadata(
      ExtractorInput input, @Nullable Id3Decoder.FramePredicate id3FramePredicate)
      throws IOException {
    @Nullable Metadata metadata = null;
    int peekedId3Bytes = 0;
    // Each pass handles one tag. The loop ends on EOF or at the first position without the marker.
    while (true) {
      try {
        input.peekFully(buffer.getData(), 0, 10);
      } catch (EOFException e) {
        // We've reached the end of the input. This means there are no more ID3 tags to peek.
        break;
      }

      buffer.setPosition(0);
      // 4801587 is the "ID3" marker.
      if (buffer.readUnsignedInt24() != 4801587) {
        // There's no ID3 tag at the current position.
        break;
      }
      buffer.skipBytes(3); // majorVersion, minorVersion, flags.
      int framesSize = buffer.readSynchSafeInt();
      // A tag is its 10 header bytes plus framesSize. For example, a framesSize of 100 gives a
      // tagSize of 110.
      int tagSize = 10 + framesSize;

      // Only the first tag is decoded. Later tags pass just their framesSize to input.
      if (metadata == null) {
        byte[] frame = new byte[tagSize];
        // The header is copied in as well, because decode is given the whole tag, header included.
        System.arraycopy(buffer.getData(), 0, frame, 0, 10);
        input.peekFully(frame, 10, framesSize);
        metadata = new Id3Decoder(id3FramePredicate).decode(frame, tagSize);
      } else {
        input.advancePeekPosition(framesSize);
      }
      // The running total covers every tag seen and is passed to input once the loop ends.
      peekedId3Bytes += tagSize;
    }
    input.resetPeekPosition();
    input.advancePeekPosition(peekedId3Bytes);
    return metadata;
  }
}
