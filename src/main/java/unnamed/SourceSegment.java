/*
 * Represents the byte range from offset up to endOffset, exclusive, within one PackFile.
 * Subclasses read, inflate and write bytes at positions relative to the segment start, and the
 * final methods convert absolute pack positions to those relative positions.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.file.PackFile;
import org.eclipse.jgit.internal.storage.pack.PackOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public abstract class SourceSegment {
    public final long endOffset;
    public final long offset;
    public final PackFile source;

    public abstract int inflateAt(int position, Inflater inflater) throws DataFormatException;

    public abstract int readAt(int position, byte[] buf, int offset, int len);

    public abstract void write(PackOutputStream packObjectOutputStream, long offset, int len) throws IOException;

    public SourceSegment(PackFile source, long offset, int len) {
        this.source = source;
        this.offset = offset;
        // For example, offset 100 and len 50 give endOffset 150.
        this.endOffset = len + offset;
    }

    public final boolean isInSegment(PackFile src, long pos) {
        // The source is compared by reference, so only the same PackFile instance matches.
        return this.source == src && this.offset <= pos && pos < this.endOffset;
    }

    public final int size() {
        return (int) (this.endOffset - this.offset);
    }

    public final int read(long pos, byte[] buf, int bufOffset, int len) {
        // An absolute pos of 120 in a segment at offset 100 reads from relative position 20.
        return readAt((int) (pos - this.offset), buf, bufOffset, len);
    }

    public final int inflate(long pos, Inflater inf) throws DataFormatException {
        return inflateAt((int) (pos - this.offset), inf);
    }
}
