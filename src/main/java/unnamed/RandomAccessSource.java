package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Reads fixed-size values at absolute positions of a file, in the byte order of the given buffer. */
public class RandomAccessSource {

    private final FileChannel channel;

    public RandomAccessSource(FileChannel channel) {
        this.channel = channel;
    }

    /** Reads an unsigned 32-bit value at {@code offset}. */
    public long readAt(ByteBuffer buffer, long offset) throws IOException {
        return readWord(buffer, offset);
    }

    /** Reads an unsigned 32-bit value at {@code offset}. */
    public long readLongAt(ByteBuffer buffer, long offset) throws IOException {
        return readWord(buffer, offset);
    }

    /** Reads an unsigned 32-bit value at {@code offset}. */
    public long readWord(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    /** Reads a 64-bit value at {@code offset}. */
    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 8);
        return buffer.getLong();
    }

    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        long bytesRead = 0;
        while (bytesRead < length) {
            int read = channel.read(buffer, offset + bytesRead);
            if (read == -1) {
                throw new EOFException();
            }
            bytesRead += read;
        }
        buffer.position(0);
    }
}
