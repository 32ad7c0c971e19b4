package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.util.NB;
import org.eclipse.jgit.lib.Constants;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.DigestOutputStream;
import java.text.MessageFormat;
import java.util.List;

import org.eclipse.jgit.transport.PackedObjectInfo;

/**
 * Writes an index of packed objects to a stream.
 * <p>
 * Everything written passes through a digest, whose value is appended as the
 * last part of the index.
 */
public abstract class ObjectIndexWriter {

    /**
     * Signature written in front of the version number of the index header.
     */
    public static final byte[] magic = {-1, 116, 79, 99};
    public List<? extends PackedObjectInfo> entries;
    public byte[] packChecksum;

    public final DigestOutputStream digestStream;
    public final byte[] buffer;

    public ObjectIndexWriter(OutputStream stream) {
        if (!(stream instanceof BufferedOutputStream)) {
            stream = new BufferedOutputStream(stream);
        }
        digestStream = new DigestOutputStream(stream, Constants.newMessageDigest());
        // Scratch space for encoding values before they are written.
        buffer = new byte[24];
    }

    /**
     * Create a new writer for the oldest index format able to store all of
     * the given objects.
     *
     * @param dst
     *            the stream the pack index data will be written to. If not
     *            already buffered it will be wrapped in a buffer. The stream is
     *            not closed.
     * @param toStore
     *            the objects to write to the index.
     * @return a new writer for that stream.
     */
    public static ObjectIndexWriter create(final OutputStream dst, final List<? extends PackedObjectInfo> toStore) {
        final int version = selectVersion(toStore);
        return createForVersion(dst, version);
    }

    public static int selectVersion(final List<? extends PackedObjectInfo> toStore) {
        for (PackedObjectInfo oe : toStore) {
            if (!Version1IndexWriter.canStore(oe)) {
                return 2;
            }
        }
        return 1;
    }

    public static ObjectIndexWriter createForVersion(final OutputStream dst, final int version) {
        switch (version) {
            case 1:
                return new Version1IndexWriter(dst);
            case 2:
                return new Version2IndexWriter(dst);
            default:
                throw new IllegalArgumentException(MessageFormat.format(
                        JGitText.get().unsupportedPackIndexVersion, version));
        }
    }

    public abstract void writeEntries() throws IOException;

    public void writeFanoutTable() throws IOException {
        final int[] fanout = new int[256];
        for (PackedObjectInfo oe : entries)
            fanout[oe.getFirstByte() & 0xff]++;
        for (int i = 1; i < 256; i++)
            fanout[i] += fanout[i - 1];
        for (int i = 0; i < 256; i++) {
            NB.encodeInt32(buffer, 0, fanout[i]);
            digestStream.write(buffer, 0, 4);
        }
    }

    public void writeTrailer() throws IOException {
        digestStream.write(packChecksum);
        digestStream.on(false);
        digestStream.write(digestStream.getMessageDigest().digest());
    }

    public void writeVersionHeader(final int version) throws IOException {
        digestStream.write(magic);
        NB.encodeInt32(buffer, 0, version);
        digestStream.write(buffer, 0, 4);
    }

    public void write(List<? extends PackedObjectInfo> entries, final byte[] packChecksum)
            throws IOException {
        this.entries = entries;
        this.packChecksum = packChecksum;
        writeEntries();
        digestStream.flush();
    }
}
