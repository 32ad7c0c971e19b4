/*
 * Validates a metadata input buffer, returns null at end of stream, and otherwise passes the data
 * to the subclass's decodeBuffer.
 */
package unnamed;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.metadata.MetadataDecoder;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;

public abstract class BaseMetadataDecoder implements MetadataDecoder {
    @Nullable
    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer) {
        final ByteBuffer buffer = Assertions.checkNotNull(inputBuffer.data);
        // The buffer must be array-backed, at position zero and with array offset zero, so index 0
        // of buffer.array() is the first data byte; otherwise checkArgument throws.
        Assertions.checkArgument(buffer.position() == 0
                && buffer.hasArray()
                && buffer.arrayOffset() == 0);
        return inputBuffer.isEndOfStream() ? null : decodeBuffer(inputBuffer, buffer);
    }

    @Nullable
    public abstract Metadata decodeBuffer(MetadataInputBuffer inputBuffer, ByteBuffer buffer);
}
