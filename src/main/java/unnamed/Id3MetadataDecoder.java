package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

import java.nio.ByteBuffer;

/** A {@link BaseMetadataDecoder} for ID3 tags. */
public final class Id3MetadataDecoder extends BaseMetadataDecoder {

  @Nullable
  @Override
  public Metadata decodeBuffer(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
    return new Id3Decoder().decode(buffer.array(), buffer.limit());
  }
}
