/*
 * Serves a byte range of a pack file from an in-memory ByteBuffer. It can stream the range to a
 * pack output stream, copy it into an array, or feed it to an Inflater in chunks. Each method
 * reads through its own slice, so the shared buffer's position never moves.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.file.PackFile;
import org.eclipse.jgit.internal.storage.pack.PackOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Source in which the data is in a {@code ByteBuffer}.
 */
public final class ByteBufferRangeSource extends SourceSegment {
    private final ByteBuffer buffer;

    public ByteBufferRangeSource(PackFile archive, long offset, ByteBuffer buffer) {
        // The segment length is the buffer's capacity, so the whole buffer is the range that
        // begins at offset.
        super(archive, offset, buffer.capacity());
        this.buffer = buffer;
    }

    @Override
    public void write(PackOutputStream out, long start, int length)
            throws IOException {
        // Use a slice to avoid muddling the read position
        ByteBuffer duplicate = buffer.slice();
        ((Buffer) duplicate).position((int) (start - offset));
        // start is an absolute pack position, hence the subtraction of offset. Each pass moves at
        // most one copy buffer's worth of bytes.
        while (length > 0) {
            byte[] transferBuffer = out.getCopyBuffer();
            int transferLength = Math.min(length, transferBuffer.length);
            duplicate.get(transferBuffer, 0, transferLength);
            out.write(transferBuffer, 0, transferLength);
            length -= transferLength;
        }
    }

    @Override
    public int readAt(int position, byte[] buffer, int bufferPos, int length) {
        ByteBuffer duplicate = this.buffer.slice();
        ((Buffer) duplicate).position(position);
        // Reads stop at the buffer's end: with capacity 1000, position 990 and length 20, only 10
        // bytes are copied and 10 is returned.
        int read = Math.min(duplicate.remaining(), length);
        duplicate.get(buffer, bufferPos, read);
        return read;
    }

    @Override
    public int inflateAt(int position, Inflater inflater) throws DataFormatException {
        ByteBuffer duplicate = buffer.slice();
        ((Buffer) duplicate).position(position);
        // Each call hands the inflater at most 512 bytes and returns that count so the caller can
        // advance.
        int chunkSize = Math.min(duplicate.remaining(), 512);
        byte[] inflateBuffer = new byte[chunkSize];
        duplicate.get(inflateBuffer);
        inflater.setInput(inflateBuffer, 0, inflateBuffer.length);
        return chunkSize;
    }

}
